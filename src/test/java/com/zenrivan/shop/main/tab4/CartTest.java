/*
 * Drives the cart tab of a logged-in demo session under Robolectric against the in-process
 * ShopServer, and checks what the screen shows against the server's db. Each test calls openCart
 * first, which fills the shared fields main, tab, page and list. The helpers row, rows, flags and
 * goodsNames all read through list, so tests that move to the favourites or the size sheet
 * reassign list before using them. Waits go through idleUntil on a condition, since loads and
 * selection changes reach the list asynchronously.
 */
package com.zenrivan.shop.main.tab4;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.entitys.ShoppingCartEntity;
import com.zenrivan.shop.main.adapter.ShopCarFragmentListAdpter;
import com.zenrivan.shop.main.tab1.activity.OrderActivity;
import com.zenrivan.shop.main.tab4.fragment.Fragment4;
import com.zenrivan.shop.main.tab4.fragment.shopcar_collection_fragment;
import com.zenrivan.shop.main.tab4.fragment.shopcar_goodslist_fragment;
import com.zenrivan.shop.server.Db;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.waitForToast;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.confirm;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The cart tab (its cart and favourites pages), logged in as the demo user. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /** The seed's cart, as the list shows it: one row per venue, then its lines. */
    private static final String SEED_ROWS = "兰蔻美妆周|兰蔻菁纯口红 196 196 x1 款号：LCM3002 ￥199.00 添加备注"
            + "|雅戈尔男装专场|雅戈尔真皮腰带 黑色 均码 x1 款号：YGD1006 ￥79.00 备注：送礼用"
            + "|雅戈尔纯棉POLO衫 深蓝 M x1 款号：YGP1004 ￥89.00 添加备注"
            + "|巴拉巴拉童装|巴拉巴拉儿童运动裤 藏青 110 x1 款号：BBM4002 ￥59.00 添加备注 重新加入购物车"
            + "|佰草集清仓 已结束|佰草集太极面膜 — 5片装 x2 款号：BCM1201 ￥118.00 添加备注";

    /**
     * Obtained in setUp before each test. Its db is both the expected data and the place where
     * stock is changed or rows are added before the screen reads them.
     */
    private ShopServer server;
    private MainActivity main;
    private Fragment4 tab;
    private View page;
    /**
     * The RecyclerView that row and the text helpers read. It starts as the cart list, and the
     * favourites tests point it at other lists.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    /** Logs in and opens the cart tab, its lines loaded. */
    private void openCart() {
        main = Shop.loginDemo();
        click(main, R.id.radio3);
        // The cart tab is found by type among the activity's fragments, and its goods page by type
        // among the tab's child fragments.
        tab = (Fragment4) fragment(main.getSupportFragmentManager().getFragments(), Fragment4.class);
        page = fragment(tab.getChildFragmentManager().getFragments(), shopcar_goodslist_fragment.class).getView();
        list = page.findViewById(R.id.mRecyclerView);
        // More than one item means at least a venue header and one of its lines have arrived.
        idleUntil(() -> list.getAdapter().getItemCount() > 1);
    }

    @Test
    public void theCartListsItsLinesByVenueWithNoticesAndTheSelectedTotal() {
        openCart();
        // Each venue header is followed by its lines. The timed-out 巴拉巴拉 line carries the re-add
        // button text, and the ended 佰草集 line has none.
        assertEquals(SEED_ROWS, rows());
        assertEquals("购物车商品保留2小时，超时后需重新加入购物车|兰蔻美妆周 距结束不足5小时，请尽快结算|有1件商品已超时，可重新加入购物车",
                notices());
        // 288 is the two lines the server sent as selected, 199 + 89. The 79 belt and the
        // unavailable lines are not counted.
        assertEquals("￥288.0 (共2件)", total());
    }

    @Test
    public void selectingALineAVenueOrEverythingMovesTheTotal() {
        openCart();
        // The selection flags of the rows (venue, then its lines), as the server sent them.
        assertEquals("11 001 01 00", flags());
        // Row 3 is the belt, cart id 2. Selecting it completes its venue, so the header flips to 1
        // as well, and the total grows by 79 to 367.
        tap(row(3).findViewById(R.id.imgSelect));
        waitForFlags("11 111 01 00");
        assertEquals("￥367.0 (共3件)", total());
        // The choice is stored on the server, not only in the list.
        assertEquals("1", line("2").get("selected"));

        // Tapping a header toggles its whole venue: both 雅戈尔 lines go off, leaving only the 199
        // lipstick.
        tap(row(2).findViewById(R.id.imgSelect));
        waitForFlags("11 000 01 00");
        assertEquals("￥199.0 (共1件)", total());
        tap(row(2).findViewById(R.id.imgSelect));
        waitForFlags("11 111 01 00");

        // Everything off, then on again: the timed-out and the ended lines stay out.
        tap(page.findViewById(R.id.chkAll));
        waitForFlags("00 000 00 00");
        assertEquals("￥0.0 (共0件)", total());
        tap(page.findViewById(R.id.chkAll));
        // Selecting all again leaves the 巴拉巴拉 and 佰草集 groups at 00, so the total is back to 367
        // for three lines.
        waitForFlags("11 111 00 00");
        assertEquals("￥367.0 (共3件)", total());
    }

    @Test
    public void aLinesRemarkIsAddedAndEdited() {
        openCart();
        remark(4, "加急发货");
        // Row 4 is the POLO shirt, cart id 1. Its label changes from 添加备注 to 备注：text once the save
        // completes.
        idleUntil(() -> "备注：加急发货".equals(text(row(4), R.id.tvAddNote)));
        assertEquals("加急发货", line("1").get("remark"));
        // Row 3, the belt, already has a remark, so this step covers editing rather than adding.
        remark(3, "礼盒装");
        idleUntil(() -> "备注：礼盒装".equals(text(row(3), R.id.tvAddNote)));
        assertEquals("礼盒装", line("2").get("remark"));
    }

    /**
     * Types into the latest dialog Robolectric recorded, which is the one the tap on the row's
     * label opened.
     */
    private void remark(int row, String text) {
        tap(row(row).findViewById(R.id.tvAddNote));
        Dialog note = ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.edit_result)).setText(text);
        tap(note.findViewById(R.id.tvSure));
    }

    @Test
    public void aLineIsDeletedAndSeveralInEditMode() {
        openCart();
        // Row 1 is the lipstick, cart id 3. It is its venue's only line, so the whole 兰蔻 group
        // leaves the list.
        tap(row(1).findViewById(R.id.img_delete));
        confirm();
        idleUntil(() -> rows().startsWith("雅戈尔男装专场|"));
        assertNull(line("3"));

        // Edit mode: pick both lines of 雅戈尔 and delete them at once.
        TextView edit = tab.getView().findViewById(R.id.mTvConfirm);
        tap(edit);
        assertEquals("完成", edit.getText().toString());
        assertFalse(page.findViewById(R.id.tvDelete).isEnabled());
        // After the first delete the 雅戈尔 header is row 0, so rows 1 and 2 are its two lines.
        tap(row(1).findViewById(R.id.imgSelect));
        tap(row(2).findViewById(R.id.imgSelect));
        tap(page.findViewById(R.id.tvDelete));
        assertEquals("确定要删除这2种商品吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.title_text)).getText().toString());
        confirm();
        idleUntil(() -> rows().startsWith("巴拉巴拉童装|"));
        assertNull(line("1"));
        assertNull(line("2"));
        // Only the 巴拉巴拉 and 佰草集 lines are left of the user's four.
        assertEquals(2, server.db.where("cart", "user_id", "1").size());
        // Still in edit mode, the reloaded lines start unpicked (the server still ticks one for checkout).
        assertEquals("00 00", flags());
        assertFalse(page.findViewById(R.id.tvDelete).isEnabled());
    }

    @Test
    public void aTimedOutLineIsAddedAgainWhileItsSizeIsInStock() {
        openCart();
        // The first size's stock is changed directly in the server's goods record, which the
        // re-add is checked against.
        Map<String, Object> size = (Map<String, Object>) ((List<?>) server.db.find("goods", "12").get("attribute_list")).get(0);
        size.put("stock", "0");
        tap(row(6).findViewById(R.id.btnRptAdd));
        // With stock 0 the re-add is refused with this toast, and the row keeps its button.
        waitForToast("库存不足，该尺码仅剩0件");

        size.put("stock", "4");
        tap(row(6).findViewById(R.id.btnRptAdd));
        // Success shows as the button text leaving the row. The 59 trousers then count: 288 + 59 =
        // 347.
        idleUntil(() -> !texts(row(6)).contains("重新加入购物车"));
        assertEquals("￥347.0 (共3件)", total());
        assertFalse(notices().contains("已超时"));
    }

    @Test
    public void checkingOutOpensTheOrderConfirmationForTheSelectedLines() {
        openCart();
        tap(page.findViewById(R.id.tvSettlement));
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        // The selected cart ids in list order, each followed by a comma: the lipstick (3), then
        // the POLO shirt (1).
        assertEquals("3,1,", order.getStringExtra("id"));

        // With nothing selected there is nothing to check out.
        tap(page.findViewById(R.id.chkAll));
        // The first tap selects everything available, so a second tap is needed to clear all.
        waitForFlags("11 111 01 00");
        tap(page.findViewById(R.id.chkAll));
        waitForFlags("00 000 00 00");
        tap(page.findViewById(R.id.tvSettlement));
        assertEquals("还没有任何商品可结算！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theFavouritesListTheirGoodsAndOneGoesIntoTheCart() {
        openCart();
        tap(tab.getView().findViewById(R.id.radio1));
        RecyclerView favourites = fragment(tab.getChildFragmentManager().getFragments(), shopcar_collection_fragment.class)
                .getView().findViewById(R.id.mRecyclerView);
        // Pointed at the favourites so that row and text read from that list.
        list = favourites;
        idleUntil(() -> favourites.getAdapter().getItemCount() == 1);
        assertEquals("雅戈尔纯棉POLO衫", text(row(0), R.id.goods_name));

        tap(row(0).findViewById(R.id.tvorder));
        // Waits for a dialog holding the add button, not for just any dialog.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.addcart) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(R.id.addcart));
        waitForToast("请选择商品尺码");
        // The sheet's size list: row 0 is M, and row 1 is the size that ends up added, L.
        list = sheet.findViewById(R.id.recyclerView);
        assertEquals("M", text(row(0), R.id.attrname));
        tap(row(1));
        tap(sheet.findViewById(R.id.addcart));
        waitForToast("添加购物车成功！");
        Map<String, Object> added = server.db.rows("cart").get(server.db.rows("cart").size() - 1);
        // The last cart row is the new one: user 1, goods 4, size L, quantity 1.
        assertEquals("1 4 L 1", added.get("user_id") + " " + added.get("goods_id") + " " + added.get("attributes_value") + " " + added.get("num"));

        // Forwarded as 商品主图+信息图, WeChat gets 2 pictures; opened again untouched, the sheet sends the 全部宝贝 it shows, 3.
        list = favourites;
        assertEquals(2, picturesForwarded(R.id.chooseBg2));
        assertEquals(3, picturesForwarded(0));
    }

    @Test
    public void favouritesOfSeveralPagesShowEachGoodsOnce() {
        // Four more favourites, older than the seed's one (2 days): two pages.
        int days = 3;
        for (String goods : new String[]{"1", "2", "3", "5"}) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("user_id", "1");
            c.put("goods_id", goods);
            // Offsets of 3, 4, 5 and 6 days back in milliseconds; days is post-incremented, so it
            // grows by one on each pass.
            c.put("create_time", Db.time(-days++ * 86400000L));
            server.db.insert("collects", c);
        }
        openCart();
        tap(tab.getView().findViewById(R.id.radio1));
        list = fragment(tab.getChildFragmentManager().getFragments(), shopcar_collection_fragment.class)
                .getView().findViewById(R.id.mRecyclerView);
        // Five names need the second page, and the exact list then shows that no goods repeat
        // where the pages meet.
        idleUntil(() -> goodsNames().split("\\|").length >= 5);
        assertEquals("雅戈尔纯棉POLO衫|雅戈尔免烫长袖衬衫|雅戈尔商务西裤|雅戈尔休闲夹克|雅戈尔羊毛针织衫", goodsNames());
    }

    /** The goods names of the list's rows: "a|b". */
    private String goodsNames() {
        List<String> out = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) out.add(text(row(p), R.id.goods_name));
        return String.join("|", out);
    }

    /** Forwards the first favourite with the sheet's choice (0: as it opens) to a WeChat friend; gives the pictures sent. */
    private int picturesForwarded(int choice) {
        // Opens the forward dialog of the first favourite. A choice of 0 keeps the option the
        // dialog opens with.
        tap(row(0).findViewById(R.id.tvforwarding));
        Dialog forward = ShadowDialog.getLatestDialog();
        if (choice != 0) tap(forward.findViewById(choice));
        tap(forward.findViewById(R.id.btn_save));
        // The WeChat option arrives in a later dialog, so the wait is for a showing dialog that
        // contains it.
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tvWeixin) != null);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvWeixin));
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size();
    }

    /** The selected flags of the rows, a venue's row and its lines together: "11 001 …". */
    private String flags() {
        StringBuilder out = new StringBuilder();
        for (ShoppingCartEntity e : ((ShopCarFragmentListAdpter) list.getAdapter()).getData()) {
            // A space goes before each header except the first, so every group begins with its
            // header's flag.
            if (e.getItemType() == 1 && out.length() > 0) out.append(' ');
            // A header's flag comes from its header object, a line's flag from the entity itself.
            out.append(e.getItemType() == 1 ? e.getHeard().getSelected() : e.getSelected());
        }
        return out.toString();
    }

    private void waitForFlags(String flags) {
        idleUntil(() -> flags.equals(flags()));
    }

    private Map<String, Object> line(String id) {
        // Returns null once the cart row is deleted, which the delete test relies on.
        return server.db.find("cart", id);
    }

    /** The notices the marquee turns through. */
    private String notices() {
        ViewGroup marquee = page.findViewById(R.id.marqueeView);
        List<String> out = new ArrayList<>();
        // Each child of the marquee is read as a TextView holding one notice.
        for (int k = 0; k < marquee.getChildCount(); k++) out.add(((TextView) marquee.getChildAt(k)).getText().toString());
        return String.join("|", out);
    }

    private String total() {
        // The amount and the count joined by a space, e.g. "￥288.0 (共2件)".
        return text(page, R.id.allCount) + " " + text(page, R.id.count);
    }

    /** The shown texts of every row: "a b|c d". */
    private String rows() {
        List<String> out = new ArrayList<>();
        // Pipes inside a row become spaces, so only the boundaries between rows use the pipe.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) out.add(texts(row(p)).replace("|", " "));
        return String.join("|", out);
    }

    /** Lays the list out tall enough for all its rows and gives the row at the position. */
    private View row(int position) {
        // An exact 720 by 40000 size lays out every row, because findViewHolderForAdapterPosition
        // gives null for positions that have no laid-out holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 40000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The texts of the visible views under v: "a|b". */
    private static String texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return String.join("|", out);
    }

    private static void collect(View v, List<String> out) {
        // An invisible or gone view drops its whole subtree, so hidden labels and buttons stay out
        // of the text.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty TextViews are skipped, so they leave no blank entries between the pipes.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) collect(((ViewGroup) v).getChildAt(k), out);
        }
    }

    private static Fragment fragment(List<Fragment> fs, Class<?> cls) {
        for (Fragment f : fs) {
            if (cls.isInstance(f)) return f;
        }
        // Failing with an assertion puts the missing fragment's class name in the test report.
        throw new AssertionError("no " + cls.getSimpleName());
    }
}
