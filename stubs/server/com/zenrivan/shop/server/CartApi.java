package com.zenrivan.shop.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the shop server stand-in: the cart, checkout and the pay password.
 *
 * Table `cart` (seed/cart.json; one row per cart line):
 * {id, user_id, activity_id, goods_id, attributes (the id of the goods' size, see VenueApi's goods.attribute_list),
 * attributes_value (the size's text), num, remark, selected "1"/"0", is_buy_now "0"/"1", create_time,
 * update_time (when it was added or re-added)}.
 * add_cart merges the same goods and size into the user's line (is_buy_now "0"); buy_now always adds a line of
 * its own (is_buy_now "1"), which the cart and its badge leave out. A line costs goods.supply_price × num.
 * A line is held for {@link #HOLD_MS} after update_time; then, or once its venue has ended, it is timed out
 * (is_timeout "1"): it can't be selected or ordered, and readd holds it again while its venue runs.
 * Checkout (confirm_order, create_order) makes one order per venue, under one parent_no: shipping is
 * {@link #SHIPPING} for a venue's goods under {@link #FREE_SHIPPING_FROM}, else free. Coins: 100 coins are ￥1;
 * an order can use at most a fifth of its goods' price, at least 300 and in hundreds. create_order makes
 * OrderApi's `orders` and `order_goods` rows, lowers the sizes' stock, takes the coins (a coins_log row) and
 * removes the lines; pay_type 1 pays from the balance at once (OrderApi.payByBalance), 2/3 leave the orders
 * unpaid for {@link #PAY_WINDOW_MS} with a trade made for them (OrderApi.prepay).
 * confirm_order reads the user's addresses from `addresses` (OrderApi): the given address_id, else the default.
 */
class CartApi {
    static final long HOLD_MS = 2 * 3600000L;
    static final double SHIPPING = 10;
    static final double FREE_SHIPPING_FROM = 99;
    static final int COINS_PER_YUAN = 100;
    static final int MIN_COINS = 300;
    static final double COINS_SHARE = 0.2;
    static final long PAY_WINDOW_MS = 30 * 60000L;
    static final long ENDING_SOON_MS = 24 * 3600000L;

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
            for (Map<String, Object> c : lines(db, Db.s(r.user(), "id"))) n += (int) Db.num(c, "num");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cart_num", String.valueOf(n));
            return data;
        });
        // 购物车：按会场分组（最近加入的在前，已结束的会场在后），顶部滚动公告。一页全给：app 的编辑模式整页替换，
        // 合计、全选和结算只算已加载的行，分页会让它们和服务端的选中状态对不上
        s.route("cart/get_list", r -> {
            String userId = Db.s(r.user(), "id");
            List<Map<String, Object>> mine = lines(db, userId);
            mine.sort((a, b) -> Db.s(b, "create_time").compareTo(Db.s(a, "create_time")));
            Map<String, List<Map<String, Object>>> byVenue = new LinkedHashMap<>();
            for (Map<String, Object> c : mine) byVenue.computeIfAbsent(Db.s(c, "activity_id"), k -> new ArrayList<>()).add(c);
            List<Object> groups = new ArrayList<>();
            List<Object> ended = new ArrayList<>();
            List<String> notices = new ArrayList<>();
            notices.add("购物车商品保留" + HOLD_MS / 3600000L + "小时，超时后需重新加入购物车");
            int timedOut = 0;
            for (List<Map<String, Object>> venueLines : byVenue.values()) {
                Map<String, Object> a = db.find("activities", Db.s(venueLines.get(0), "activity_id"));
                boolean isEnd = "ended".equals(VenueApi.state(a));
                int selectable = 0, selected = 0;
                List<Object> goods = new ArrayList<>();
                for (Map<String, Object> c : venueLines) {
                    boolean out = timedOut(db, c);
                    if (!out) {
                        selectable++;
                        if ("1".equals(Db.s(c, "selected"))) selected++;
                    } else if (!isEnd) {
                        timedOut++;
                    }
                    goods.add(lineRow(db, c, out));
                }
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("activity_id", Db.s(a, "id"));
                group.put("activity_name", Db.s(a, "activity_name"));
                group.put("is_end", isEnd ? "1" : "0");
                group.put("is_can_selected", selectable > 0 ? "1" : "0");
                group.put("selected", selectable > 0 && selected == selectable ? "1" : "0");
                group.put("goods_list", goods);
                (isEnd ? ended : groups).add(group);
                long left = time(Db.s(a, "end_time")) - System.currentTimeMillis();
                if (!isEnd && left < ENDING_SOON_MS) {
                    notices.add(Db.s(a, "activity_name") + " 距结束不足" + (left + 3599999L) / 3600000L + "小时，请尽快结算");
                }
            }
            if (timedOut > 0) notices.add("有" + timedOut + "件商品已超时，可重新加入购物车");
            groups.addAll(ended);
            Map<String, Object> data = ShopServer.list(groups);
            data.put("message_list", notices);
            return data;
        });
        // 选中 / 取消选中一条
        s.route("cart/check_status", r -> {
            Map<String, Object> c = mine(db, r, r.p("id"));
            selectable(db, c);
            c.put("selected", "1".equals(Db.s(c, "selected")) ? "0" : "1");
            return new ShopServer.Ok("1".equals(c.get("selected")) ? "已选中" : "已取消选中", "");
        });
        s.route("cart/select_all", r -> {
            for (Map<String, Object> c : lines(db, Db.s(r.user(), "id"))) {
                if (!timedOut(db, c)) c.put("selected", "1");
            }
            return new ShopServer.Ok("已全选", "");
        });
        s.route("cart/cancel_select_all", r -> {
            for (Map<String, Object> c : lines(db, Db.s(r.user(), "id"))) c.put("selected", "0");
            return new ShopServer.Ok("已取消全选", "");
        });
        // 选中 / 取消选中一个会场的商品
        s.route("cart/select_activity_all", r -> {
            int n = 0;
            for (Map<String, Object> c : venueLines(db, r)) {
                if (timedOut(db, c)) continue;
                c.put("selected", "1");
                n++;
            }
            if (n == 0) throw new ShopServer.Refusal("该会场没有可结算的商品");
            return new ShopServer.Ok("已选中", "");
        });
        s.route("cart/cancel_activity_all", r -> {
            for (Map<String, Object> c : venueLines(db, r)) c.put("selected", "0");
            return new ShopServer.Ok("已取消选中", "");
        });
        s.route("cart/add_remark", r -> {
            Map<String, Object> c = mine(db, r, r.p("id"));
            String remark = r.p("remark").trim();
            if (remark.length() > 50) throw new ShopServer.Refusal("备注不能超过50个字");
            c.put("remark", remark);
            return new ShopServer.Ok("备注成功", "");
        });
        // 删除：id 是一个或以逗号分隔的多个（可能以逗号结尾）
        s.route("cart/cart_delete", r -> {
            List<Map<String, Object>> gone = new ArrayList<>();
            for (String id : r.p("id").split(",")) {
                if (!id.trim().isEmpty()) gone.add(mine(db, r, id.trim()));
            }
            if (gone.isEmpty()) throw new ShopServer.Refusal("请选择要删除的商品");
            for (Map<String, Object> c : gone) db.remove("cart", c);
            return new ShopServer.Ok("删除成功", "");
        });
        // 重新加入：超时的商品在会场结束前、库存够时再保留一段时间
        s.route("cart/readd", r -> {
            Map<String, Object> c = mine(db, r, r.p("id"));
            if ("ended".equals(VenueApi.state(db.find("activities", Db.s(c, "activity_id"))))) {
                throw new ShopServer.Refusal("活动已结束");
            }
            if (!timedOut(db, c)) throw new ShopServer.Refusal("该商品未超时");
            Map<String, Object> size = VenueApi.attribute(db.find("goods", Db.s(c, "goods_id")), Db.s(c, "attributes"));
            if (size == null || Db.num(size, "stock") < Db.num(c, "num")) {
                throw new ShopServer.Refusal("库存不足，该尺码仅剩" + (size == null ? "0" : Db.s(size, "stock")) + "件");
            }
            c.put("update_time", Db.now());
            c.put("selected", "1");
            return new ShopServer.Ok("重新加入购物车成功", "");
        });
        // 确认订单：给定购物车记录（"a,b," 或立即购买的 id）的件数、金额、运费、金币抵扣和收货地址
        s.route("cart/confirm_order", r -> {
            Map<String, Object> u = r.user();
            Bill b = new Bill(db, r);
            if (b.num == 0 && !b.timeout) throw new ShopServer.Refusal("请选择要结算的商品");
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("id", r.p("id"));
            Map<String, Object> addr = address(db, u, r.p("address_id"));
            d.put("address_id", addr == null ? "" : addr.get("id"));
            for (String k : new String[]{"name", "phone", "city_area", "address"}) {
                d.put(k, addr == null ? "" : Db.s(addr, k));
            }
            d.put("goods_num", String.valueOf(b.num));
            d.put("goods_sum", Db.money(b.goodsSum));
            d.put("shipping_price", Db.money(b.shippingSum));
            d.put("discount_price", Db.money(0));
            d.put("money_sum", Db.money(b.goodsSum + b.shippingSum));
            d.put("user_money", u.get("user_money"));
            d.put("user_coins", u.get("gold_coins"));
            d.put("max_coins", String.valueOf(b.maxCoins));
            d.put("max_discount_price", Db.money((double) b.maxCoins / COINS_PER_YUAN));
            d.put("prompt", b.timeout ? "部分商品已超时" : "");
            d.put("is_set_password", Db.s(u, "pay_password").isEmpty() ? "0" : "1");
            return d;
        });
        // 下单：每个会场一个订单；余额支付核对支付密码和余额后直接付款，微信、支付宝预下单后待付款
        s.route("cart/create_order", r -> {
            Map<String, Object> u = r.user();
            Bill b = new Bill(db, r);
            if (b.timeout) return new ShopServer.Ok("部分商品已超时", "");
            if (b.num == 0) throw new ShopServer.Refusal("请选择要结算的商品");
            Map<String, Object> addr = address(db, u, r.p("address_id"));
            if (addr == null || r.p("address_id").isEmpty()) throw new ShopServer.Refusal("请选择收货地址");
            String type = r.p("pay_type");
            if (!type.matches("[123]")) throw new ShopServer.Refusal("请选择支付方式");
            int coins = 0;
            if ("1".equals(r.p("is_use_coins"))) {
                try {
                    coins = r.p("coins").trim().isEmpty() ? b.maxCoins : Integer.parseInt(r.p("coins").trim());
                } catch (NumberFormatException e) {
                    throw new ShopServer.Refusal("请输入正确的金币数量");
                }
                if (coins > b.maxCoins) throw new ShopServer.Refusal("本单最多可用" + b.maxCoins + "个金币");
                if (coins > 0 && (coins < MIN_COINS || coins % COINS_PER_YUAN != 0)) {
                    throw new ShopServer.Refusal("金币最低使用" + MIN_COINS + "个，且为" + COINS_PER_YUAN + "的整数倍");
                }
            }
            for (List<Map<String, Object>> venue : b.venues) {
                for (Map<String, Object> c : venue) {
                    Map<String, Object> g = db.find("goods", Db.s(c, "goods_id"));
                    Map<String, Object> size = VenueApi.attribute(g, Db.s(c, "attributes"));
                    if (size == null || Db.num(size, "stock") < Db.num(c, "num")) {
                        throw new ShopServer.Refusal("库存不足：" + Db.s(g, "goods_name") + " " + Db.s(c, "attributes_value"));
                    }
                }
            }
            String now = Db.now();
            String parent = "P" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + Db.s(u, "id");
            long nextId = Long.parseLong(db.nextId("orders"));
            List<Map<String, Object>> orders = new ArrayList<>();
            int coinsLeft = coins;
            for (int k = 0; k < b.venues.size(); k++) {
                Map<String, Object> a = db.find("activities", Db.s(b.venues.get(k).get(0), "activity_id"));
                int orderCoins = k == b.venues.size() - 1 ? coinsLeft : (int) Math.round(coins * b.goods.get(k) / b.goodsSum);
                coinsLeft -= orderCoins;
                double discount = (double) orderCoins / COINS_PER_YUAN;
                double price = b.goods.get(k) + b.shipping.get(k) - discount;
                String id = String.valueOf(nextId + k);
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", id);
                o.put("user_id", Db.s(u, "id"));
                o.put("order_number", "ZR" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", nextId + k));
                o.put("parent_no", parent);
                o.put("status", "1");
                o.put("activity_id", Db.s(a, "id"));
                o.put("activity_name", Db.s(a, "activity_name"));
                o.put("activity_time", Db.s(a, "start_time"));
                o.put("pic_url", Db.s(a, "pic_url"));
                o.put("introduce", Db.s(a, "announcement"));
                o.put("address_id", Db.s(addr, "id"));
                o.put("receiver_name", Db.s(addr, "name"));
                o.put("receiver_phone", Db.s(addr, "phone"));
                o.put("receiver_address", Db.s(addr, "city_area") + " " + Db.s(addr, "address"));
                o.put("goods_price", Db.money(b.goods.get(k)));
                o.put("shipping_price", Db.money(b.shipping.get(k)));
                o.put("discount_price", Db.money(discount));
                o.put("coins", String.valueOf(orderCoins));
                o.put("order_price", Db.money(price));
                o.put("money", Db.money(price));
                o.put("pay_type_name", "");
                o.put("pay_time", "");
                o.put("end_pay_time", Db.time(PAY_WINDOW_MS));
                o.put("logistics", "");
                o.put("logistics_number", "");
                o.put("create_time", now);
                o.put("update_time", now);
                orders.add(o);
            }
            // 余额支付：密码、余额不对时在任何改动之前拒绝
            if ("1".equals(type)) OrderApi.payByBalance(db, u, orders, r.p("pay_password"));
            for (int k = 0; k < orders.size(); k++) {
                db.insert("orders", orders.get(k));
                for (Map<String, Object> c : b.venues.get(k)) {
                    orderGoods(db, orders.get(k), c, now);
                    db.remove("cart", c);
                }
            }
            if (coins > 0) {
                u.put("gold_coins", String.valueOf((long) Db.num(u, "gold_coins") - coins));
                OrderApi.log(db, "coins_log", "coins", u, "-" + coins, "订单金币抵扣 " + parent);
            }
            if ("1".equals(type)) {
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("status", "2");
                return new ShopServer.Ok("支付成功", pay);
            }
            return OrderApi.prepay(orders, type, parent);
        });
        // 设置支付密码：帐号手机号收到的验证码
        s.route("user/set_pay_password", r -> {
            Map<String, Object> u = r.user();
            if (!r.p("phone").equals(Db.s(u, "phone"))) throw new ShopServer.Refusal("请使用帐号绑定的手机号");
            CommonApi.checkSms(db, r.p("phone"), r.p("code"));
            if (!r.p("pay_password").matches("\\d{6}")) throw new ShopServer.Refusal("支付密码为6位数字");
            u.put("pay_password", r.p("pay_password"));
            return new ShopServer.Ok("设置成功", "");
        });
    }

    /** The lines of a checkout (cart ids "a,b," or a buy-now id), by venue, with their sums. */
    private static class Bill {
        final List<List<Map<String, Object>>> venues = new ArrayList<>();
        final List<Double> goods = new ArrayList<>();
        final List<Double> shipping = new ArrayList<>();
        double goodsSum, shippingSum;
        int num;
        int maxCoins;
        boolean timeout;

        Bill(Db db, ShopServer.Req r) {
            Map<String, List<Map<String, Object>>> byVenue = new LinkedHashMap<>();
            for (String id : r.p("id").split(",")) {
                if (id.trim().isEmpty()) continue;
                Map<String, Object> c = mine(db, r, id.trim());
                if (timedOut(db, c)) {
                    timeout = true;
                    continue;
                }
                List<Map<String, Object>> venue = byVenue.computeIfAbsent(Db.s(c, "activity_id"), k -> new ArrayList<>());
                if (!venue.contains(c)) venue.add(c);
            }
            for (List<Map<String, Object>> venue : byVenue.values()) {
                double sum = 0;
                for (Map<String, Object> c : venue) {
                    num += (int) Db.num(c, "num");
                    sum += price(db, c);
                }
                double ship = sum < FREE_SHIPPING_FROM ? SHIPPING : 0;
                venues.add(venue);
                goods.add(sum);
                shipping.add(ship);
                goodsSum += sum;
                shippingSum += ship;
                maxCoins += (int) Math.floor(sum * COINS_SHARE * COINS_PER_YUAN);
            }
            maxCoins = Math.min(maxCoins, (int) Db.num(r.user(), "gold_coins"));
            maxCoins -= maxCoins % COINS_PER_YUAN;
            if (maxCoins < MIN_COINS) maxCoins = 0;
        }
    }

    /** The user's cart lines (not the buy-now ones). */
    private static List<Map<String, Object>> lines(Db db, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : db.where("cart", "user_id", userId)) {
            if (!"1".equals(Db.s(c, "is_buy_now"))) out.add(c);
        }
        return out;
    }

    private static List<Map<String, Object>> venueLines(Db db, ShopServer.Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : lines(db, Db.s(r.user(), "id"))) {
            if (Db.s(c, "activity_id").equals(r.p("activity_id"))) out.add(c);
        }
        return out;
    }

    /** The user's cart line (buy-now ones too), or a refusal. */
    private static Map<String, Object> mine(Db db, ShopServer.Req r, String id) {
        Map<String, Object> c = db.find("cart", id);
        if (c == null || !Db.s(c, "user_id").equals(Db.s(r.user(), "id"))) throw new ShopServer.Refusal("购物车商品不存在");
        return c;
    }

    /** Timed out: held longer than HOLD_MS, or its venue has ended. */
    static boolean timedOut(Db db, Map<String, Object> c) {
        Map<String, Object> a = db.find("activities", Db.s(c, "activity_id"));
        return a == null || "ended".equals(VenueApi.state(a))
                || time(Db.s(c, "update_time")) + HOLD_MS < System.currentTimeMillis();
    }

    private static void selectable(Db db, Map<String, Object> c) {
        if ("ended".equals(VenueApi.state(db.find("activities", Db.s(c, "activity_id"))))) {
            throw new ShopServer.Refusal("活动已结束");
        }
        if (timedOut(db, c)) throw new ShopServer.Refusal("商品已超时，请重新加入购物车");
    }

    private static double price(Db db, Map<String, Object> c) {
        return Db.num(db.find("goods", Db.s(c, "goods_id")), "supply_price") * Db.num(c, "num");
    }

    /** A line as CartGoodsEntity reads it: price is the line's total. */
    private static Map<String, Object> lineRow(Db db, Map<String, Object> c, boolean timedOut) {
        Map<String, Object> g = db.find("goods", Db.s(c, "goods_id"));
        Map<String, Object> x = Db.pick(c, "id", "user_id", "goods_id", "num", "attributes", "attributes_value", "remark",
                "selected", "update_time", "create_time");
        x.put("price", Db.money(price(db, c)));
        x.put("goods_name", Db.s(g, "goods_name"));
        x.put("model_number", Db.s(g, "model_number"));
        x.put("color", Db.s(g, "color"));
        x.put("original_img", Db.s(g, "goods_img").split(";")[0]);
        x.put("is_timeout", timedOut ? "1" : "0");
        return x;
    }

    /** The given address of the user, or with none given the default one; null when there is none. */
    private static Map<String, Object> address(Db db, Map<String, Object> u, String id) {
        Map<String, Object> found = null;
        for (Map<String, Object> a : db.where("addresses", "user_id", Db.s(u, "id"))) {
            if (id.isEmpty() ? "Y".equals(Db.s(a, "is_default")) : id.equals(Db.s(a, "id"))) found = a;
        }
        if (found == null && !id.isEmpty()) throw new ShopServer.Refusal("收货地址不存在");
        return found;
    }

    /** The order_goods row of a cart line; the size's stock goes down. */
    private static void orderGoods(Db db, Map<String, Object> o, Map<String, Object> c, String now) {
        Map<String, Object> g = db.find("goods", Db.s(c, "goods_id"));
        Map<String, Object> size = VenueApi.attribute(g, Db.s(c, "attributes"));
        size.put("stock", String.valueOf((long) (Db.num(size, "stock") - Db.num(c, "num"))));
        Map<String, Object> x = new LinkedHashMap<>();
        x.put("order_id", o.get("id"));
        x.put("goods_id", Db.s(g, "id"));
        x.put("activity_id", Db.s(c, "activity_id"));
        x.put("brand_id", Db.s(c, "activity_id"));
        for (String k : new String[]{"goods_name", "goods_code", "barcode", "model_number"}) x.put(k, Db.s(g, k));
        x.put("original_img", Db.s(g, "goods_img").split(";")[0]);
        x.put("num", Db.s(c, "num"));
        x.put("attributes", Db.s(c, "attributes"));
        x.put("attributes_value", Db.s(c, "attributes_value"));
        x.put("money", Db.s(g, "supply_price"));
        x.put("agent_price", Db.s(g, "agent_price"));
        x.put("suggest_price", Db.money(Db.num(g, "supply_price") + Db.num(g, "agent_price")));
        x.put("remark", Db.s(c, "remark"));
        x.put("is_sorting", "0");
        x.put("is_comment", "0");
        x.put("create_time", now);
        db.insert("order_goods", x);
    }

    private static long time(String t) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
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
            for (Map<String, Object> c : lines(db, userId)) {
                if (Db.s(c, "goods_id").equals(Db.s(g, "id")) && Db.s(c, "attributes").equals(Db.s(size, "id"))) line = c;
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
            line.put("is_buy_now", buyNow ? "1" : "0");
            line.put("create_time", Db.now());
            db.insert("cart", line);
        }
        line.put("num", String.valueOf(total));
        line.put("update_time", Db.now());
        if (!r.p("remark").isEmpty()) line.put("remark", r.p("remark"));
        return line;
    }
}
