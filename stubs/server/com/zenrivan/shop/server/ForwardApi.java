package com.zenrivan.shop.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the shop server stand-in: forwarding, sharing and saving pictures, batch forwarding, goods materials, scanning.
 *
 * Tables (seed/forward.json):
 * - forward_log {id, user_id, activity_id, goods_id, create_time}: the user's forward records, one row per goods
 *   forwarded (activity/forwarding, activity/goods_forward_log). A goods is_forward "1" for a user with a row.
 *   activity/delete_forward removes the user's rows of one venue (user/clear_forward all of them).
 * - goods_materials {id, goods_id, user_id, pic_url, create_time}: pictures of a goods ("热播素材"); anyone adds,
 *   only the uploader deletes (active_user "1"). VenueApi counts them per goods as material_count.
 *
 * Pictures of a goods for a forward or save, by type: 1 全部宝贝 (every goods_img), 2 商品主图+信息图 (the first
 * picture and the info picture), 3 商品四图+信息图 (the first four and the info picture), 4 全部宝贝+信息图 (every
 * picture and the info picture). The info picture shows the goods with the reseller's price: supply + agent price
 * plus the markup (`price`: "" is none, else a number not below 0), named /img/info_{goods id}_{price}.png.
 * The goods and venues come from VenueApi's tables (seed/catalogue.json).
 */
class ForwardApi {
    static final int GOODS_PAGE = 10;

