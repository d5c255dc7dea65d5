/*
 * Tests the demo user's post list opened from the me tab: listing, deleting after confirmation,
 * and editing through PublishMessageActivity. Assertions read both the screens and server.db, so
 * each action is checked where it lands. The editor is started for result and built by the test,
 * and its result intent is passed back to the list by hand so that the list reloads.
 */
package com.zenrivan.shop.main.tab5;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;

import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.tab3.activity.PublishMessageActivity;
import com.zenrivan.shop.main.tab5.activity.MyTZActivity;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.main.tab1.Lists.row;
import static com.zenrivan.shop.main.tab1.Lists.rows;
import static com.zenrivan.shop.main.tab1.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My posts from the me tab, deleting one and editing one, logged in as the demo user. */
@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    /** My posts, opened from the me tab. */
    private MyTZActivity myPosts() {
        MainActivity main = Shop.loginDemo();
        click(main, R.id.radio4);
        click(main, R.id.laywdtz);
        MyTZActivity mine = Shop.next(main, MyTZActivity.class);
        RecyclerView posts = mine.findViewById(R.id.mRecyclerView);
        // The demo user's seed holds three posts, and the tests wait for all of them before
        // acting.
        idleUntil(() -> posts.getAdapter().getItemCount() == 3);
        return mine;
    }

    @Test
    public void myPostsListDeleteAndEdit() {
        // The post edited below has nine pictures, the most: its grid has no add cell.
        StringBuilder nine = new StringBuilder(server.base() + "/img/reply_22_1.png");
        for (int k = 2; k <= 9; k++) nine.append(";").append(server.base()).append("/img/reply_22_").append(k).append(".png");
        // Written into article 22 before the list opens, so the list and the editor both load nine
        // pictures.
        server.db.find("articles", "22").put("pic_url", nine.toString());
        MyTZActivity mine = myPosts();
        RecyclerView posts = mine.findViewById(R.id.mRecyclerView);
        // Every post of mine, newest first, with its topic and its review state.
        assertEquals("我的穿搭日记 待审核|晒单有礼|我的穿搭日记 审核拒绝", rows(posts, R.id.tvTitle, R.id.tvStatusText).replace(" |", "|"));

        // Deleting asks first; the post is gone from the server and the list.
        row(posts, 0).findViewById(R.id.tvDelete).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        // Confirms the delete dialog, whose buttons come from the SweetAlert library's ids.
        ask.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idleUntil(() -> posts.getAdapter().getItemCount() == 2);
        // The deleted top row was article 24; it is removed from the server, not just from the
        // list.
        assertNull(server.db.find("articles", "24"));
        assertEquals("晒单有礼|我的穿搭日记", rows(posts, R.id.tvTitle));

        // Editing a post keeps its pictures, already on the server, and sends the new text for review.
        row(posts, 0).findViewById(R.id.tvEdit).performClick();
        // The editor is started for result; the test builds it from the recorded intent.
        Intent editing = shadowOf(mine).getNextStartedActivityForResult().intent;
        PublishMessageActivity edit = Robolectric.buildActivity(PublishMessageActivity.class, editing).setup().get();
        assertEquals("百丽单鞋顾客上脚图，好评！", text(edit.getWindow().getDecorView(), R.id.edit_content));
        // The editor opens with all nine existing pictures, the limit shown as "9/9".
        assertEquals("9/9", text(edit.getWindow().getDecorView(), R.id.picCount));
        Shop.type(edit, R.id.edit_content, "百丽单鞋顾客上脚图，又回购了一双！");
        click(edit, R.id.publish_btn);
        // Waits for a dialog other than the earlier delete dialog that carries tvConfirm, meaning
        // the publish has returned.
        idleUntil(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm) != null);
        Map<String, Object> post = server.db.find("articles", "22");
        // The new text is saved, status goes back to "0", and pic_url is unchanged, down to its
        // order.
        assertEquals("百丽单鞋顾客上脚图，又回购了一双！ 0 " + nine,
                post.get("contents") + " " + post.get("status") + " " + post.get("pic_url"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        // Passing the editor's result to the list is what makes it reload the edited post.
        shadowOf(mine).receiveResult(editing, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        idleUntil(() -> "百丽单鞋顾客上脚图，又回购了一双！".equals(text(row(posts, 0), R.id.tvContent)));
        // The edited post now comes first, and its status reads as pending review again.
        assertEquals("晒单有礼 待审核", text(row(posts, 0), R.id.tvTitle) + " " + text(row(posts, 0), R.id.tvStatusText));
        // Nine cells and no more: at the picture limit the grid shows no add cell.
        assertEquals(9, ((AdapterView<?>) row(posts, 0).findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void aPostWithoutPicturesIsEditedWithoutAny() {
        MyTZActivity mine = myPosts();
        // The third post, article 25, has no pictures.
        row(mine.findViewById(R.id.mRecyclerView), 2).findViewById(R.id.tvEdit).performClick();
        Intent editing = shadowOf(mine).getNextStartedActivityForResult().intent;
        PublishMessageActivity edit = Robolectric.buildActivity(PublishMessageActivity.class, editing).setup().get();
        assertEquals("0/9", text(edit.getWindow().getDecorView(), R.id.picCount));
        Shop.type(edit, R.id.edit_content, "今天的穿搭：卫衣配运动裤");
        click(edit, R.id.publish_btn);
        // No dialog has been shown yet in this test, so the null check comes first.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm) != null);
        Map<String, Object> post = server.db.find("articles", "25");
        // pic_url is saved empty, which leaves the expected string ending in a space.
        assertEquals("今天的穿搭：卫衣配运动裤 0 ", post.get("contents") + " " + post.get("status") + " " + post.get("pic_url"));
    }
}
