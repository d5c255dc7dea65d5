/*
 * Exercises the order confirmation reached from the cart. It covers the shown address, goods,
 * shipping and coin sums, choosing another address, and paying by balance, Alipay or WeChat,
 * including setting a missing pay password first. Each test goes through checkout(), which leaves
 * the confirmation in the order field for the helpers to read. The user field is the demo user's
 * row, which tests read after payments and change with put before a request. newOrders treats
 * every orders row after the seed's first nine as made by the test, and both orders() and
 * showsTheNewOrders build on it.
 */
package com.zenrivan.shop.main.tab1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.zenrivan.shop.App;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.entitys.CartOrderEntity;
import com.zenrivan.shop.main.tab1.activity.OrderActivity;
import com.zenrivan.shop.main.tab4.fragment.shopcar_goodslist_fragment;
import com.zenrivan.shop.main.tab5.activity.PayPasswordActivity;
import com.zenrivan.shop.main.tab5.activity.address.AddressListActivity;
import com.zenrivan.shop.main.tab5.activity.order.MyOrderListActivity;
import com.zenrivan.shop.main.tab5.activity.order.OrderFragment;
import com.zenrivan.shop.main.tab5.activity.order.OrderScreens;
import com.zenrivan.shop.server.ShopServer;
import com.zenrivan.shop.wxapi.WXPayEntryActivity;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.texts;
import static com.zenrivan.shop.Shop.waitForText;
import static com.zenrivan.shop.Shop.waitForToast;
import static com.zenrivan.shop.main.tab1.Lists.fragments;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.confirm;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.row;
import static com.zenrivan.shop.main.tab5.activity.order.OrderScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order confirmation opened from the cart with its selected lines (the seed's 兰蔻菁纯口红 ￥199.00
 * and 雅戈尔纯棉POLO衫 ￥89.00, two venues), placing the order and the pay password. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    private ShopServer server;
    private Map<String, Object> user;
    /**
     * Set by checkout() and replaced when a test builds the confirmation again. Every helper reads
     * its views from here.
     */
    private OrderActivity order;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
        user = server.db.find("users", "1");
    }

    /** Logs in, opens the cart tab and checks out the selected lines. */
    private OrderActivity checkout() {
        MainActivity main = Shop.loginDemo();
        Shop.click(main, R.id.radio3);
        shopcar_goodslist_fragment cart = fragments(main, shopcar_goodslist_fragment.class).get(0);
        RecyclerView lines = cart.getView().findViewById(R.id.mRecyclerView);
        // Waits until the cart shows more than one line, so the checkout carries both selected
        // lines.
        idleUntil(() -> lines.getAdapter().getItemCount() > 1);
        tap(cart.getView().findViewById(R.id.tvSettlement));
        order = Shop.next(main, OrderActivity.class);
        // The two-item heading appears only once the server's answer is shown, so later reads see
        // loaded sums.
        waitForText(order, "商品金额（2件）");
        return order;
    }

    @Test
    public void theConfirmationShowsTheDefaultAddressAndTheSumsTheServerMade() {
        checkout();
        assertTrue(texts(order).contains("李小红\n13811112222\n浙江省 杭州市 西湖区 文三路100号"));
        // Shipping: ￥10 for a venue's goods under ￥99 (the POLO); coins: a fifth of the goods at most, in hundreds.
        assertTrue(texts(order).contains("商品金额（2件）\n￥288.00\n运费\n￥10.00"));
        assertTrue(texts(order).contains("共360个金币 可用300个金币 抵扣￥3.00"));
        assertTrue(texts(order).contains("账户余额：￥1280.50"));
        // Goods of 199.00 and 89.00 make 288.00. Adding 10.00 shipping for the POLO's venue gives
        // 298.00 before coins.
        assertEquals("￥298.00", text(R.id.orderamount));
        tap(order.findViewById(R.id.chkUseCoin));
        // Ticking the box takes off the 300 usable coins, ￥3.00: 298 − 3 = 295. The total is shown
        // with one decimal here.
        assertEquals("￥295.0", text(R.id.orderamount));
        // Fewer coins typed than the most: the total takes off what the order will use.
        tap(order.findViewById(R.id.chkUseCoin));
        ((EditText) order.findViewById(R.id.coincount)).setText("200");
        // The box is unticked, 200 is typed, then the box is ticked again, so the total uses the
        // typed count: 298 − 2.00 = 296.
        tap(order.findViewById(R.id.chkUseCoin));
        assertEquals("￥296.0", text(R.id.orderamount));
    }

    @Test
    public void withNoAddressTheConfirmationAsksForOne() {
        // Removes every address of user 1, so the confirmation has no default to show.
        for (Map<String, Object> a : server.db.where("addresses", "user_id", "1")) server.db.remove("addresses", a);
        checkout();
        assertEquals("请选择收货地址", text(R.id.linkman));
        tap(order.findViewById(R.id.submit));
        assertEquals("请先选择收货地址！", ShadowToast.getTextOfLatestToast());
        // The seed holds nine orders, so a count of nine means the refused submit created none.
        assertEquals(9, server.db.rows("orders").size());
    }

    @Test
    public void anotherAddressIsChosenFromTheAddressList() {
        checkout();
        tap(order.findViewById(R.id.layAddress));
        Intent asked = shadowOf(order).getNextStartedActivity();
        // The action extra asks the list to give back a picked address.
        assertEquals("choose", asked.getStringExtra("action"));
        // The list is built from the intent the confirmation started, so it receives the choose
        // action.
        AddressListActivity addresses = Robolectric.buildActivity(AddressListActivity.class, asked).setup().get();
        RecyclerView list = addresses.findViewById(R.id.mRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 3);
        // Taps the second address row. The list then finishes with that address as its result.
        tap(row(list, 1, 0));
        assertTrue(addresses.isFinishing());
        // Robolectric does not deliver results between activities, so the list's result intent is
        // handed to the confirmation here.
        shadowOf(order).receiveResult(asked, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertTrue(texts(order).contains("王大伟\n13933334444\n广东省 深圳市 南山区 科技园南路8号"));

        payByBalance("123456");
        waitForToast("付款成功！");
        // Every new order stores the picked receiver and address 2 instead of the default address.
        for (Map<String, Object> o : newOrders()) assertEquals("王大伟 2", o.get("receiver_name") + " " + o.get("address_id"));
    }

    @Test
    public void payingByBalanceNeedsTheRightPasswordThenTheOrdersArePaid() {
        checkout();
        payByBalance("000000");
        waitForToast("支付密码错误");
        // A wrong password creates no orders and leaves the balance at the seed's 1280.50.
        assertEquals(0, newOrders().size());
        assertEquals("1280.50", user.get("user_money"));

        payByBalance("123456");
        waitForToast("付款成功！");
        // One order per venue, paid; the balance pays them, the lines leave the cart.
        assertEquals("兰蔻美妆周 199.00 0.00 199.00 2|雅戈尔男装专场 89.00 10.00 99.00 2", orders());
        // 1280.50 − 298.00 = 982.50: the balance pays the orders of 199.00 and 99.00.
        assertEquals("982.50", user.get("user_money"));
        for (Map<String, Object> o : newOrders()) {
            // Each order's money_log row, found by the description with its order number, holds
            // the order's money with a minus sign.
            assertEquals("-" + o.get("money"), server.db.first("money_log", "desc", "订单支付 " + o.get("order_number")).get("money"));
        }
        assertNull(server.db.find("cart", "1"));
        assertNull(server.db.find("cart", "3"));
        // The first attribute of goods 10 reads stock 7 after the purchase.
        assertEquals("7", ((Map<?, ?>) ((List<?>) server.db.find("goods", "10").get("attribute_list")).get(0)).get("stock"));

        // The paid tab of my orders shows them.
        showsTheNewOrders(2);
    }

    @Test
    public void tooLittleBalanceIsRefusedOnTheScreenAndByTheServer() {
        checkout();
        // Spent elsewhere after the page loaded: the server refuses.
        user.put("user_money", "200.00");
        // The page still shows the 1280.50 it loaded, so only the server can refuse the 298.00.
        payByBalance("123456");
        waitForToast("账户余额不足");
        assertEquals(0, newOrders().size());

        // Loaded again, the page itself refuses.
        order = Robolectric.buildActivity(OrderActivity.class, order.getIntent()).setup().get();
        // Rebuilt from the same intent, the page loads the 200.00 balance the server now holds.
        waitForText(order, "账户余额：￥200.00");
        tap(order.findViewById(R.id.layMoney));
        tap(order.findViewById(R.id.submit));
        // 200.00 is below the 298.00 total, so the page itself refuses without sending a request.
        assertEquals("可用余额不足，无法支付当前订单，请选择其他支付方式！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void byAlipayTheOrdersStayUnpaid() {
        checkout();
        tap(order.findViewById(R.id.chkUseCoin));
        // Submitting without picking balance or WeChat goes the Alipay way.
        tap(order.findViewById(R.id.submit));
        // The Alipay stand-in answers unpaid (6001): the orders wait in the to-pay tab.
        idleUntil(() -> "订单待支付".equals(dialogTitle()));
        confirm();
        // Confirming the dialog opens my orders with type 1, the to-pay tab.
        assertEquals(1, Shop.next(order, MyOrderListActivity.class).getIntent().getIntExtra("type", 0));
        // The coins paid ￥3.00 of them, split by the goods.
        assertEquals("兰蔻美妆周 199.00 0.00 196.93 1|雅戈尔男装专场 89.00 10.00 98.07 1", orders());
        // 199/288 of ￥3.00 is about 2.07, so 199.00 − 2.07 = 196.93. The remaining 0.93 comes off
        // 99.00 to give 98.07. Spending 300 of the 360 coins leaves 60, and the balance is
        // untouched.
        assertEquals("60 1280.50", user.get("gold_coins") + " " + user.get("user_money"));
        // Each unpaid order carries a trade number starting with TP.
        for (Map<String, Object> o : newOrders()) assertTrue(o.get("trade_no").toString().startsWith("TP"));
        // The cart line leaves even though payment did not finish.
        assertNull(server.db.find("cart", "1"));
    }

    @Test
    public void byWeChatTheOrdersStayUnpaid() {
        checkout();
        tap(order.findViewById(R.id.layWxpay));
        tap(order.findViewById(R.id.submit));
        // The order screen has the server's answer when it waits for WeChat's.
        idleUntil(() -> App.getOnWeixinPayResult() != null);
        // No coins were used, so both orders keep their full money and wait unpaid with status 1.
        assertEquals("兰蔻美妆周 199.00 0.00 199.00 1|雅戈尔男装专场 89.00 10.00 99.00 1", orders());
        assertEquals("wx0000000000shop", newOrders().get(0).get("trade_app_id"));
        assertNull(server.db.find("cart", "3"));

        // WeChat answers that the user cancelled, through the SDK's channel to the pay callback screen.
        PayResp cancel = new PayResp();
        // A cancelled PayResp, shaped as WeChat would send it back.
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = order.getPackageName();
        // The message is addressed to this package's WXPayEntryActivity, the screen meant to
        // receive pay results.
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.bundle = new Bundle();
        cancel.toBundle(answer.bundle);
        // The SDK's token key and message value mark the bundle as a WeChat message.
        answer.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        assertTrue(MMessageActV2.send(order, answer));
        // The callback screen handles the answer and finishes straight away.
        assertTrue(Shop.next(order, WXPayEntryActivity.class).isFinishing());
        // The cancel reaches the order screen, which shows the same to-pay dialog as the Alipay
        // case.
        assertEquals("订单待支付", dialogTitle());
        confirm();
        showsTheNewOrders(1);
    }

    /** The order screen opened my orders on the tab of the status (its page index is the same for 1 and 2), which
     * lists the orders made here. */
    private void showsTheNewOrders(int status) {
        MyOrderListActivity list = Shop.next(order, MyOrderListActivity.class);
        assertEquals(status, list.getIntent().getIntExtra("type", 0));
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            // Skips fragments that are not order lists or that show another status. getArguments
            // is read only on OrderFragments.
            if (!(f instanceof OrderFragment) || f.getArguments().getInt("status") != status) continue;
            for (Map<String, Object> o : newOrders()) {
                // Each new order number must appear in that tab. idleUntil allows for the list
                // loading after the screen opens.
                idleUntil(() -> OrderScreens.texts(f.getView()).contains(o.get("order_number").toString()));
            }
            return;
        }
        // Reached only when no tab of that status was found.
        throw new AssertionError("no tab of status " + status);
    }

    @Test
    public void withoutAPayPasswordBalancePaymentLeadsToSettingOne() {
        // An empty pay password makes the user count as having none.
        user.put("pay_password", "");
        checkout();
        tap(order.findViewById(R.id.layMoney));
        tap(order.findViewById(R.id.submit));
        assertEquals("您还未设置支付密码，请设置后才能使用余额支付订单", dialogTitle());
        confirm();
        // Confirming the dialog starts the pay password screen. Its intent is kept so the result
        // can be returned later.
        Intent asked = shadowOf(order).getNextStartedActivity();
        PayPasswordActivity set = Robolectric.buildActivity(PayPasswordActivity.class, asked).setup().get();
        // The screen comes with the logged-in phone already filled in.
        assertEquals(Shop.DEMO_PHONE, ((TextView) set.findViewById(R.id.edit_phone)).getText().toString());
        // The login's code is still kept for the phone: it goes, so that the new one is read.
        server.db.remove("sms", sms());
        tap(set.findViewById(R.id.tvSms));
        // sms() reads the first matching row, which is the new code only because the old row was
        // removed.
        idleUntil(() -> sms() != null);
        String code = sms().get("code").toString();
        // As in the login tests, the first code typed differs from the sent one, so the refusal
        // can be seen.
        Shop.type(set, R.id.edit_code, code.equals("123456") ? "654321" : "123456");
        Shop.type(set, R.id.tvPassword, "654321");
        Shop.type(set, R.id.tvPasswordConfirm, "654321");
        tap(set.findViewById(R.id.btnSubmit));
        waitForToast("验证码错误");
        Shop.type(set, R.id.edit_code, code);
        tap(set.findViewById(R.id.btnSubmit));
        waitForToast("设置成功");
        assertTrue(set.isFinishing());
        // The password is stored on the user's row.
        assertEquals("654321", user.get("pay_password"));

        // Back on the confirmation, which loads again: balance payment asks for the new password.
        shadowOf(order).receiveResult(asked, Activity.RESULT_OK, shadowOf(set).getResultIntent());
        // The confirmation loads again after the result. The test idles until the private mEntity,
        // read by reflection, reports a password set.
        idleUntil(() -> "1".equals(((CartOrderEntity) ReflectionHelpers.getField(order, "mEntity")).getIs_set_password()));
        payByBalance("654321");
        waitForToast("付款成功！");
        // Both venues' orders are made and paid with the new password.
        assertEquals(2, newOrders().size());
    }

    /** The title of the latest SweetAlert dialog. */
    private static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Looks up SweetAlert's title view, so a plain dialog or no dialog gives null.
        TextView title = d == null ? null : d.findViewById(cn.pedant.SweetAlert.R.id.title_text);
        // title is tested first, so a null dialog never reaches isShowing. A closed dialog also
        // gives null.
        return title == null || !d.isShowing() ? null : title.getText().toString();
    }

    /** Picks balance payment, submits and gives the password in its dialog. */
    private void payByBalance(String password) {
        tap(order.findViewById(R.id.layMoney));
        tap(order.findViewById(R.id.submit));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog must be the password dialog. If submit showed something else, the test
        // stops here.
        assertNotNull(dialog.findViewById(R.id.edit_result));
        ((EditText) dialog.findViewById(R.id.edit_result)).setText(password);
        tap(dialog.findViewById(R.id.tvSure));
    }

    /** The orders made here (the seed has 9): venue, goods, shipping, money and status. */
    private String orders() {
        List<String> out = new ArrayList<>();
        for (Map<String, Object> o : newOrders()) {
            // A paid order reads, for example, "兰蔻美妆周 199.00 0.00 199.00 2": venue, goods,
            // shipping, money, status.
            out.add(o.get("activity_name") + " " + o.get("goods_price") + " " + o.get("shipping_price") + " " + o.get("money") + " " + o.get("status"));
        }
        return String.join("|", out);
    }

    private List<Map<String, Object>> newOrders() {
        // Read while the server may be answering (it holds the Db's lock then).
        synchronized (server.db) {
            List<Map<String, Object>> rows = server.db.rows("orders");
            // Rows from the tenth on belong to the test. Math.min gives an empty list when there
            // are nine rows or fewer. The copy lets callers loop after the lock is released.
            return new ArrayList<>(rows.subList(Math.min(9, rows.size()), rows.size()));
        }
    }

    private Map<String, Object> sms() {
        synchronized (server.db) {
            // Taken under the same lock, so the read never meets the server's write in the middle.
            return server.db.first("sms", "phone", Shop.DEMO_PHONE);
        }
    }

    private String text(int id) {
        return ((TextView) order.findViewById(id)).getText().toString();
    }
}
