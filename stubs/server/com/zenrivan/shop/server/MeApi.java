package com.zenrivan.shop.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the shop server stand-in: the me tab, messages, help, team and settings.
 * Tables (seed/me.json):
 * - messages {id, user_id, type "1" system / "2" order / "3" activity, title, content, is_read "1"/"0",
 *   order_id (type 2), activity_id, cover, start_time, end_time (type 3: the venue announced), create_time}
 * - achievements {id, user_id, date, text, money}: the me tab's results_list (user/get_data)
 * - agent_bonus {id, user_id, member_id, order_amount, bonus, create_time}: what a team agent's orders earned
 * - taking_goods {id, user_id, member_id, user_price, create_time}: pick-ups by team members
 * - help {service texts and page links of the help tab, HelpEntity's fields}: one row
 * - users: team members of the demo account (superior_user "1"); the team is read from users.superior_user
 * - forward_log {id, user_id, activity_id, goods_id, create_time} (written by the forwarding area): cleared here
 */
class MeApi {
    static final int PAGE = 10;

    static void register(ShopServer s) {
        Db db = s.db;
        // 修改昵称或头像：传 "" 的一项不变
        s.route("user/user_action", r -> {
            Map<String, Object> u = r.user();
            String name = r.p("username").trim();
            String pic = r.p("head_pic").trim();
            if (name.isEmpty() && pic.isEmpty()) throw new ShopServer.Refusal("昵称不能为空");
            if (name.length() > 20) throw new ShopServer.Refusal("昵称不能超过20个字");
            if (!name.isEmpty()) u.put("username", name);
            if (!pic.isEmpty()) u.put("head_pic", pic);
            return new ShopServer.Ok("修改成功", UserApi.person(u));
        });
        // 消息中心：三类消息各自最新一条和未读数
        s.route("message/get_message_data", r -> {
            String uid = Db.s(r.user(), "id");
            Map<String, Object> d = new LinkedHashMap<>();
            String[] kinds = {"system", "order", "activity"};
            for (int t = 1; t <= 3; t++) {
                List<Map<String, Object>> rows = messages(db, uid, String.valueOf(t));
                int unread = 0;
                for (Map<String, Object> m : rows) {
                    if (!"1".equals(Db.s(m, "is_read"))) unread++;
                }
                d.put(kinds[t - 1] + "_content", rows.isEmpty() ? "暂无消息" : Db.s(rows.get(0), "title"));
                d.put(kinds[t - 1] + "_count", String.valueOf(unread));
                d.put(kinds[t - 1] + "_time", rows.isEmpty() ? "" : Db.s(rows.get(0), "create_time"));
            }
            return d;
        });
        // 某类消息列表，新的在前；返回的这一页记为已读
        s.route("message/message_list", r -> {
            String uid = Db.s(r.user(), "id");
            String type = r.p("type");
            if (!type.matches("[123]")) throw new ShopServer.Refusal("消息类型错误");
            List<Map<String, Object>> rows = messages(db, uid, type);
            int from = (Math.max(r.i("page_no", 1), 1) - 1) * PAGE;
            for (int k = from; k < rows.size() && k < from + PAGE; k++) rows.get(k).put("is_read", "1");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : rows) {
                out.add(Db.pick(m, "id", "type", "title", "content", "cover", "start_time", "end_time", "create_time",
                        "order_id", "activity_id", "is_read"));
            }
            return ShopServer.list(out, r.i("page_no", 1), PAGE);
        });
        // 我的团队：填了我的邀请码的用户
        s.route("user/my_team_list", r -> {
            Map<String, Object> u = r.user();
            String uid = Db.s(u, "id");
            List<Map<String, Object>> members = db.where("users", "superior_user", uid);
            members.sort(Comparator.comparing((Map<String, Object> m) -> Db.s(m, "create_time")).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : members) {
                Map<String, Object> row = Db.pick(m, "id", "username", "head_pic", "level_name", "create_time");
                row.put("head_pic", headPic(db, m));
                row.put("level_color", levelColor(m));
                out.add(row);
            }
            Map<String, Object> d = ShopServer.list(out, r.i("page_no", 1), PAGE);
            d.put("invite_code", Db.s(u, "invite_code"));
            d.put("user_count", String.valueOf(members.size()));
            d.put("team_url", s.base() + "/h5/team_rule?user=" + uid);
            d.put("agent_url", s.base() + "/h5/agent_rule?user=" + uid);
            return d;
        });
        // 代理奖金记录（按月）
        s.route("user/agent_list", r -> {
            Map<String, Object> u = r.user();
            String month = month(r.p("date"));
            List<Object> out = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> a : inMonth(db, "agent_bonus", Db.s(u, "id"), month)) {
                Map<String, Object> row = member(db, a);
                row.put("order_amount", Db.money(Db.num(a, "order_amount")));
                row.put("bonus", Db.money(Db.num(a, "bonus")));
                row.put("create_time", a.get("create_time"));
                total += Db.num(a, "bonus");
                out.add(row);
            }
            Map<String, Object> d = ShopServer.list(out, r.i("page_no", 1), PAGE);
            d.put("datelist", months());
            d.put("total_bonus", Db.money(total));
            d.put("date", month);
            return d;
        });
        // 团队提货记录（按月）
        s.route("user/taking_goods_list", r -> {
            Map<String, Object> u = r.user();
            String month = month(r.p("date"));
            List<Object> out = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> t : inMonth(db, "taking_goods", Db.s(u, "id"), month)) {
                Map<String, Object> row = member(db, t);
                row.put("user_price", Db.money(Db.num(t, "user_price")));
                row.put("create_time", t.get("create_time"));
                total += Db.num(t, "user_price");
                out.add(row);
            }
            Map<String, Object> d = ShopServer.list(out, r.i("page_no", 1), PAGE);
            d.put("datelist", months());
            d.put("total_amount", Db.money(total));
            d.put("date", month);
            return d;
        });
        // 是否设置了支付密码
        s.route("user/is_set_pay_password", r -> {
            boolean set = !Db.s(r.user(), "pay_password").isEmpty();
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("is_set_password", set ? "1" : "0");
            d.put("status_str", set ? "已设置" : "未设置");
            d.put("status_color", set ? "#333333" : "#ff4444");
            return d;
        });
        // 清空转发记录
        s.route("user/clear_forward", r -> {
            List<Map<String, Object>> rows = db.where("forward_log", "user_id", Db.s(r.user(), "id"));
            for (Map<String, Object> f : rows) db.remove("forward_log", f);
            return new ShopServer.Ok("已清除" + rows.size() + "条转发记录", "");
        });
        // 帮助与客服
        s.route("help/service_data", r -> {
            if (db.rows("help").isEmpty()) throw new ShopServer.Refusal("暂无帮助信息");
            Map<String, Object> d = new LinkedHashMap<>(db.rows("help").get(0));
            d.remove("id");
            return d;
        });
    }

    /** The user's messages of one type, newest first. */
    private static List<Map<String, Object>> messages(Db db, String uid, String type) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> m : db.where("messages", "user_id", uid)) {
            if (type.equals(Db.s(m, "type"))) rows.add(m);
        }
        rows.sort(Comparator.comparing((Map<String, Object> m) -> Db.s(m, "create_time")).reversed());
        return rows;
    }

    /** The month asked for ("yyyy-MM"), this month when none. */
    private static String month(String date) {
        if (date.isEmpty()) return new SimpleDateFormat("yyyy-MM").format(Calendar.getInstance().getTime());
        if (!date.matches("\\d{4}-\\d{2}")) throw new ShopServer.Refusal("日期格式不正确");
        return date;
    }

    /** The months the pickers offer: this one and the five before it, newest first. */
    private static List<Object> months() {
        List<Object> out = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int k = 0; k < 6; k++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("month", new SimpleDateFormat("yyyy-MM").format(c.getTime()));
            out.add(m);
            c.add(Calendar.MONTH, -1);
        }
        return out;
    }

    /** The user's rows of the table made in the month, newest first. */
    private static List<Map<String, Object>> inMonth(Db db, String table, String uid, String month) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : db.where(table, "user_id", uid)) {
            if (Db.s(row, "create_time").startsWith(month)) rows.add(row);
        }
        rows.sort(Comparator.comparing((Map<String, Object> m) -> Db.s(m, "create_time")).reversed());
        return rows;
    }

    /** The team member a record is about: name, picture and level. */
    private static Map<String, Object> member(Db db, Map<String, Object> record) {
        Map<String, Object> m = db.find("users", Db.s(record, "member_id"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("username", m == null ? "" : m.get("username"));
        row.put("head_pic", headPic(db, m));
        row.put("level_name", m == null ? "" : m.get("level_name"));
        row.put("level_color", levelColor(m));
        return row;
    }

    /** The user's picture, the shop's default one for a user without one. */
    private static String headPic(Db db, Map<String, Object> u) {
        String pic = u == null ? "" : Db.s(u, "head_pic");
        return pic.isEmpty() ? db.img("head_default.png") : pic;
    }

    private static String levelColor(Map<String, Object> u) {
        String level = u == null ? "" : Db.s(u, "level");
        return "3".equals(level) ? "#4a90e2" : "2".equals(level) ? "#f0a020" : "#999999";
    }
}
