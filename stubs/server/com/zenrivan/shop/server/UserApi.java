package com.zenrivan.shop.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the shop server stand-in: the user controller.
 */
class UserApi {

    static void register(ShopServer s) {
        Db db = s.db;
        // 手机号+验证码登录：找不到这个手机号就新建用户（还没有上级，要先填邀请码）
        s.route("user/login", r -> {
            String phone = r.p("phone");
            CommonApi.checkSms(db, phone, r.p("code"));
            Map<String, Object> u = db.first("users", "phone", phone);
            if (u == null) {
                u = new LinkedHashMap<>();
                String id = db.nextId("users");
                u.put("id", id);
                u.put("phone", phone);
                u.put("username", "用户" + phone.substring(7));
                u.put("head_pic", "");
                u.put("superior_user", "0");
                u.put("invite_code", "ZR" + (100000 + Integer.parseInt(id)));
                u.put("agent_code", "A" + (10000 + Integer.parseInt(id)));
                u.put("level", "1");
                u.put("level_name", "普通会员");
                u.put("user_money", "0.00");
                u.put("gold_coins", "0");
                u.put("pay_password", "");
                u.put("is_expenditure", "0");
                u.put("create_time", Db.now());
                db.insert("users", u);
            }
            if (!r.p("openid").isEmpty()) {
                u.put("openid", r.p("openid"));
                if (!r.p("nickname").isEmpty()) u.put("username", r.p("nickname"));
                if (!r.p("head_pic").isEmpty()) u.put("head_pic", r.p("head_pic"));
            }
            return new ShopServer.Ok("登录成功", person(u));
        });
        // 微信 openid 找用户：没绑定过返回 3
        s.route("user/get_user_by_openid", r -> {
            Map<String, Object> u = r.p("openid").isEmpty() ? null : db.first("users", "openid", r.p("openid"));
            if (u == null) throw new ShopServer.Refusal("3", "该微信还没有绑定手机号");
            return person(u);
        });
        // 填写邀请人的邀请码
        s.route("user/invite_code_bind", r -> {
            Map<String, Object> u = r.user();
            Map<String, Object> inviter = db.first("users", "invite_code", r.p("invite_code"));
            if (inviter == null || inviter == u) throw new ShopServer.Refusal("邀请码不存在");
            u.put("superior_user", inviter.get("id"));
            return new ShopServer.Ok("绑定成功", "");
        });
        // 绑定（更换）手机号
        s.route("user/bind_phone", r -> {
            Map<String, Object> u = r.user();
            String phone = r.p("phone");
            CommonApi.checkSms(db, phone, r.p("code"));
            Map<String, Object> other = db.first("users", "phone", phone);
            if (other != null && other != u) throw new ShopServer.Refusal("该手机号已绑定其他帐号");
            u.put("phone", phone);
            return new ShopServer.Ok("绑定成功", "");
        });
        // 我的：资料、余额、金币、各状态订单数、消息数、业绩
        s.route("user/get_data", r -> {
            Map<String, Object> u = r.user();
            String id = Db.s(u, "id");
            Map<String, Object> d = person(u);
            int[] counts = new int[7];
            for (Map<String, Object> o : db.where("orders", "user_id", id)) {
                int st = (int) Db.num(o, "status");
                if (st >= 1 && st <= 6) counts[st]++;
            }
            d.put("wait_order", String.valueOf(counts[1]));
            d.put("wait_delivery", String.valueOf(counts[2]));
            d.put("picking_order", String.valueOf(counts[3]));
            d.put("delivery_order", String.valueOf(counts[4]));
            d.put("complete_order", String.valueOf(counts[5]));
            d.put("cancel_order", String.valueOf(counts[6]));
            int unread = 0;
            for (Map<String, Object> m : db.where("messages", "user_id", id)) {
                if (!"1".equals(Db.s(m, "is_read"))) unread++;
            }
            d.put("message_count", String.valueOf(unread));
            List<Object> results = new ArrayList<>();
            for (Map<String, Object> a : db.where("achievements", "user_id", id)) {
                results.add(Db.pick(a, "date", "text", "money"));
            }
            d.put("results_list", results);
            d.put("team_url", db.img("").replace("/img/", "/h5/team?user=" + id));
            d.put("level_url", db.img("").replace("/img/", "/h5/level?user=" + id));
            return d;
        });
    }

    /** What the app reads of a user (UserEntity, Fragment5Entity). */
    static Map<String, Object> person(Map<String, Object> u) {
        return Db.pick(u, "id", "phone", "username", "head_pic", "superior_user", "invite_code", "agent_code",
                "level", "level_name", "user_money", "gold_coins", "is_expenditure");
    }
}
