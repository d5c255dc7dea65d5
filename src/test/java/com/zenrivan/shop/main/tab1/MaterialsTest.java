/*
 * Drives one goods' materials screen end to end against the local ShopServer.
 * materialsOfTheFirstGoods walks from login through a venue to the screen. The single test then
 * checks the listed materials, uploads a picture through the photo picker, deletes it, shares two
 * ticked ones and downloads one. The server's db is read directly to check goods_materials against
 * what the list shows, and urls reads the adapter's data for the order. The steps share one list
 * and must run in order: the upload makes three rows, the delete brings two back, and the share
 * and download use those two.
 */
package com.zenrivan.shop.main.tab1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravovo.camerasdk.PhotoPickActivity;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.entitys.HotPlayEntity;
import com.zenrivan.shop.main.tab1.activity.HotAndBrandActivity;
import com.zenrivan.shop.main.tab1.activity.HotPlayActivity;
import com.zenrivan.shop.main.tab1.fragment.HotFragment;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.waitForToast;
import static com.zenrivan.shop.main.tab1.Lists.fragments;
import static com.zenrivan.shop.main.tab1.Lists.row;
import static com.zenrivan.shop.main.tab1.Lists.started;
import static com.zenrivan.shop.main.tab1.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A goods' materials (热播素材), opened from its row in a venue, logged in as the demo user. */
@RunWith(RobolectricTestRunner.class)
public class MaterialsTest {
    /**
     * Set before each test; its db is checked after each change the screen makes.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    @Test
    public void materialsAreListedUploadedDeletedSharedAndDownloaded() throws Exception {
        HotPlayActivity hot = materialsOfTheFirstGoods();
        RecyclerView list = hot.findViewById(R.id.mRecyclerView);
        // The goods row showed 热播素材2, so two materials are expected once the load finishes.
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The newest first; only the demo user's own can be deleted.
        assertEquals(server.base() + "/img/material_1_2.png", urls(list).get(0));
        // isShown needs the row attached and every parent visible, which row() gives by laying the
        // list out; the second row's icon is checked by visibility alone since GONE is what
        // matters there.
        assertTrue(row(list, 0).findViewById(R.id.img_delete).isShown());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.img_delete).getVisibility());

        // Upload a picture of the device's Pictures folder, picked in the camera SDK's picker.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The picker lists this folder, so one file is written into it and the picker later shows
        // one entry.
        dir.mkdirs();
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (OutputStream out = new FileOutputStream(new File(dir, "red.png"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(hot, R.id.tvUpload);
        // Robolectric only records started activities, so the picker is built by hand from this
        // intent and its result handed back below.
        Intent asked = shadowOf(hot).getNextStartedActivity();
        PhotoPickActivity picker = Robolectric.buildActivity(PhotoPickActivity.class, asked).setup().get();
        // The picker's list is reached by position: the first child of the content view, then its
        // first child.
        ListView pictures = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(1, pictures.getCount());
        // Clicking position 0 with no view picks the one picture, and the picker then finishes
        // with its result set.
        pictures.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        // Hands the picker's result to the materials screen as if the picker had returned, which
        // starts the upload.
        shadowOf(hot).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitForToast("素材上传成功");
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Index 3 is the fourth row, the one the upload added; after the delete below the table is
        // back to three rows.
        Map<String, Object> uploaded = server.db.rows("goods_materials").get(3);
        // The new row belongs to goods 1 and user 1, the demo user, and shows first because the
        // newest come first.
        assertEquals("1 1", uploaded.get("goods_id") + " " + uploaded.get("user_id"));
        assertEquals(uploaded.get("pic_url"), urls(list).get(0));

        // Delete it again.
        row(list, 0).findViewById(R.id.img_delete).performClick();
        waitForToast("素材已删除");
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The delete removes the row rather than hiding it, so the table is back to three rows.
        assertEquals(3, server.db.rows("goods_materials").size());

        // Share the ones ticked to a WeChat friend; none ticked is refused.
        click(hot, R.id.tvShare);
        // With nothing ticked the share is refused with a toast and starts nothing.
        assertEquals("请选择素材", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.img_select).performClick();
        row(list, 1).findViewById(R.id.img_select).performClick();
        // The button counts the ticked rows: two clicks give two ticks.
        assertEquals("分享(2)", text(hot.getWindow().getDecorView(), R.id.tvShare));
        click(hot, R.id.tvShare);
        // The share starts its activity after some work, so the test waits with peek, which leaves
        // the intent for getNextStartedActivity to take.
        idleUntil(() -> shadowOf(hot).peekNextStartedActivity() != null);
        Intent wechat = shadowOf(hot).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        // Each ticked picture goes as one stream, so two ticks give two.
        assertEquals(2, wechat.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());

        // Download one into the device's storage.
        row(list, 1).findViewById(R.id.img_down).performClick();
        SweetAlertDialog done = Dialogs.saved();
        assertEquals("已成功保存1张图片,\n可以在相册中查看", done.getTitleText());
        done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        // The download lands in a folder named after the package under external storage, and one
        // download leaves one file there.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "com.zenrivan.shop").listFiles().length);
    }

    /** Logs in, opens 雅戈尔男装专场 and taps 热播素材 on 雅戈尔免烫长袖衬衫. */
    private static HotPlayActivity materialsOfTheFirstGoods() {
        // Category 0's page holds 雅戈尔男装专场 at row 1.
        MainActivity main = Shop.loginDemo();
        RecyclerView venues = Lists.venues(main, 0);
        // Row 1 must exist before it is tapped, so the wait is for more than one row.
        idleUntil(() -> venues.getAdapter().getItemCount() > 1);
        row(venues, 1).performClick();
        // started takes the venue intent and checks its screen; the activity is then built from
        // that intent, since nothing launches it on its own.
        HotAndBrandActivity venue = Robolectric.buildActivity(HotAndBrandActivity.class, started(main, HotAndBrandActivity.class)).setup().get();
        RecyclerView goods = Lists.list(fragments(venue, HotFragment.class).get(0), R.id.mRecyclerView);
        // Row 2 holds 雅戈尔免烫长袖衬衫, and its label carries the material count, two here.
        idleUntil(() -> goods.getAdapter().getItemCount() > 2);
        assertEquals("热播素材2", text(row(goods, 2), R.id.tvhotplay));
        row(goods, 2).findViewById(R.id.tvhotplay).performClick();
        return Shop.next(venue, HotPlayActivity.class);
    }

    /** The pictures the list shows, in order. */
    @SuppressWarnings("unchecked")
    private static List<String> urls(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Reads the adapter's data rather than the row views, so the order is the loaded list's
        // without laying rows out; the cast is unchecked because the adapter's type isn't known
        // here.
        for (HotPlayEntity e : ((BaseQuickAdapter<HotPlayEntity, ?>) list.getAdapter()).getData()) out.add(e.getPic_url());
        return out;
    }
}
