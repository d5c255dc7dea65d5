package com.zenrivan.shop.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the shop's backend, which can't be had: a small working replacement on the JDK's HTTP server,
 * listening on 127.0.0.1 with a free port. It answers {@code POST /xcx/<controller>/<action>.html} with the
 * envelope {@code {"code":"0","msg":"…","data":…}} (a refusal is a non-zero code and a message), keeps its state
 * in memory ({@link Db}, loaded from the seed files in stubs/server/seed), serves the pictures its data names
 * ({@code /img/<name>.png}, plain solid shapes) and the ones uploaded through {@code files/upload}.
 * The endpoints live in one class per controller, each registering its actions in {@link #routes}.
 */
public class ShopServer {

    /** One action: returns the {@code data} of the answer, or an {@link Ok} with its own message. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A refusal: a non-zero code with the server's message. */
    public static class Refusal extends RuntimeException {
        public final String code;

        public Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }

        public Refusal(String msg) {
            this("1", msg);
        }
    }

    /** A success with its own message. */
    public static class Ok {
        final String msg;
        final Object data;

        public Ok(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    /** The form fields of one request. */
    public class Req {
        public final String path;
        public final Map<String, String> form;

        Req(String path, Map<String, String> form) {
            this.path = path;
            this.form = form;
        }

        /** The field, or "" when it wasn't sent. */
        public String p(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }

        public boolean has(String key) {
            return form.containsKey(key);
        }

        public int i(String key, int dflt) {
            try {
                return Integer.parseInt(p(key).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        /** The logged-in user named by app_user_id. */
        public Map<String, Object> user() {
            Map<String, Object> u = db.find("users", p("app_user_id"));
            if (u == null) throw new Refusal("2", "请先登录");
            return u;
        }

        public ShopServer server() {
            return ShopServer.this;
        }
    }

    public final Db db;
    public final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final String base;

    private ShopServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        db = new Db(base);
        http.createContext("/", this::serve);
        CommonApi.register(this);
        UserApi.register(this);
        VenueApi.register(this);
        ForwardApi.register(this);
        DiscoverApi.register(this);
        CartApi.register(this);
        OrderApi.register(this);
        MeApi.register(this);
        MoneyApi.register(this);
        StoreApi.register(this);
        http.start();
    }

    /** Starts a server with the seed data loaded. */
    public static ShopServer start() throws IOException {
        return new ShopServer();
    }

    /** What the app's {@code Api.HOST} is set to. */
    public String apiBase() {
        return base + "/xcx/";
    }

    public String base() {
        return base;
    }

    /** Back to the seed data. */
    public void reset() {
        db.load();
        uploads.clear();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /** Keeps an uploaded picture and gives the URL it is served at. */
    public String keepUpload(byte[] bytes, String ext) {
        String name = "u" + (uploads.size() + 1) + "_" + System.nanoTime() % 100000 + "." + ext;
        uploads.put(name, bytes);
        return base + "/upload/" + name;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", picture(path.substring(5)));
            } else if (path.startsWith("/upload/") && uploads.containsKey(path.substring(8))) {
                send(ex, 200, "image/jpeg", uploads.get(path.substring(8)));
            } else if (path.startsWith("/xcx/") && path.endsWith(".html")) {
                String action = path.substring(5, path.length() - 5);
                Map<String, String> form = form(readAll(ex.getRequestBody()), ex.getRequestHeaders().getFirst("Content-Type"));
                send(ex, 200, "application/json; charset=utf-8", answer(action, form).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/h5/")) {
                String html = "<html><head><title>" + path.substring(4) + "</title></head><body><h3>" + path.substring(4) + "</h3></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The envelope for one action. */
    String answer(String action, Map<String, String> form) {
        Map<String, Object> out = new LinkedHashMap<>();
        Handler h = routes.get(action);
        if (h == null) {
            out.put("code", "404");
            out.put("msg", "未知接口 " + action);
            out.put("data", "");
            return Json.write(out);
        }
        try {
            Object data;
            String msg = "操作成功";
            synchronized (db) {
                data = h.handle(new Req(action, form));
            }
            if (data instanceof Ok) {
                msg = ((Ok) data).msg;
                data = ((Ok) data).data;
            }
            out.put("code", "0");
            out.put("msg", msg);
            out.put("data", data == null ? "" : data);
        } catch (Refusal r) {
            out.put("code", r.code);
            out.put("msg", r.getMessage());
            out.put("data", "");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return Json.write(out);
    }

    /** A list answer: {@code {"datalist":[…],"page":{"tp":N}}} for page {@code pageNo} (1 = first; 0 counts as 1). */
    public static Map<String, Object> list(List<?> rows, int pageNo, int pageSize) {
        int tp = Math.max(1, (rows.size() + pageSize - 1) / pageSize);
        int from = (Math.max(pageNo, 1) - 1) * pageSize;
        List<Object> page = new ArrayList<>();
        for (int k = from; k < rows.size() && k < from + pageSize; k++) page.add(rows.get(k));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datalist", page);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("tp", tp);
        data.put("page", p);
        return data;
    }

    /** The whole list as one page. */
    public static Map<String, Object> list(List<?> rows) {
        return list(rows, 1, Math.max(1, rows.size()));
    }

    static Map<String, String> form(byte[] body, String contentType) {
        Map<String, String> m = new LinkedHashMap<>();
        if (contentType != null && contentType.startsWith("multipart/")) return m;
        String s = new String(body, StandardCharsets.UTF_8);
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                m.put(k, v);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    static byte[] decodeBase64(String s) {
        String data = s.contains(",") && s.startsWith("data:") ? s.substring(s.indexOf(',') + 1) : s;
        return Base64.getMimeDecoder().decode(data);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** A plain solid picture for a name: a filled square, its colour taken from the name. */
    static byte[] picture(String name) {
        int w = 200, h = 200;
        int hash = name.hashCode();
        int r = 80 + (hash & 0x7f), g = 80 + ((hash >> 8) & 0x7f), b = 80 + ((hash >> 16) & 0x7f);
        byte[] raw = new byte[(w * 3 + 1) * h];
        for (int y = 0; y < h; y++) {
            int row = y * (w * 3 + 1);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) r;
                raw[row + 2 + x * 3] = (byte) g;
                raw[row + 3 + x * 3] = (byte) b;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }
}
