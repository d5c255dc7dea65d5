package com.zenrivan.shop.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the shop server stand-in: balance, coins, sales bonus, performance and statements.
 * Tables (seed/money.json):
 * - `money_log` {id, user_id, money (signed, "+100.00" / "-50.00"), desc, create_time}: every change of
 *   users.user_money (anyone who changes it adds a row); the statements are made of these rows.
 * - `coins_log` {id, user_id, coins (signed, "+100" / "-40"), desc, create_time}: every change of users.gold_coins.
 * - `recharges` {id, user_id, order_sn, money, pay_type ("1" Alipay, "2" WeChat), status ("0" unpaid), create_time}:
 *   top-ups asked for; billing can't be had, so none is ever paid and the balance stays as it was.
 * - `bonuses` {id, user_id, day ("yyyy-MM"), bonus, standard ("1" reached, "0" not reached, "2" not yet settled)}:
 *   the monthly sales bonus; only reached months can be withdrawn.
 * - `bonus_withdrawals` {id, user_id, type (1 balance, 2 Alipay, 3 bank), account_id, money, arrival_amount,
 *   status ("1" under review, "2" paid, "3" refused), create_time}: all but refused ones count against what can
 *   be withdrawn. Accounts, fee rates, the minimum and the pay password are the store's (StoreApi).
 * - `performance` {id, user_id, time (yyyy-MM-dd HH:mm:ss), take_goods (sales), agency (commission)}: one row a day.
 */
class MoneyApi {
    /** What can be topped up, in yuan. */
    static final List<String> RECHARGE_AMOUNTS = Arrays.asList("50", "100", "200", "500", "1000", "2000");
    /** Rows of a page of the balance and coin histories. */
    static final int LOG_PAGE = 10;
    private static final String[] STANDARD_STR = {"未达标", "已达标", "待结算"};
    private static final String[] STANDARD_COLOR = {"#999999", "#1aad19", "#ff9900"};
    private static final String[] WITHDRAWAL_TYPE = {"", "提现到余额", "提现到支付宝", "提现到银行卡"};
    private static final String[] WITHDRAWAL_STATUS = {"", "审核中", "已到账", "已拒绝"};
    private static final String[] WITHDRAWAL_COLOR = {"", "#ff9900", "#1aad19", "#999999"};

