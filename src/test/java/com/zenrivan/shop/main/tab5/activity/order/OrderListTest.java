/*
 * Exercises my orders and its search results page under Robolectric: the per-status tabs, search
 * by each field, cancelling, deleting, confirming receipt, and paying by balance or through the
 * two app payment options. Each list is an OrderFragment found by the status in its arguments.
 * waitForOrders idles until a list shows exactly the given order numbers in that order, so calling
 * it with no numbers waits for the list to empty. Actions go through footer buttons and the latest
 * dialog. The server db is then read to check status codes, balance, coins and the money log.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;

import com.zenrivan.shop.App;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.next;
import static com.zenrivan.shop.Shop.waitForToast;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.confirm;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.footer;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.inDialog;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.myOrders;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.tab;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.tap;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.texts;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.waitForOrders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders by status, searching them, cancelling, deleting, receiving and paying, from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    /**
     * The ids used here match the last digits of the order numbers; for example, id 3 is
     * ZR202405180003.
     */
    private Map<String, Object> order(String id) {
        return server.db.find("orders", id);
    }

    @Test
    public void ordersByStatusTabAndSearchByEachField() {
        MyOrderListActivity list = myOrders();
        // Status 0 is the all-orders tab, which lists all eight seeded orders newest first.
        waitForOrders(tab(list, 0), "ZR202405200001", "ZR202405190002", "ZR202405180003", "ZR202405150004",
                "ZR202405120005", "ZR202405010006", "ZR202404280007", "ZR202404200008");
        // The radio buttons map to statuses 1, 2, 4, 5 and 6; no tab here queries status 3.
        click(list, R.id.radio1);
        waitForOrders(tab(list, 1), "ZR202405200001", "ZR202405190002");
        assertTrue(texts(tab(list, 1).getView()).contains("待付款"));
        // An unpaid order's second footer button is its pay button, labelled with the amount.
        assertTrue(((android.widget.Button) footer(tab(list, 1), "ZR202405200001", R.id.button2)).getText().toString().startsWith("支付:"));
        click(list, R.id.radio2);
        waitForOrders(tab(list, 2), "ZR202405180003");
        click(list, R.id.radio3);
        waitForOrders(tab(list, 4), "ZR202405120005");
        click(list, R.id.radio4);
        waitForOrders(tab(list, 5), "ZR202405010006", "ZR202404200008");
        click(list, R.id.radio5);
        waitForOrders(tab(list, 6), "ZR202404280007");

        // Search: brand first, from my orders; the other fields again from the results page.
        click(list, R.id.edit_search);
        ((EditText) inDialog(R.id.edit_result)).setText("耐克");
        tap(inDialog(R.id.tvSubmit));
        // The results screen is built from the intent my orders started, and its controller is
        // kept so the test can drive its lifecycle later.
        ActivityController<MyOrderList2Activity> results = Robolectric.buildActivity(MyOrderList2Activity.class, shadowOf(list).getNextStartedActivity()).setup();
        MyOrderList2Activity found = results.get();
        // Status -1 is the search list; the brand search returns two orders.
        waitForOrders(tab(found, -1), "ZR202405190002", "ZR202405010006");
        search(found, R.id.rbRemark, "小宝", "ZR202405150004");
        search(found, R.id.rbOrderNo, "0005", "ZR202405120005");
        search(found, R.id.rbRecever, "王大伟", "ZR202405190002", "ZR202405150004", "ZR202405010006");
        search(found, R.id.rbGoogdsCode, "AD1302", "ZR202405120005");
        search(found, R.id.rbReceverPhone, "13811112222", "ZR202405200001", "ZR202405180003", "ZR202405120005",
                "ZR202404280007", "ZR202404200008");

        // An order opened from the results and back: the list reloads the last search.
        tap(OrderScreens.row(OrderScreens.list(tab(found, -1)), 0, 0));
        next(found, OrderDetailActivity.class);
        // Replaying pause through resume stands for coming back from the detail, which triggers
        // the reload.
        results.pause().stop().restart().start().resume();
        SwipeRefreshLayout reloading = tab(found, -1).getView().findViewById(R.id.mSwipeRefresh);
        // The reload runs under the swipe refresh, so the list is read only once refreshing stops.
        idleUntil(() -> !reloading.isRefreshing());
        // These five orders are the results of the last search, by receiver phone, not of the
        // first brand search.
        assertEquals(Arrays.asList("ZR202405200001", "ZR202405180003", "ZR202405120005", "ZR202404280007", "ZR202404200008"),
                OrderScreens.orders(tab(found, -1)));
    }

    /**
     * Each search picks its field in the dialog before typing, so every call replaces the previous
     * query.
     */
    private void search(MyOrderList2Activity found, int field, String keyword, String... orders) {
        click(found, R.id.edit_search);
        tap(inDialog(field));
        ((EditText) inDialog(R.id.edit_result)).setText(keyword);
        tap(inDialog(R.id.tvSubmit));
        waitForOrders(tab(found, -1), orders);
    }

    @Test
    public void cancelUnpaidAndPaidOrdersMovesThemToTheCancelledTab() {
        MyOrderListActivity list = myOrders();
        click(list, R.id.radio1);
        waitForOrders(tab(list, 1), "ZR202405200001", "ZR202405190002");
        // On an unpaid footer, button1 cancels the order.
        tap(footer(tab(list, 1), "ZR202405200001", R.id.button1));
        confirm();
        waitForOrders(tab(list, 1), "ZR202405190002");
        // A paid order: the money and coins it used come back.
        click(list, R.id.radio2);
        waitForOrders(tab(list, 2), "ZR202405180003");
        tap(footer(tab(list, 2), "ZR202405180003", R.id.button1));
        confirm();
        // A paid order cancelled this way also leaves its tab, which here ends empty.
        waitForOrders(tab(list, 2));
        click(list, R.id.radio5);
        // The cancelled tab now holds both newly cancelled orders plus the one already cancelled,
        // newest first.
        waitForOrders(tab(list, 6), "ZR202405200001", "ZR202405180003", "ZR202404280007");
        // Status "6" is the cancelled state for both the unpaid order and the paid one.
        assertEquals("6", order("1").get("status"));
        assertEquals("6", order("3").get("status"));
        Map<String, Object> user = server.db.find("users", "1");
        // Cancelling the paid order returns its money and coins to the user.
        assertEquals("1474.50", user.get("user_money"));
        assertEquals("410", user.get("gold_coins"));
    }

    @Test
    public void deleteCancelledOrder() {
        MyOrderListActivity list = myOrders();
        click(list, R.id.radio5);
        waitForOrders(tab(list, 6), "ZR202404280007");
        // On a cancelled footer, button1 deletes the order.
        tap(footer(tab(list, 6), "ZR202404280007", R.id.button1));
        confirm();
        waitForOrders(tab(list, 6));
        assertNull(order("7"));
        // Deleting also removes the order's goods rows.
        assertTrue(server.db.where("order_goods", "order_id", "7").isEmpty());
    }

    @Test
    public void confirmReceiptMovesTheOrderToCompleted() {
        MyOrderListActivity list = myOrders();
        click(list, R.id.radio3);
        waitForOrders(tab(list, 4), "ZR202405120005");
        // On a shipped footer, button2 confirms receipt.
        tap(footer(tab(list, 4), "ZR202405120005", R.id.button2));
        confirm();
        waitForOrders(tab(list, 4));
        // The completed tab was loaded beside the shipped one: pull it to refresh.
        click(list, R.id.radio4);
        // The completed tab was built earlier with the old data, so without this refresh it would
        // not show the newly completed order.
        tab(list, 5).onRefresh();
        waitForOrders(tab(list, 5), "ZR202405120005", "ZR202405010006", "ZR202404200008");
        // Status "5" is the completed state.
        assertEquals("5", order("5").get("status"));
    }

    @Test
    public void payByBalanceWithThePayPasswordWeChatAndAlipayStayUnpaid() {
        MyOrderListActivity list = myOrders();
        click(list, R.id.radio1);
        OrderFragment toPay = tab(list, 1);
        waitForOrders(toPay, "ZR202405200001", "ZR202405190002");
        // WeChat and Alipay: the shop makes a trade for the app, but without their apps nothing pays it.
        App.WxAppID = null;
        tap(footer(toPay, "ZR202405200001", R.id.button2));
        tap(inDialog(R.id.layWxpay));
        tap(inDialog(R.id.btnSubmit));
        idleUntil(() -> "wx0000000000shop".equals(App.WxAppID));
        tap(footer(toPay, "ZR202405200001", R.id.button2));
        tap(inDialog(R.id.layAlipay));
        tap(inDialog(R.id.btnSubmit));
        // The trade id is recorded on the order, but its status stays "1" because nothing
        // completes the payment.
        idleUntil(() -> "2021000000000001".equals(order("1").get("trade_app_id")));
        assertEquals("1", order("1").get("status"));

        // By balance from the 全部 page, while the 待发货 page isn't built: the row reloads as 待发货.
        click(list, R.id.radio0);
        OrderFragment all = tab(list, 0);
        tap(footer(all, "ZR202405200001", R.id.button2));
        // The sheet shows the order total before a method is chosen.
        assertEquals("需要支付：￥368.00", ((android.widget.TextView) inDialog(R.id.tvAmount)).getText().toString());
        tap(inDialog(R.id.layMoney));
        tap(inDialog(R.id.btnSubmit));
        ((EditText) inDialog(R.id.edit_result)).setText("123456");
        tap(inDialog(R.id.tvSure));
        waitForToast("支付成功");
        // Row 0 of the all tab is the header of the first order, so its status text is read there.
        idleUntil(() -> !texts(OrderScreens.row(OrderScreens.list(all), 0, 0)).contains("待付款"));
        assertTrue(texts(OrderScreens.row(OrderScreens.list(all), 0, 0)).contains("待发货"));
        assertEquals("2", order("1").get("status"));
        // 912.50 is 368.00 less than the balance before payment, which was therefore 1280.50.
        assertEquals("912.50", server.db.find("users", "1").get("user_money"));
        Map<String, Object> log = server.db.first("money_log", "desc", "订单支付 ZR202405200001");
        // The log entry records the payment as a negative amount.
        assertEquals("-368.00", log.get("money"));
        click(list, R.id.radio2);
        // The to-ship tab now lists the paid order first.
        waitForOrders(tab(list, 2), "ZR202405200001", "ZR202405180003");

        // Paid from the search results, the order shows paid there.
        server.db.find("users", "1").put("user_money", "5000.00");
        click(list, R.id.edit_search);
        tap(inDialog(R.id.rbOrderNo));
        ((EditText) inDialog(R.id.edit_result)).setText("0002");
        tap(inDialog(R.id.tvSubmit));
        OrderFragment found = tab(next(list, MyOrderList2Activity.class), -1);
        waitForOrders(found, "ZR202405190002");
        payByBalance(found, "ZR202405190002", "123456");
        // The results page updates its own row to 待发货 without being rebuilt.
        idleUntil(() -> texts(found.getView()).contains("待发货"));
        assertFalse(texts(found.getView()).contains("待付款"));
        assertEquals("2", order("2").get("status"));
    }

    @Test
    public void balancePaymentRefusesAWrongPasswordAndTooLittleMoney() {
        MyOrderListActivity list = myOrders();
        click(list, R.id.radio1);
        OrderFragment toPay = tab(list, 1);
        waitForOrders(toPay, "ZR202405200001", "ZR202405190002");
        // More than the balance: the sheet won't pay by balance.
        tap(footer(toPay, "ZR202405190002", R.id.button2));
        // When the total is above the balance, the sheet disables the balance option, yet choosing
        // it still only raises a refusal toast.
        assertTrue(!inDialog(R.id.chkUseMoney).isEnabled());
        tap(inDialog(R.id.layMoney));
        tap(inDialog(R.id.btnSubmit));
        waitForToast("可用余额不足，无法支付当前订单，请选择其他支付方式！");

        // Wrong password: the server refuses before any money moves.
        payByBalance(toPay, "ZR202405200001", "654321");
        waitForToast("支付密码错误");
        // The balance went down after the list was shown: the server refuses.
        server.db.find("users", "1").put("user_money", "100.00");
        payByBalance(toPay, "ZR202405200001", "123456");
        waitForToast("账户余额不足");
        // A refused payment leaves the order unpaid, the balance as set, and no money log entry
        // for the order.
        assertEquals("1", order("1").get("status"));
        assertEquals("100.00", server.db.find("users", "1").get("user_money"));
        assertTrue(server.db.rows("money_log").stream().noneMatch(r -> String.valueOf(r.get("desc")).contains("ZR202405200001")));
    }

    /** Pays the listed order by balance with the pay password. */
    private static void payByBalance(OrderFragment list, String orderNumber, String password) {
        // Button2 opens the pay sheet, layMoney chooses balance, btnSubmit asks for the password,
        // and tvSure sends it; callers wait for the outcome themselves.
        tap(footer(list, orderNumber, R.id.button2));
        tap(inDialog(R.id.layMoney));
        tap(inDialog(R.id.btnSubmit));
        ((EditText) inDialog(R.id.edit_result)).setText(password);
        tap(inDialog(R.id.tvSure));
    }
}
