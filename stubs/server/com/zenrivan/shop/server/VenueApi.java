package com.zenrivan.shop.server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the shop server stand-in: the home tab's venues, categories, banners, brands, a venue's goods and materials, goods details and favourites.
 *
 * Tables (seed/catalogue.json):
 * - categories {id, category_name}: the home strip, in order. id "" is the home page (running venues of every
 *   category), "1" the coming venues (预告), others a category of running venues. At most five: the app's pop-up
 *   grid measures spans on a fixed list of five.
 * - activities (venues) {id, category_id, activity_name, introduce, announcement, pic_url, photo_album (";"),
 *   content [{pic_url}], start_time, end_time}: coming before start_time, running until end_time, ended after.
 *   Answers add goods_count, agent_price (the lowest of its goods), activity_time and the user's is_appointment.
 * - goods {id, activity_id, goods_name, goods_code, barcode, model_number, texture, color, supply_price (what the
 *   reseller pays), agent_price (the reseller's margin: supply + agent is the suggested price), line_price,
 *   goods_img (";"), introduce, attribute_list [{id (unique over all goods), attributes_value, stock}]}.
 *   Answers add size (the sizes in stock), stock, is_collect, material_count (rows of `goods_materials` with its
 *   goods_id, the goods materials' table), duplicate_str and original_img (the first picture).
 * - banners {id, pic_url, type ("1" url is a page, "2" url is a venue id), url, sort}.
 * - pages {id (security_url, regulatory_url, team_url), url}: the links banner/get_list sends along.
 * - materials {id, activity_id, title, contents, pic_url (";"), cover_img, video_url, username, head_pic,
 *   create_time, is_stick, is_choice, follow_count, activity_prompt}: a venue's materials tab (FoundEntity).
 * - appointments {id, user_id, activity_id, create_time}: bookings of coming venues.
 * - collects {id, user_id, goods_id, create_time}: favourite goods.
 */
class VenueApi {
    static final int VENUES_PAGE = 6;
    static final int GOODS_PAGE = 4;
    /** A venue is "new" in the brand drawer for this long after its start. */
    static final long NEW_FOR_MS = 3 * 86400000L;

    static void register(ShopServer s) {
        Db db = s.db;
        // 首页类目条
        s.route("activity/category_list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : db.rows("categories")) {
                Map<String, Object> row = Db.pick(c, "id", "category_name");
                row.put("activity_count", String.valueOf(venuesOf(db, Db.s(c, "id")).size()));
                rows.add(row);
            }
            return ShopServer.list(rows);
        });
        // 首页轮播图，附带安全、监管、团队三个链接
        s.route("banner/get_list", r -> {
            List<Map<String, Object>> banners = new ArrayList<>(db.rows("banners"));
            banners.sort(Comparator.comparingDouble(b -> Db.num(b, "sort")));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> b : banners) rows.add(Db.pick(b, "pic_url", "type", "url"));
            Map<String, Object> data = ShopServer.list(rows);
            for (Map<String, Object> p : db.rows("pages")) data.put(Db.s(p, "id"), p.get("url"));
            return data;
        });
        // 会场列表：activity_category "" 为首页（在售），"1" 为预告，其余为该类目在售会场
        s.route("activity/get_list", r -> {
            String userId = Db.s(r.user(), "id");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : venuesOf(db, r.p("activity_category"))) rows.add(venue(db, a, userId));
            return ShopServer.list(rows, r.i("page_no", 1), VENUES_PAGE);
        });
        // 预约 / 取消预约一个预告会场
        s.route("activity/activity_appointment", r -> {
            String userId = Db.s(r.user(), "id");
            Map<String, Object> a = db.get("activities", r.p("id"), "活动不存在");
            Map<String, Object> booked = appointment(db, userId, Db.s(a, "id"));
            if (booked != null) {
                db.remove("appointments", booked);
                return new ShopServer.Ok("已取消预约", "");
            }
            if (!"coming".equals(state(a))) throw new ShopServer.Refusal("活动已开始，无需预约");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", userId);
            row.put("activity_id", a.get("id"));
            row.put("create_time", Db.now());
            db.insert("appointments", row);
            return new ShopServer.Ok("预约成功", "");
        });
        // 品牌抽屉：新品牌（开售三天内的在售会场）和预告品牌的数量
        s.route("activity/brand_count", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("new_count", String.valueOf(brands(db, "1", "").size()));
            data.put("trailer_count", String.valueOf(brands(db, "2", "").size()));
            return data;
        });
        // 品牌列表：status 1 新品牌，2 预告；按开售日期分组
        s.route("activity/brand_list", r -> {
            List<Object> days = new ArrayList<>();
            Map<String, List<Object>> byDay = new LinkedHashMap<>();
            for (Map<String, Object> a : brands(db, r.p("status"), r.p("activity_name"))) {
                String day = day(Db.s(a, "start_time"));
                if (!byDay.containsKey(day)) {
                    byDay.put(day, new ArrayList<>());
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("day", day);
                    group.put("activity_list", byDay.get(day));
                    days.add(group);
                }
                Map<String, Object> row = Db.pick(a, "id", "activity_name", "pic_url", "start_time", "end_time");
                row.put("goods_count", String.valueOf(db.where("goods", "activity_id", Db.s(a, "id")).size()));
                byDay.get(day).add(row);
            }
            return ShopServer.list(days);
        });
        // 会场详情：会场信息 + 商品（排序、尺码筛选、分页）
        s.route("activity/get_data", r -> {
            String userId = Db.s(r.user(), "id");
            Map<String, Object> a = db.find("activities", r.p("id"));
            if (a == null) throw new ShopServer.Refusal("活动不存在");
            if ("ended".equals(state(a))) throw new ShopServer.Refusal("活动已结束");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> g : sorted(db.where("goods", "activity_id", Db.s(a, "id")), r.p("attributes_value"), r.p("sort_id"))) {
                rows.add(goodsRow(db, g, userId));
            }
            Map<String, Object> data = ShopServer.list(rows, r.i("page_no", 1), GOODS_PAGE);
            data.put("activity_info", venue(db, a, userId));
            return data;
        });
        // 筛选：会场里有货的尺码（id 为空时为所有在售会场）
        s.route("activity/screen_list", r -> {
            List<String> values = new ArrayList<>();
            for (Map<String, Object> g : db.rows("goods")) {
                Map<String, Object> a = db.find("activities", Db.s(g, "activity_id"));
                boolean inVenue = r.p("id").isEmpty() ? "running".equals(state(a)) : Db.s(a, "id").equals(r.p("id"));
                if (!inVenue) continue;
                for (Map<String, Object> attr : attributes(g)) {
                    String v = Db.s(attr, "attributes_value");
                    if (Db.num(attr, "stock") > 0 && !values.contains(v)) values.add(v);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (String v : values) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("attributes_value", v);
                rows.add(row);
            }
            return ShopServer.list(rows);
        });
        // 会场素材页，分页
        s.route("activity/get_material_list", r -> {
            r.user();
            List<Map<String, Object>> materials = new ArrayList<>(db.where("materials", "activity_id", r.p("id")));
            materials.sort(Comparator.comparing((Map<String, Object> m) -> Db.s(m, "is_stick"))
                    .thenComparing(m -> Db.s(m, "create_time")).reversed());
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : materials) {
                rows.add(Db.pick(m, "id", "activity_id", "activity_prompt", "title", "contents", "cover_img", "pic_url",
                        "video_url", "head_pic", "username", "create_time", "is_choice", "is_stick", "follow_count"));
            }
            return ShopServer.list(rows, r.i("page_no", 1), DiscoverApi.FEED_PAGE);
        });
        // 商品详情（下单弹窗）：只列有货的尺码
        s.route("goods/get_data", r -> {
            String userId = Db.s(r.user(), "id");
            Map<String, Object> g = db.get("goods", r.p("id"), "商品不存在");
            Map<String, Object> a = db.find("activities", Db.s(g, "activity_id"));
            Map<String, Object> data = Db.pick(g, "id", "activity_id", "goods_name", "model_number", "texture",
                    "supply_price", "agent_price", "line_price");
            data.put("original_img", Db.s(g, "goods_img").split(";")[0]);
            data.put("announcement", a.get("announcement"));
            data.put("is_collect", collect(db, userId, Db.s(g, "id")) == null ? "0" : "1");
            List<Object> sizes = new ArrayList<>();
            for (Map<String, Object> attr : attributes(g)) {
                if (Db.num(attr, "stock") > 0) sizes.add(Db.pick(attr, "id", "attributes_value"));
            }
            data.put("attribute_list", sizes);
            return data;
        });
        // 收藏 / 取消收藏商品
        s.route("goods/goods_collect", r -> {
            String userId = Db.s(r.user(), "id");
            Map<String, Object> g = db.get("goods", r.p("id"), "商品不存在");
            Map<String, Object> c = collect(db, userId, Db.s(g, "id"));
            if (c != null) {
                db.remove("collects", c);
                return new ShopServer.Ok("已取消收藏", "");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", userId);
            row.put("goods_id", g.get("id"));
            row.put("create_time", Db.now());
            db.insert("collects", row);
            return new ShopServer.Ok("收藏成功", "");
        });
        // 收藏夹：最近收藏的在前，分页
        s.route("cart/collect_list", r -> {
            String userId = Db.s(r.user(), "id");
            List<Map<String, Object>> mine = new ArrayList<>(db.where("collects", "user_id", userId));
            mine.sort(Comparator.comparing((Map<String, Object> c) -> Db.s(c, "create_time"))
                    .thenComparingDouble(c -> Db.num(c, "id")).reversed());
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : mine) {
                Map<String, Object> g = db.find("goods", Db.s(c, "goods_id"));
                if (g != null) rows.add(goodsRow(db, g, userId));
            }
            return ShopServer.list(rows, r.i("page_no", 1), GOODS_PAGE);
        });
    }

    /** "coming", "running" or "ended". */
    static String state(Map<String, Object> a) {
        String now = Db.now();
        if (now.compareTo(Db.s(a, "start_time")) < 0) return "coming";
        return now.compareTo(Db.s(a, "end_time")) < 0 ? "running" : "ended";
    }

    /** The venues of a home page: "" running ones, "1" coming ones, else running ones of the category. */
    static List<Map<String, Object>> venuesOf(Db db, String category) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : db.rows("activities")) {
            if ("1".equals(category) ? "coming".equals(state(a))
                    : "running".equals(state(a)) && (category.isEmpty() || category.equals(Db.s(a, "category_id")))) {
                out.add(a);
            }
        }
        Comparator<Map<String, Object>> byStart = Comparator.comparing(a -> Db.s(a, "start_time"));
        out.sort("1".equals(category) ? byStart : byStart.reversed());
        return out;
    }

    /** The brand drawer's venues: status "1" new (running, started less than three days ago), "2" coming. */
    static List<Map<String, Object>> brands(Db db, String status, String name) {
        List<Map<String, Object>> out = new ArrayList<>();
        String since = Db.time(-NEW_FOR_MS);
        for (Map<String, Object> a : venuesOf(db, "2".equals(status) ? "1" : "")) {
            if ("1".equals(status) && Db.s(a, "start_time").compareTo(since) < 0) continue;
            if (Db.s(a, "activity_name").contains(name)) out.add(a);
        }
        return out;
    }

    /** A venue as the app reads it (ActivityDataListEntity). */
    static Map<String, Object> venue(Db db, Map<String, Object> a, String userId) {
        Map<String, Object> row = Db.pick(a, "id", "activity_name", "introduce", "announcement", "pic_url",
                "photo_album", "content", "start_time", "end_time");
        List<Map<String, Object>> goods = db.where("goods", "activity_id", Db.s(a, "id"));
        double lowest = 0;
        for (Map<String, Object> g : goods) {
            if (lowest == 0 || Db.num(g, "agent_price") < lowest) lowest = Db.num(g, "agent_price");
        }
        row.put("goods_count", String.valueOf(goods.size()));
        row.put("agent_price", Db.money(lowest));
        row.put("activity_time", shortTime(Db.s(a, "start_time")) + "-" + shortTime(Db.s(a, "end_time")));
        row.put("is_appointment", appointment(db, userId, Db.s(a, "id")) == null ? "0" : "1");
        return row;
    }

    /** A goods row as the lists read it (ActivityGoodsEntity). Search and forwarding answer the same rows. */
    static Map<String, Object> goodsRow(Db db, Map<String, Object> g, String userId) {
        Map<String, Object> a = db.find("activities", Db.s(g, "activity_id"));
        Map<String, Object> row = Db.pick(g, "id", "activity_id", "goods_name", "goods_code", "model_number",
                "texture", "color", "supply_price", "agent_price", "line_price", "goods_img", "introduce");
        row.put("activity_name", a == null ? "" : a.get("activity_name"));
        List<String> sizes = new ArrayList<>();
        for (Map<String, Object> attr : attributes(g)) {
            if (Db.num(attr, "stock") > 0) sizes.add(Db.s(attr, "attributes_value"));
        }
        row.put("size", String.join(",", sizes));
        row.put("stock", String.valueOf(stock(g)));
        row.put("is_collect", collect(db, userId, Db.s(g, "id")) == null ? "0" : "1");
        row.put("material_count", String.valueOf(db.where("goods_materials", "goods_id", Db.s(g, "id")).size()));
        row.put("duplicate_str", Db.s(g, "goods_name") + "\n款号：" + Db.s(g, "model_number") + "\n颜色："
                + Db.s(g, "color") + "\n尺码：" + String.join(",", sizes) + "\n价格：￥"
                + Db.money(Db.num(g, "supply_price") + Db.num(g, "agent_price")));
        return row;
    }

    /** The goods that have the size in stock (any goods when it is ""), in the order of sort_id (jobs_api §0.2). */
    static List<Map<String, Object>> sorted(List<Map<String, Object>> all, String size, String sortId) {
        List<Map<String, Object>> goods = new ArrayList<>();
        for (Map<String, Object> g : all) {
            if (size.isEmpty() || stockOf(g, size) > 0) goods.add(g);
        }
        Comparator<Map<String, Object>> stock = Comparator.comparingInt(VenueApi::stock);
        Comparator<Map<String, Object>> discount = Comparator.comparingDouble(VenueApi::discount);
        switch (sortId) {
            case "1": goods.sort(stock); break;
            case "2": goods.sort(stock.reversed()); break;
            case "3": goods.sort(discount); break;
            case "4": goods.sort(discount.reversed()); break;
            default: break;
        }
        return goods;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> attributes(Map<String, Object> g) {
        Object l = g.get("attribute_list");
        return l == null ? new ArrayList<>() : (List<Map<String, Object>>) l;
    }

    /** The size of the goods with this attribute id, or null. */
    static Map<String, Object> attribute(Map<String, Object> g, String id) {
        for (Map<String, Object> attr : attributes(g)) {
            if (Db.s(attr, "id").equals(id)) return attr;
        }
        return null;
    }

    static int stock(Map<String, Object> g) {
        int n = 0;
        for (Map<String, Object> attr : attributes(g)) n += (int) Db.num(attr, "stock");
        return n;
    }

    private static int stockOf(Map<String, Object> g, String value) {
        int n = 0;
        for (Map<String, Object> attr : attributes(g)) {
            if (Db.s(attr, "attributes_value").equals(value)) n += (int) Db.num(attr, "stock");
        }
        return n;
    }

    /** What is paid against the line price: 0.3 is 3折. */
    private static double discount(Map<String, Object> g) {
        return Db.num(g, "supply_price") / Db.num(g, "line_price");
    }

    private static Map<String, Object> appointment(Db db, String userId, String activityId) {
        for (Map<String, Object> b : db.where("appointments", "user_id", userId)) {
            if (Db.s(b, "activity_id").equals(activityId)) return b;
        }
        return null;
    }

    static Map<String, Object> collect(Db db, String userId, String goodsId) {
        for (Map<String, Object> c : db.where("collects", "user_id", userId)) {
            if (Db.s(c, "goods_id").equals(goodsId)) return c;
        }
        return null;
    }

    private static String day(String time) {
        return reformat(time, "MM月dd日");
    }

    private static String shortTime(String time) {
        return reformat(time, "MM月dd日 HH:mm");
    }

    private static String reformat(String time, String pattern) {
        try {
            return new SimpleDateFormat(pattern).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
