package com.zenrivan.shop.main.tab1;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.tab1.activity.HotAndBrandActivity;
import com.zenrivan.shop.main.tab1.fragment.FragmentMain;
import com.zenrivan.shop.main.tab1.fragment.HotFragment;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import static com.zenrivan.shop.main.tab1.Lists.fragments;
import static com.zenrivan.shop.main.tab1.Lists.row;
import static com.zenrivan.shop.main.tab1.Lists.started;
import static com.zenrivan.shop.main.tab1.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B5, C6-C8: sharing a venue, forwarding a goods and saving a venue's pictures, logged in as the demo user. */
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
        for (FragmentMain f : fragments(main, FragmentMain.class)) {
            if (f.getArguments().getInt("categoryid") == 0) {
                RecyclerView list = Lists.list(f, R.id.mRecyclerView);
                idleUntil(() -> list.getAdapter().getItemCount() > 2);
                return list;
            }
        }
        throw new AssertionError("no home page");
    }

    /** Opens the venue at the home list's row and gives its goods list, loaded. */
    private RecyclerView venue(int row) {
        row(home(), row).performClick();
        venue = Robolectric.buildActivity(HotAndBrandActivity.class, started(main, HotAndBrandActivity.class)).setup().get();
        RecyclerView goods = Lists.list(fragments(venue, HotFragment.class).get(0), R.id.mRecyclerView);
        idleUntil(() -> goods.getAdapter().getItemCount() > 2);
        return goods;
    }

    /** Waits for a new dialog to show and gives it. */
    private static Dialog newDialog(Dialog before) {
        idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the view and gives the dialog that opens. */
    private static Dialog opens(View v) {
        Dialog before = ShadowDialog.getLatestDialog();
        v.performClick();
        return newDialog(before);
    }

    /** Taps the view, picks the platform in the share panel that opens, and gives what was shared. */
    private static ShareAction.Shared share(View v, int platform) {
        opens(v);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(platform);
        List<ShareAction.Shared> shared = ShareAction.getShared();
        assertEquals(1, shared.size());
        return shared.remove(0);
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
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
        sheet.findViewById(R.id.radio_addPrice2).performClick();
        ((EditText) sheet.findViewById(R.id.edit_price)).setText("8");
        sheet.findViewById(R.id.chkReserve).performClick();
        ShareAction.Shared image = share(sheet.findViewById(R.id.forwarding), 1);
        assertFalse(sheet.isShowing());
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, image.platform);
        assertEquals(server.base() + "/img/poster_1_6_r_8.00.png", image.url);

        // Forward the link without markup to a friend: the venue's page with its title and lowest price.
        sheet = opens(row(list, 1).findViewById(R.id.tvForwarding2));
        sheet.findViewById(R.id.tvUrl).performClick();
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
    }

    @Test
    public void theWholeVenueIsSharedFromItsHeader() {
        RecyclerView goods = venue(1);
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
        Dialog progress = opens(sheet.findViewById(R.id.btn_save));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertFalse(progress.isShowing());
        assertEquals("已成功保存2组图片,\n可以在相册中查看", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        File[] saved = new File(Environment.getExternalStorageDirectory(), "com.zenrivan.shop").listFiles();
        assertEquals(4, saved.length);
    }

    private boolean forwarded(String userId, String goodsId) {
        for (Map<String, Object> f : server.db.where("forward_log", "user_id", userId)) {
            if (goodsId.equals(f.get("goods_id"))) return true;
        }
        return false;
    }
}
