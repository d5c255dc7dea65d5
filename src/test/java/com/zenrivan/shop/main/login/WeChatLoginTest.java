package com.zenrivan.shop.main.login;

import android.app.Activity;

import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A3: WeChat login, through the sign-in stand-in that has no WeChat account to give. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Before
    public void setUp() throws Exception {
        Shop.server();
    }

    @Test
    public void weChatLoginStaysOnTheLoginScreenAndSaysSo() {
        Activity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = next(start, LoginActivity.class);
        click(login, R.id.weixin);
        assertEquals("您的手机没有安装该应用", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
