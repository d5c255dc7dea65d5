/*
 * Robolectric tests that drive the venue screen (HotAndBrandActivity) through the UI and check
 * both what it shows and the rows it writes into the ShopServer's db. Each test gets the server in
 * setUp with the cart table emptied, then most reach the venue through openVenue or venueOne,
 * which log in, tap a home-list row and build the activity from the intent that tap recorded.
 * Screens the venue starts are built the same way from their recorded intent, and their result is
 * passed back with receiveResult, so the order is tap, build, act, return. Waiting is done with
 * idleUntil on list contents, as pages load asynchronously.
 */
package com.zenrivan.shop.main.tab1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.PhotoView2Activity;
import com.zenrivan.shop.main.tab1.activity.GoodsChooseActivity;
import com.zenrivan.shop.main.tab1.activity.HotAndBrandActivity;
import com.zenrivan.shop.main.tab1.activity.OrderActivity;
import com.zenrivan.shop.main.tab1.fragment.BrandFragment;
import com.zenrivan.shop.main.tab1.fragment.HotFragment;
import com.zenrivan.shop.main.tab4.activity.ShoppingCartActivity;
import com.zenrivan.shop.main.tab4.fragment.shopcar_collection_fragment;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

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

/** A venue opened from its card on the home tab, logged in as the demo user. */
@RunWith(RobolectricTestRunner.class)
public class VenueTest {
    /**
     * Set before every test; tests use its base() for expected picture URLs and its db to check
     * the cart and favourites rows the screens write.
     */
    private ShopServer server;
    /**
     * Only openVenue assigns this, so it is null in a test that logs in another way; the
     * favourites test needs it to switch to the cart tab after finishing the venue.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
        // These jobs start from an empty cart (the seed's lines are the cart tab's).
        server.db.rows("cart").clear();
    }

    /** Logs in and opens the venue at the home list's row (1 is 雅戈尔男装专场), its goods loaded. */
    private HotAndBrandActivity openVenue(int row) {
        // Logging in gives the main screen, whose home list at index 0 holds the venue cards.
        main = Shop.loginDemo();
        RecyclerView list = Lists.venues(main, 0);
        // The row index must already exist, so the count has to exceed it: for row 1 the list
        // needs at least two items.
        idleUntil(() -> list.getAdapter().getItemCount() > row);
        row(list, row).performClick();
        // Clicking only records the start request; building the venue from that intent gives it
        // exactly the extras the home card passed.
        HotAndBrandActivity venue = Robolectric.buildActivity(HotAndBrandActivity.class, started(main, HotAndBrandActivity.class)).setup().get();
        // More than one item means goods have arrived beyond the single header row.
        idleUntil(() -> goods(venue).getAdapter().getItemCount() > 1);
        return venue;
    }

    /** 雅戈尔男装专场 with both pages of its goods shown. */
    private HotAndBrandActivity venueOne() {
        HotAndBrandActivity venue = openVenue(1);
        // Waiting for all six names means the second page has been appended too, so callers see
        // the full list.
        showsGoods(goods(venue), "雅戈尔免烫长袖衬衫|雅戈尔商务西裤|雅戈尔休闲夹克|雅戈尔纯棉POLO衫|雅戈尔羊毛针织衫|雅戈尔真皮腰带");
        return venue;
    }

    private static RecyclerView goods(HotAndBrandActivity venue) {
        // The goods list is the RecyclerView of the first HotFragment attached to the venue.
        return Lists.list(fragments(venue, HotFragment.class).get(0), R.id.mRecyclerView);
    }