    static void register(ShopServer s) {
        Db db = s.db;
        // 整场转发 / 预览：链接（share_url…）或图片（preview_img），带售罄、预订与加价选项
        s.route("activity/forward_activity", r -> {
            String userId = Db.s(r.user(), "id");
            Map<String, Object> a = openVenue(db, r.p("id"));
            double markup = markup(r.p("price"));
            boolean stockout = "1".equals(r.p("is_stockout"));
            boolean reserve = "1".equals(r.p("is_reserve"));
            int count = 0;
            double lowest = 0;
            for (Map<String, Object> g : db.where("goods", "activity_id", Db.s(a, "id"))) {
                if (!stockout && VenueApi.stock(g) == 0) continue;
                count++;
                if (lowest == 0 || price(g) < lowest) lowest = price(g);
            }
            String options = "uid=" + userId + "&is_stockout=" + (stockout ? "1" : "2") + "&is_reserve="
                    + (reserve ? "1" : "2") + "&price=" + Db.money(markup);
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("share_url", s.base() + "/h5/venue_" + a.get("id") + "?" + options);
            share.put("share_title", a.get("activity_name"));
            share.put("share_content", Db.s(a, "introduce") + "｜共" + count + "款" + (stockout ? "（含售罄）" : "")
                    + (reserve ? "（含预订）" : "") + "，￥" + Db.money(lowest + markup) + "起");
            share.put("share_img", a.get("pic_url"));
            share.put("preview_url", s.base() + "/h5/venue_" + a.get("id") + "_preview?" + options);
            share.put("preview_img", db.img("poster_" + a.get("id") + "_" + count + "_" + (reserve ? "r" : "n")
                    + "_" + Db.money(markup) + ".png"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("data", share);
            return data;
        });
        // 单个商品转发：图片与文案（加价后的价格），记一条转发记录
        s.route("activity/forwarding", r -> {
            String userId = Db.s(r.user(), "id");
            Map<String, Object> g = db.get("goods", r.p("goods_id"), "商品不存在");
            openVenue(db, Db.s(g, "activity_id"));
            double markup = markup(r.p("price"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("datalist", pictures(db, g, r.p("type"), markup));
            data.put("duplicate_str", text(db, g, userId, markup));
            log(db, userId, g);
            return data;
        });
        // 一键保存：会场从 goods_id 那款起的每款商品一组图片
        s.route("activity/save_picture", r -> {
            r.user();
            Map<String, Object> a = openVenue(db, r.p("id"));
            double markup = markup(r.p("price"));
            List<Map<String, Object>> goods = db.where("goods", "activity_id", Db.s(a, "id"));
            int from = 0;
            if (!r.p("goods_id").isEmpty()) {
                from = goods.indexOf(db.find("goods", r.p("goods_id")));
                if (from < 0) throw new ShopServer.Refusal("商品不在该活动中");
            }
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> g : goods.subList(from, goods.size())) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("goods_id", g.get("id"));
                row.put("pic_url", pictures(db, g, r.p("type"), markup));
                rows.add(row);
            }
            return ShopServer.list(rows);
        });
        // 批量转发：选中商品的图片（按类型）与文案
        s.route("activity/batch_forward", r -> {
            String userId = Db.s(r.user(), "id");
            double markup = markup(r.p("price"));
            List<Map<String, Object>> goods = goodsOf(db, r.p("goods_id"), r.p("activity_id"));
            List<String> pictures = new ArrayList<>();
            List<String> texts = new ArrayList<>();
            for (Map<String, Object> g : goods) {
                pictures.addAll(pictures(db, g, r.p("type"), markup));
                texts.add(text(db, g, userId, markup));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("datalist", pictures);
            data.put("duplicate_str", String.join("\n\n", texts));
            return data;
        });
        // 批量转发的商品列表：is_forward 看该用户的转发记录
        s.route("activity/goods_list", r -> {
            String userId = Db.s(r.user(), "id");
            Map<String, Object> a = openVenue(db, r.p("id"));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> g : db.where("goods", "activity_id", Db.s(a, "id"))) {
                Map<String, Object> row = VenueApi.goodsRow(db, g, userId);
                row.put("original_img", Db.s(g, "goods_img").split(";")[0]);
                row.put("is_forward", forwarded(db, userId, Db.s(g, "id")) ? "1" : "0");
                rows.add(row);
            }
            return ShopServer.list(rows, r.i("page_no", 1), GOODS_PAGE);
        });
        // 分享之后记下转发了哪些商品
        s.route("activity/goods_forward_log", r -> {
            String userId = Db.s(r.user(), "id");
            List<Map<String, Object>> goods = goodsOf(db, r.p("goods_id"), r.p("activity_id"));
            for (Map<String, Object> g : goods) log(db, userId, g);
            return new ShopServer.Ok("已记录" + goods.size() + "款商品的转发", "");
        });
        // 删除该会场的转发记录
        s.route("activity/delete_forward", r -> {
            String userId = Db.s(r.user(), "id");
            db.get("activities", r.p("activity_id"), "活动不存在");
            int n = 0;
            for (Map<String, Object> f : db.where("forward_log", "user_id", userId)) {
                if (Db.s(f, "activity_id").equals(r.p("activity_id")) && db.remove("forward_log", f)) n++;
            }
            return new ShopServer.Ok(n == 0 ? "没有转发记录" : "转发记录已删除", "");
        });
        // 选择专场转发：在售会场，各带商品
        s.route("activity/activity_list", r -> {
            r.user();
            String today = Db.now().substring(0, 10);
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> a : VenueApi.venuesOf(db, "")) {
                Map<String, Object> row = Db.pick(a, "id", "activity_name", "pic_url");
                List<Object> goods = forwardGoods(db, Db.s(a, "id"));
                row.put("is_today", Db.s(a, "start_time").startsWith(today) ? "1" : "0");
                row.put("goods_count", String.valueOf(goods.size()));
                row.put("goods_list", goods);
                rows.add(row);
            }
            return ShopServer.list(rows);
        });
        // 一个会场的商品（选择专场转发里逐款查看）
        s.route("activity/get_activity_goods_list", r -> {
            r.user();
            return ShopServer.list(forwardGoods(db, Db.s(openVenue(db, r.p("id")), "id")));
        });
        // 商品的热播素材，最新的在前；自己传的可删（active_user "1"）
        s.route("activity/material_list", r -> {
            String userId = Db.s(r.user(), "id");
            List<Map<String, Object>> mine = new ArrayList<>(db.where("goods_materials", "goods_id", r.p("id")));
            mine.sort(Comparator.comparing((Map<String, Object> m) -> Db.s(m, "create_time"))
                    .thenComparingDouble(m -> Db.num(m, "id")).reversed());
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : mine) {
                Map<String, Object> row = Db.pick(m, "id", "goods_id", "pic_url", "create_time");
                row.put("active_user", userId.equals(Db.s(m, "user_id")) ? "1" : "0");
                rows.add(row);
            }
            return ShopServer.list(rows);
        });
        // 上传一张素材
        s.route("activity/material_action", r -> {
            String userId = Db.s(r.user(), "id");
            Map<String, Object> g = db.get("goods", r.p("goods_id"), "商品不存在");
            if (r.p("pic_url").isEmpty()) throw new ShopServer.Refusal("请选择图片");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("goods_id", g.get("id"));
            row.put("user_id", userId);
            row.put("pic_url", r.p("pic_url"));
            row.put("create_time", Db.now());
            db.insert("goods_materials", row);
            return new ShopServer.Ok("素材上传成功", "");
        });
        // 删除自己上传的素材
        s.route("activity/material_delete", r -> {
            String userId = Db.s(r.user(), "id");
            Map<String, Object> m = db.get("goods_materials", r.p("id"), "素材不存在");
            if (!userId.equals(Db.s(m, "user_id"))) throw new ShopServer.Refusal("只能删除自己上传的素材");
            db.remove("goods_materials", m);
            return new ShopServer.Ok("素材已删除", "");
        });
        // 扫码：按条码找商品
        s.route("goods/screen_goods", r -> {
            Map<String, Object> g = r.p("barcode").isEmpty() ? null : db.first("goods", "barcode", r.p("barcode").trim());
            if (g == null) throw new ShopServer.Refusal("未找到条码" + r.p("barcode") + "对应的商品");
            Map<String, Object> a = db.find("activities", Db.s(g, "activity_id"));
            if (a == null || "ended".equals(VenueApi.state(a))) throw new ShopServer.Refusal("该商品所在的活动已结束");
            Map<String, Object> data = Db.pick(g, "id", "activity_id", "goods_name", "model_number", "texture",
                    "supply_price", "agent_price", "line_price");
            data.put("original_img", Db.s(g, "goods_img").split(";")[0]);
            data.put("announcement", a.get("announcement"));
            data.put("attribute_list", new ArrayList<>());
            return data;
        });
    }

