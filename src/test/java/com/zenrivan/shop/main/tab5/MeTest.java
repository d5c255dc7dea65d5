/*
 * Exercises the me tab of the logged-in demo user under Robolectric. It checks what the tab shows,
 * and what profile edits, clearing forwards and logging out change in the in-process ShopServer's
 * db. Each test reaches the tab through meTab. The screens it opens are then taken with next.
 * Where a screen returns a result, the test first peeks at the starting intent and later delivers
 * the result by hand with receiveResult.
 */
package com.zenrivan.shop.main.tab5;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dravovo.camerasdk.PhotoPickActivity;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.login.LoginActivity;
import com.zenrivan.shop.main.tab5.activity.SettingActivity;
import com.zenrivan.shop.main.tab5.activity.UserInfoActivity;
import com.zenrivan.shop.server.ShopServer;
import com.zenrivan.shop.utils.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.next;
import static com.zenrivan.shop.Shop.texts;
import static com.zenrivan.shop.Shop.waitForText;
import static com.zenrivan.shop.Shop.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab, editing the profile, settings and the team and level pages. */
@RunWith(RobolectricTestRunner.class)
public class MeTest {
    /**
     * Obtained in setUp before each test. Its db gives the expected counts and takes the edits.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    private MainActivity meTab() {
        MainActivity main = Shop.loginDemo();
        click(main, R.id.radio4);
        // Waiting for the user's code ensures the profile has loaded before the tests read the
        // tab.
        waitForText(main, "代购编号：A10001");
        return main;
    }

    /** A badge shows the count when there is one and is hidden otherwise. */
    private static void assertBadge(Activity a, int id, int count) {
        TextView badge = a.findViewById(id);
        // A zero count expects GONE rather than INVISIBLE, and the badge text is then not checked.
        assertEquals(count > 0 ? View.VISIBLE : View.GONE, badge.getVisibility());
        if (count > 0) assertEquals(String.valueOf(count), badge.getText().toString());
    }

    @Test
    public void meTabShowsProfileCountersAndAchievements() {
        MainActivity main = meTab();
        String shown = texts(main);
        assertTrue(shown.contains("演示店主"));
        assertTrue(shown.contains("￥1280.50"));
        assertTrue(shown.contains("360"));
        // The balance is kept as the balance, the coins apart.
        assertEquals("1280.50", main.getSharedPreferences("com.zenrivan.shop", 0).getString("user_money", ""));
        assertTrue(shown.contains("金牌代购"));
        // Indexed by order status, 0 to 6. Statuses 1 to 6 each have a badge, and a status outside
        // that range would throw.
        int[] orders = new int[7];
        for (Map<String, Object> o : server.db.where("orders", "user_id", "1")) {
            orders[Integer.parseInt(String.valueOf(o.get("status")))]++;
        }
        assertBadge(main, R.id.lblPayCount, orders[1]);
        assertBadge(main, R.id.lblWaitDeliveryCount, orders[2]);
        assertBadge(main, R.id.lblPickingCount, orders[3]);
        assertBadge(main, R.id.lblDeliveryCount, orders[4]);
        assertBadge(main, R.id.lblCompleteCount, orders[5]);
        assertBadge(main, R.id.lblCancelCount, orders[6]);
        int unread = 0;
        for (Map<String, Object> m : server.db.where("messages", "user_id", "1")) {
            // Any is_read value other than "1", including none, counts as unread.
            if (!"1".equals(m.get("is_read"))) unread++;
        }
        assertBadge(main, R.id.tvMessageCount, unread);
        RecyclerView achievements = main.findViewById(R.id.achievementlist);
        assertEquals(server.db.where("achievements", "user_id", "1").size(), achievements.getAdapter().getItemCount());
        View first = achievements.getChildAt(0);
        assertEquals("昨日", ((TextView) first.findViewById(R.id.date)).getText().toString());
        assertEquals("提货业绩", ((TextView) first.findViewById(R.id.text)).getText().toString());
        assertEquals("2360.00", ((TextView) first.findViewById(R.id.money)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.laywdyq).getVisibility());
    }

