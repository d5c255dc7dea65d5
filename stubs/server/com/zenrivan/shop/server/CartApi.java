package com.zenrivan.shop.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the shop server stand-in: the cart, checkout and the pay password.
 *
 * Table `cart` (one row per cart line):
 * {id, user_id, activity_id, goods_id, attributes (the id of the goods' size, see VenueApi's goods.attribute_list),
 * attributes_value (the size's text), num, remark, selected "1"/"0", is_timeout "0"/"1" (its venue has ended),
 * is_buy_now "0"/"1", create_time}.
 * add_cart merges the same goods and size into the user's line (is_buy_now "0"); buy_now always adds a line of
 * its own (is_buy_now "1"), which the cart and its badge leave out. A line costs goods.supply_price × num.
 * Coins: 10 coins are ￥1, and coins pay at most a tenth of the goods.
 * confirm_order reads the user's default address from `addresses` {id, user_id, name, phone, city_area, address,
 * is_default "Y"/"N"}.
 */
class CartApi {

    static void register(ShopServer s) {
        Db db = s.db;
        // 加入购物车：同一商品同一尺码合并数量
        s.route("cart/add_cart", r -> {
            Map<String, Object> line = line(db, r, false);
            return new ShopServer.Ok("添加成功", Db.pick(line, "id"));
        });
        // 立即购买：单独一条购物车记录，返回它的 id 去确认订单
        s.route("cart/buy_now", r -> Db.pick(line(db, r, true), "id"));
        // 购物车角标：购物车里的件数
        s.route("cart/get_cart_num", r -> {
            int n = 0;
            for (Map<String, Object> c : db.where("cart", "user_id", Db.s(r.user(), "id"))) {
                if (!"1".equals(Db.s(c, "is_buy_now"))) n += (int) Db.num(c, "num");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cart_num", String.valueOf(n));
            return data;
        });
        // 确认订单：给定购物车记录（"a,b," 或立即购买的 id）的件数、金额、运费、金币抵扣和默认地址
        s.route("cart/confirm_order", r -> {
            Map<String, Object> u = r.user();
            String userId = Db.s(u, "id");
            int num = 0;
            double sum = 0;
            boolean timeout = false;
            for (String id : r.p("id").split(",")) {
                if (id.trim().isEmpty()) continue;
                Map<String, Object> c = db.find("cart", id.trim());
                if (c == null || !userId.equals(Db.s(c, "user_id"))) throw new ShopServer.Refusal("购物车商品不存在");
                Map<String, Object> a = db.find("activities", Db.s(c, "activity_id"));
                if (a == null || "ended".equals(VenueApi.state(a))) c.put("is_timeout", "1");
                if ("1".equals(Db.s(c, "is_timeout"))) {
                    timeout = true;
                    continue;
                }
                num += (int) Db.num(c, "num");
                sum += Db.num(db.find("goods", Db.s(c, "goods_id")), "supply_price") * Db.num(c, "num");
            }
            if (num == 0 && !timeout) throw new ShopServer.Refusal("请选择要结算的商品");
            double shipping = 0;
            int coins = (int) Math.min(Db.num(u, "gold_coins"), Math.floor(sum * 0.1 * 10));
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", r.p("id"));
            Map<String, Object> addr = null;
            for (Map<String, Object> a : db.where("addresses", "user_id", userId)) {
                if ("Y".equals(Db.s(a, "is_default"))) addr = a;
            }
            d.put("address_id", addr == null ? "" : addr.get("id"));
            for (String k : new String[]{"name", "phone", "city_area", "address"}) {
                d.put(k, addr == null ? "" : Db.s(addr, k));
            }
            d.put("goods_num", String.valueOf(num));
            d.put("goods_sum", Db.money(sum));
            d.put("shipping_price", Db.money(shipping));
            d.put("discount_price", Db.money(0));
            d.put("money_sum", Db.money(sum + shipping));
            d.put("user_money", u.get("user_money"));
            d.put("user_coins", u.get("gold_coins"));
            d.put("max_coins", String.valueOf(coins));
            d.put("max_discount_price", Db.money(coins / 10.0));
            d.put("prompt", timeout ? "部分商品已超时" : "");
            d.put("is_set_password", Db.s(u, "pay_password").isEmpty() ? "0" : "1");
            return d;
        });
    }

    /** Checks an add_cart / buy_now request against the goods and its stock, and gives the cart line. */
    private static Map<String, Object> line(Db db, ShopServer.Req r, boolean buyNow) {
        String userId = Db.s(r.user(), "id");
        Map<String, Object> g = db.get("goods", r.p("goods_id"), "商品不存在");
        Map<String, Object> a = db.find("activities", Db.s(g, "activity_id"));
        if (!Db.s(a, "id").equals(r.p("activity_id"))) throw new ShopServer.Refusal("商品不在该活动中");
        if ("coming".equals(VenueApi.state(a))) throw new ShopServer.Refusal("活动尚未开始");
        if ("ended".equals(VenueApi.state(a))) throw new ShopServer.Refusal("活动已结束");
        Map<String, Object> size = VenueApi.attribute(g, r.p("attributes"));
        if (size == null) throw new ShopServer.Refusal("请选择商品尺码");
        int num = r.i("num", 0);
        if (num < 1) throw new ShopServer.Refusal("请选择购买数量");
        Map<String, Object> line = null;
        if (!buyNow) {
            for (Map<String, Object> c : db.where("cart", "user_id", userId)) {
                if (Db.s(c, "goods_id").equals(Db.s(g, "id")) && Db.s(c, "attributes").equals(Db.s(size, "id"))
                        && !"1".equals(Db.s(c, "is_buy_now"))) line = c;
            }
        }
        int total = num + (line == null ? 0 : (int) Db.num(line, "num"));
        if (total > Db.num(size, "stock")) throw new ShopServer.Refusal("库存不足，该尺码仅剩" + Db.s(size, "stock") + "件");
        if (line == null) {
            line = new LinkedHashMap<>();
            line.put("user_id", userId);
            line.put("activity_id", a.get("id"));
            line.put("goods_id", g.get("id"));
            line.put("attributes", size.get("id"));
            line.put("attributes_value", size.get("attributes_value"));
            line.put("remark", "");
            line.put("selected", "1");
            line.put("is_timeout", "0");
            line.put("is_buy_now", buyNow ? "1" : "0");
            line.put("create_time", Db.now());
            db.insert("cart", line);
        }
        line.put("num", String.valueOf(total));
        if (!r.p("remark").isEmpty()) line.put("remark", r.p("remark"));
        return line;
    }
}
