package com.zenrivan.shop.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the shop server stand-in: its in-memory state, tables of rows (maps of JSON keys to values),
 * loaded from every stubs/server/seed/*.json file ({"table":[rows…], …}; files add rows to the same tables).
 * In seed strings "@img/x.png" becomes the URL the server serves the picture at, "@h5/x" a page URL, and a
 * whole value "@now+2d" (or -3h, +30m) a time relative to now, as yyyy-MM-dd HH:mm:ss.
 */
public class Db {
    private static final Pattern NOW = Pattern.compile("@now(?:([+-]\\d+)([dhm]))?");
    private final String base;
    private final Map<String, List<Map<String, Object>>> tables = new LinkedHashMap<>();

    Db(String base) {
        this.base = base;
        load();
    }

    /** (Re)loads the seed files. */
    public synchronized void load() {
        tables.clear();
        File dir = new File(System.getProperty("shop.seed", "stubs/server/seed"));
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) throw new IllegalStateException("no seed data in " + dir.getAbsolutePath());
        Arrays.sort(files);
        for (File f : files) {
            try {
                Map<String, Object> seed = Json.obj(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                for (Map.Entry<String, Object> e : seed.entrySet()) {
                    for (Object row : (List<?>) e.getValue()) rows(e.getKey()).add(expandRow(row));
                }
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("seed " + f + ": " + e.getMessage(), e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> expandRow(Object row) {
        return (Map<String, Object>) expand(row);
    }

    private Object expand(Object v) {
        if (v instanceof Map) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) m.put(String.valueOf(e.getKey()), expand(e.getValue()));
            return m;
        }
        if (v instanceof List) {
            List<Object> l = new ArrayList<>();
            for (Object o : (List<?>) v) l.add(expand(o));
            return l;
        }
        if (v instanceof String) {
            String s = (String) v;
            Matcher m = NOW.matcher(s);
            if (m.matches()) {
                long ms = 0;
                if (m.group(1) != null) {
                    long n = Long.parseLong(m.group(1));
                    ms = n * ("d".equals(m.group(2)) ? 86400000L : "h".equals(m.group(2)) ? 3600000L : 60000L);
                }
                return time(ms);
            }
            return s.replace("@img/", base + "/img/").replace("@h5/", base + "/h5/");
        }
        return v;
    }

    /** Now plus an offset, as the shop writes times. */
    public static String time(long offsetMs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + offsetMs));
    }

    public static String now() {
        return time(0);
    }

    public String img(String name) {
        return base + "/img/" + name;
    }

    public synchronized List<Map<String, Object>> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public Map<String, Object> find(String table, String id) {
        for (Map<String, Object> r : rows(table)) {
            if (String.valueOf(r.get("id")).equals(id)) return r;
        }
        return null;
    }

    /** The row, or a refusal with the message. */
    public Map<String, Object> get(String table, String id, String missing) {
        Map<String, Object> r = find(table, id);
        if (r == null) throw new ShopServer.Refusal(missing);
        return r;
    }

    public List<Map<String, Object>> where(String table, String key, String value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows(table)) {
            if (value.equals(String.valueOf(r.get(key)))) out.add(r);
        }
        return out;
    }

    public Map<String, Object> first(String table, String key, String value) {
        List<Map<String, Object>> l = where(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Adds the row, giving it the next id when it has none. */
    public Map<String, Object> insert(String table, Map<String, Object> row) {
        if (!row.containsKey("id")) row.put("id", nextId(table));
        rows(table).add(row);
        return row;
    }

    public String nextId(String table) {
        long max = 0;
        for (Map<String, Object> r : rows(table)) {
            try {
                max = Math.max(max, Long.parseLong(String.valueOf(r.get("id"))));
            } catch (NumberFormatException ignored) {
                // ids that aren't numbers don't count
            }
        }
        return String.valueOf(max + 1);
    }

    public boolean remove(String table, Map<String, Object> row) {
        return rows(table).remove(row);
    }

    /** A copy of the row with only the given keys, for answers. */
    public static Map<String, Object> pick(Map<String, Object> row, String... keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys) m.put(k, row.get(k));
        return m;
    }

    /** A string value, "" when missing. */
    public static String s(Map<String, Object> row, String key) {
        Object v = row.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    /** Money with two decimals, as the shop writes it. */
    public static String money(double v) {
        return String.format("%.2f", v);
    }

    public static double num(Map<String, Object> row, String key) {
        try {
            return Double.parseDouble(s(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
