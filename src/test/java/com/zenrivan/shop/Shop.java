package com.zenrivan.shop;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.main.login.LoginActivity;
import com.zenrivan.shop.server.ShopServer;
import com.zenrivan.shop.utils.PreferencesManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app in tests as a user would, against the shop server stand-in started in the test.
 */
public final class Shop {
    /**
     * Started once per JVM and reused by later tests. reset() puts it back to its seed data.
     */
    private static ShopServer server;
    /** The screens the running test opened. */
    private static final List<Activity> OPENED = new ArrayList<>();

    private Shop() {
    }

    /** The server, back at its seed data, with the app pointed at it; the app starts logged out. */
    public static ShopServer server() throws Exception {
        if (server == null) {
            server = ShopServer.start();
            // Set only on first start, since the same server keeps its address.
            Api.HOST = server.apiBase();
        } else {
            server.reset();
        }
        // The preferences singleton outlives Robolectric's application of the previous test.
        Field f = PreferencesManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        // Clearing the instance first makes init build a new one on this test's application.
        f.set(null, null);
        PreferencesManager.init(RuntimeEnvironment.getApplication());
        // So is the WeChat pay listener a screen of the previous test registered.
        App.setOnWeixinPayResult(null);
        // So is butterknife's click debouncing, which a test that stopped right after a click leaves off.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        // Screens of the previous test leave their windows: timers of their lists (countdowns) still post to the
        // main looper and would lay them out in this test.
        for (Activity a : OPENED) {
            try {
                a.getWindowManager().removeViewImmediate(a.getWindow().getDecorView());
            } catch (RuntimeException gone) {
                // already removed with its window
            }
        }
        OPENED.clear();
        // Registered on this test's application, so it records only the screens this test opens.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle b) {
                OPENED.add(a);
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
            }
        });
        return server;
    }

    /** The demo account's phone (seed data, user 1). */
    public static final String DEMO_PHONE = "13800000000";

    /** Starts the app and logs in on the login screen with the phone and the SMS code the server sent to it;
     * gives the login screen once it has opened the next one. */
    public static LoginActivity submitLogin(String phone) {
        // With the app logged out, the main screen opens the login screen, which next() asserts.
        Activity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        LoginActivity login = next(start, LoginActivity.class);
        type(login, R.id.edit_phone, phone);
        click(login, R.id.tvSms);
        // The code is read from the server's sms table, in place of the SMS a user would get.
        idleUntil(() -> server.db.first("sms", "phone", phone) != null);
        type(login, R.id.edit_code, String.valueOf(server.db.first("sms", "phone", phone).get("code")));
        click(login, R.id.login_bt);
        // peek leaves the intent in place, so the caller can still take the screen login started.
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    /** Logs in and gives the screen that login opens. */
    public static Activity login(String phone) {
        // getNextStartedActivity removes the intent it returns.
        Intent i = shadowOf(submitLogin(phone)).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(i), i).setup().get();
    }

    /** Logs in as the demo account and gives the main screen. */
    public static MainActivity loginDemo() {
        return (MainActivity) login(DEMO_PHONE);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent i) {
        try {
            // The class comes from the intent, so login may open any screen.
            return (Class<? extends Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds (answers come back from Rx's io thread). */
    public static void idleUntil(BooleanSupplier condition) {
        // Gives up after 10 s. Each round idles the main looper, checks the condition, then sleeps
        // 10 ms so io-thread answers can arrive.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles until the screen shows the text. */
    public static void waitForText(Activity a, String text) {
        idleUntil(() -> texts(a).contains(text));
    }

    /** Idles until the latest toast is the text. */
    public static void waitForToast(String text) {
        try {
            idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            // Names the latest toast so a failure shows what appeared instead.
            throw new AssertionError("toast \"" + text + "\" not shown; the latest: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The activity the given one started, built and shown. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        // Takes the intent off the queue, so a second call sees the next one started.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        // A hidden view fails the test, since a user could not tap it.
        assertTrue("not shown: " + a.getResources().getResourceEntryName(id), v.isShown());
        v.performClick();
        // butterknife's click debouncing turns clicks back on from a message on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts the screen shows, one per line. */
    public static String texts(Activity a) {
        List<String> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return String.join("\n", out);
    }

    private static void collect(View v, List<String> out) {
        // A hidden view is skipped with all its children. Empty texts are left out.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) collect(g.getChildAt(k), out);
        }
    }
}