    @Test
    public void nicknameAndPickedAvatarAreSavedAndShown() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.imageView4);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        assertEquals("演示店主", ((TextView) info.findViewById(R.id.nickname)).getText().toString());
        click(info, R.id.layNickName);
        // The nickname editor is the latest AlertDialog, and its field and confirm button are
        // found by id inside it.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_result)).setText("新昵称小王");
        dialog.findViewById(R.id.tvSure).performClick();
        waitForToast("修改成功");
        assertEquals("新昵称小王", server.db.find("users", "1").get("username"));

        // A picture on the device, for the camera SDK's picker to list.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "avatar.png"))) {
            // A 37-pixel width lets the final check recognise this picture once it comes back from
            // the server.
            Bitmap.createBitmap(37, 23, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(info, R.id.layHeadImage);
        // Only peeked, so next can still take it and receiveResult can answer this request.
        Intent pick = shadowOf(info).peekNextStartedActivity();
        PhotoPickActivity picker = next(info, PhotoPickActivity.class);
        // The picker's list is reached by position, as the first child of the content's first
        // child.
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        String path = new File(pictures, "avatar.png").getAbsolutePath();
        for (int k = 0; k < list.getCount(); k++) {
            // Only the entry equal to the new file's path is clicked.
            if (path.equals(list.getItemAtPosition(k))) list.performItemClick(null, k, k);
        }
        // The picker's result is delivered to the profile screen by hand, using the peeked
        // request.
        shadowOf(info).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The upload is done once head_pic holds a path containing /upload/.
        idleUntil(() -> String.valueOf(server.db.find("users", "1").get("head_pic")).contains("/upload/"));
        waitForToast("修改成功");

        click(main, R.id.radio1);
        click(main, R.id.radio4);
        waitForText(main, "新昵称小王");
        // The me tab loads the uploaded picture from the server.
        ImageView head = main.findViewById(R.id.imgHead);
        // Picasso batches its results on a delay of the (paused) clock.
        idleUntil(() -> {
            // Each poll also moves the paused main looper on by 250 ms, so the delayed results get
            // delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            return head.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 37;
        });
    }

    @Test
    public void anEmptyNicknameIsRefused() {
        MainActivity main = meTab();
        click(main, R.id.imageView4);
        UserInfoActivity info = next(main, UserInfoActivity.class);
        click(info, R.id.layNickName);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.edit_result)).setText("");
        dialog.findViewById(R.id.tvSure).performClick();
        waitForToast("昵称不能为空");
        // The refused edit leaves the stored username unchanged.
        assertEquals("演示店主", server.db.find("users", "1").get("username"));
    }

    @Test
    public void settingsShowPayPasswordClearForwardsAndLogOut() {
        // Forward records as the forwarding screens write them (the seed has some too).
        for (String goods : new String[]{"1", "3"}) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("user_id", "1");
            f.put("activity_id", "1");
            f.put("goods_id", goods);
            server.db.insert("forward_log", f);
        }
        // Counted after the inserts, so the expected toast covers the seeded records as well as
        // the two added.
        int forwards = server.db.where("forward_log", "user_id", "1").size();
        MainActivity main = meTab();
        click(main, R.id.setting);
        // Peeked so the settings result can later be handed back against this request.
        Intent open = shadowOf(main).peekNextStartedActivity();
        SettingActivity setting = next(main, SettingActivity.class);
        waitForText(setting, "已设置");
        click(setting, R.id.layClearForward);
        waitForToast("已清除" + forwards + "条转发记录");
        assertTrue(server.db.where("forward_log", "user_id", "1").isEmpty());
        click(setting, R.id.btnLogout);
        // Logout finishes the settings screen and sets the stored user id to an empty string.
        assertTrue(setting.isFinishing());
        assertEquals("", PreferencesManager.getInstance().getAppUserId());
        // Delivering the settings result makes the main screen open login and finish itself.
        shadowOf(main).receiveResult(open, shadowOf(setting).getResultCode(), null);
        next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
    }

    @Test
    public void teamAndLevelPagesOpenInTheWebScreen() {
        MainActivity main = meTab();
        click(main, R.id.teamr);
        WebViewActivity team = next(main, WebViewActivity.class);
        // The web screen loads the team page from the server base, with the user id as a query
        // parameter.
        assertEquals(server.base() + "/h5/team?user=1", shadowOf((WebView) team.findViewById(R.id.webView)).getLastLoadedUrl());
        click(main, R.id.levelr);
        WebViewActivity level = next(main, WebViewActivity.class);
        assertEquals(server.base() + "/h5/level?user=1", shadowOf((WebView) level.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
