package com.zenrivan.shop.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the shop server stand-in: my store: dashboard, settings, commission, withdrawals, accounts, store orders.
 * Tables (seed/store.json):
 * - `shops` {id, user_id, shop_name ("" until the owner names it), shop_logo, wechat_id, wechat_qrcode, is_contact "1"/"0"}
 * - `store_orders` {id, user_id (the store's owner), order_number, activity_name, username, head_pic (the buyer),
 *   create_time, status ("1" unsettled, "2" settled, "3" cancelled), goods_list [{goods_name, money (unit price),
 *   num, attributes_value, commission_price (the line's commission), original_img}]}
 * - `store_after_sales` {id, user_id (owner), username, head_pic, after_service, service, create_time,
 *   status ("1" under review, "2" in progress, "3" done, "4" refused), order_goods {goods_name, original_img,
 *   goods_code, model_number, attributes_value, money}}
 * - `ali_accounts` {id, user_id, name, account} and `bank_accounts` {id, user_id, name, bank_card, bank_name, phone}:
 *   withdrawal accounts, shared with the sales bonus withdrawals.
 * - `shop_withdrawals` {id, user_id, type (1 balance, 2 Alipay, 3 bank), account_id, money, arrival_amount,
 *   status ("1" under review, "2" paid, "3" refused), create_time}: commission withdrawals; all but refused ones
 *   count against what can be withdrawn (the settled commission).
 * Withdrawals to the balance raise users.user_money and add a `money_log` row.
 */
class StoreApi {
    /** Fee rates of a withdrawal by type, as fractions (the client previews money × rate with the same values). */
    static final String USER_MONEY_RATE = "0", ALI_RATE = "0.006", BANK_RATE = "0.01";
    /** The least amount that goes to an Alipay account or a bank card; less only goes to the balance. */
    static final String MIN_WITHDRAWAL = "10.00";
    private static final String[] ORDER_STATUS = {"", "未结算", "已结算", "已取消"};
    private static final String[] AFTER_STATUS = {"", "待审核", "进行中", "已完成", "已拒绝"};
    private static final String[] AFTER_COLOR = {"", "#ff9900", "#3c8dff", "#1aad19", "#999999"};
    private static final String[] WITHDRAWAL_TYPE = {"", "提现到余额", "提现到支付宝", "提现到银行卡"};
    private static final String[] WITHDRAWAL_STATUS = {"", "审核中", "已到账", "已拒绝"};
    private static final String[] WITHDRAWAL_COLOR = {"", "#ff9900", "#1aad19", "#999999"};

    static void register(ShopServer s) {
        Db db = s.db;
        // 我的店铺：累计销售额（未取消的订单），今日订单数和今日佣金
        s.route("shop/my_shop", r -> {
            String uid = Db.s(r.user(), "id");
            String today = Db.now().substring(0, 10);
            double total = 0, todayCommission = 0;
            int todayOrders = 0;
            for (Map<String, Object> o : db.where("store_orders", "user_id", uid)) {
                if ("3".equals(Db.s(o, "status"))) continue;
                total += amount(o);
                if (Db.s(o, "create_time").startsWith(today)) {
                    todayOrders++;
                    todayCommission += commission(o);
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_amount", Db.money(total));
            data.put("order_num", String.valueOf(todayOrders));
            data.put("commission", Db.money(todayCommission));
            return data;
        });
        // 分享店铺：type 1 链接，2 图片；店铺还没有名字时 share_title 为空
        s.route("shop/share_shop", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> shop = shop(db, Db.s(u, "id"));
            String name = Db.s(shop, "shop_name");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("share_title", name);
            data.put("share_content", name.isEmpty() ? "" : name + "：品牌特卖，每天上新");
            data.put("share_img", Db.s(shop, "shop_logo").isEmpty() ? Db.s(u, "head_pic") : Db.s(shop, "shop_logo"));
            data.put("share_url", s.base() + "/h5/shop?id=" + Db.s(shop, "id") + "&type=" + r.p("type"));
            data.put("shop_share_img", db.img("shop_poster_" + Db.s(shop, "id") + ".png"));
            return data;
        });
        // 店铺信息
        s.route("shop/get_data", r -> Db.pick(shop(db, Db.s(r.user(), "id")),
                "shop_name", "shop_logo", "wechat_id", "wechat_qrcode", "is_contact"));
        // 保存店铺信息：没有重新上传的图片传 ""，保留原来的
        s.route("shop/shop_action", r -> {
            Map<String, Object> shop = shop(db, Db.s(r.user(), "id"));
            if (r.p("shop_name").trim().isEmpty()) throw new ShopServer.Refusal("请输入店铺名称");
            shop.put("shop_name", r.p("shop_name").trim());
            shop.put("wechat_id", r.p("wechat_id").trim());
            shop.put("is_contact", "1".equals(r.p("is_contact")) ? "1" : "0");
            if (!r.p("shop_logo").isEmpty()) shop.put("shop_logo", r.p("shop_logo"));
            if (!r.p("wechat_qrcode").isEmpty()) shop.put("wechat_qrcode", r.p("wechat_qrcode"));
            return new ShopServer.Ok("保存成功", "");
        });
        // 我的佣金
        s.route("shop/my_commission", r -> {
            String uid = Db.s(r.user(), "id");
            double wait = commission(db, uid, "1"), settled = commission(db, uid, "2");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_commission", Db.money(wait + settled));
            data.put("wait_settlement", Db.money(wait));
            data.put("settled_price", Db.money(settled));
            data.put("withdraw_price", Db.money(withdrawable(db, uid)));
            return data;
        });
        // 提现首页：手续费率、可提现佣金、最低提现金额、是否设置了支付密码
        s.route("shop/withdrawal_data", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("bank_poundage_rate", BANK_RATE);
            data.put("ali_poundage_rate", ALI_RATE);
            data.put("user_money_poundage_rate", USER_MONEY_RATE);
            data.put("withdraw_price", Db.money(withdrawable(db, Db.s(u, "id"))));
            data.put("min_withdrawal_price", MIN_WITHDRAWAL);
            data.put("is_set_password", Db.s(u, "pay_password").isEmpty() ? "0" : "1");
            return data;
        });
        // 提现：type 1 到余额（要支付密码），2 支付宝账户 id，3 银行卡 id
        s.route("shop/withdrawal_action", r -> {
            String uid = Db.s(r.user(), "id");
            double money = amount(r.p("money"));
            if (money > withdrawable(db, uid) + 0.001) throw new ShopServer.Refusal("提现金额超过可提现佣金");
            return withdraw(db, r, money, "shop_withdrawals", "佣金提现到余额");
        });
        // 提现明细，新的在前
        s.route("shop/get_commission_withdrawal", r -> {
            String uid = Db.s(r.user(), "id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> w : newestFirst(db.where("shop_withdrawals", "user_id", uid))) {
                int st = index(w, "status");
                Map<String, Object> m = Db.pick(w, "id", "arrival_amount", "create_time");
                m.put("type_str", WITHDRAWAL_TYPE[index(w, "type")]);
                m.put("status_str", WITHDRAWAL_STATUS[st]);
                m.put("status_color", WITHDRAWAL_COLOR[st]);
                m.put("detail_url", s.base() + "/h5/withdrawal_detail?id=" + Db.s(w, "id"));
                rows.add(m);
            }
            return ShopServer.list(rows, r.i("page_no", 1), 10);
        });
        // 店铺订单：status 0 全部，1 未结算，2 已结算，3 已取消
        s.route("shop/order_list", r -> {
            String uid = Db.s(r.user(), "id");
            String status = r.p("status");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> o : newestFirst(db.where("store_orders", "user_id", uid))) {
                if (!status.isEmpty() && !"0".equals(status) && !status.equals(Db.s(o, "status"))) continue;
                Map<String, Object> m = Db.pick(o, "id", "order_number", "activity_name", "username", "head_pic", "create_time", "status");
                m.put("status_str", ORDER_STATUS[index(o, "status")]);
                List<Object> goods = new ArrayList<>();
                for (Object g : (List<?>) o.get("goods_list")) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> line = new LinkedHashMap<>((Map<String, Object>) g);
                    line.put("status_str", ORDER_STATUS[index(o, "status")]);
                    goods.add(line);
                }
                m.put("goods_list", goods);
                m.put("total_amount", Db.money(amount(o)));
                m.put("commission", Db.money(commission(o)));
                rows.add(m);
            }
            return ShopServer.list(rows, r.i("page_no", 1), 10);
        });
        // 店铺售后订单：status 1 待审核，2 进行中，3 已完成，4 已拒绝
        s.route("shop/after_list", r -> {
            String uid = Db.s(r.user(), "id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> a : newestFirst(db.where("store_after_sales", "user_id", uid))) {
                if (!r.p("status").equals(Db.s(a, "status"))) continue;
                Map<String, Object> m = new LinkedHashMap<>(a);
                m.put("status_str", AFTER_STATUS[index(a, "status")]);
                m.put("status_color", AFTER_COLOR[index(a, "status")]);
                rows.add(m);
            }
            return ShopServer.list(rows, r.i("page_no", 1), 10);
        });
        accounts(s, "ali", "ali_accounts", "支付宝账户", "account");
        accounts(s, "bank", "bank_accounts", "银行卡", "bank_card", "bank_name", "phone");
    }

    /** The account endpoints of one kind: {kind}_account_list, get_{kind}_account_data, {kind}_action, {kind}_delete. */

    /**
     * A withdrawal of money by r's type (1 balance with the pay password, 2 Alipay / 3 bank card by account id),
     * kept in the table; a withdrawal to the balance raises it at once with a money_log row of that description.
     */
    static ShopServer.Ok withdraw(Db db, ShopServer.Req r, double money, String table, String balanceDesc) {
        Map<String, Object> u = r.user();
        String uid = Db.s(u, "id");
        String type = r.p("type");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("user_id", uid);
        row.put("type", type);
        row.put("account_id", "");
        row.put("money", Db.money(money));
        double arrival;
        if ("1".equals(type)) {
            checkPayPassword(u, r.p("pay_password"));
            arrival = arrival(money, USER_MONEY_RATE);
            u.put("user_money", Db.money(Db.num(u, "user_money") + arrival));
            Map<String, Object> log = new LinkedHashMap<>();
            log.put("user_id", uid);
            log.put("money", "+" + Db.money(arrival));
            log.put("desc", balanceDesc);
            log.put("create_time", Db.now());
            db.insert("money_log", log);
            row.put("status", "2");
        } else if ("2".equals(type) || "3".equals(type)) {
            account(db, "2".equals(type) ? "ali_accounts" : "bank_accounts", uid, r.p("id"),
                    "2".equals(type) ? "请选择支付宝账户" : "请选择银行卡");
            checkMinimum(money);
            arrival = arrival(money, "2".equals(type) ? ALI_RATE : BANK_RATE);
            row.put("account_id", r.p("id"));
            row.put("status", "1");
        } else {
            throw new ShopServer.Refusal("请选择提现方式");
        }
        row.put("arrival_amount", Db.money(arrival));
        row.put("create_time", Db.now());
        db.insert(table, row);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("arrival_amount", Db.money(arrival));
        return new ShopServer.Ok("提现申请成功", data);
    }
    private static void accounts(ShopServer s, String kind, String table, String what, String... fields) {
        Db db = s.db;
        s.route("shop/" + kind + "_account_list", r -> ShopServer.list(db.where(table, "user_id", Db.s(r.user(), "id"))));
        s.route("shop/get_" + kind + "_account_data", r -> account(db, table, Db.s(r.user(), "id"), r.p("id"), what + "不存在"));
        // 添加（id 为空）或修改账户
        s.route("shop/" + kind + "_action", r -> {
            String uid = Db.s(r.user(), "id");
            if (r.p("name").trim().isEmpty()) throw new ShopServer.Refusal("请输入姓名");
            for (String f : fields) {
                if (r.p(f).trim().isEmpty()) throw new ShopServer.Refusal("请填写完整的" + what + "信息");
            }
            if ("bank_card".equals(fields[0]) && !r.p("bank_card").replace(" ", "").matches("\\d{12,19}")) {
                throw new ShopServer.Refusal("请输入正确的银行卡号");
            }
            Map<String, Object> row = r.p("id").isEmpty() ? new LinkedHashMap<>() : account(db, table, uid, r.p("id"), what + "不存在");
            row.put("user_id", uid);
            row.put("name", r.p("name").trim());
            for (String f : fields) row.put(f, r.p(f).trim());
            if (r.p("id").isEmpty()) db.insert(table, row);
            return new ShopServer.Ok("保存成功", "");
        });
        s.route("shop/" + kind + "_delete", r -> {
            db.remove(table, account(db, table, Db.s(r.user(), "id"), r.p("id"), what + "不存在"));
            return new ShopServer.Ok("删除成功", "");
        });
    }

    /** The user's account row of the table, or a refusal. */
    static Map<String, Object> account(Db db, String table, String uid, String id, String missing) {
        Map<String, Object> a = db.find(table, id);
        if (a == null || !uid.equals(Db.s(a, "user_id"))) throw new ShopServer.Refusal(missing);
        return a;
    }

    /** The user's shop, made (unnamed) on first use. */
    private static Map<String, Object> shop(Db db, String uid) {
        Map<String, Object> shop = db.first("shops", "user_id", uid);
        if (shop == null) {
            shop = new LinkedHashMap<>();
            shop.put("user_id", uid);
            for (String k : new String[]{"shop_name", "shop_logo", "wechat_id", "wechat_qrcode"}) shop.put(k, "");
            shop.put("is_contact", "0");
            db.insert("shops", shop);
        }
        return shop;
    }

    /** Settled commission less what was withdrawn (refused withdrawals don't count). */
    static double withdrawable(Db db, String uid) {
        double left = commission(db, uid, "2");
        for (Map<String, Object> w : db.where("shop_withdrawals", "user_id", uid)) {
            if (!"3".equals(Db.s(w, "status"))) left -= Db.num(w, "money");
        }
        return Math.max(0, left);
    }

    private static double commission(Db db, String uid, String status) {
        double sum = 0;
        for (Map<String, Object> o : db.where("store_orders", "user_id", uid)) {
            if (status.equals(Db.s(o, "status"))) sum += commission(o);
        }
        return sum;
    }

    private static double commission(Map<String, Object> order) {
        double sum = 0;
        for (Object g : (List<?>) order.get("goods_list")) sum += Db.num(line(g), "commission_price");
        return sum;
    }

    private static double amount(Map<String, Object> order) {
        double sum = 0;
        for (Object g : (List<?>) order.get("goods_list")) sum += Db.num(line(g), "money") * Db.num(line(g), "num");
        return sum;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> line(Object g) {
        return (Map<String, Object>) g;
    }

    /** A typed amount: a positive number of yuan with at most two decimals. */
    static double amount(String money) {
        if (!money.trim().matches("\\d+(\\.\\d{0,2})?") || Double.parseDouble(money.trim()) <= 0) {
            throw new ShopServer.Refusal("请输入正确的提现金额");
        }
        return Double.parseDouble(money.trim());
    }

    /** What arrives of a withdrawal: money × (1 − rate), the fee as the client previews it. */
    static double arrival(double money, String rate) {
        return Math.round((money - money * Double.parseDouble(rate)) * 100) / 100.0;
    }

    static void checkMinimum(double money) {
        if (money < Double.parseDouble(MIN_WITHDRAWAL)) {
            throw new ShopServer.Refusal("提现金额小于" + MIN_WITHDRAWAL + "元，只能提现到余额账户。");
        }
    }

    /** The user's pay password: refused when not set or wrong. */
    static void checkPayPassword(Map<String, Object> u, String password) {
        if (Db.s(u, "pay_password").isEmpty()) throw new ShopServer.Refusal("请先设置支付密码");
        if (!Db.s(u, "pay_password").equals(password)) throw new ShopServer.Refusal("支付密码错误");
    }

    private static int index(Map<String, Object> row, String key) {
        try {
            return Integer.parseInt(Db.s(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, b) -> Db.s(b, "create_time").compareTo(Db.s(a, "create_time")));
        return out;
    }
}
