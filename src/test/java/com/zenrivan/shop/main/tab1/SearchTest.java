/*
 * Drives the search screens against ShopServer with the demo user logged in. openSearch logs in
 * once per test and opens the search screen from the home tab. search types a keyword, presses the
 * keyboard's search key and builds the result screen once its refresh ends. The three tests cover
 * the hot keyword and history lists, paging and the empty result, and the result rows' actions:
 * size filter, favourite, cart, buy now and forwarding. The checks compare what the lists show,
 * read through Lists.rows, with rows in the server's db and with the intents the screens start.
 */
package com.zenrivan.shop.main.tab1;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.tab1.activity.GoodsChooseActivity;
import com.zenrivan.shop.main.tab1.activity.HotAndBrandActivity;
import com.zenrivan.shop.main.tab1.activity.OrderActivity;
import com.zenrivan.shop.main.tab1.activity.SearchActivity;
import com.zenrivan.shop.main.tab1.activity.SearchResultActivity;
import com.zenrivan.shop.server.ShopServer;
import com.zenrivan.shop.utils.PreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.waitForToast;
import static com.zenrivan.shop.main.tab1.Lists.row;
import static com.zenrivan.shop.main.tab1.Lists.rows;
import static com.zenrivan.shop.main.tab1.Lists.started;
import static com.zenrivan.shop.main.tab1.Lists.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching goods from the home tab's search box, logged in as the demo user. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private ShopServer server;
    /**
     * Kept across openSearch calls so that one test logs in only once; JUnit makes a new instance
     * for each test, so every test starts with it null.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    /** The search screen, opened from the home tab's search box. */
    private SearchActivity openSearch() {
        if (main == null) main = Shop.loginDemo();
        click(main, R.id.edit_search);
        return Shop.next(main, SearchActivity.class);
    }

    /** Searches the keyword as typed with the keyboard's search key, and gives the result screen loaded. */
    private SearchResultActivity search(String keyword) {
        SearchActivity search = openSearch();
        Shop.type(search, R.id.edit_search, keyword);
        ((EditText) search.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search screen closes itself once it hands the keyword on.
        assertTrue(search.isFinishing());
        Intent i = started(search, SearchResultActivity.class);
        assertEquals(keyword, i.getStringExtra("keyword"));
        // Robolectric doesn't start the result screen itself, so it is built from the captured
        // intent.
        SearchResultActivity result = Robolectric.buildActivity(SearchResultActivity.class, i).setup().get();
        SwipeRefreshLayout refresh = result.findViewById(R.id.mSwipeRefresh);
        // Loaded means the swipe refresh has stopped; the list may still page in more later.
        idleUntil(() -> !refresh.isRefreshing());
        return result;
    }

    @Test
    public void hotKeywordsComeFromTheServerAndTheHistoryIsKeptUntilCleared() {
        SearchActivity search = openSearch();
        RecyclerView hot = search.findViewById(R.id.mRecyclerView2);
        // Six hot keywords come from the server, and the history is empty at the start, as the
        // next check shows.
        idleUntil(() -> hot.getAdapter().getItemCount() == 6);
        assertEquals("衬衫|口红|跑鞋|卫衣|精华|推车", rows(hot, R.id.tvKeyword));
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.mRecyclerView1)).getAdapter().getItemCount());
        // Finished so that the next search opens a fresh screen from the home tab.
        search.finish();

        // Searches go into the history, once each; a hot keyword's search counts for it.
        search("卫衣");
        search("雅戈尔");
        search("卫衣");
        // The history keeps each keyword once, in first-searched order, joined with a leading
        // comma; the second 卫衣 adds nothing.
        assertEquals(",卫衣,雅戈尔", PreferencesManager.getInstance().getKeywords());
        // Counts are read back as strings, like every db value compared here.
        assertEquals("17", server.db.first("hot_keywords", "name", "卫衣").get("count"));
        search = openSearch();
        RecyclerView history = search.findViewById(R.id.mRecyclerView1);
        assertEquals("卫衣|雅戈尔", rows(history, R.id.tvKeyword));
        RecyclerView hotNow = search.findViewById(R.id.mRecyclerView2);
        // The hot list now has seven entries: 雅戈尔, once searched, joins at the end.
        idleUntil(() -> hotNow.getAdapter().getItemCount() == 7);
        assertEquals("衬衫|口红|跑鞋|卫衣|精华|推车|雅戈尔", rows(hotNow, R.id.tvKeyword));

        // A history chip searches again; the bin clears the history.
        row(history, 1).performClick();
        assertEquals("雅戈尔", started(search, SearchResultActivity.class).getStringExtra("keyword"));
        search = openSearch();
        click(search, R.id.img_delete);
        assertEquals(0, ((RecyclerView) search.findViewById(R.id.mRecyclerView1)).getAdapter().getItemCount());
        // Clearing empties the stored string as well as the list.
        assertEquals("", PreferencesManager.getInstance().getKeywords());
    }

    @Test
    public void goodsFoundByKeywordPageAndOpenTheirVenue() {
        SearchResultActivity result = search("雅戈尔");
        RecyclerView goods = result.findViewById(R.id.mRecyclerView);
        assertEquals("雅戈尔", text(result.getWindow().getDecorView(), R.id.tvSearch));
        // Four a page; the rest come when the end of the list shows.
        idleUntil(() -> goodsNames(goods).equals("雅戈尔免烫长袖衬衫|雅戈尔商务西裤|雅戈尔休闲夹克|雅戈尔纯棉POLO衫|雅戈尔羊毛针织衫|雅戈尔真皮腰带"));
        assertEquals("有货尺寸：M,L,XL ￥129.00", text(row(goods, 0), R.id.size) + " " + text(row(goods, 0), R.id.supply_price));
        row(goods, 4).performClick();
        // Row 4, 雅戈尔羊毛针织衫, comes from the second page and opens venue 1.
        assertEquals("1", started(result, HotAndBrandActivity.class).getStringExtra("id"));

        // By goods code, across venues; goods of venues that aren't running are not found.
        assertEquals("巴拉巴拉儿童卫衣|李宁运动卫衣", goodsNames(search("卫衣").findViewById(R.id.mRecyclerView)));
        // at500 matches goods codes rather than names.
        RecyclerView byCode = search("at500").findViewById(R.id.mRecyclerView);
        assertEquals("安踏氢跑鞋|安踏速干T恤", goodsNames(byCode));
        RecyclerView none = search("面膜").findViewById(R.id.mRecyclerView);
        // With no goods, only the empty view sits at position 0, and its first child holds the
        // message.
        assertEquals(BaseQuickAdapter.EMPTY_VIEW, none.getAdapter().getItemViewType(0));
        assertEquals("暂无数据", ((TextView) ((ViewGroup) row(none, 0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void fromTheResultsFilterBySizeFavouriteAddToTheCartBuyAndForward() {
        SearchResultActivity result = search("雅戈尔");
        RecyclerView goods = result.findViewById(R.id.mRecyclerView);

        // Sizes in stock in the running venues; XXL leaves two goods.
        click(result, R.id.screening);
        Intent asked = started(result, GoodsChooseActivity.class);
        GoodsChooseActivity choose = Robolectric.buildActivity(GoodsChooseActivity.class, asked).setup().get();
        RecyclerView sizes = choose.findViewById(R.id.mRecyclerView);
        // Waits for more than three sizes so that the row found below exists.
        idleUntil(() -> sizes.getAdapter().getItemCount() > 3);
        // Finds XXL's row from the joined labels by cutting from |XXL on and counting the parts
        // left. With M|L|XL|XXL the cut leaves M|L|XL, three parts, so row 3. This needs XXL not
        // to be the first label.
        int xxl = rows(sizes, R.id.tvKeyword).replaceAll("\\|XXL.*", "").split("\\|").length;
        row(sizes, xxl).performClick();
        click(choose, R.id.tvSure);
        // The size screen's result goes back by hand, which reloads the results with that size.
        shadowOf(result).receiveResult(asked, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
        idleUntil(() -> goodsNames(goods).equals("雅戈尔休闲夹克|雅戈尔纯棉POLO衫"));
        assertEquals("XXL", text(result.getWindow().getDecorView(), R.id.tvSelectKey));

        // 雅戈尔纯棉POLO衫 is a favourite already; 雅戈尔休闲夹克 becomes one.
        assertEquals("收藏 取消收藏", text(row(goods, 0), R.id.collection) + " " + text(row(goods, 1), R.id.collection));
        row(goods, 0).findViewById(R.id.collection).performClick();
        idleUntil(() -> "取消收藏".equals(text(row(goods, 0), R.id.collection)));
        // The jacket is goods 3, and the new favourite belongs to user 1.
        assertTrue(server.db.rows("collects").stream().anyMatch(c -> "1".equals(c.get("user_id")) && "3".equals(c.get("goods_id"))));

        // The order sheet: a size into the cart, then buy now.
        Dialog sheet = orderSheet(goods, 0);
        // Row 2 of the sheet's sizes is XXL for the jacket, as the cart line shows.
        row(sheet.findViewById(R.id.recyclerView), 2).performClick();
        sheet.findViewById(R.id.addcart).performClick();
        waitForToast("添加购物车成功！");
        List<Map<String, Object>> cart = server.db.rows("cart");
        // The newest cart row is taken as the table's last one.
        Map<String, Object> line = cart.get(cart.size() - 1);
        // Goods 3, size XXL, one piece, and 0 because this is a cart line and not a buy-now.
        assertEquals("3 XXL 1 0", line.get("goods_id") + " " + line.get("attributes_value") + " " + line.get("num") + " " + line.get("is_buy_now"));
        // The sheet is closed before the next one opens, since the screen keeps one sheet.
        sheet.findViewById(R.id.img_close).performClick();
        sheet = orderSheet(goods, 1);
        row(sheet.findViewById(R.id.recyclerView), 0).performClick();
        sheet.findViewById(R.id.buy).performClick();
        idleUntil(() -> shadowOf(result).peekNextStartedActivity() != null);
        // Buy now makes its own cart row with is_buy_now 1, and the order screen gets that row's
        // id.
        Map<String, Object> bought = server.db.find("cart", started(result, OrderActivity.class).getStringExtra("id"));
        assertEquals("4 M 1 1", bought.get("goods_id") + " " + bought.get("attributes_value") + " " + bought.get("num") + " " + bought.get("is_buy_now"));

        // Forwarding: the goods' text goes to the clipboard, the price with the markup shows, and the choice is sent.
        row(goods, 1).findViewById(R.id.tvforwarding).performClick();
        Dialog forward = ShadowDialog.getLatestDialog();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping forward copies the goods' text, starting with the name and 款号, before anything
        // is chosen.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().startsWith("雅戈尔纯棉POLO衫\n款号：YGP1004"));
        assertEquals("￥109.0", text(forward.getWindow().getDecorView(), R.id.tvPrice));
        forward.findViewById(R.id.radio3).performClick();
        // radio3 raises the shown price by 10, from 109.0 to 119.0.
        assertEquals("￥119.0", text(forward.getWindow().getDecorView(), R.id.tvPrice));
        forward.findViewById(R.id.chooseBg2).performClick();
        forward.findViewById(R.id.btn_save).performClick();
        // Save closes the dialog before the share sheet is fetched.
        assertFalse(forward.isShowing());
        // The server's pictures of the goods (商品主图+信息图) come back, the share sheet opens and WeChat gets them.
        assertEquals(2, picturesToWeChat(result));
        // Opened again untouched, the sheet sends the 全部宝贝 it shows ticked.
        row(goods, 1).findViewById(R.id.tvforwarding).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_save).performClick();
        // The untouched sheet sends three pictures, one more than with chooseBg2 chosen.
        assertEquals(3, picturesToWeChat(result));
    }

    /** Waits for the share sheet, sends to a WeChat friend and gives the number of pictures WeChat gets. */
    private static int picturesToWeChat(SearchResultActivity result) {
        // The forward dialog may still be the latest one, so the share sheet is known by its
        // tvWeixin view.
        idleUntil(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tvWeixin) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvWeixin).performClick();
        // peek leaves the intent in place and the get below takes it, so the next call waits for a
        // new one.
        idleUntil(() -> shadowOf(result).peekNextStartedActivity() != null);
        return shadowOf(result).getNextStartedActivity().getParcelableArrayListExtra(Intent.EXTRA_STREAM).size();
    }

    /** Taps 下单 on the row and gives the sheet that opens (the screen keeps one sheet). */
    private static Dialog orderSheet(RecyclerView goods, int row) {
        row(goods, row).findViewById(R.id.tvorder).performClick();
        // The sheet opens after a load, so the test waits until the latest dialog is showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String goodsNames(RecyclerView goods) {
        // Rows without a goods_name view are skipped by rows, so only goods rows give names.
        return rows(goods, R.id.goods_name);
    }
}
