/*
 * Tests the demo user's after-sales cases by status tab. Each tab is an AfterSalesFragment found
 * through its "status" argument, and its list is read as service numbers from the adapter's data.
 * The test switches tabs with radio buttons, checks each tab's cases, then opens a refunded case's
 * web page.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.entitys.AfterSaleEntity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.next;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.row;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.tap;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My after-sales cases by status, from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class AfterSalesTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    private static AfterSalesFragment tab(AfterSalesActivity a, int status) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Only fragments already created are found, so a tab's radio is clicked before its
            // fragment is looked up.
            if (f instanceof AfterSalesFragment && f.getArguments().getInt("status") == status) return (AfterSalesFragment) f;
        }
        // Fails the test at once rather than returning null.
        throw new AssertionError("no after-sales tab " + status);
    }

    private static List<String> cases(AfterSalesFragment f) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = f.getView().findViewById(R.id.mRecyclerView);
        // Service numbers from the adapter's data, in display order.
        for (Object o : ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) out.add(((AfterSaleEntity) o).getService());
        return out;
    }

    private static void waitForCases(AfterSalesFragment f, String... services) {
        idleUntil(() -> cases(f).equals(Arrays.asList(services)));
    }

    @Test
    public void casesByStatusAndACaseOpensItsPage() {
        MainActivity main = Shop.loginDemo();
        click(main, R.id.radio4);
        click(main, R.id.aftersaleall);
        AfterSalesActivity after = next(main, AfterSalesActivity.class);
        // Status 0 lists every case, newest first.
        waitForCases(tab(after, 0), "SH202405190004", "SH202405150003", "SH202405120002", "SH202404250001");
        click(after, R.id.radio1);
        AfterSalesFragment review = tab(after, 1);
        waitForCases(review, "SH202405190004");
        RecyclerView rv = review.getView().findViewById(R.id.mRecyclerView);
        String card = texts(row(rv, 0, 0));
        assertTrue(card, card.contains("服务编号：SH202405190004") && card.contains("仅退款") && card.contains("审核中")
                && card.contains("阿迪达斯儿童运动裤") && card.contains("￥159.00"));
        click(after, R.id.radio6);
        // radio6 shows the tab with status 7, so radio positions and status numbers don't match
        // one to one.
        waitForCases(tab(after, 7), "SH202405120002");
        click(after, R.id.radio5);
        waitForCases(tab(after, 5), "SH202404250001");
        // Nothing awaits a refund.
        click(after, R.id.radio4);
        AfterSalesFragment refund = tab(after, 4);
        // No case has this status, so the tab shows only the no-data text.
        idleUntil(() -> texts(refund.getView()).contains("暂无数据"));

        // The status 5 fragment is still held after switching away, so its row can still be
        // tapped.
        AfterSalesFragment refunded = tab(after, 5);
        tap(row(refunded.getView().findViewById(R.id.mRecyclerView), 0, 0));
        WebViewActivity page = next(after, WebViewActivity.class);
        // The case page is opened as a WebViewActivity whose "url" extra points to the case detail
        // with id 1.
        assertEquals(server.base() + "/h5/after/detail?id=1", page.getIntent().getStringExtra("url"));
    }
}