    @Test
    public void goodsShowUnderTheHeaderSortByStockAndDiscountAndPage() {
        HotAndBrandActivity venue = openVenue(1);
        RecyclerView goods = goods(venue);
        // The header, the filter bar and the first page of four goods; the second page comes at the list's end.
        assertEquals(6, goods.getAdapter().getItemCount());
        assertEquals("雅戈尔男装专场", text(venue.getWindow().getDecorView(), R.id.mTvTitle));
        View header = row(goods, 0);
        assertEquals("雅戈尔男装专场 本场全部现货，付款后48小时内发货 1天",
                text(header, R.id.toptitle) + " " + text(header, R.id.topcontext) + " " + text(header, R.id.tvDay));
        RecyclerView content = header.findViewById(R.id.recyclerView);
        assertEquals(2, content.getAdapter().getItemCount());
        showsGoods(goods, "雅戈尔免烫长袖衬衫|雅戈尔商务西裤|雅戈尔休闲夹克|雅戈尔纯棉POLO衫|雅戈尔羊毛针织衫|雅戈尔真皮腰带");
        // After the second page the count is 2 + 6: header, filter bar and six goods.
        assertEquals(8, goods.getAdapter().getItemCount());
        // Row 2 is the first goods row, since rows 0 and 1 are the header and the filter bar.
        assertEquals("有货尺寸：M,L,XL ￥129.00 ￥30.00 ￥399.00", text(row(goods, 2), R.id.size) + " " + text(row(goods, 2), R.id.supply_price)
                + " " + text(row(goods, 2), R.id.agent_price) + " " + text(row(goods, 2), R.id.line_price));

        // Least stock first, then most stock first, then the biggest markdown (supply against line price) first.
        row(goods, 1).findViewById(R.id.inventory).performClick();
        showsGoods(goods, "雅戈尔羊毛针织衫|雅戈尔商务西裤|雅戈尔休闲夹克|雅戈尔真皮腰带|雅戈尔免烫长袖衬衫|雅戈尔纯棉POLO衫");
        // A second tap on the stock button reverses the order the first tap gave.
        row(goods, 1).findViewById(R.id.inventory).performClick();
        showsGoods(goods, "雅戈尔纯棉POLO衫|雅戈尔免烫长袖衬衫|雅戈尔真皮腰带|雅戈尔休闲夹克|雅戈尔商务西裤|雅戈尔羊毛针织衫");
        // The discount button is in the same filter bar at row 1.
        row(goods, 1).findViewById(R.id.discount).performClick();
        showsGoods(goods, "雅戈尔商务西裤|雅戈尔纯棉POLO衫|雅戈尔免烫长袖衬衫|雅戈尔真皮腰带|雅戈尔羊毛针织衫|雅戈尔休闲夹克");

        // Pictures open in the picture viewer.
        row((RecyclerView) row(goods, 0).findViewById(R.id.recyclerView), 1).performClick();
        Intent viewer = started(venue, PhotoView2Activity.class);
        assertEquals(server.base() + "/img/venue_1_c1.png|" + server.base() + "/img/venue_1_c2.png", viewer.getStringExtra("url"));
        assertEquals(1, viewer.getIntExtra("index", -1));
        ((AdapterView<?>) row(goods, 2).findViewById(R.id.gridView)).performItemClick(null, 2, 2);
        viewer = started(venue, PhotoView2Activity.class);
        assertTrue(viewer.getStringExtra("url").endsWith("/img/goods_2_2.png|" + server.base() + "/img/goods_2_3.png"));
        assertEquals(2, viewer.getIntExtra("index", -1));
    }

    @Test
    public void anEndedVenueIsRefusedAndCloses() {
        Shop.loginDemo();
        // The venue is built from an intent holding only id 12, without going through the home
        // list, so this checks how the screen treats that venue on its own.
        Intent i = new Intent().putExtra("id", "12");
        HotAndBrandActivity venue = Robolectric.buildActivity(HotAndBrandActivity.class, i).setup().get();
        waitForToast("活动已结束");
        assertTrue(venue.isFinishing());
    }

    @Test
    public void aSizeFilterNarrowsTheGoods() {
        HotAndBrandActivity venue = venueOne();
        RecyclerView goods = goods(venue);
        row(goods, 1).findViewById(R.id.screening).performClick();
        // The intent is kept as asked so that the chooser's result is delivered against that same
        // request.
        Intent asked = started(venue, GoodsChooseActivity.class);
        GoodsChooseActivity choose = Robolectric.buildActivity(GoodsChooseActivity.class, asked).setup().get();
        RecyclerView sizes = choose.findViewById(R.id.mRecyclerView);
        // Five sizes are offered for this venue, one more than any single goods row shows.
        idleUntil(() -> sizes.getAdapter().getItemCount() == 5);
        assertEquals("M|L|XL|XXL|均码", rows(sizes, R.id.tvKeyword));
        // Row 3 of the size list is XXL.
        row(sizes, 3).performClick();
        click(choose, R.id.tvSure);
        assertTrue(choose.isFinishing());
        // receiveResult hands the chooser's result intent to the venue as onActivityResult would,
        // since the two activities were built separately.
        shadowOf(venue).receiveResult(asked, Activity.RESULT_OK, shadowOf(choose).getResultIntent());

        // Only two of the six goods have XXL, and the filter bar then shows the chosen size.
        showsGoods(goods, "雅戈尔休闲夹克|雅戈尔纯棉POLO衫");
        assertEquals("XXL", text(row(goods, 1), R.id.tvSelectKey));
    }

