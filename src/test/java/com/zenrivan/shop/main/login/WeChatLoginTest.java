/*
 * Drives a WeChat login twice against the ShopServer from Shop.server(). The first time no account
 * is bound. The app asks by toast for phone and code and stays on LoginActivity. The phone login
 * that follows writes the WeChat openid, name and avatar onto user "1". After clearLogin, a second
 * WeChat tap finishes the login screen and reaches MainActivity. The second half relies on the
 * binding the first half wrote, so both halves share one test and one server database.
 */
package com.zenrivan.shop.main.login;

import android.app.Activity;

import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.server.ShopServer;
import com.zenrivan.shop.utils.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.next;
import static com.zenrivan.shop.Shop.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** WeChat login, through the sign-in stand-in's WeChat account. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        // Kept so the test can read the sms code and the bound user straight from server.db.
        server = Shop.server();
    }

    @Test
    public void aWeChatAccountIsBoundByThePhoneLoginThenLogsInByItself() {
        // Not bound yet: the server answers 3 and the user logs in with the phone, which binds the account.
        Activity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = next(start, LoginActivity.class);
        click(login, R.id.weixin);
        waitForToast("请输入手机号码和验证码登录");
        // The unbound WeChat tap must start no screen, so the phone login happens on this same
        // LoginActivity.
        assertNull(shadowOf(login).getNextStartedActivity());
        Shop.type(login, R.id.edit_phone, Shop.DEMO_PHONE);
        click(login, R.id.tvSms);
        // The code is read from the server's sms table, not the UI, so this waits until a row for
        // DEMO_PHONE exists.
        idleUntil(() -> server.db.first("sms", "phone", Shop.DEMO_PHONE) != null);
        Shop.type(login, R.id.edit_code, String.valueOf(server.db.first("sms", "phone", Shop.DEMO_PHONE).get("code")));
        click(login, R.id.login_bt);
        // The login activity finishing marks the end of the phone login and the binding.
        idleUntil(() -> login.isFinishing());
        Map<String, Object> user = server.db.find("users", "1");
        assertEquals("oStandInWeChatUser0001 微信用户 http://wx.stand-in.example/head.png",
                user.get("openid") + " " + user.get("username") + " " + user.get("head_pic"));

        // Logged out, the next WeChat login goes straight to the main screen.
        PreferencesManager.getInstance().clearLogin();
        // With the stored login cleared, a new MainActivity leads to LoginActivity again.
        LoginActivity again = next(Robolectric.buildActivity(MainActivity.class).setup().get(), LoginActivity.class);
        click(again, R.id.weixin);
        idleUntil(again::isFinishing);
        // No toast or phone entry comes first: the bound account logs in on the WeChat tap alone.
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        next(again, MainActivity.class);
    }
}
