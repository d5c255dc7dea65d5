/*
 * Answers the order, after-sale, address and picking requests of the shop client from in-memory
 * tables, each route reading and changing the rows of the shared Db in place. The routes look
 * orders up through mine, which refuses orders of other users, and order/get_list and
 * order/get_data shape them through answer. Paying by balance moves the order to status 2 at once,
 * while WeChat and Alipay only stamp trade fields and leave it awaiting payment. Region ids are
 * checked against, and pasted addresses are parsed with, the app's city data, which is read from
 * disk on first use and then kept.
 */
package com.zenrivan.shop.server;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the shop server stand-in: orders, after-sales, addresses and picking.
 * <p>
 * Tables (seed/orders.json; every scalar a String):
 * <ul>
 * <li>{@code orders}: id, user_id, order_number, status ("1" awaiting payment, "2" paid, "3" packing, "4" shipped,
 * "5" completed, "6" cancelled), activity_id, activity_name, activity_time, pic_url, introduce, address_id,
 * receiver_name, receiver_phone, receiver_address ("city_area address"), goods_price (Σ money × num),
 * shipping_price, discount_price, coins (gold coins used), order_price (= goods + shipping − discount),
 * money (the amount to pay or paid), pay_type_name ("" until paid), pay_time, end_pay_time (status 1: the
 * deadline), trade_no/trade_status/trade_app_id (a WeChat or Alipay trade made for it; it stays unpaid), logistics,
 * logistics_number, delivery_time (when shipped), create_time, update_time.
 * Answers add status_str/status_color, goods_num, no_sorting_sum, is_comment, user_money, is_set_password,
 * logistics_url, statements_url, service_phone, automatic_str, after_text and goods_list.</li>
 * <li>{@code order_goods}: id, order_id, goods_id, activity_id, brand_id, goods_name, goods_code, barcode,
 * model_number, original_img, num, attributes (the chosen attribute's id), attributes_value (its size),
 * attribute_list [{id, attributes_value}] (the sizes it can change to), money (unit price), agent_price,
 * suggest_price, remark, is_sorting "1"/"0", is_comment "1"/"0", create_time. Answers add is_after and
 * apply_after_url.</li>
 * <li>{@code comments}: id, user_id, order_goods_id, goods_id, content, pic_url (";"-joined), create_time. A
 * review earns {@link #REVIEW_COINS} gold coins (a coins_log row).</li>
 * <li>{@code after_sales}: id, user_id, order_goods_id, service (case number), after_return_name, status ("1"
 * under review, "2" awaiting return, "3" returned, "4" awaiting refund, "5" refunded, "7" refused),
 * create_time.</li>
 * <li>{@code addresses}: id, user_id, name, phone, province_id, city_id, area_id, city_area ("省 市 区", made
 * from the ids), address, idcard, is_default "Y"/"N" (one per user).</li>
 * </ul>
 * Orders made from the cart (cart/create_order) are rows of the same shape: status "1" with end_pay_time ahead
 * (or "2" with pay_type_name and pay_time when paid by balance), and one order_goods row per cart line.
 * Region ids and names are the app's (src/main/assets/china_city_data.json).
 */
class OrderApi {
    static final String SERVICE_PHONE = "400-820-8820";
    static final int REVIEW_COINS = 10;
    private static final String[] STATUS = {"", "待付款", "待发货", "装箱中", "已发货", "已完成", "已取消"};
    private static final String[] COLOR = {"", "#ff2f36", "#ff9900", "#ff9900", "#3f8ef7", "#999999", "#999999"};
    private static List<Map<String, Object>> regions;

    static void register(ShopServer s) {
        Db db = s.db;
        // 订单列表：status 0 全部；type 1..6 按 品牌/备注/订单号/收货人/商品编码/收货人手机 搜索 keyword
        s.route("order/get_list", r -> {
            Map<String, Object> u = r.user();
            String status = r.p("status");
            String keyword = r.p("keyword").trim();
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> mine = db.where("orders", "user_id", Db.s(u, "id"));
            mine.sort((a, b) -> Db.s(b, "create_time").compareTo(Db.s(a, "create_time")));
            for (Map<String, Object> o : mine) {
                if (!status.isEmpty() && !"0".equals(status) && !status.equals(Db.s(o, "status"))) continue;
                if (!keyword.isEmpty() && !matches(db, o, r.p("type"), keyword)) continue;
                out.add(answer(db, o, u));
            }
            return ShopServer.list(out);
        });
        s.route("order/get_data", r -> answer(db, mine(r, db, r.p("id")), r.user()));
        // 撤销订单：待付款直接取消；已付款的退回余额和金币
        s.route("order/cancel_order", r -> {
            Map<String, Object> o = mine(r, db, r.p("id"));
            String st = Db.s(o, "status");
            if (!"1".equals(st) && !"2".equals(st)) throw new ShopServer.Refusal("该订单不能撤销");
            Map<String, Object> u = r.user();
            if ("2".equals(st) && Db.num(o, "money") > 0) {
                u.put("user_money", Db.money(Db.num(u, "user_money") + Db.num(o, "money")));
                log(db, "money_log", "money", u, "+" + Db.s(o, "money"), "订单撤销退款 " + Db.s(o, "order_number"));
            }
            if (Db.num(o, "coins") > 0) {
                u.put("gold_coins", String.valueOf((long) (Db.num(u, "gold_coins") + Db.num(o, "coins"))));
                log(db, "coins_log", "coins", u, "+" + Db.s(o, "coins"), "订单撤销退还金币 " + Db.s(o, "order_number"));
            }
            o.put("status", "6");
            o.put("update_time", Db.now());
            return new ShopServer.Ok("订单已撤销", "");
        });
        s.route("order/delete_order", r -> {
            Map<String, Object> o = mine(r, db, r.p("id"));
            if (!"6".equals(Db.s(o, "status"))) throw new ShopServer.Refusal("只能删除已取消的订单");
            for (Map<String, Object> g : db.where("order_goods", "order_id", Db.s(o, "id"))) db.remove("order_goods", g);
            db.remove("orders", o);
            return new ShopServer.Ok("删除成功", "");
        });
        // 确认收货：只带订单 id
        s.route("order/take_order", r -> {
            Map<String, Object> o = db.get("orders", r.p("id"), "订单不存在");
            if (!"4".equals(Db.s(o, "status"))) throw new ShopServer.Refusal("该订单不能确认收货");
            o.put("status", "5");
            o.put("update_time", Db.now());
            return new ShopServer.Ok("确认收货成功", "");
        });
        // 分拣：id 是订单商品的 id
        s.route("order/sorting_goods", r -> {
            Map<String, Object> g = db.get("order_goods", r.p("id"), "商品不存在");
            Map<String, Object> o = mine(r, db, Db.s(g, "order_id"));
            if (!"3".equals(Db.s(o, "status")) && !"4".equals(Db.s(o, "status"))) throw new ShopServer.Refusal("该订单不能分拣");
            if ("1".equals(Db.s(g, "is_sorting"))) throw new ShopServer.Refusal("该商品已分拣");
            g.put("is_sorting", "1");
            return new ShopServer.Ok("分拣成功", "");
        });
        // 支付：1 余额（核对支付密码、余额），2 微信、3 支付宝（返回 SDK 参数，订单等第三方回调，仍待付款）
        s.route("order/pay_order", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> o = mine(r, db, r.p("id"));
            if (!"1".equals(Db.s(o, "status"))) throw new ShopServer.Refusal("该订单不是待付款订单");
            if (Db.s(o, "end_pay_time").compareTo(Db.now()) < 0) throw new ShopServer.Refusal("订单已超过支付时间");
            String type = r.p("pay_type");
            if (!type.matches("[123]")) throw new ShopServer.Refusal("请选择支付方式");
            if ("1".equals(type)) {
                payByBalance(db, u, Collections.singletonList(o), r.p("pay_password"));
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("status", "2");
                return new ShopServer.Ok("支付成功", pay);
            }
            return prepay(Collections.singletonList(o), type, Db.s(o, "order_number"));
        });
        // 修改收货地址（待付款、待发货）
        s.route("order/address_action", r -> {
            Map<String, Object> o = mine(r, db, r.p("id"));
            editable(o);
            Map<String, Object> a = db.find("addresses", r.p("address_id"));
            if (a == null || !Db.s(a, "user_id").equals(Db.s(r.user(), "id"))) throw new ShopServer.Refusal("地址不存在");
            o.put("address_id", Db.s(a, "id"));
            o.put("receiver_name", Db.s(a, "name"));
            o.put("receiver_phone", Db.s(a, "phone"));
            o.put("receiver_address", Db.s(a, "city_area") + " " + Db.s(a, "address"));
            o.put("update_time", Db.now());
            return new ShopServer.Ok("修改地址成功", "");
        });
        // 订单商品：type 1 改尺码（attributes 是尺码 id），type 2 改备注
        s.route("order/order_goods_action", r -> {
            Map<String, Object> g = db.get("order_goods", r.p("id"), "商品不存在");
            editable(mine(r, db, Db.s(g, "order_id")));
            if ("1".equals(r.p("type"))) {
                Map<String, Object> attr = null;
                for (Map<String, Object> a : sizes(db, g)) {
                    if (Db.s(a, "id").equals(r.p("attributes"))) attr = a;
                }
                if (attr == null) throw new ShopServer.Refusal("请选择尺码");
                g.put("attributes", Db.s(attr, "id"));
                g.put("attributes_value", Db.s(attr, "attributes_value"));
                return new ShopServer.Ok("修改尺码成功", "");
            } else if ("2".equals(r.p("type"))) {
                g.put("remark", r.p("remark").trim());
                return new ShopServer.Ok("修改备注成功", "");
            }
            throw new ShopServer.Refusal("未知操作");
        });
        // 评价（晒单赢金币）：收货后每件商品评价一次，奖励金币
        s.route("order/create_comment", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> g = db.get("order_goods", r.p("id"), "商品不存在");
            Map<String, Object> o = mine(r, db, Db.s(g, "order_id"));
            if (!"5".equals(Db.s(o, "status"))) throw new ShopServer.Refusal("确认收货后才能评价");
            if ("1".equals(Db.s(g, "is_comment"))) throw new ShopServer.Refusal("该商品已评价");
            if (r.p("content").trim().isEmpty()) throw new ShopServer.Refusal("请输入评价内容");
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("user_id", Db.s(u, "id"));
            c.put("order_goods_id", Db.s(g, "id"));
            c.put("goods_id", Db.s(g, "goods_id"));
            c.put("content", r.p("content").trim());
            c.put("pic_url", r.p("pic_url"));
            c.put("create_time", Db.now());
            db.insert("comments", c);
            g.put("is_comment", "1");
            u.put("gold_coins", String.valueOf((long) Db.num(u, "gold_coins") + REVIEW_COINS));
            log(db, "coins_log", "coins", u, "+" + REVIEW_COINS, "晒单奖励 " + Db.s(o, "order_number"));
            return new ShopServer.Ok("评价成功", "");
        });
        // 手动分拣：按条码（或商品编码）找装箱中、已发货订单里还没分拣的商品；id 限定一个订单
        s.route("order/pick_list", r -> {
            Map<String, Object> u = r.user();
            String code = r.p("barcode").trim();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> o : db.where("orders", "user_id", Db.s(u, "id"))) {
                String st = Db.s(o, "status");
                if (!"3".equals(st) && !"4".equals(st)) continue;
                if (!r.p("id").isEmpty() && !r.p("id").equals(Db.s(o, "id"))) continue;
                List<Object> goods = new ArrayList<>();
                for (Map<String, Object> g : db.where("order_goods", "order_id", Db.s(o, "id"))) {
                    if ("1".equals(Db.s(g, "is_sorting"))) continue;
                    if (!code.isEmpty() && !code.equals(Db.s(g, "barcode")) && !code.equals(Db.s(g, "goods_code"))) continue;
                    goods.add(Db.pick(g, "id", "goods_name", "goods_code", "model_number", "attributes_value", "money",
                            "num", "original_img", "remark"));
                }
                if (goods.isEmpty()) continue;
                Map<String, Object> p = Db.pick(o, "id", "order_number", "create_time");
                p.put("goods_list", goods);
                out.add(p);
            }
            return ShopServer.list(out, r.i("page_no", 1), 10);
        });
        // 售后列表：status 0 全部
        s.route("after/get_list", r -> {
            Map<String, Object> u = r.user();
            String status = r.p("status");
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> cases = db.where("after_sales", "user_id", Db.s(u, "id"));
            cases.sort((a, b) -> Db.s(b, "create_time").compareTo(Db.s(a, "create_time")));
            for (Map<String, Object> a : cases) {
                if (!status.isEmpty() && !"0".equals(status) && !status.equals(Db.s(a, "status"))) continue;
                Map<String, Object> c = Db.pick(a, "id", "service", "after_return_name", "status", "create_time");
                c.put("status_str", afterStatus(Db.s(a, "status")));
                c.put("after_url", h5(db, "after/detail?id=" + Db.s(a, "id")));
                List<Object> goods = new ArrayList<>();
                Map<String, Object> g = db.find("order_goods", Db.s(a, "order_goods_id"));
                if (g != null) {
                    goods.add(Db.pick(g, "id", "goods_name", "original_img", "attributes_value", "model_number", "money", "num"));
                }
                c.put("order_goods", goods);
                out.add(c);
            }
            return ShopServer.list(out, r.i("page_no", 1), 10);
        });
        // 地址列表：默认地址在前
        s.route("user/get_address_list", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : addresses(db, Db.s(r.user(), "id"))) out.add(address(a));
            return ShopServer.list(out, r.i("page_no", 1), 10);
        });
        s.route("user/address_info", r -> address(db.get("addresses", r.p("id"), "地址不存在")));
        // 新增（id 为空）或修改地址
        s.route("user/address_action", r -> {
            Map<String, Object> u = r.user();
            String uid = Db.s(u, "id");
            if (r.p("name").trim().isEmpty()) throw new ShopServer.Refusal("请输入收货人姓名");
            if (r.p("phone").trim().isEmpty()) throw new ShopServer.Refusal("请输入收货人手机号");
            if (!r.p("phone").trim().matches("1\\d{10}")) throw new ShopServer.Refusal("请输入正确的手机号");
            String[] names = regionNames(r.p("province_id"), r.p("city_id"), r.p("area_id"));
            if (names == null) throw new ShopServer.Refusal("请选择省市区");
            if (r.p("address").trim().isEmpty()) throw new ShopServer.Refusal("请输入详细地址");
            Map<String, Object> a;
            if (r.p("id").isEmpty()) {
                a = new LinkedHashMap<>();
                a.put("user_id", uid);
                db.insert("addresses", a);
            } else {
                a = db.find("addresses", r.p("id"));
                if (a == null || !uid.equals(Db.s(a, "user_id"))) throw new ShopServer.Refusal("地址不存在");
            }
            a.put("name", r.p("name").trim());
            a.put("phone", r.p("phone").trim());
            a.put("province_id", r.p("province_id"));
            a.put("city_id", r.p("city_id"));
            a.put("area_id", r.p("area_id"));
            a.put("city_area", String.join(" ", names));
            a.put("address", r.p("address").trim());
            a.put("idcard", r.p("idcard").trim());
            boolean first = db.where("addresses", "user_id", uid).size() == 1;
            a.put("is_default", first || "Y".equals(r.p("is_default")) ? "Y" : "N");
            if ("Y".equals(a.get("is_default"))) {
                for (Map<String, Object> other : db.where("addresses", "user_id", uid)) {
                    if (other != a) other.put("is_default", "N");
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", Db.s(a, "id"));
            return new ShopServer.Ok("保存成功", data);
        });
        s.route("user/address_delete", r -> {
            Map<String, Object> a = db.find("addresses", r.p("id"));
            String uid = Db.s(r.user(), "id");
            if (a == null || !uid.equals(Db.s(a, "user_id"))) throw new ShopServer.Refusal("地址不存在");
            db.remove("addresses", a);
            List<Map<String, Object>> left = addresses(db, uid);
            if ("Y".equals(Db.s(a, "is_default")) && !left.isEmpty()) left.get(0).put("is_default", "Y");
            return new ShopServer.Ok("删除成功", "");
        });
        // 智能识别粘贴的地址："姓名 手机号 省 市 区 街道门牌"
        s.route("user/get_address_info", r -> parseAddress(r.p("address")));
    }

    /** Pays the orders from the balance: checks the pay password and the balance, then marks them paid ("2"),
     * a money_log row each. */
    static void payByBalance(Db db, Map<String, Object> u, List<Map<String, Object>> orders, String password) {
        if (Db.s(u, "pay_password").isEmpty()) throw new ShopServer.Refusal("请先设置支付密码");
        if (!Db.s(u, "pay_password").equals(password)) throw new ShopServer.Refusal("支付密码错误");
        double left = Db.num(u, "user_money");
        for (Map<String, Object> o : orders) left -= Db.num(o, "money");
        if (left < -0.004) throw new ShopServer.Refusal("账户余额不足");
        u.put("user_money", Db.money(left));
        for (Map<String, Object> o : orders) {
            log(db, "money_log", "money", u, "-" + Db.s(o, "money"), "订单支付 " + Db.s(o, "order_number"));
            o.put("status", "2");
            o.put("pay_type_name", "余额支付");
            o.put("pay_time", Db.now());
            o.put("update_time", Db.now());
        }
    }

    /** 预下单：WeChat (2) or Alipay (3) trade for the orders under one number, answering the SDK's fields; the
     * orders stay unpaid until the payment's notice, which can't come here. */
    static Map<String, Object> prepay(List<Map<String, Object>> orders, String type, String number) {
        double money = 0;
        for (Map<String, Object> o : orders) money += Db.num(o, "money");
        String trade = "T" + number + System.nanoTime() % 10000;
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("status", "1");
        String appId = "2".equals(type) ? "wx0000000000shop" : "2021000000000001";
        for (Map<String, Object> o : orders) {
            o.put("trade_no", trade);
            o.put("trade_status", "WAIT_BUYER_PAY");
            o.put("trade_app_id", appId);
        }
        if ("2".equals(type)) {
            pay.put("app_id", appId);
            pay.put("partner", "1500000001");
            pay.put("prepayid", "wx" + trade);
            pay.put("noncestr", Long.toHexString(System.nanoTime()));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is the upper-cased hex hash code of the trade number and amount, not a
            // signature computed with a merchant key as WeChat Pay's app payment parameters carry.
            // These fields also lack the "package" value that those parameters include.
            pay.put("sign", Integer.toHexString((trade + Db.money(money)).hashCode()).toUpperCase());
        } else {
            // This order string has no sign, charset, timestamp or version parameter, all of which
            // Alipay's app-pay order strings carry, and its values are not URL-encoded. It only
            // names the trade and its amount.
            pay.put("ali_sign", "app_id=" + appId + "&biz_content={\"out_trade_no\":\"" + trade
                    + "\",\"total_amount\":\"" + Db.money(money) + "\"}&method=alipay.trade.app.pay&sign_type=RSA2");
        }
        return pay;
    }

    /** The logged-in user's order, or a refusal. */
    private static Map<String, Object> mine(ShopServer.Req r, Db db, String id) {
        Map<String, Object> o = db.find("orders", id);
        if (o == null || !Db.s(o, "user_id").equals(Db.s(r.user(), "id"))) throw new ShopServer.Refusal("订单不存在");
        return o;
    }

    /** Receiver and goods can change only until the order is packed. */
    private static void editable(Map<String, Object> o) {
        if (!"1".equals(Db.s(o, "status")) && !"2".equals(Db.s(o, "status"))) {
            throw new ShopServer.Refusal("订单已进入装箱发货，不能修改");
        }
    }

    private static boolean matches(Db db, Map<String, Object> o, String type, String keyword) {
        switch (type) {
            case "1":
                return Db.s(o, "activity_name").contains(keyword);
            case "3":
                return Db.s(o, "order_number").contains(keyword);
            case "4":
                return Db.s(o, "receiver_name").contains(keyword);
            case "6":
                return Db.s(o, "receiver_phone").contains(keyword);
            case "2":
            case "5":
                for (Map<String, Object> g : db.where("order_goods", "order_id", Db.s(o, "id"))) {
                    if ("2".equals(type) ? Db.s(g, "remark").contains(keyword)
                            : keyword.equals(Db.s(g, "goods_code")) || keyword.equals(Db.s(g, "barcode"))) {
                        return true;
                    }
                }
                return false;
            default:
                return true;
        }
    }

    /** An order as OrderEntity reads it. */
    static Map<String, Object> answer(Db db, Map<String, Object> o, Map<String, Object> u) {
        Map<String, Object> a = new LinkedHashMap<>(o);
        int st = (int) Db.num(o, "status");
        a.put("status_str", st >= 1 && st <= 6 ? STATUS[st] : "");
        a.put("status_color", st >= 1 && st <= 6 ? COLOR[st] : "#999999");
        List<Object> goods = new ArrayList<>();
        long num = 0, unsorted = 0, after = 0;
        boolean commented = true;
        for (Map<String, Object> g : db.where("order_goods", "order_id", Db.s(o, "id"))) {
            Map<String, Object> x = new LinkedHashMap<>(g);
            x.put("attribute_list", sizes(db, g));
            boolean isAfter = db.first("after_sales", "order_goods_id", Db.s(g, "id")) != null;
            x.put("is_after", isAfter ? "1" : "0");
            x.put("apply_after_url", h5(db, "after/apply?order_goods_id=" + Db.s(g, "id")));
            goods.add(x);
            num += (long) Db.num(g, "num");
            if (!"1".equals(Db.s(g, "is_sorting"))) unsorted += (long) Db.num(g, "num");
            if (!"1".equals(Db.s(g, "is_comment"))) commented = false;
            if (isAfter) after++;
        }
        a.put("goods_list", goods);
        a.put("goods_num", String.valueOf(num));
        a.put("no_sorting_sum", String.valueOf(unsorted));
        a.put("is_comment", commented ? "1" : "0");
        a.put("after_text", after > 0 ? after + "件商品申请了售后" : "");
        a.put("user_money", Db.s(u, "user_money"));
        a.put("is_set_password", Db.s(u, "pay_password").isEmpty() ? "0" : "1");
        a.put("logistics_url", Db.s(o, "logistics_number").isEmpty() ? ""
                : h5(db, "logistics?no=" + Db.s(o, "logistics_number")));
        a.put("statements_url", h5(db, "statements?order=" + Db.s(o, "id")));
        a.put("service_phone", SERVICE_PHONE);
        String auto = "";
        if (st == 4 && !Db.s(o, "delivery_time").isEmpty()) {
            long days = 10 - (System.currentTimeMillis() - time(Db.s(o, "delivery_time"))) / 86400000L;
            auto = "还剩" + Math.max(days, 0) + "天自动确认收货";
        }
        a.put("automatic_str", auto);
        for (String k : new String[]{"pay_type_name", "pay_time", "logistics", "logistics_number", "introduce"}) {
            if (!a.containsKey(k)) a.put(k, "");
        }
        return a;
    }

    /** The sizes an order goods can change to: its own list, else the catalogue goods' list, else its size. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> sizes(Db db, Map<String, Object> g) {
        Object l = g.get("attribute_list");
        if (!(l instanceof List)) {
            Map<String, Object> goods = db.find("goods", Db.s(g, "goods_id"));
            l = goods == null ? null : goods.get("attribute_list");
        }
        if (l instanceof List) return (List<Map<String, Object>>) l;
        List<Map<String, Object>> own = new ArrayList<>();
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", Db.s(g, "attributes"));
        a.put("attributes_value", Db.s(g, "attributes_value"));
        own.add(a);
        return own;
    }

    private static String afterStatus(String status) {
        switch (status) {
            case "1": return "审核中";
            case "2": return "待退货";
            case "3": return "已退货";
            case "4": return "待退款";
            case "5": return "已退款";
            case "7": return "已拒绝";
            default: return "";
        }
    }

    private static List<Map<String, Object>> addresses(Db db, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : db.where("addresses", "user_id", uid)) {
            if ("Y".equals(Db.s(a, "is_default"))) out.add(0, a);
            else out.add(a);
        }
        return out;
    }

    private static Map<String, Object> address(Map<String, Object> a) {
        return Db.pick(a, "id", "name", "phone", "province_id", "city_id", "area_id", "city_area", "address", "idcard",
                "is_default");
    }

    static void log(Db db, String table, String key, Map<String, Object> u, String amount, String desc) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", Db.s(u, "id"));
        row.put(key, amount);
        row.put("desc", desc);
        row.put("create_time", Db.now());
        db.insert(table, row);
    }

    static String h5(Db db, String path) {
        return db.img("").replace("/img/", "/h5/") + path;
    }

    private static long time(String t) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime();
        } catch (java.text.ParseException e) {
            return System.currentTimeMillis();
        }
    }

    // ---- regions (the app's china_city_data.json: provinces → cityList → districtList) ----

    @SuppressWarnings("unchecked")
    private static synchronized List<Map<String, Object>> regions() {
        if (regions == null) {
            File f = new File(System.getProperty("shop.regions", "src/main/assets/china_city_data.json"));
            try {
                regions = (List<Map<String, Object>>) Json.parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException("no region data in " + f.getAbsolutePath(), e);
            }
        }
        return regions;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> children(Map<String, Object> region, String key) {
        Object l = region.get(key);
        return l instanceof List ? (List<Map<String, Object>>) l : new ArrayList<>();
    }

    /** Province, city and district names for the ids, or null when they don't belong together. */
    static String[] regionNames(String provinceId, String cityId, String areaId) {
        for (Map<String, Object> p : regions()) {
            if (!Db.s(p, "id").equals(provinceId)) continue;
            for (Map<String, Object> c : children(p, "cityList")) {
                if (!Db.s(c, "id").equals(cityId)) continue;
                for (Map<String, Object> d : children(c, "districtList")) {
                    if (Db.s(d, "id").equals(areaId)) {
                        return new String[]{Db.s(p, "name"), Db.s(c, "name"), Db.s(d, "name")};
                    }
                }
            }
        }
        return null;
    }

    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");

    /** Splits pasted text into name, mobile, region and street, as the address parser answers. */
    static Map<String, Object> parseAddress(String text) {
        StringBuilder rest = new StringBuilder(text.trim());
        Map<String, Object> out = new LinkedHashMap<>();
        String mobile = "";
        Matcher m = MOBILE.matcher(rest);
        if (m.find()) {
            mobile = m.group();
            rest.replace(m.start(), m.end(), " ");
        }
        Map<String, Object> province = pickRegion(rest, regions());
        Map<String, Object> city = null, district = null;
        if (province != null) {
            List<Map<String, Object>> cities = children(province, "cityList");
            city = pickRegion(rest, cities);
            if (city == null) {
                // 没写市（直辖市的区、省直辖的县级市）：在全省的区县里找，市是它的上级
                List<Map<String, Object>> districts = new ArrayList<>();
                for (Map<String, Object> c : cities) districts.addAll(children(c, "districtList"));
                district = pickRegion(rest, districts);
                for (Map<String, Object> c : cities) if (children(c, "districtList").contains(district)) city = c;
            }
            if (city == null && cities.size() == 1) city = cities.get(0);
        }
        if (city != null && district == null) district = pickRegion(rest, children(city, "districtList"));
        if (mobile.isEmpty() && province == null) throw new ShopServer.Refusal("未识别到地址信息");
        List<String> words = new ArrayList<>();
        for (String w : rest.toString().split("[\\s,，;；:：]+")) {
            if (!w.isEmpty()) words.add(w);
        }
        out.put("name", words.isEmpty() ? "" : words.get(0));
        out.put("mobile", mobile);
        out.put("province_id", province == null ? "" : Db.s(province, "id"));
        out.put("city_id", city == null ? "" : Db.s(city, "id"));
        out.put("area_id", district == null ? "" : Db.s(district, "id"));
        out.put("province_name", province == null ? "" : Db.s(province, "name"));
        out.put("city_name", city == null ? "" : Db.s(city, "name"));
        out.put("area_name", district == null ? "" : Db.s(district, "name"));
        out.put("info", words.size() < 2 ? "" : String.join("", words.subList(1, words.size())));
        return out;
    }

    /** The region named earliest in the text (full name, or without its 省/市/区/县 suffix), cut out of it. */
    private static Map<String, Object> pickRegion(StringBuilder text, List<Map<String, Object>> list) {
        Map<String, Object> found = null;
        int foundAt = 0, foundLength = 0;
        for (Map<String, Object> region : list) {
            String name = Db.s(region, "name");
            String shortName = name.length() > 2 ? name.replaceAll("(省|市|区|县|(壮族|回族|维吾尔)?自治区)$", "") : name;
            for (String n : new String[]{name, shortName}) {
                int at = text.indexOf(n);
                if (!n.isEmpty() && at >= 0 && (found == null || at < foundAt)) {
                    found = region;
                    foundAt = at;
                    foundLength = n.length();
                }
            }
        }
        if (found != null) text.replace(foundAt, foundAt + foundLength, " ");
        return found;
    }
}
