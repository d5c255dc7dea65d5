/*
 * Robolectric tests of the me tab's money screens, run against the ShopServer in-process server
 * and its db, logged in as the demo user. Each test opens a screen from the me tab through open or
 * meTab, waits with idleUntil until the server's data is shown, then reads row texts and checks
 * both what the screens show and the rows the server writes. Lists are read by forcing a
 * RecyclerView layout in row, so view holders exist for the positions asked for. Dialogs are
 * driven through ShadowDialog and results of pickers are fed back by hand with receiveResult.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.App;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.main.tab5.activity.store.AccountListActivity;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.server.Db;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.next;
import static com.zenrivan.shop.Shop.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Balance and top-up, gold coins, sales bonus, performance, statements. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    /**
     * Set fresh in setUp before each test; tests read and seed its db tables directly.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    /** Logs in and opens the me tab. */
    private static MainActivity meTab() {
        MainActivity main = Shop.loginDemo();
        click(main, R.id.radio4);
        return main;
    }

    /** Logs in, taps the me tab's row and gives the screen it opens. */
    private static <T extends Activity> T open(int row, Class<T> cls) {
        // Each call logs in again and starts a new MainActivity, so tests that need two screens
        // from one session use meTab once and click rows themselves.
        MainActivity main = meTab();
        click(main, row);
        return next(main, cls);
    }

    private static View row(RecyclerView rv, int i) {
        // Without an exact measure and layout the RecyclerView creates no view holders in a test;
        // the 8000 pixel height lays out a long page of rows in one pass.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        // Positions that the layout did not reach have no holder, so this throws on a null holder
        // rather than returning null.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The shown texts of a row, joined by spaces. */
    private static String texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return String.join(" ", out);
    }

    private static void collect(View v, List<String> out) {
        // A hidden view drops its whole subtree, so texts inside a gone container are never
        // joined.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, so joined strings carry no double spaces for blank labels.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) collect(((ViewGroup) v).getChildAt(k), out);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceHistoryAndTopUpsThatBillingLeavesUnpaid() {
        // The header row shows the balance split into whole and decimal parts plus the top-up
        // button, hence "1280 .50 充值"; rows 1 to 5 are the seeded log entries, newest first.
        MyBalanceActivity balance = open(R.id.layamount, MyBalanceActivity.class);
        RecyclerView rv = balance.findViewById(R.id.mRecyclerView);
        // Six items is the header plus five log rows; the count is only reached once the server's
        // answer is in the adapter.
        idleUntil(() -> rv.getAdapter().getItemCount() == 6);
        assertEquals("1280 .50 充值", texts(row(rv, 0)));
        assertTrue(texts(row(rv, 1)).startsWith("订单支付 ZR1008"));
        assertTrue(texts(row(rv, 1)).endsWith("-199.00"));
        assertTrue(texts(row(rv, 5)).startsWith("余额充值（支付宝）"));

        // The top-up button sits inside the header row, so it is found on row 0's view rather than
        // on the activity.
        row(rv, 0).findViewById(R.id.toAddMoney).performClick();
        RechargeActivity recharge = next(balance, RechargeActivity.class);
        RecyclerView amounts = recharge.findViewById(R.id.mRecyclerView);
        // Six preset amounts; the screen starts on ￥50 and position 2 is ￥200.
        idleUntil(() -> amounts.getAdapter().getItemCount() == 6);
        assertEquals("1280", text(recharge, R.id.tvInteger));
        assertEquals("￥50", text(recharge, R.id.tvAmount));
        row(amounts, 2).performClick();
        assertEquals("￥200", text(recharge, R.id.tvAmount));

        // WeChat gets the server's pay request; the Alipay stand-in answers unpaid: the top-ups stay unpaid.
        App.WxAppID = null;
        // WxAppID is cleared first so the wait below ends only when this request has set it.
        click(recharge, R.id.layWxpay);
        click(recharge, R.id.pay_btn);
        idleUntil(() -> "wx5a1d0c7f3e2b4a6c".equals(App.WxAppID));
        // Alipay is tried second on the same screen; both attempts ask the server for a top-up of
        // the chosen amount.
        click(recharge, R.id.layAlipay);
        click(recharge, R.id.pay_btn);
        // One recharge row per tap: the WeChat one first, then the Alipay one, whose pay_type is
        // checked below.
        idleUntil(() -> server.db.rows("recharges").size() == 2);
        for (Map<String, Object> asked : server.db.rows("recharges")) {
            assertEquals("200.00", asked.get("money"));
            assertEquals("0", asked.get("status"));
        }
        assertEquals("1", server.db.rows("recharges").get(1).get("pay_type"));
        assertFalse(recharge.isFinishing());
        // Unpaid top-ups leave the stored balance unchanged.
        assertEquals("1280.50", server.db.find("users", "1").get("user_money"));
    }

    @Test
    public void goldCoinsAndTheirHistory() {
        MyGoldCoinActivity coins = open(R.id.laygoldcoin, MyGoldCoinActivity.class);
        RecyclerView rv = coins.findViewById(R.id.mRecyclerView);
        idleUntil(() -> rv.getAdapter().getItemCount() == 5);
        // The header of the coin list shows the total only.
        assertEquals("360", texts(row(rv, 0)));
        assertTrue(texts(row(rv, 1)).startsWith("邀请好友奖励"));
        assertTrue(texts(row(rv, 1)).endsWith("+100"));
        assertTrue(texts(row(rv, 2)).endsWith("-40"));
    }

    @Test
    public void longHistoriesShowEachRowOnceUnderOneHeader() {
        // Six older balance rows and seven older coin rows push both lists past one page: 5 + 6
        // and 4 + 7 give eleven rows each.
        olderRows("money_log", "money", "+1.00", 40, 6);
        olderRows("coins_log", "coins", "+1", 120, 7);
        MainActivity main = meTab();
        click(main, R.id.layamount);
        // The last string ends in a space so it matches the description followed by its amount,
        // not a longer number such as 60.
        showsElevenRows(next(main, MyBalanceActivity.class), "1280 .50 充值", "签到奖励 6 ");
        click(main, R.id.laygoldcoin);
        showsElevenRows(next(main, MyGoldCoinActivity.class), "360", "签到奖励 7 ");
    }

    /** Waits for the header and eleven rows over two pages, the second asked for at the list's end. */
    private static void showsElevenRows(Activity history, String header, String last) {
        RecyclerView rv = history.findViewById(R.id.mRecyclerView);
        // Stops early if more than twelve rows arrive, so a page loaded twice fails the count
        // below instead of waiting out the timeout.
        idleUntil(() -> rows(rv) > 12 || rows(rv) > 1 && texts(row(rv, rows(rv) - 1)).startsWith(last));
        // Twelve is the header plus eleven log rows; the header is part of the adapter data, as
        // rows counts it.
        assertEquals(12, rows(rv));
        assertEquals(header, texts(row(rv, 0)));
    }

    /** Adds the demo user count rows to the log, a day apart and older than the given days. */
    private void olderRows(String table, String field, String amount, int daysAgo, int count) {
        // k runs from 1, so row k lies daysAgo + k days back: the last one added is the oldest and
        // is shown last.
        for (int k = 1; k <= count; k++) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("user_id", "1");
            m.put(field, amount);
            m.put("desc", "签到奖励 " + k);
            m.put("create_time", Db.time(-(daysAgo + k) * 86400000L));
            server.db.insert(table, m);
        }
    }

    private static int rows(RecyclerView rv) {
        // Counts the adapter's data list, not getItemCount, so extra adapter items outside the
        // data are not counted.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    /** The sales bonus screen, opened from the me tab, once its first page is shown. */
    private static SalesGotActivity salesBonus(MainActivity main) {
        click(main, R.id.layxsfh);
        SalesGotActivity sales = next(main, SalesGotActivity.class);
        // Ten rows is a full first page; later pages are checked by the callers.
        idleUntil(() -> rows(sales.findViewById(R.id.mRecyclerView)) >= 10);
        return sales;
    }

    private static Withdrawal1Activity withdrawal(SalesGotActivity sales, String amount) {
        click(sales, R.id.withdrawal_btn);
        Withdrawal1Activity w = next(sales, Withdrawal1Activity.class);
        // The amount field is filled with the withdrawable bonus once the server answers, so the
        // wait also proves the load finished.
        idleUntil(() -> text(w, R.id.ivAmount).equals(amount));
        return w;
    }

    /** Types into the pay password dialog and confirms it. */
    private static void payPassword(String password) {
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_result)).setText(password);
        d.findViewById(R.id.tvSure).performClick();
    }

    /** Taps the withdrawal button; gives the success dialog's line once it shows. */
    private static String withdraw(Withdrawal1Activity w, String password) {
        // The previous dialog is kept so the wait accepts only a dialog opened by this tap.
        Dialog before = ShadowDialog.getLatestDialog();
        click(w, R.id.btn_withdrawal);
        if (password != null) payPassword(password);
        // The success dialog is recognised by its tvTitle2 view; the pay password dialog has none.
        idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle2) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle2)).getText().toString();
    }

    /** Opens the account list of the option (useAlipay / useCardpay) and chooses its first account. */
    private static void chooseAccount(Withdrawal1Activity w, int option) {
        click(w, option);
        // The started intent is taken off the queue and reused as the request key, so
        // receiveResult below matches it.
        Intent request = shadowOf(w).getNextStartedActivity();
        AccountListActivity list = Robolectric.buildActivity(AccountListActivity.class, request).setup().get();
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        idleUntil(() -> rows(rv) == 1);
        row(rv, 0).performClick();
        assertTrue(list.isFinishing());
        // Hands the list's result back as if the account screen had returned it.
        shadowOf(w).receiveResult(request, Activity.RESULT_OK, shadowOf(list).getResultIntent());
    }

    @Test
    public void salesBonusIsListedAndWithdrawnToTheBalance() {
        SalesGotActivity sales = salesBonus(meTab());
        RecyclerView rv = sales.findViewById(R.id.mRecyclerView);
        assertEquals("268.80", text(sales, R.id.tvMoney));
        assertEquals("2026-11 ￥56.80 待结算", texts(row(rv, 0)));
        // Reaching eleven rows shows the second page loaded after the first ten.
        idleUntil(() -> rows(rv) == 11);

        Withdrawal1Activity w = withdrawal(sales, "268.80");
        // A wrong password is rejected before any money moves; the toast is the only result.
        click(w, R.id.btn_withdrawal);
        payPassword("654321");
        waitForToast("支付密码错误");
        assertEquals("提现实际到账金额：￥268.80", withdraw(w, "123456"));
        // 1280.50 plus the whole 268.80 bonus gives 1549.30.
        assertEquals("1549.30", server.db.find("users", "1").get("user_money"));
        assertEquals("+268.80", server.db.find("money_log", "7").get("money"));

        // Tapping outside closes only the dialog: the same amount again is more than is left.
        ShadowDialog.getLatestDialog().cancel();
        click(w, R.id.btn_withdrawal);
        payPassword("123456");
        waitForToast("提现金额超过可提现返利");
        // Three seeded withdrawals plus the one just made; the refused attempt adds no row.
        assertEquals(4, server.db.rows("bonus_withdrawals").size());

        click(sales, R.id.mTvConfirm);
        SaleGotDetailActivity records = next(sales, SaleGotDetailActivity.class);
        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        idleUntil(() -> rows(list) == 4);
        // The newest withdrawal comes first; the two middle fields are whatever the row shows as
        // non-space words.
        assertTrue(texts(row(list, 0)).matches("提现到余额 -268\\.80 \\S+ \\S+ 已到账"));
        assertTrue(texts(row(list, 3)).startsWith("提现到银行卡 -79.20"));
        row(list, 0).performClick();
        // Tapping a record opens a page for its id, 4 being the withdrawal made above.
        assertEquals(server.base() + "/h5/bonus_withdrawal_detail?id=4", shadowOf(records).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void salesBonusGoesToAChosenAlipayAccountOrBankCard() {
        int[] options = {R.id.useAlipay, R.id.useCardpay};
        String[] arrivals = {"267.19", "266.11"};
        MainActivity main = meTab();
        for (int k = 0; k < 2; k++) {
            // Resetting the server restores the full 268.80 and the seed's three withdrawals, so
            // each pass makes withdrawal 4.
            server.reset();
            Withdrawal1Activity w = withdrawal(salesBonus(main), "268.80");
            chooseAccount(w, options[k]);
            // No password is asked for account withdrawals; 268.80 arrives less 1.61 (0.6%) for
            // Alipay and less 2.69 (1%) for a bank card.
            assertEquals("提现实际到账金额：￥" + arrivals[k], withdraw(w, null));
            Map<String, Object> row = server.db.find("bonus_withdrawals", "4");
            // Alipay is stored as type 2 and bank card as type 3.
            assertEquals(String.valueOf(k + 2), row.get("type"));
            assertEquals("1", row.get("account_id"));
            assertEquals("1", row.get("status"));
            // Money sent to an account leaves the balance as it was.
            assertEquals("1280.50", server.db.find("users", "1").get("user_money"));
        }
    }

    @Test
    public void aBonusUnderTheMinimumGoesOnlyToTheBalance() {
        // A withdrawal under review (made elsewhere) leaves 8.80 to withdraw.
        Map<String, Object> pending = new LinkedHashMap<>();
        pending.put("user_id", "1");
        // Type 2 with status 1 marks it as an Alipay withdrawal under review; its 260.00 is taken
        // from the 268.80, leaving 8.80.
        pending.put("type", "2");
        pending.put("money", "260.00");
        pending.put("status", "1");
        server.db.insert("bonus_withdrawals", pending);
        Withdrawal1Activity w = withdrawal(salesBonus(meTab()), "8.80");
        chooseAccount(w, R.id.useAlipay);
        click(w, R.id.btn_withdrawal);
        // The refusal is checked at once after the tap, and the count below shows no row was sent
        // to the server.
        assertEquals("提现金额小于10.0元，只能提现到余额账户。", ShadowToast.getTextOfLatestToast());
        assertEquals(4, server.db.rows("bonus_withdrawals").size());
        click(w, R.id.useMoney);
        assertEquals("提现实际到账金额：￥8.80", withdraw(w, "123456"));
        // 1280.50 plus 8.80 gives 1289.30.
        assertEquals("1289.30", server.db.find("users", "1").get("user_money"));
    }

    /** Picks the date in the picker the row opens. */
    private static void pickDate(View row, int daysAgo) {
        row.performClick();
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Counts back from the device's current date, so the picked day moves with the run date.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void performanceByDayAndByMonthBetweenChosenDates() {
        PerformanceCenterActivity center = open(R.id.achievementall, PerformanceCenterActivity.class);
        View day = center.dayPerformanceFragment.getView();
        RecyclerView rv = day.findViewById(R.id.mRecyclerView);
        idleUntil(() -> rows(rv) == 1);
        // Today's row is the only one in the default range, with agency 128.00 being a tenth of
        // 1280.00.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today + " ￥1280.00 ￥128.00", texts(row(rv, 0)));

        // Starting 14 days back widens the range; the totals cover all days, 802.80 again a tenth
        // of 8028.00.
        pickDate(day.findViewById(R.id.startDateBg), 14);
        idleUntil(() -> rows(rv) >= 10);
        assertEquals("￥8028.00", ((TextView) day.findViewById(R.id.tvTakeGoodsAll)).getText().toString());
        assertEquals("￥802.80", ((TextView) day.findViewById(R.id.tvAgencyAll)).getText().toString());
        // Laying out position 9 reaches the list's end, which asks for the next page and brings
        // the count to 12.
        row(rv, 9);
        idleUntil(() -> rows(rv) == 12);
        // Ending 3 days back drops the recent days: nine rows, totals 5289.00 and 528.90.
        pickDate(day.findViewById(R.id.endDateBg), 3);
        idleUntil(() -> rows(rv) == 9);
        assertEquals("￥5289.00", ((TextView) day.findViewById(R.id.tvTakeGoodsAll)).getText().toString());
        assertEquals("￥528.90", ((TextView) day.findViewById(R.id.tvAgencyAll)).getText().toString());

        click(center, R.id.radio1);
        // The month page is the second fragment added; its one row is the current month, yyyy-MM
        // from today's date.
        View month = center.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView months = month.findViewById(R.id.mRecyclerView);
        idleUntil(() -> rows(months) == 1);
        String total = ((TextView) month.findViewById(R.id.tvTakeGoodsAll)).getText().toString();
        // The month row repeats the page's totals, so the expected text is built from them.
        assertEquals(today.substring(0, 7) + " " + total + " " + ((TextView) month.findViewById(R.id.tvAgencyAll)).getText(), texts(row(months, 0)));
    }

    @Test
    public void statementDatesAndDownloadingOne() throws Exception {
        CheckBillActivity bill = open(R.id.laydzd, CheckBillActivity.class);
        RecyclerView rv = bill.findViewById(R.id.mRecyclerView);
        idleUntil(() -> rows(rv) == 5);
        // Row 3 is the day 20 days back, computed in milliseconds from now.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 20 * 86400000L));
        assertEquals(day, texts(row(rv, 3)));
        row(rv, 3).performClick();
        click(bill, R.id.btnDownload);
        // The download ends by starting a web page, so waiting for that activity also waits for
        // the file to be written.
        idleUntil(() -> shadowOf(bill).peekNextStartedActivity() != null);
        File saved = new File(Environment.getExternalStorageDirectory(), "com.zenrivan.shop/对账单_" + day + ".csv");
        assertEquals("对账单已保存到" + saved.getPath(), ShadowToast.getTextOfLatestToast());
        String csv = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8);
        // The file holds the day's entries and a total line after them.
        assertTrue(csv.contains(",订单支付 ZR1001,-120.50\n合计,,-120.50"));
        // Both ends of the range are the one selected day.
        assertTrue(shadowOf(bill).getNextStartedActivity().getStringExtra("url").endsWith("/h5/statement?start_time=" + day + "&end_time=" + day));
    }
}
