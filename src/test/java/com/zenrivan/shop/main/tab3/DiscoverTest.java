/*
 * Robolectric tests of the discover tab (Fragment3) and the screens it opens: the category strip,
 * the five feeds of its ViewPager, scene and brand posts, saving and sharing, an activity topic
 * with a new reply published through the camera SDK picker, keyword search, and the brand drawer.
 * Each test calls discover() first, because it sets main and discover, which feed and later steps
 * read. A feed is found by its fragment class after moving the pager to its page, then its rows
 * are compared with expected strings once idleUntil sees them. Started screens are built from
 * their recorded intents and results are passed back by hand with receiveResult, and the server's
 * db rows confirm what was written.
 */
package com.zenrivan.shop.main.tab3;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.AdapterView;
import android.widget.CheckedTextView;

import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.PhotoView2Activity;
import com.zenrivan.shop.main.tab1.activity.HotAndBrandActivity;
import com.zenrivan.shop.main.tab1.activity.VideoPreviewActivity;
import com.zenrivan.shop.main.tab1.Lists;
import com.zenrivan.shop.main.tab1.fragment.LeftMenuFrgement;
import com.zenrivan.shop.main.tab1.fragment.LeftMenuNewFragment;
import com.zenrivan.shop.main.tab1.fragment.LeftMenuTrailerFragment;
import com.zenrivan.shop.main.tab1.fragment.Fragment1;
import com.zenrivan.shop.main.tab3.activity.ActivityoneZActivity;
import com.zenrivan.shop.main.tab3.activity.BrandDetailActivity;
import com.zenrivan.shop.main.tab3.activity.PublishMessageActivity;
import com.zenrivan.shop.main.tab3.activity.SearchResultActivity2;
import com.zenrivan.shop.main.tab1.activity.SearchActivity;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.main.tab3.fragment.Fragment3;
import com.zenrivan.shop.main.tab3.fragment.find_fragment_activity;
import com.zenrivan.shop.main.tab3.fragment.find_fragment_brand;
import com.zenrivan.shop.main.tab3.fragment.find_fragment_notice;
import com.zenrivan.shop.main.tab3.fragment.find_fragment_recommend;
import com.zenrivan.shop.main.tab3.fragment.find_fragment_scene;
import com.zenrivan.shop.server.ShopServer;
import com.dravovo.camerasdk.PhotoPickActivity;
import com.dravovo.camerasdk.PreviewActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.waitForToast;
import static com.zenrivan.shop.main.tab1.Lists.fragments;
import static com.zenrivan.shop.main.tab1.Lists.row;
import static com.zenrivan.shop.main.tab1.Lists.rows;
import static com.zenrivan.shop.main.tab1.Lists.started;
import static com.zenrivan.shop.main.tab1.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discover tab, from the app's start, logged in as the demo user. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    /**
     * Assigned in setUp before every test; tests read its base() for expected URLs and its db for
     * saved articles and activity times.
     */
    private ShopServer server;
    /**
     * Set by discover(); started intents are read from it and the fragments are looked up in it.
     */
    private MainActivity main;
    /**
     * Set by discover() and read by feed(), so feed must come after it.
     */
    private Fragment3 discover;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    /** Logs in and opens the discover tab. */
    private Fragment3 discover() {
        main = Shop.loginDemo();
        // radio2 opens the discover tab, after which its Fragment3 can be found in the main
        // screen.
        click(main, R.id.radio2);
        discover = fragments(main, Fragment3.class).get(0);
        return discover;
    }

    /** The feed at the pager's page, shown, with its first page loaded. */
    private <T extends Fragment> RecyclerView feed(Class<T> cls, int page) {
        ((ViewPager) discover.getView().findViewById(R.id.viewPager)).setCurrentItem(page);
        // Setting the page does not hand back the fragment, so the wait is until one of that class
        // is attached and has a view.
        idleUntil(() -> !fragments(main, cls).isEmpty() && fragments(main, cls).get(0).getView() != null);
        RecyclerView list = Lists.list(fragments(main, cls).get(0), R.id.mRecyclerView);
        // The list is handed back once it holds at least two items.
        idleUntil(() -> list.getAdapter().getItemCount() > 1);
        return list;
    }

    /** Waits until the list's rows (every page, as laying them all out asks for the next) show these titles. */
    private static void showsTitles(RecyclerView list, String titles) {
        // Comparing the whole row string means a missing or repeated row keeps the wait going.
        idleUntil(() -> titles.equals(rows(list, R.id.tvTitle)));
    }

    @Test
    public void theCategoriesLoadAndPickTheirFeed() {
        Fragment3 discover = discover();
        RecyclerView strip = discover.getView().findViewById(R.id.recyclerViewCategory);
        // Five categories, in strip order, are expected from the server.
        idleUntil(() -> strip.getAdapter().getItemCount() == 5);
        assertEquals("推荐|活动|场景|品牌|公告", rows(strip, R.id.categoryname));
        // The first category starts checked.
        assertTrue(((CheckedTextView) row(strip, 0).findViewById(R.id.categoryname)).isChecked());
        row(strip, 3).performClick();
        // Tapping strip row 3 moves the pager to the same index and moves the check there.
        assertEquals(3, ((ViewPager) discover.getView().findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(((CheckedTextView) row(strip, 3).findViewById(R.id.categoryname)).isChecked());
    }

    @Test
    public void eachFeedListsItsPostsPageByPage() {
        discover();
        // Three a page: stuck posts first, then the newest.
        showsTitles(feed(find_fragment_recommend.class, 0), "白衬衫的三种穿法|百丽春季单鞋|小黑瓶怎么用|童装尺码怎么选");
        RecyclerView topics = feed(find_fragment_activity.class, 1);
        showsTitles(topics, "晒单有礼|我的穿搭日记|宝妈育儿经|运动打卡挑战");
        // A topic counts its approved replies.
        assertEquals("+2跟帖", text(row(topics, 0), R.id.tvFllow));
        showsTitles(feed(find_fragment_scene.class, 2), "百丽新品上脚视频|雅戈尔门店实拍|波司登羽绒服抢先看|安踏跑鞋实测");
        showsTitles(feed(find_fragment_brand.class, 3), "雅戈尔：四十年衬衫工艺|百丽：舒适女鞋|兰蔻：小黑瓶的故事|安踏：为跑者而生");
        showsTitles(feed(find_fragment_notice.class, 4), "发货时间调整|金币规则|售后流程|新版本上线");
    }

    @Test
    public void aScenePostOpensItsVenueItsVideoOrSaysWhyNot() {
        discover();
        RecyclerView scene = feed(find_fragment_scene.class, 2);
        showsTitles(scene, "百丽新品上脚视频|雅戈尔门店实拍|波司登羽绒服抢先看|安踏跑鞋实测");
        row(scene, 0).findViewById(R.id.layVideo).performClick();
        // The video area starts the preview screen with the post's clip URL.
        assertEquals(server.base() + "/img/clip.mp4", started(main, VideoPreviewActivity.class).getStringExtra("url"));
        row(scene, 1).findViewById(R.id.tvTo).performClick();
        // The second scene post's go-to button opens venue 1.
        assertEquals("1", started(main, HotAndBrandActivity.class).getStringExtra("id"));
        ((AdapterView<?>) row(scene, 1).findViewById(R.id.gridView)).performItemClick(null, 1, 1);
        Intent viewer = started(main, PhotoView2Activity.class);
        assertEquals(server.base() + "/img/scene_9_1.png|" + server.base() + "/img/scene_9_2.png", viewer.getStringExtra("url"));
        assertEquals(1, viewer.getIntExtra("index", -1));

        // The coming venue can't be opened yet: a prompt says when it starts.
        row(scene, 2).findViewById(R.id.tvTo).performClick();
        SweetAlertDialog prompt = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        // The prompt's time is the stored start_time of activity 9 from index 5 up to 16, the form
        // the prompt is expected to use.
        String start = String.valueOf(server.db.find("activities", "9").get("start_time")).substring(5, 16);
        assertEquals("活动将于" + start + "开始，敬请期待", title(prompt));
    }

    @Test
    public void aBrandPostOpensInFull() {
        discover();
        RecyclerView brands = feed(find_fragment_brand.class, 3);
        row(brands, 0).performClick();
        // Tapping the first brand post starts the detail screen, built here from that start
        // request.
        BrandDetailActivity detail = Robolectric.buildActivity(BrandDetailActivity.class, started(main, BrandDetailActivity.class)).setup().get();
        RecyclerView post = detail.findViewById(R.id.mRecyclerView);
        // The detail list holds one item, the whole post.
        idleUntil(() -> post.getAdapter().getItemCount() == 1);
        assertEquals("雅戈尔 雅戈尔：四十年衬衫工艺 从一件衬衫开始，雅戈尔专注男装四十年。",
                text(row(post, 0), R.id.tvUserName) + " " + text(row(post, 0), R.id.tvTitle) + " " + text(row(post, 0), R.id.tvContent));
        // The post's grid holds its two pictures.
        assertEquals(2, ((AdapterView<?>) row(post, 0).findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void savingAPostsPicturesOrVideoAndSharingIt() throws InterruptedException {
        discover();
        RecyclerView recommend = feed(find_fragment_recommend.class, 0);
        showsTitles(recommend, "白衬衫的三种穿法|百丽春季单鞋|小黑瓶怎么用|童装尺码怎么选");
        // Saved files are looked for in a folder named after the app's package on external
        // storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "com.zenrivan.shop");
        row(recommend, 0).findViewById(R.id.tvSavePicture).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("已成功保存3张图片,\n可以在相册中查看", title(ShadowDialog.getLatestDialog()));
        // The dialog's count of three matches the three files written.
        assertEquals(3, saved.list().length);
        // Cancelled once the first picture is on the device, the save stops: the others are not saved.
        for (File f : saved.listFiles()) f.delete();
        row(recommend, 0).findViewById(R.id.tvSavePicture).performClick();
        // Cancelling only after the first file exists tests stopping midway rather than before any
        // save.
        idleUntil(() -> saved.list().length > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvcancel).performClick();
        // The pause gives any saving still running time to write the rest, which the check below
        // would then catch.
        Thread.sleep(2000);
        assertTrue(saved.list().length < 3);

        // Pictures go to WeChat through the share sheet; a post without pictures shares its text.
        row(recommend, 0).findViewById(R.id.tvForwarding).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWeixin).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent wechat = shadowOf(main).getNextStartedActivity();
        // The WeChat share arrives as an explicit start of WeChat's image share screen carrying
        // all three pictures.
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", wechat.getComponent().getClassName());
        assertEquals(3, wechat.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // The recorded shares are cleared so index 0 below is the share that follows.
        ShareAction.getShared().clear();
        // Row 3 is the post without pictures, so forwarding offers a list whose item 0 shares its
        // text to WeChat.
        row(recommend, 3).findViewById(R.id.tvForwarding).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.getShared().get(0).platform);
        assertEquals("110码适合身高100到110厘米的宝宝，宁大勿小。", ShareAction.getShared().get(0).text);

        // A scene post's video is fetched from its URL and saved.
        RecyclerView scene = feed(find_fragment_scene.class, 2);
        showsTitles(scene, "百丽新品上脚视频|雅戈尔门店实拍|波司登羽绒服抢先看|安踏跑鞋实测");
        // A scene post's save button says it saves the video rather than pictures.
        assertEquals("保存视频", text(row(scene, 0), R.id.tvSavePicture));
        row(scene, 0).findViewById(R.id.tvSavePicture).performClick();
        waitForToast("保存成功");
        File[] videos = saved.listFiles((d, n) -> n.endsWith(".mp4"));
        assertEquals(1, videos.length);
        // Exactly one non-empty .mp4 in the folder shows the download finished.
        assertTrue(videos[0].length() > 0);
    }

    @Test
    public void anActivityTopicShowsItsRepliesAndTakesANewOne() throws Exception {
        discover();
        RecyclerView topics = feed(find_fragment_activity.class, 1);
        row(topics, 0).performClick();
        Intent asked = started(main, ActivityoneZActivity.class);
        // The first topic has id 5, the parent_id the new reply is saved with below.
        assertEquals("5", asked.getStringExtra("id"));
        ActivityoneZActivity topic = Robolectric.buildActivity(ActivityoneZActivity.class, asked).setup().get();
        RecyclerView replies = topic.findViewById(R.id.mRecyclerView);
        // The approved replies, newest first; another user's reply under review is not shown.
        idleUntil(() -> replies.getAdapter().getItemCount() == 2);
        assertEquals("演示店主 百丽单鞋顾客上脚图，好评！|上级店主 顾客刚收到的雅戈尔衬衫，说面料很舒服。", rows(replies, R.id.tvUserName, R.id.tvContent));

        click(topic, R.id.btnPublish);
        // Publishing is started for a result, so its request is kept to return the result to the
        // topic later.
        Intent publishing = shadowOf(topic).getNextStartedActivityForResult().intent;
        PublishMessageActivity publish = Robolectric.buildActivity(PublishMessageActivity.class, publishing).setup().get();
        // An empty text is refused by the screen, a blank one by the server.
        click(publish, R.id.publish_btn);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Two spaces get past the screen's empty check and are refused by the server, whose toast
        // arrives asynchronously, hence waitForToast.
        Shop.type(publish, R.id.edit_content, "  ");
        click(publish, R.id.publish_btn);
        waitForToast("请输入内容");
        // Toasts are reset so later toast checks cannot match an earlier message.
        ShadowToast.reset();

        // Nine pictures, the most, picked through the camera SDK (the grid has no add cell then); the ninth is
        // dropped from its preview.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Nine picture files are written first so the picker has nine shots to list.
        for (int k = 1; k <= 9; k++) picture(new File(pictures, "shot" + k + ".png"));
        AdapterView<?> grid = publish.findViewById(R.id.gridView);
        // With no pictures picked, grid position 0 is the add cell, which starts the picker for a
        // result.
        grid.performItemClick(null, 0, 0);
        Intent picking = shadowOf(publish).getNextStartedActivityForResult().intent;
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, picking).setup().get();
        // The picker's shot list is reached through its layout: the first child of the first child
        // of the content view.
        ListView shots = (ListView) ((ViewGroup) ((ViewGroup) pick.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int k = 0; k < 9; k++) shots.performItemClick(null, k, k);
        pick.findViewById(android.R.id.button1).performClick();
        shadowOf(publish).receiveResult(picking, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("9/9", text(publish.getWindow().getDecorView(), R.id.picCount));
        // At nine pictures the grid has no add cell, so position 8 is the ninth picture and opens
        // its preview.
        grid.performItemClick(null, 8, 8);
        Intent previewing = shadowOf(publish).getNextStartedActivityForResult().intent;
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, previewing).setup().get();
        assertTrue(Shop.texts(preview).contains("9/9"));
        preview.findViewById(android.R.id.button1).performClick();
        shadowOf(publish).receiveResult(previewing, Activity.RESULT_OK, shadowOf(preview).getResultIntent());
        // Dropping one picture from the preview leaves 8 of 9, from which the add cell is back.
        assertEquals("8/9", text(publish.getWindow().getDecorView(), R.id.picCount));

        // Picked again: one picture unticked and the dropped one ticked, the grid shows what the picker returned.
        grid.performItemClick(null, 8, 8);
        picking = shadowOf(publish).getNextStartedActivityForResult().intent;
        pick = Robolectric.buildActivity(PhotoPickActivity.class, picking).setup().get();
        shots = (ListView) ((ViewGroup) ((ViewGroup) pick.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // These loops find the first ticked shot and the first unticked one, the dropped picture;
        // they rely on the picker showing at least one of each.
        int ticked = 0, unticked = 0;
        while (!shots.isItemChecked(ticked)) ticked++;
        while (shots.isItemChecked(unticked)) unticked++;
        shots.performItemClick(null, ticked, ticked);
        // One untick and one tick leave eight picked, so the count stays 8/9 while the set of
        // pictures changes.
        shots.performItemClick(null, unticked, unticked);
        pick.findViewById(android.R.id.button1).performClick();
        shadowOf(publish).receiveResult(picking, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertEquals("8/9", text(publish.getWindow().getDecorView(), R.id.picCount));
        Shop.type(publish, R.id.edit_content, "顾客的买家秀");
        click(publish, R.id.publish_btn);
        // The wait is for the success dialog with its confirm button, shown once the server has
        // stored the reply.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm) != null);
        // The new reply is the last articles row.
        Map<String, Object> reply = server.db.rows("articles").get(server.db.rows("articles").size() - 1);
        // Parent 5, user 1, the text, and status 0 for a reply under review.
        assertEquals("5 1 顾客的买家秀 0", reply.get("parent_id") + " " + reply.get("user_id") + " " + reply.get("contents") + " " + reply.get("status"));
        String[] urls = String.valueOf(reply.get("pic_url")).split(";");
        // The pictures are stored as one string split on ';', eight URLs, the last one uploaded to
        // the server.
        assertEquals(8, urls.length);
        assertTrue(urls[7].startsWith(server.base() + "/upload/"));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertTrue(publish.isFinishing());

        // The topic reloads: the new reply, under review, shows to its author first.
        shadowOf(topic).receiveResult(publishing, Activity.RESULT_OK, null);
        // Three replies: the two approved ones plus the author's own reply under review, shown
        // first.
        idleUntil(() -> replies.getAdapter().getItemCount() == 3);
        assertEquals("顾客的买家秀", text(row(replies, 0), R.id.tvContent));
        assertEquals(8, ((AdapterView<?>) row(replies, 0).findViewById(R.id.gridView)).getAdapter().getCount());
    }

    @Test
    public void postsAreSearchedByKeyword() {
        Fragment3 discover = discover();
        // Tapping the search field opens the search screen rather than typing in place.
        discover.getView().findViewById(R.id.edit_search).performClick();
        SearchActivity search = Shop.next(main, SearchActivity.class);
        // The hot-search area is not shown on this search screen.
        assertFalse(search.findViewById(R.id.layHotSearch).isShown());
        Shop.type(search, R.id.edit_search, "衬衫");
        ((EditText) search.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching stores the keyword after a leading comma.
        assertEquals(",衬衫", PreferencesManager.getInstance().getActivityKeywords());
        // The result screen is built from the intent the search recorded.
        SearchResultActivity2 result = Robolectric.buildActivity(SearchResultActivity2.class, started(search, SearchResultActivity2.class)).setup().get();
        RecyclerView posts = result.findViewById(R.id.mRecyclerView);
        // Approved posts and replies whose title or text has the keyword, newest first.
        idleUntil(() -> posts.getAdapter().getItemCount() == 3);
        // A reply with no title leaves a space before the row separator, which replace removes so
        // the expected string has none.
        assertEquals("官方推荐 白衬衫的三种穿法|上级店主|雅戈尔 雅戈尔：四十年衬衫工艺", rows(posts, R.id.tvUserName, R.id.tvTitle).replace(" |", "|"));

        // A new search from the result screen; its second page is of the new keyword too.
        Shop.type(result, R.id.edit_search, "顾客");
        ((EditText) result.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Five matching texts over three-a-page feeds means the second page was fetched with the
        // new keyword.
        idleUntil(() -> rows(posts, R.id.tvContent).equals("一件雅戈尔免烫白衬衫，通勤、约会、周末三种穿法，转发给顾客正合适。|反季羽绒服，开售提醒顾客。"
                + "|百丽单鞋顾客上脚图，好评！|顾客刚收到的雅戈尔衬衫，说面料很舒服。|晒出顾客的买家秀，跟帖就有机会得100金币。"));
        // The new keyword is appended to the stored ones, again after a comma.
        assertEquals(",衬衫,顾客", PreferencesManager.getInstance().getActivityKeywords());
    }

    @Test
    public void theBrandDrawerOpensFromTheDiscoverTab() {
        Fragment3 discover = discover();
        discover.getView().findViewById(R.id.mTvBrand).performClick();
        // The drawer's slide animation only advances as the view is drawn, so frames are drawn
        // before checking.
        settle(discover.getView());
        LeftMenuFrgement menu = null;
        // More than one LeftMenuFrgement can be attached, and the flag picks the discover tab's;
        // with none flagged, menu stays null and the next line fails.
        for (LeftMenuFrgement f : fragments(main, LeftMenuFrgement.class)) {
            if (f.isBelongFragment3) menu = f;
        }
        View drawer = menu.getView();
        assertTrue(drawer.isShown());
        // The wait is for the drawer's counts from the server: 5 on the new-brands tab and 3 on
        // the other.
        idleUntil(() -> "5".equals(text(drawer, R.id.newcount)) && "3".equals(text(drawer, R.id.noticecount)));
        RecyclerView fresh = null;
        RecyclerView coming = null;
        // The drawer's two lists are found among its child fragments by class.
        for (Fragment f : menu.getChildFragmentManager().getFragments()) {
            if (f instanceof LeftMenuNewFragment) fresh = f.getView().findViewById(R.id.mRecyclerView);
            if (f instanceof LeftMenuTrailerFragment) coming = f.getView().findViewById(R.id.mRecyclerView);
        }
        RecyclerView brands = fresh;
        // The wait is for more than five items, while five brand titles are expected below.
        idleUntil(() -> brands.getAdapter().getItemCount() > 5);
        assertEquals("雅戈尔男装专场|百丽女鞋特卖|兰蔻美妆周|巴拉巴拉童装|安踏运动专场", rows(brands, R.id.title));
        row(brands, 1).performClick();
        // The tapped brand row opens venue 1.
        assertEquals("1", started(main, HotAndBrandActivity.class).getStringExtra("id"));

        // A coming brand goes where it goes from the home tab's drawer: the home tab, on its 预告 page.
        drawer.findViewById(R.id.slide_radio1).performClick();
        RecyclerView trailer = coming;
        idleUntil(() -> trailer.getAdapter().getItemCount() > 3);
        ViewPager home = fragments(main, Fragment1.class).get(0).getView().findViewById(R.id.viewPager);
        // The home pager is read only after it has an adapter, so its current item means
        // something.
        idleUntil(() -> home.getAdapter() != null);
        row(trailer, 1).performClick();
        // Idling lets the switch to the home tab and the page change finish before checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isShown());
        assertEquals(1, home.getCurrentItem());
    }

    /** Lets the drawer slide in: its animation moves as the screen is drawn, frame by frame. */
    private static void settle(View root) {
        // The canvas matches the root's size so drawing covers the whole view.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Forty frames of 20 ms each advance the animation by 800 ms.
        for (int k = 0; k < 40; k++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.draw(canvas);
        }
    }

    private static String title(Dialog d) {
        // SweetAlert dialogs keep their title in the library's own title_text view.
        return ((TextView) d.findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString();
    }

    /** A small picture file, as a camera would leave one. */
    private static void picture(File f) throws Exception {
        // Parent folders are made first so the stream can be opened in an empty picture folder.
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The colour depends on the file name's length, so each of the nine shots gets the same
        // colour.
        b.eraseColor(Color.rgb(40 * f.getName().length(), 120, 200));
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
