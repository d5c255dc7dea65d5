/*
 * Drives the order detail screen under Robolectric against the test shop server. An unpaid order
 * is used for copying its number, dialing, and changing the address, a goods size and a goods
 * remark. A shipped order is used for the logistics page and packing, and a completed order for
 * starting a review. Each step taps the UI and idles the main looper, then checks both the screen
 * and the rows the server stored, so a test fails if either side falls out of step.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.entitys.GoodsAttributeEntity;
import com.zenrivan.shop.main.adapter.GoodsAttributeAdpter;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.tab5.activity.address.AddressListActivity;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.next;
import static com.zenrivan.shop.Shop.waitForToast;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.confirm;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.detail;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.inDialog;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.myOrders;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.row;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order detail, opened from my orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {
    /**
     * Obtained before each test; its db is read directly after UI actions to confirm what the app
     * sent.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    /**
     * Casts without checking, so it may only be given a TextView.
     */
    private static String text(android.view.View v) {
        return ((android.widget.TextView) v).getText().toString();
    }

    /** The sizes ticked on the open size sheet. */
    private static String ticked() {
        // Joins the values of every ticked entry, so one ticked size gives "M" and two would give
        // both run together; the assertions therefore also prove that exactly one size is ticked.
        StringBuilder ticked = new StringBuilder();
        for (GoodsAttributeEntity size : ((GoodsAttributeAdpter) ((RecyclerView) inDialog(R.id.recyclerView)).getAdapter()).getData()) {
            if (size.isChoose()) ticked.append(size.getAttributes_value());
        }
        return ticked.toString();
    }

    private Map<String, Object> goods(String id) {
        return server.db.find("order_goods", id);
    }

    @Test
    public void unpaidOrderDetailCopyCallChangeAddressSizeAndRemark() {
        // detail() waits until the order number is shown, so the fields read below are already
        // filled.
        OrderDetailActivity detail = detail(myOrders(), "ZR202405200001");
        assertEquals("李小红", detail.linkman.getText().toString());
        assertEquals("￥368.00", detail.orderamount.getText().toString());
        // The copy button puts the order number on the system clipboard, read back as the first
        // clip item.
        click(detail, R.id.btnCopy);
        ClipboardManager cm = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ZR202405200001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        click(detail, R.id.layService);
        // Taking the started intent removes it from the queue, so the address step below sees only
        // its own launch.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-820-8820", dial.getDataString());

        // Another address, chosen from my addresses; the order reloads.
        Object shown = ((BaseQuickAdapter<?, ?>) detail.mRecyclerView.getAdapter()).getData();
        // The adapter's list is held by reference and the later wait compares identity, so that
        // wait passes once a reload swaps in a new list, whatever the list contains.
        click(detail, R.id.changeaddress);
        // Peeking leaves the intent queued for next() below, and the copy is kept to route the
        // address screen's result back.
        Intent choose = shadowOf(detail).peekNextStartedActivity();
        AddressListActivity addresses = next(detail, AddressListActivity.class);
        RecyclerView rv = addresses.findViewById(R.id.mRecyclerView);
        // Addresses load asynchronously, so at least three rows must exist before the second row
        // (position 1, id 0 for the row itself) is tapped.
        idleUntil(() -> rv.getAdapter().getItemCount() >= 3);
        tap(row(rv, 1, 0));
        assertTrue(addresses.isFinishing());
        // Delivers the address screen's result to the detail as an activity result matched to the
        // launch intent.
        shadowOf(detail).receiveResult(choose, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        waitForToast("修改地址成功");
        idleUntil(() -> ((BaseQuickAdapter<?, ?>) detail.mRecyclerView.getAdapter()).getData() != shown);
        // Order id 1 is the order opened above; its receiver fields must now hold the chosen
        // address.
        Map<String, Object> order = server.db.find("orders", "1");
        assertEquals("王大伟", order.get("receiver_name"));
        assertEquals("广东省 深圳市 南山区 科技园南路8号", order.get("receiver_address"));

        // The dress in size L.
        RecyclerView goodsList = detail.mRecyclerView;
        tap(row(goodsList, 0, R.id.changesize));
        // Its current size, M, is ticked; L ticked and the sheet closed with ×, it opens again with M alone, and 确定 keeps M.
        assertEquals("M", ticked());
        // Position 2 is the third size in the sheet.
        tap(row(inDialog(R.id.recyclerView), 2, 0));
        tap(inDialog(R.id.img_close));
        tap(row(goodsList, 0, R.id.changesize));
        assertEquals("M", ticked());
        // Captured before submitting an unchanged size: the success toast still appears, but the
        // stored value must stay equal.
        Object m = goods("101").get("attributes");
        // Clears the toasts Robolectric has recorded, so the wait below can only be met by a toast
        // raised by this submit.
        ShadowToast.reset();
        tap(inDialog(R.id.btnSubmit));
        waitForToast("修改尺码成功");
        assertEquals(m, goods("101").get("attributes"));
        tap(row(goodsList, 0, R.id.changesize));
        tap(row(inDialog(R.id.recyclerView), 2, 0));
        // Without this reset, the identical toast from the earlier submit would satisfy the wait
        // at once.
        ShadowToast.reset();
        tap(inDialog(R.id.btnSubmit));
        waitForToast("修改尺码成功");
        // The stored attribute changes only after this second submit, and the row then reloads to
        // show L.
        assertEquals("902", goods("101").get("attributes"));
        idleUntil(() -> "L".equals(text(row(goodsList, 0, R.id.attributesvalue))));

        // Position 1 is the second goods line, so the remark must land on goods id 102 and leave
        // the first line alone.
        tap(row(goodsList, 1, R.id.changeremark));
        ((EditText) inDialog(R.id.edit_result)).setText("送小红，要礼盒");
        tap(inDialog(R.id.tvSure));
        waitForToast("修改备注成功");
        assertEquals("送小红，要礼盒", goods("102").get("remark"));
        idleUntil(() -> "送小红，要礼盒".equals(text(row(goodsList, 1, R.id.remark))));
    }

    @Test
    public void shippedOrderLogisticsAndSortingCompletedOrderOpensTheReview() {
        MyOrderListActivity list = myOrders();
        OrderDetailActivity detail = detail(list, "ZR202405120005");
        assertEquals("已发货", detail.tvStatusText.getText().toString());
        assertEquals("SF1300000000051", detail.expressno.getText().toString());
        click(detail, R.id.btnLogistics);
        WebViewActivity web = next(detail, WebViewActivity.class);
        assertEquals(server.base() + "/h5/logistics?no=SF1300000000051", web.getIntent().getStringExtra("url"));

        RecyclerView goodsList = detail.mRecyclerView;
        tap(row(goodsList, 0, R.id.packing));
        confirm();
        // Confirming packing sets is_sorting to "1" on the server, after which the row shows the
        // packed mark instead of the packing button.
        idleUntil(() -> "1".equals(goods("106").get("is_sorting")));
        idleUntil(() -> row(goodsList, 0, R.id.packinged).isShown());
        assertTrue(!row(goodsList, 0, R.id.packing).isShown());

        // Finishing the detail returns focus to the list, so the next detail() opens from the same
        // all-orders tab.
        detail.finish();
        OrderDetailActivity done = detail(list, "ZR202405010006");
        // The review button on a completed order passes the goods id and name as extras.
        tap(row(done.mRecyclerView, 0, R.id.evaluate));
        Intent review = shadowOf(done).getNextStartedActivity();
        assertEquals(OrderEvaluationActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("108", review.getStringExtra("goodsid"));
        assertEquals("Nike Dri-FIT 速干T恤", review.getStringExtra("goodsname"));
    }
}
