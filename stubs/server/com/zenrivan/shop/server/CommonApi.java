package com.zenrivan.shop.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * Part of the shop server stand-in: the sms, files, help and banner controllers.
 */
class CommonApi {
    private static final Random RANDOM = new Random();

    static void register(ShopServer s) {
        Db db = s.db;
        // 发送验证码：记下这个手机号的验证码（只发到手机，不在回复里），登录、绑定手机和支付密码时核对
        s.route("sms/send_sms", r -> {
            String phone = r.p("phone");
            if (!phone.matches("1\\d{10}")) throw new ShopServer.Refusal("请输入正确的手机号");
            // The code is only kept in the sms row and never sent by this code, unlike a real SMS
            // gateway, which delivers it to the phone.
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            Map<String, Object> row = db.first("sms", "phone", phone);
            if (row == null) {
                row = new LinkedHashMap<>();
                row.put("phone", phone);
                db.insert("sms", row);
            }
            row.put("code", code);
            return new ShopServer.Ok("发送成功", null);
        });
        // 上传图片：file_contents 是 base64 的图片
        s.route("files/upload", r -> {
            if (r.p("file_contents").isEmpty()) throw new ShopServer.Refusal("请选择图片");
            byte[] bytes = ShopServer.decodeBase64(r.p("file_contents"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("pic_url", s.keepUpload(bytes, "jpg"));
            return new ShopServer.Ok("上传成功", data);
        });
    }

    /** Checks the code sent to the phone; a wrong one is refused. */
    static void checkSms(Db db, String phone, String code) {
        Map<String, Object> row = db.first("sms", "phone", phone);
        if (row == null || code.isEmpty() || !code.equals(Db.s(row, "code"))) {
            throw new ShopServer.Refusal("验证码错误");
        }
    }
}
