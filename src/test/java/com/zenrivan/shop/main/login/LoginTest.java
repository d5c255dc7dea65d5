/*
 * Drives the app under Robolectric from a cold start through SMS login, a wrong code, the first
 * login's inviter code, rebinding the phone from settings and the agreement pages. It checks the
 * screens, the toasts and the rows the server keeps in its db, such as sms and users. setUp takes
 * the server before each test so those rows can be read. Server answers arrive while the test
 * runs, so steps wait through idleUntil or waitForToast rather than asserting at once.
 */
package com.zenrivan.shop.main.login;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.tab1.fragment.Fragment1;
import com.zenrivan.shop.main.tab5.activity.SettingActivity;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.next;
import static com.zenrivan.shop.Shop.type;
import static com.zenrivan.shop.Shop.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in and onboarding, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    private LoginActivity loginScreen() {
        Activity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With nobody logged in, MainActivity finishes itself at once and hands over to the login
        // screen, which this assertion proves.
        assertTrue(start.isFinishing());
        return next(start, LoginActivity.class);
    }

    @Test
    public void smsCodeIsSentToThePhone() {
        LoginActivity login = loginScreen();
        type(login, R.id.edit_phone, Shop.DEMO_PHONE);
        click(login, R.id.tvSms);
        // The code request is answered while the test idles, so the test waits until the server
        // has stored an sms row for the phone before checking the toast.
        idleUntil(() -> server.db.first("sms", "phone", Shop.DEMO_PHONE) != null);
        assertEquals("验证码已发送，请注意查看手机短信", ShadowToast.getTextOfLatestToast());
        // After sending, the button shows a countdown ending in seconds and stays disabled.
        assertTrue(login.tvSms.getText().toString().endsWith("s"));
        assertFalse(login.tvSms.isEnabled());
    }

    @Test
    public void loginWithPhoneAndCodeShowsTheMainScreen() {
        Activity main = Shop.login(Shop.DEMO_PHONE);
        assertTrue(main instanceof MainActivity);
        assertTrue(ShadowToast.showedToast("登录成功"));
        // The next start goes straight to the main screen.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        // Once the login is saved, a fresh start keeps MainActivity instead of finishing it.
        assertFalse(again.get().isFinishing());
        // Made again (turned), it keeps a single home page.
        again.recreate();
        // recreate rebuilds the activity as a rotation would. Exactly one Fragment1 must remain,
        // not a restored copy next to a new one.
        assertEquals(1, again.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof Fragment1).count());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        LoginActivity login = loginScreen();
        type(login, R.id.edit_phone, Shop.DEMO_PHONE);
        click(login, R.id.tvSms);
        idleUntil(() -> server.db.first("sms", "phone", Shop.DEMO_PHONE) != null);
        // Reads the code the server actually sent, so the typed code can be made to differ from
        // it.
        String code = String.valueOf(server.db.first("sms", "phone", Shop.DEMO_PHONE).get("code"));
        // If the sent code is 111111 it types 222222, otherwise 111111, so the typed code never
        // matches.
        type(login, R.id.edit_code, code.equals("111111") ? "222222" : "111111");
        click(login, R.id.login_bt);
        waitForToast("验证码错误");
        assertFalse(login.isFinishing());
        // No activity was started: a refused code leaves the user on the login screen.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void firstLoginAsksForTheInvitersCodeThenShowsTheMainScreen() {
        LoginActivity login = Shop.submitLogin("13700000009");
        // Peeking leaves the intent queued so next can still take it. The same intent is kept so
        // the result can be handed back later.
        Intent askInvite = shadowOf(login).peekNextStartedActivity();
        InviteActivity invite = next(login, InviteActivity.class);
        type(invite, R.id.edit_invite, "ZR999999");
        click(invite, R.id.confirm_btn);
        // An unknown code is refused while the screen stays open, so a second code goes into the
        // same field.
        waitForToast("邀请码不存在");
        type(invite, R.id.edit_invite, "ZR100002");
        click(invite, R.id.confirm_btn);
        waitForToast("绑定成功");
        assertTrue(invite.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(invite).getResultCode());
        // The accepted code makes user 2 the new user's superior.
        assertEquals("2", server.db.first("users", "phone", "13700000009").get("superior_user"));
        // Robolectric does not pass results between activities, so the invite screen's RESULT_OK
        // is given to login by hand. Login then opens the main screen and finishes.
        shadowOf(login).receiveResult(askInvite, Activity.RESULT_OK, null);
        next(login, MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void bindAnotherPhoneFromSettings() {
        MainActivity main = Shop.loginDemo();
        click(main, R.id.radio4);
        click(main, R.id.setting);
        SettingActivity setting = next(main, SettingActivity.class);
        click(setting, R.id.layBindPhone);
        BindPhoneActivity bind = next(setting, BindPhoneActivity.class);
        type(bind, R.id.edit_phone, "13600000006");
        click(bind, R.id.tvSms);
        idleUntil(() -> server.db.first("sms", "phone", "13600000006") != null);
        // The code goes to the phone only, and the server checks the one typed.
        String code = String.valueOf(server.db.first("sms", "phone", "13600000006").get("code"));
        // The same mismatch rule as in the login test: the first try always differs from the sent
        // code.
        type(bind, R.id.edit_code, code.equals("111111") ? "222222" : "111111");
        click(bind, R.id.login_bt);
        waitForToast("验证码错误");
        // The real code is typed on the same screen, which must accept a second attempt after a
        // refusal.
        type(bind, R.id.edit_code, code);
        click(bind, R.id.login_bt);
        waitForToast("绑定成功");
        // User row 1 is the demo user Shop.loginDemo signed in as, so its phone is the one that
        // changes.
        assertEquals("13600000006", server.db.find("users", "1").get("phone"));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void agreementPagesOpenInTheWebScreen() {
        LoginActivity login = loginScreen();
        click(login, R.id.proto);
        WebViewActivity web = next(login, WebViewActivity.class);
        WebView view = web.findViewById(R.id.webView);
        // The first agreement is actually opened, so the address the WebView last loaded is
        // checked.
        assertEquals("http://www.shop-site.example/h5/index/about.html?id=1", shadowOf(view).getLastLoadedUrl());
        click(login, R.id.proto2);
        // For the second agreement only the started intent's url extra is read, without building
        // the web screen.
        Intent i = shadowOf(login).getNextStartedActivity();
        assertEquals("http://www.shop-site.example/h5/index/about?id=2", i.getStringExtra("url"));
    }
}