    /** A venue that is on (coming or running); an unknown or ended one is refused. */
    private static Map<String, Object> openVenue(Db db, String id) {
        Map<String, Object> a = db.get("activities", id, "活动不存在");
        if ("ended".equals(VenueApi.state(a))) throw new ShopServer.Refusal("活动已结束");
        return a;
    }

    /** The markup typed or chosen: "" is none; anything else must be a number not below 0. */
    static double markup(String price) {
        if (price.trim().isEmpty()) return 0;
        try {
            double v = Double.parseDouble(price.trim());
            if (v >= 0 && !Double.isInfinite(v)) return v;
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ShopServer.Refusal("请输入正确的加价金额");
    }

    /** The reseller's price before the markup. */
    private static double price(Map<String, Object> g) {
        return Db.num(g, "supply_price") + Db.num(g, "agent_price");
    }

    /** The goods' pictures for a forward or save of the type (see the class comment). */
    static List<String> pictures(Db db, Map<String, Object> g, String type, double markup) {
        List<String> all = new ArrayList<>(Arrays.asList(Db.s(g, "goods_img").split(";")));
        List<String> out;
        switch (type) {
            case "1": out = all; break;
            case "2": out = new ArrayList<>(all.subList(0, 1)); break;
            case "3": out = new ArrayList<>(all.subList(0, Math.min(4, all.size()))); break;
            case "4": out = all; break;
            default: throw new ShopServer.Refusal("请选择转发方式");
        }
        if (!"1".equals(type)) out.add(db.img("info_" + g.get("id") + "_" + Db.money(price(g) + markup) + ".png"));
        return out;
    }

    /** The goods' copy text (VenueApi's duplicate_str) with the marked-up price. */
    private static String text(Db db, Map<String, Object> g, String userId, double markup) {
        String text = Db.s(VenueApi.goodsRow(db, g, userId), "duplicate_str");
        return text.substring(0, text.lastIndexOf('￥') + 1) + Db.money(price(g) + markup);
    }

    /** The goods of "a,b," (at least one), all of the venue. */
    private static List<Map<String, Object>> goodsOf(Db db, String ids, String activityId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            Map<String, Object> g = db.get("goods", id.trim(), "商品不存在");
            if (!Db.s(g, "activity_id").equals(activityId)) throw new ShopServer.Refusal("商品不在该活动中");
            out.add(g);
        }
        if (out.isEmpty()) throw new ShopServer.Refusal("请选择要转发的商品");
        return out;
    }

    /** A venue's goods as the single-venue forwarding screen steps through them. */
    private static List<Object> forwardGoods(Db db, String activityId) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> g : db.where("goods", "activity_id", activityId)) {
            rows.add(Db.pick(VenueApi.goodsRow(db, g, ""), "id", "goods_name", "texture", "model_number",
                    "duplicate_str", "goods_img"));
        }
        return rows;
    }

    private static void log(Db db, String userId, Map<String, Object> g) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", userId);
        row.put("activity_id", g.get("activity_id"));
        row.put("goods_id", g.get("id"));
        row.put("create_time", Db.now());
        db.insert("forward_log", row);
    }

    private static boolean forwarded(Db db, String userId, String goodsId) {
        for (Map<String, Object> f : db.where("forward_log", "user_id", userId)) {
            if (Db.s(f, "goods_id").equals(goodsId)) return true;
        }
        return false;
    }
}