    @Test
    public void favouritingGoodsFillsTheFavouritesAndUnfavouritingEmptiesThem() {
        HotAndBrandActivity venue = venueOne();
        RecyclerView goods = goods(venue);
        // Row 2 (the shirt) starts unfavourited, while row 5 (the POLO shirt) is already
        // favourited in the server's data.
        assertEquals("收藏 取消收藏", text(row(goods, 2), R.id.collection) + " " + text(row(goods, 5), R.id.collection));
        row(goods, 2).findViewById(R.id.collection).performClick();
        idleUntil(() -> "取消收藏".equals(text(row(goods, 2), R.id.collection)));
        // Goods id 1 is the shirt in row 2, the same id the cart line checks below.
        assertTrue(collected("1"));

        // The favourites page of the cart tab: the newest first.
        venue.finish();
        click(main, R.id.radio3);
        shopcar_collection_fragment favourites = fragments(main, shopcar_collection_fragment.class).get(0);
        RecyclerView list = Lists.list(favourites, R.id.mRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The shirt just favourited comes before the POLO shirt that was already there, as the
        // list puts the newest first.
        assertEquals("雅戈尔免烫长袖衬衫 取消收藏|雅戈尔纯棉POLO衫 取消收藏", rows(list, R.id.goods_name, R.id.collection));
        row(list, 0).findViewById(R.id.collection).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("雅戈尔纯棉POLO衫", rows(list, R.id.goods_name));
        // Unfavouriting from the cart tab removes the server's collects row, not just the list
        // item.
        assertFalse(collected("1"));
    }

    @Test
    public void addingToTheCartNeedsASizeMergesTheSameSizeAndCountsOnTheBadge() {
        HotAndBrandActivity venue = venueOne();
        RecyclerView goods = goods(venue);
        // Row 2 is the shirt, so the sheet shows its prices and the venue's delivery text.
        Dialog sheet = orderSheet(goods, 2);
        View s = sheet.getWindow().getDecorView();
        assertEquals("雅戈尔免烫长袖衬衫 ￥129.00 ￥30.00 本场全部现货，付款后48小时内发货",
                text(s, R.id.tvTitle) + " " + text(s, R.id.supply_price) + " " + text(s, R.id.agent_price) + " " + text(s, R.id.introduce));
        RecyclerView sizes = sheet.findViewById(R.id.recyclerView);
        assertEquals("M|L|XL", rows(sizes, R.id.attrname));

        // With no size picked the add is refused before anything reaches the server, so the cart
        // stays empty.
        sheet.findViewById(R.id.addcart).performClick();
        assertEquals("请选择商品尺码!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.db.rows("cart").isEmpty());

        // Row 1 of the sheet's sizes is L.
        row(sizes, 1).performClick();
        // An emptied count is asked for, − leaves it empty, and + counts up from nothing.
        ((EditText) sheet.findViewById(R.id.etCount)).setText("");
        sheet.findViewById(R.id.addcart).performClick();
        assertEquals("请输入商品数量!", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.ivReduce).performClick();
        assertEquals("", text(sheet.getWindow().getDecorView(), R.id.etCount));
        // Two taps of + from an empty count give 2, the num checked on the cart line below.
        sheet.findViewById(R.id.ivAdd).performClick();
        sheet.findViewById(R.id.ivAdd).performClick();
        ((EditText) sheet.findViewById(R.id.etRemark)).setText("要礼盒");
        sheet.findViewById(R.id.addcart).performClick();
        waitForToast("添加购物车成功！");
        idleUntil(() -> "2".equals(text(venue.getWindow().getDecorView(), R.id.lblShoppingCartCount)));
        Map<String, Object> line = server.db.rows("cart").get(0);
        // One line: goods 1 of venue 1, size L, two pieces, the remark, and is_buy_now 0 marking a
        // plain cart add.
        assertEquals("1 1 L 2 要礼盒 0", line.get("goods_id") + " " + line.get("activity_id") + " " + line.get("attributes_value")
                + " " + line.get("num") + " " + line.get("remark") + " " + line.get("is_buy_now"));

        // The same size again goes into the same line; more than the stock is refused.
        ((EditText) sheet.findViewById(R.id.etCount)).setText("1");
        // Adding one more of size L raises that line's num to 3 and the badge with it, with no
        // second line.
        sheet.findViewById(R.id.addcart).performClick();
        idleUntil(() -> "3".equals(text(venue.getWindow().getDecorView(), R.id.lblShoppingCartCount)));
        assertEquals(1, server.db.rows("cart").size());
        ((EditText) sheet.findViewById(R.id.etCount)).setText("6");
        // Six more would make 3 + 6 = 9, over the eight left in this size, so the add is refused
        // and num stays "3".
        sheet.findViewById(R.id.addcart).performClick();
        waitForToast("库存不足，该尺码仅剩8件");
        assertEquals("3", server.db.rows("cart").get(0).get("num"));
    }

    @Test
    public void buyNowOpensTheOrderConfirmationWithTheNewLine() {
        HotAndBrandActivity venue = venueOne();
        // Row 3 is the trousers, goods id 2.
        Dialog sheet = orderSheet(goods(venue), 3);
        RecyclerView sizes = sheet.findViewById(R.id.recyclerView);
        row(sizes, 2).performClick();
        // One + from the sheet's starting count gives the two pieces asserted below.
        sheet.findViewById(R.id.ivAdd).performClick();
        sheet.findViewById(R.id.buy).performClick();
        // Buying goes through the server before the order screen is started, so the test waits for
        // the start request.
        idleUntil(() -> shadowOf(venue).peekNextStartedActivity() != null);
        Intent i = started(venue, OrderActivity.class);
        // The order screen is given the id of the new cart line, which has is_buy_now 1 unlike
        // cart adds.
        Map<String, Object> line = server.db.find("cart", i.getStringExtra("id"));
        assertEquals("2 XL 2 1", line.get("goods_id") + " " + line.get("attributes_value") + " " + line.get("num") + " " + line.get("is_buy_now"));

        OrderActivity order = Robolectric.buildActivity(OrderActivity.class, i).setup().get();
        // Two pieces totalling ￥398.00, that is ￥199.00 each.
        Shop.waitForText(order, "商品金额（2件）");
        assertTrue(Shop.texts(order).contains("￥398.00"));
    }

    @Test
    public void theCartOpensFromTheVenue() {
        HotAndBrandActivity venue = venueOne();
        click(venue, R.id.layShopCart);
        // Shop.next is given the cart screen class that the tap is expected to start.
        Shop.next(venue, ShoppingCartActivity.class);
    }

    @Test
    public void theMaterialsTabListsTheVenuesMaterials() {
        HotAndBrandActivity venue = venueOne();
        // radio1 switches the venue to its materials page, a BrandFragment.
        click(venue, R.id.radio1);
        RecyclerView materials = Lists.list(fragments(venue, BrandFragment.class).get(0), R.id.mRecyclerView);
        // Both pages, the second asked for at the list's end, each row once.
        idleUntil(() -> rows(materials, R.id.tvTitle).split("\\|").length >= 4);
        assertEquals("雅戈尔衬衫上身图 官方素材|西裤细节 官方素材|夹克搭配 官方素材|腰带细节 官方素材", rows(materials, R.id.tvTitle, R.id.tvUserName));
        ((AdapterView<?>) row(materials, 0).findViewById(R.id.gridView)).performItemClick(null, 0, 0);
        Intent viewer = started(venue, PhotoView2Activity.class);
        // The first material has three pictures, all passed to the viewer.
        assertEquals(3, viewer.getStringExtra("url").split("\\|").length);

        // A venue without materials shows the empty view.
        HotAndBrandActivity other = Robolectric.buildActivity(HotAndBrandActivity.class, new Intent().putExtra("id", "3")).setup().get();
        RecyclerView none = Lists.list(fragments(other, BrandFragment.class).get(0), R.id.mRecyclerView);
        // The adapter's first item being of the empty-view type shows the load came back with no
        // materials.
        idleUntil(() -> none.getAdapter().getItemViewType(0) == BaseQuickAdapter.EMPTY_VIEW);
        // The empty view's text is its first child.
        assertEquals("暂无数据", ((TextView) ((ViewGroup) row(none, 0)).getChildAt(0)).getText().toString());
    }

    /** Waits until the goods rows of every page are these, and lets the list settle. */
    private static void showsGoods(RecyclerView goods, String names) {
        // Matches on the names alone, as goodsRows is called with no extra ids.
        idleUntil(() -> names.equals(goodsRows(goods)));
        // The load-more the last row asked for finds no page left.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps 下单 on the goods row and gives the sheet that opens. */
    private static Dialog orderSheet(RecyclerView goods, int row) {
        // The dialog open before the tap is remembered so an earlier sheet is not taken for the
        // new one.
        Dialog before = ShadowDialog.getLatestDialog();
        row(goods, row).findViewById(R.id.tvorder).performClick();
        // The sheet opens asynchronously, so the wait is for a different dialog that is also
        // showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** The goods rows' names, and the given texts after each. */
    private static String goodsRows(RecyclerView goods, int... ids) {
        // The ids array gets one extra slot at its front for the name, so goodsRows(goods) reads
        // names only and goodsRows(goods, R.id.size) reads name then size for each row.
        int[] all = new int[ids.length + 1];
        all[0] = R.id.goods_name;
        System.arraycopy(ids, 0, all, 1, ids.length);
        return rows(goods, all);
    }

    private boolean collected(String goodsId) {
        // Looks through user 1's collects rows for one holding the goods id; an empty table gives
        // false.
        for (Map<String, Object> c : server.db.where("collects", "user_id", "1")) {
            if (goodsId.equals(c.get("goods_id"))) return true;
        }
        return false;
    }
}