    static void register(ShopServer s) {
        Db db = s.db;
        // 余额明细（分页）和当前余额
        s.route("user/get_money_log", r -> {
            Map<String, Object> u = r.user();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> m : newestFirst(db.where("money_log", "user_id", Db.s(u, "id")))) {
                rows.add(Db.pick(m, "money", "desc", "create_time"));
            }
            Map<String, Object> data = ShopServer.list(rows, r.i("page_no", 1), LOG_PAGE);
            data.put("user_money", Db.s(u, "user_money"));
            return data;
        });
        // 金币明细（分页）和当前金币
        s.route("user/get_coins_log", r -> {
            Map<String, Object> u = r.user();
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : newestFirst(db.where("coins_log", "user_id", Db.s(u, "id")))) {
                rows.add(Db.pick(c, "coins", "desc", "create_time"));
            }
            Map<String, Object> data = ShopServer.list(rows, r.i("page_no", 1), LOG_PAGE);
            data.put("gold_coins", Db.s(u, "gold_coins"));
            return data;
        });
        // 可充值金额和当前余额
        s.route("user/recharge_list", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("datalist", RECHARGE_AMOUNTS);
            data.put("user_money", Db.s(r.user(), "user_money"));
            return data;
        });
        // 充值：pay_type 1 支付宝，2 微信；记下待支付的充值单，回复支付 SDK 的参数。支付拿不到，余额不变。
        s.route("user/recharge", r -> {
            Map<String, Object> u = r.user();
            String type = r.p("pay_type");
            if (!"1".equals(type) && !"2".equals(type)) throw new ShopServer.Refusal("请选择支付方式");
            if (!RECHARGE_AMOUNTS.contains(r.p("money"))) throw new ShopServer.Refusal("请选择充值金额");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("user_id", Db.s(u, "id"));
            row.put("money", Db.money(Double.parseDouble(r.p("money"))));
            row.put("pay_type", type);
            row.put("status", "0");
            row.put("create_time", Db.now());
            db.insert("recharges", row);
            String sn = "CZ" + Db.now().replaceAll("\\D", "") + row.get("id");
            row.put("order_sn", sn);
            // The pay fields are built from hashes of the order number, with no call to a payment
            // provider and no key-based signature, whereas the WeChat Pay and Alipay SDKs need a
            // prepayid issued by WeChat Pay and an order string signed with the merchant's key, so
            // no real payment can start from these.
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("status", "1");
            pay.put("app_id", "wx5a1d0c7f3e2b4a6c");
            pay.put("partner", "1500000001");
            pay.put("prepayid", "wx" + sn);
            pay.put("noncestr", Integer.toHexString(sn.hashCode()));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("sign", Integer.toHexString((sn + row.get("money")).hashCode()).toUpperCase());
            pay.put("ali_sign", "app_id=2021000000000001&method=alipay.trade.app.pay&biz_content="
                    + "{\"out_trade_no\":\"" + sn + "\",\"total_amount\":\"" + row.get("money") + "\",\"subject\":\"余额充值\"}");
            return pay;
        });
        // 销售返利：按月的返利，user_money 是可提现的返利
        s.route("person/get_bonus_list", r -> {
            String uid = Db.s(r.user(), "id");
            List<Map<String, Object>> rows = new ArrayList<>();
            List<Map<String, Object>> bonuses = new ArrayList<>(db.where("bonuses", "user_id", uid));
            bonuses.sort((a, b) -> Db.s(b, "day").compareTo(Db.s(a, "day")));
            for (Map<String, Object> b : bonuses) {
                int st = index(b, "standard");
                Map<String, Object> m = Db.pick(b, "day", "bonus", "standard");
                m.put("standard_str", STANDARD_STR[st]);
                m.put("color", STANDARD_COLOR[st]);
                rows.add(m);
            }
            Map<String, Object> data = ShopServer.list(rows, r.i("page_no", 1), 10);
            data.put("user_money", Db.money(withdrawable(db, uid)));
            return data;
        });
        // 返利提现明细，新的在前
        s.route("person/withdrawal_list", r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> w : newestFirst(db.where("bonus_withdrawals", "user_id", Db.s(r.user(), "id")))) {
                int st = index(w, "status");
                Map<String, Object> m = Db.pick(w, "id", "arrival_amount", "create_time");
                m.put("type_str", WITHDRAWAL_TYPE[index(w, "type")]);
                m.put("status_str", WITHDRAWAL_STATUS[st]);
                m.put("status_color", WITHDRAWAL_COLOR[st]);
                m.put("detail_url", s.base() + "/h5/bonus_withdrawal_detail?id=" + Db.s(w, "id"));
                rows.add(m);
            }
            return ShopServer.list(rows, r.i("page_no", 1), 10);
        });
        // 返利提现首页：可提现返利、手续费率（同店铺佣金提现）、最低提现金额、是否设置了支付密码
        s.route("person/bonus_data", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("withdraw_bonus", Db.money(withdrawable(db, Db.s(u, "id"))));
            data.put("user_money_poundage_rate", StoreApi.USER_MONEY_RATE);
            data.put("ali_poundage_rate", StoreApi.ALI_RATE);
            data.put("bank_poundage_rate", StoreApi.BANK_RATE);
            data.put("min_withdrawal_price", StoreApi.MIN_WITHDRAWAL);
            data.put("is_set_password", Db.s(u, "pay_password").isEmpty() ? "0" : "1");
            return data;
        });
        // 返利提现：type 1 到余额（要支付密码），2 支付宝账户 id，3 银行卡 id
        s.route("person/get_withdrawal_data", r -> {
            String uid = Db.s(r.user(), "id");
            double money = StoreApi.amount(r.p("money"));
            if (money > withdrawable(db, uid) + 0.001) throw new ShopServer.Refusal("提现金额超过可提现返利");
            return StoreApi.withdraw(db, r, money, "bonus_withdrawals", "销售返利提现到余额");
        });
        // 业绩：start_time 到 end_time（yyyy-MM-dd，含两端），type 1 按日，2 按月（与这段时间相交的整月），
        // 新的在前；take_goods_all / agency_all 是整段的合计
        s.route("person/get_results_list", r -> {
            String uid = Db.s(r.user(), "id");
            boolean byMonth = "2".equals(r.p("type"));
            int len = byMonth ? 7 : 10;
            String from = r.p("start_time").trim(), to = r.p("end_time").trim();
            if (from.length() < len || to.length() < len) throw new ShopServer.Refusal("请选择时间");
            from = from.substring(0, len);
            to = to.substring(0, len);
            TreeMap<String, double[]> sums = new TreeMap<>();
            for (Map<String, Object> p : db.where("performance", "user_id", uid)) {
                String key = Db.s(p, "time").substring(0, len);
                if (key.compareTo(from) < 0 || key.compareTo(to) > 0) continue;
                double[] sum = sums.computeIfAbsent(key, k -> new double[2]);
                sum[0] += Db.num(p, "take_goods");
                sum[1] += Db.num(p, "agency");
            }
            List<Object> rows = new ArrayList<>();
            double takeGoods = 0, agency = 0;
            for (Map.Entry<String, double[]> e : sums.descendingMap().entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("day", e.getKey());
                m.put("take_goods", Db.money(e.getValue()[0]));
                m.put("agency", Db.money(e.getValue()[1]));
                rows.add(m);
                takeGoods += e.getValue()[0];
                agency += e.getValue()[1];
            }
            Map<String, Object> data = ShopServer.list(rows, r.i("page_no", 1), 10);
            data.put("take_goods_all", Db.money(takeGoods));
            data.put("agency_all", Db.money(agency));
            return data;
        });
        // 对账单：有余额流水的日期，新的在前
        s.route("user/get_statements", r -> {
            List<String> days = new ArrayList<>();
            for (Map<String, Object> m : newestFirst(db.where("money_log", "user_id", Db.s(r.user(), "id")))) {
                String day = Db.s(m, "create_time").substring(0, 10);
                if (!days.contains(day)) days.add(day);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("datalist", days);
            return data;
        });
        // 下载对账单：start_time 到 end_time 的余额流水（brand_name 不为空时只要说明里有它的），
        // 做成一个 CSV 文件（file_url）和一个对账单页面（statement_url）
        s.route("user/download_statements", r -> {
            String from = r.p("start_time").trim(), to = r.p("end_time").trim();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : db.where("money_log", "user_id", Db.s(r.user(), "id"))) {
                String day = Db.s(m, "create_time").substring(0, 10);
                if (day.compareTo(from) < 0 || day.compareTo(to) > 0) continue;
                if (!r.p("brand_name").isEmpty() && !Db.s(m, "desc").contains(r.p("brand_name"))) continue;
                rows.add(m);
            }
            if (rows.isEmpty()) throw new ShopServer.Refusal("该时间段没有对账单");
            rows.sort((a, b) -> Db.s(a, "create_time").compareTo(Db.s(b, "create_time")));
            StringBuilder csv = new StringBuilder("时间,说明,金额\n");
            double total = 0;
            for (Map<String, Object> m : rows) {
                csv.append(Db.s(m, "create_time")).append(',').append(Db.s(m, "desc")).append(',').append(Db.s(m, "money")).append('\n');
                total += Db.num(m, "money");
            }
            csv.append("合计,,").append(total < 0 ? "" : "+").append(Db.money(total)).append('\n');
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("file_url", s.keepUpload(csv.toString().getBytes(StandardCharsets.UTF_8), "csv"));
            data.put("statement_url", s.base() + "/h5/statement?start_time=" + from + "&end_time=" + to);
            return data;
        });
    }

    /** The reached bonus less what was withdrawn (refused withdrawals don't count). */
    static double withdrawable(Db db, String uid) {
        double left = 0;
        for (Map<String, Object> b : db.where("bonuses", "user_id", uid)) {
            if ("1".equals(Db.s(b, "standard"))) left += Db.num(b, "bonus");
        }
        for (Map<String, Object> w : db.where("bonus_withdrawals", "user_id", uid)) {
            if (!"3".equals(Db.s(w, "status"))) left -= Db.num(w, "money");
        }
        return Math.max(0, left);
    }

    private static int index(Map<String, Object> row, String key) {
        try {
            return Integer.parseInt(Db.s(row, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Newest first by create_time, then by id (rows of the same second). */
    private static List<Map<String, Object>> newestFirst(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        out.sort((a, b) -> {
            int c = Db.s(b, "create_time").compareTo(Db.s(a, "create_time"));
            return c != 0 ? c : Long.compare((long) Db.num(b, "id"), (long) Db.num(a, "id"));
        });
        return out;
    }
}
