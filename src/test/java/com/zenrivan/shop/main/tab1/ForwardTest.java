package com.zenrivan.shop.main.tab1;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.tab1.activity.BatchForwardActivity;
import com.zenrivan.shop.main.tab1.activity.HotAndBrandActivity;
import com.zenrivan.shop.main.tab1.activity.SelectSpecialForwardingActivity;
import com.zenrivan.shop.main.tab1.fragment.HotFragment;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.waitForToast;
import static com.zenrivan.shop.main.tab1.Dialogs.clipboard;
import static com.zenrivan.shop.main.tab1.Dialogs.opens;
import static com.zenrivan.shop.main.tab1.Dialogs.saved;
import static com.zenrivan.shop.main.tab1.Lists.fragments;
import static com.zenrivan.shop.main.tab1.Lists.row;
import static com.zenrivan.shop.main.tab1.Lists.rows;
import static com.zenrivan.shop.main.tab1.Lists.started;
import static com.zenrivan.shop.main.tab1.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a venue, forwarding goods and saving a venue's pictures, logged in as the demo user. */
@RunWith(RobolectricTestRunner.class)
public class ForwardTest {
    private ShopServer server;
    private MainActivity main;
    private HotAndBrandActivity venue;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
        ShareAction.getShared().clear();
    }

    /** Logs in and gives the home list with its venues loaded (row 1 is 雅戈尔男装专场, row 2 百丽女鞋特卖). */
    private RecyclerView home() {
        main = Shop.loginDemo();
        RecyclerView list = Lists.venues(main, 0);
        idleUntil(() -> list.getAdapter().getItemCount() > 2);
        return list;
    }

    /** Opens the venue at the home list's row and gives its goods list, loaded. */
    private RecyclerView venue(int row) {
        row(home(), row).performClick();
        venue = Robolectric.buildActivity(HotAndBrandActivity.class, started(main, HotAndBrandActivity.class)).setup().get();
        RecyclerView goods = Lists.list(fragments(venue, HotFragment.class).get(0), R.id.mRecyclerView);
        idleUntil(() -> goods.getAdapter().getItemCount() > 2);
        return goods;
    }

    /** Taps the view, picks the platform in the share panel that opens, and gives what was shared. */
    private static ShareAction.Shared share(View v, int platform) {
        opens(v);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(platform);
        List<ShareAction.Shared> shared = ShareAction.getShared();
        assertEquals(1, shared.size());
        return shared.remove(0);
    }

    @Test
    public void aVenueIsPreviewedAndForwardedFromItsCardAsLinkOrImageWithFlagsAndMarkup() {
        RecyclerView list = home();
        Dialog sheet = opens(row(list, 1).findViewById(R.id.tvForwarding2));
        assertEquals("雅戈尔男装专场", text(sheet.getWindow().getDecorView(), R.id.tvTitle));
        String page = server.base() + "/h5/venue_1";

        // Preview as a link, +5 and with the sold-out goods: the venue's page opens.
        sheet.findViewById(R.id.radio2).performClick();
        sheet.findViewById(R.id.chkStockOut).performClick();
        sheet.findViewById(R.id.preview).performClick();
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(page + "_preview?uid=1&is_stockout=1&is_reserve=2&price=5.00", started(main, WebViewActivity.class).getStringExtra("url"));
        // Preview as an image: the poster shows in a dialog.
        sheet.findViewById(R.id.tvImg).performClick();
        Dialog poster = opens(sheet.findViewById(R.id.preview));
        assertTrue(poster.findViewById(R.id.ivShare).isShown());

        // Forward the image with a typed markup to Moments; a markup that is no number is refused.
        poster.dismiss();
        sheet.findViewById(R.id.radio_addPrice2).performClick();
        ((EditText) sheet.findViewById(R.id.edit_price)).setText("abc");
        sheet.findViewById(R.id.forwarding).performClick();
        waitForToast("请输入正确的加价金额");
        assertTrue(ShareAction.getShared().isEmpty());
        sheet = opens(row(list, 1).findViewById(R.id.tvForwarding2));
        sheet.findViewById(R.id.tvImg).performClick();
        sheet.findViewById(R.id.radio_addPrice2).performClick();
        ((EditText) sheet.findViewById(R.id.edit_price)).setText("8");
        sheet.findViewById(R.id.chkReserve).performClick();
        ShareAction.Shared image = share(sheet.findViewById(R.id.forwarding), 1);
        assertFalse(sheet.isShowing());
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, image.platform);
        assertEquals(server.base() + "/img/poster_1_6_r_8.00.png", image.url);

        // The sheet opens again on 链接, as it shows: forward the link without markup to a friend, the venue's
        // page with its title and lowest price.
        sheet = opens(row(list, 1).findViewById(R.id.tvForwarding2));
        ShareAction.Shared link = share(sheet.findViewById(R.id.forwarding), 0);
        assertEquals(SHARE_MEDIA.WEIXIN, link.platform);
        assertEquals(page + "?uid=1&is_stockout=2&is_reserve=2&price=0.00", link.url);
        assertEquals("雅戈尔男装专场 经典商务男装，衬衫西裤一站购齐｜共6款，￥99.00起", link.title + " " + link.description);
    }

    @Test
    public void oneGoodsIsForwardedWithItsCopyTextAndPictures() {
        RecyclerView goods = venue(1);
        Dialog sheet = opens(row(goods, 2).findViewById(R.id.tvforwarding));
        // The copy text is on the clipboard at once; the sheet shows the price with the markup chosen.
        assertTrue(clipboard().startsWith("雅戈尔免烫长袖衬衫\n"));
        sheet.findViewById(R.id.radio3).performClick();
        assertEquals("￥169.0", text(sheet.getWindow().getDecorView(), R.id.tvPrice));
        sheet.findViewById(R.id.chooseBg2).performClick();
        Dialog share = opens(sheet.findViewById(R.id.btn_save));
        assertEquals("雅戈尔免烫长袖衬衫\n款号：YGC1001\n颜色：白色\n尺码：M,L,XL\n价格：￥169.00", clipboard());
        assertTrue(forwarded("1", "1"));

        // To a friend: WeChat gets the main picture and the info picture, fetched and saved on the device.
        share.findViewById(R.id.tvWeixin).performClick();
        idleUntil(() -> shadowOf(venue).peekNextStartedActivity() != null);
        Intent wechat = shadowOf(venue).getNextStartedActivity();
        assertEquals("com.tencent.mm/.ui.tools.ShareImgUI " + Intent.ACTION_SEND_MULTIPLE, wechat.getComponent().flattenToShortString() + " " + wechat.getAction());
        ArrayList<Uri> pictures = wechat.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, pictures.size());
        assertTrue(pictures.get(0).toString().startsWith("content://media/"));

        // Opened again, the sheet sends the 全部宝贝 it shows ticked: all three pictures.
        sheet = opens(row(goods, 2).findViewById(R.id.tvforwarding));
        opens(sheet.findViewById(R.id.btn_save)).findViewById(R.id.tvWeixin).performClick();
        idleUntil(() -> shadowOf(venue).peekNextStartedActivity() != null);
        assertEquals(3, shadowOf(venue).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void theWholeVenueIsSharedFromItsHeader() {
        RecyclerView goods = venue(1);
        // After a goods forward of type 3 the venue's sheet still shares the link it shows ticked.
        Dialog forward = opens(row(goods, 2).findViewById(R.id.tvforwarding));
        forward.findViewById(R.id.chooseBg3).performClick();
        opens(forward.findViewById(R.id.btn_save)).dismiss();
        Dialog sheet = opens(row(goods, 0).findViewById(R.id.tvForwarding2));
        assertEquals("雅戈尔男装专场", text(sheet.getWindow().getDecorView(), R.id.tvTitle));
        sheet.findViewById(R.id.chkStockOut).performClick();
        sheet.findViewById(R.id.radio4).performClick();
        ShareAction.Shared link = share(sheet.findViewById(R.id.forwarding), 0);
        assertEquals(server.base() + "/h5/venue_1?uid=1&is_stockout=1&is_reserve=2&price=15.00", link.url);
        assertEquals("经典商务男装，衬衫西裤一站购齐｜共6款（含售罄），￥114.00起", link.description);
    }

    @Test
    public void allOfAVenuesPicturesAreSavedGroupByGroupAndCounted() {
        RecyclerView goods = venue(2);
        Dialog sheet = opens(row(goods, 0).findViewById(R.id.tvsave));
        // 商品主图+信息图 of both goods of 百丽女鞋特卖, +5.
        sheet.findViewById(R.id.chooseBg2).performClick();
        sheet.findViewById(R.id.radio2).performClick();
        long tapped = System.nanoTime();
        Dialog progress = opens(sheet.findViewById(R.id.btn_save));
        // The second before each group is no longer slept on the UI thread: from the tap to the progress dialog
        // takes less than that second.
        assertTrue(System.nanoTime() - tapped < 1_000_000_000L);
        assertEquals("已成功保存2组图片,\n可以在相册中查看", saved().getTitleText());
        assertFalse(progress.isShowing());
        File folder = new File(Environment.getExternalStorageDirectory(), "com.zenrivan.shop");
        assertEquals(4, folder.listFiles().length);

        // Opened again and saved untouched: 全部宝贝, as the sheet shows, 3 pictures of each goods.
        saved().dismiss();
        for (File f : folder.listFiles()) f.delete();
        opens(opens(row(goods, 0).findViewById(R.id.tvsave)).findViewById(R.id.btn_save));
        saved();
        assertEquals(6, folder.listFiles().length);
    }

    @Test
    public void batchForwardingPreselectsTheUnforwardedGoodsMarksTheForwardedAndDeletingTheRecordsClearsThem() {
        RecyclerView goods = venue(1);
        row(goods, 0).findViewById(R.id.tvForwardingAll).performClick();
        assertEquals("活动描述信息已复制", ShadowToast.getTextOfLatestToast());
        assertEquals("经典商务男装，衬衫西裤一站购齐", clipboard());
        BatchForwardActivity batch = Shop.next(venue, BatchForwardActivity.class);
        RecyclerView list = batch.findViewById(R.id.mRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() >= 6);
        // The demo user has forwarded 雅戈尔商务西裤 before: the other five start selected.
        assertEquals("当前已选中5款商品", text(batch.getWindow().getDecorView(), R.id.tvChooseText));
        assertEquals("[雅戈尔商务西裤]", marked(list).toString());
        row(list, 0).performClick();
        assertEquals("当前已选中4款商品", text(batch.getWindow().getDecorView(), R.id.tvChooseText));

        // 全部宝贝, +5 instead of the preset 10.
        click(batch, R.id.btnPriceSet);
        Dialog prices = ShadowDialog.getLatestDialog();
        assertEquals("加价10元", text(prices.getWindow().getDecorView(), R.id.tvPriceText));
        opens(prices.findViewById(R.id.layAddPrice)).findViewById(R.id.layAddPrice5).performClick();
        prices.findViewById(R.id.btnSubmit).performClick();
        assertEquals("一键分享（加价5元）", text(batch.getWindow().getDecorView(), R.id.btnAddPrice));
        // +15 picked, then the sheet closed: opened again and submitted untouched, it stays +5.
        click(batch, R.id.btnPriceSet);
        opens(prices.findViewById(R.id.layAddPrice)).findViewById(R.id.layAddPrice15).performClick();
        prices.findViewById(R.id.img_close).performClick();
        click(batch, R.id.btnPriceSet);
        assertEquals("加价5元", text(prices.getWindow().getDecorView(), R.id.tvPriceText));
        prices.findViewById(R.id.btnSubmit).performClick();
        assertEquals("一键分享（加价5元）", text(batch.getWindow().getDecorView(), R.id.btnAddPrice));
        click(batch, R.id.rb1);
        Dialog share = opens(batch.findViewById(R.id.btnAddPrice));
        assertTrue(clipboard().startsWith("雅戈尔休闲夹克\n款号：YGJ1003\n颜色：卡其\n尺码：L,XL,XXL\n价格：￥314.00\n\n雅戈尔纯棉POLO衫"));
        share.findViewById(R.id.tvWeixin).performClick();
        idleUntil(() -> shadowOf(batch).peekNextStartedActivity() != null);
        assertEquals(12, shadowOf(batch).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        // Logged: the list reloads with only the goods left out still to forward.
        idleUntil(() -> "当前已选中1款商品".equals(text(batch.getWindow().getDecorView(), R.id.tvChooseText)));
        for (String id : new String[]{"2", "3", "4", "5", "6"}) assertTrue(forwarded("1", id));
        assertFalse(forwarded("1", "1"));

        click(batch, R.id.mTvConfirm);
        idleUntil(() -> "当前已选中6款商品".equals(text(batch.getWindow().getDecorView(), R.id.tvChooseText)));
        assertTrue(server.db.where("forward_log", "user_id", "1").isEmpty());
        assertTrue(marked(list).isEmpty());
        assertTrue(forwarded("2", "1"));

        // 整场转发 shares the whole venue: as its poster, then, opened again untouched, as the 链接 it shows.
        click(batch, R.id.rb4);
        Dialog whole = opens(batch.findViewById(R.id.btnAddPrice));
        assertEquals("雅戈尔男装专场", text(whole.getWindow().getDecorView(), R.id.tvTitle));
        whole.findViewById(R.id.tvImg).performClick();
        assertTrue(share(whole.findViewById(R.id.forwarding), 0).url.startsWith(server.base() + "/img/poster_1_"));
        whole = opens(batch.findViewById(R.id.btnAddPrice));
        assertTrue(share(whole.findViewById(R.id.forwarding), 0).url.startsWith(server.base() + "/h5/venue_1?"));
    }

    @Test
    public void aVenueIsPickedAndItsGoodsSteppedThroughForwardedAndSaved() {
        main = Shop.loginDemo();
        click(main, R.id.mTvBroadcast);
        SelectSpecialForwardingActivity pick = Shop.next(main, SelectSpecialForwardingActivity.class);
        View screen = pick.findViewById(R.id.bottom);
        RecyclerView venues = pick.findViewById(R.id.mRecyclerView);
        idleUntil(() -> venues.getAdapter().getItemCount() == 8);
        assertEquals("雅戈尔男装专场|百丽女鞋特卖|兰蔻美妆周|巴拉巴拉童装|安踏运动专场|自然堂护肤|好孩子母婴|李宁运动季", rows(venues, R.id.title));
        // The first venue's first goods, its copy text on the clipboard; then the next one.
        assertEquals("本活动共6款商品 雅戈尔免烫长袖衬衫 第  1  号", text(screen, R.id.tvGoodsCount) + " " + text(screen, R.id.title) + " " + text(screen, R.id.number));
        assertTrue(clipboard().startsWith("雅戈尔免烫长袖衬衫\n"));
        click(pick, R.id.next);
        assertEquals("雅戈尔商务西裤 款号 YGK1002 第  2  号", text(screen, R.id.title) + " " + text(screen, R.id.subTitle2) + " " + text(screen, R.id.number));

        row(venues, 1).performClick();
        idleUntil(() -> "百丽羊皮单鞋".equals(text(screen, R.id.title)));
        assertEquals("本活动共2款商品", text(screen, R.id.tvGoodsCount));
        click(pick, R.id.next);
        assertEquals("百丽粗跟短靴 第  2  号", text(screen, R.id.title) + " " + text(screen, R.id.number));

        // Forward it +10 to a friend: its three pictures go to WeChat, and it is recorded as forwarded.
        opens(pick.findViewById(R.id.addPrice)).findViewById(R.id.layAddPrice10).performClick();
        assertEquals("转发（+10元）", text(screen, R.id.forwarding));
        opens(pick.findViewById(R.id.forwarding)).findViewById(R.id.tvWeixin).performClick();
        idleUntil(() -> shadowOf(pick).peekNextStartedActivity() != null);
        assertEquals(3, shadowOf(pick).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertTrue(forwarded("1", "8"));

        // Save from this goods on, as 商品主图+信息图: one group of two pictures.
        click(pick, R.id.radio2);
        Dialog ask = opens(pick.findViewById(R.id.save));
        assertEquals("将本场活动的所有商品以【商品主图+信息图】的方式保存至手机相册 【开始序号：2】",
                text(ask.getWindow().getDecorView(), R.id.tvContent) + " " + text(ask.getWindow().getDecorView(), R.id.tvStartNo));
        ask.findViewById(R.id.tvSure).performClick();
        assertEquals("已成功保存1组图片,\n可以在相册中查看", saved().getTitleText());
        assertEquals(2, new File(Environment.getExternalStorageDirectory(), "com.zenrivan.shop").listFiles().length);
    }

    /** The goods the batch list marks 已转发. */
    private static List<String> marked(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            View row = row(list, p);
            if (row.findViewById(R.id.tvForward).isShown()) out.add(text(row, R.id.tvTitle));
        }
        return out;
    }

    private boolean forwarded(String userId, String goodsId) {
        for (Map<String, Object> f : server.db.where("forward_log", "user_id", userId)) {
            if (goodsId.equals(f.get("goods_id"))) return true;
        }
        return false;
    }
}
