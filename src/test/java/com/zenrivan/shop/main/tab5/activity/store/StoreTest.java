/*
 * Robolectric tests of the my-store screens against the in-process ShopServer: the dashboard and
 * sharing, store settings with picture uploads, commission withdrawals, the Alipay and bank-card
 * account lists, and store orders and after-sales by status. Each test logs in as the demo user
 * and opens my store through myStore, which waits until the dashboard total is shown. Screens
 * started for a result (account list, photo picker) are built by hand from the started intent and
 * their result is passed back with receiveResult, so the intent must still be queued when it is
 * matched. Lists are read by laying out the RecyclerView in row and joining view texts, while
 * server.db rows are checked for what the app sent.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravovo.camerasdk.PhotoPickActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.server.Db;
import com.zenrivan.shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.next;
import static com.zenrivan.shop.Shop.type;
import static com.zenrivan.shop.Shop.waitForText;
import static com.zenrivan.shop.Shop.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My store, its settings, commission and withdrawals, withdrawal accounts, store orders. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    /**
     * Created in setUp for each test; tests change its tables directly to set up cases.
     */
    private ShopServer server;

    @Before
    public void setUp() throws Exception {
        server = Shop.server();
    }

    /** Logs in, opens the me tab and my store, and waits for the dashboard. */
    private static MyStoreActivity myStore() {
        // A new login each call, so each test builds its own screen stack.
        MainActivity main = Shop.loginDemo();
        click(main, R.id.radio4);
        click(main, R.id.laywddp);
        MyStoreActivity store = next(main, MyStoreActivity.class);
        // 1861.00 is the seeded total income; waiting for it proves the dashboard's request has
        // finished.
        waitForText(store, "1861.00");
        return store;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The demo user's shop row as the server holds it; changes made to this map are seen by the
     * app's next load.
     */
    private static Map<String, Object> shop(ShopServer server) {
        return server.db.first("shops", "user_id", "1");
    }

    /** Types into the latest text dialog (store name, WeChat id, pay password) and confirms it. */
    private static void answerDialog(String text) {
        // Every text dialog used here has an edit_result field and a tvSure button.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edit_result)).setText(text);
        d.findViewById(R.id.tvSure).performClick();
        // The condition holds at once, so this only gives idleUntil its chance to run queued work
        // before the caller goes on.
        idleUntil(() -> true);
    }

    /** Opens the share sheet and shares the store as a link (tvUrl) or a picture (tvImg) to WeChat (tvWeixin, tvWeixinCircle). */
    private static void share(MyStoreActivity store, int what, int to) {
        // The sheet is the newest dialog right after the tap; the kind button must be tapped
        // before the target button.
        click(store, R.id.share_bt);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(what).performClick();
        sheet.findViewById(to).performClick();
    }

    @Test
    public void dashboardShowsTheTotalsAndSharingAsksForANameFirst() throws Exception {
        // The recorded shares are cleared first so the emptiness check below sees only this test's
        // shares.
        ShareAction.getShared().clear();
        MyStoreActivity store = myStore();
        assertEquals("1861.00", text(store, R.id.text_allMoney));
        assertEquals("1", text(store, R.id.text_todayOrder));
        assertEquals("45.70", text(store, R.id.text_todayMoney));

        share(store, R.id.tvUrl, R.id.tvWeixin);
        waitForToast("请先设置店铺信息");
        assertTrue(ShareAction.getShared().isEmpty());

        // Name the store in its settings (once the screen has loaded what the server holds),
        // then share it as a link to a friend and as a picture to Moments.
        shop(server).put("wechat_id", "old_wx");
        click(store, R.id.storeSet);
        StoreSettingActivity setting = next(store, StoreSettingActivity.class);
        waitForText(setting, "old_wx");
        click(setting, R.id.storename);
        answerDialog("小美的店");
        click(setting, R.id.mTvConfirm);
        waitForToast("提交成功！");
        assertEquals("小美的店", shop(server).get("shop_name"));

        share(store, R.id.tvUrl, R.id.tvWeixin);
        // Sharing a link needs only the saved name; its url carries the shop id and type 1.
        idleUntil(() -> !ShareAction.getShared().isEmpty());
        ShareAction.Shared link = ShareAction.getShared().get(0);
        assertEquals(SHARE_MEDIA.WEIXIN, link.platform);
        assertEquals("小美的店", link.title);
        assertEquals(server.base() + "/h5/shop?id=1&type=1", link.url);

        // Registering a launcher activity for WeChat's package makes it look installed, so the
        // picture share can start it.
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        shadowOf(store.getPackageManager()).addActivityIfNotPresent(wechat);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(store.getPackageManager()).addIntentFilterForActivity(wechat, launcher);
        share(store, R.id.tvImg, R.id.tvWeixinCircle);
        // The picture is saved a second after the progress dialog opens: the clock runs on meanwhile.
        idleUntil(() -> {
            // Each check moves the main looper's clock on 100 ms, so the one-second delay passes
            // within the wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(store).peekNextStartedActivity() != null;
        });
        assertEquals("com.tencent.mm", shadowOf(store).getNextStartedActivity().getComponent().getPackageName());
        File saved = new File(Environment.getExternalStorageDirectory(), "com.zenrivan.shop");
        // Exactly one picture is saved in the app's folder on external storage.
        assertEquals(1, saved.listFiles().length);
    }

    /** Picks the picture in the device's Pictures folder through the camera SDK's picker and hands it back. */
    private static void pickPicture(StoreSettingActivity setting, int row) {
        click(setting, row);
        Intent request = shadowOf(setting).getNextStartedActivity();
        // The picker is built from the settings screen's request so its result can be matched to
        // that request.
        PhotoPickActivity pick = Robolectric.buildActivity(PhotoPickActivity.class, request).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) pick.findViewById(android.R.id.content)).getChildAt(0);
        // The picker's content root holds the picture list as its first child.
        ListView list = (ListView) root.getChildAt(0);
        // The list has no child views until measured and laid out, and getChildAt(0) would be
        // null.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // Item 0 is the only picture written to the Pictures folder by the test.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertTrue(pick.isFinishing());
        shadowOf(setting).receiveResult(request, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
    }

    @Test
    public void settingsAreSavedWithUploadedPicturesAndShowOnTheNextLoad() throws Exception {
        // A 64 by 64 red PNG in the public Pictures folder gives the picker one picture to show.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "logo.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MyStoreActivity store = myStore();
        shop(server).put("wechat_id", "old_wx");
        click(store, R.id.storeSet);
        StoreSettingActivity setting = next(store, StoreSettingActivity.class);
        // The screen fills in what the server holds first.
        waitForText(setting, "old_wx");
        click(setting, R.id.storename);
        answerDialog("小美的店");
        click(setting, R.id.ownerwx);
        answerDialog("xiaomei_88");
        pickPicture(setting, R.id.storehead);
        // The image view's tag is set once the upload answers, with the uploaded address; the save
        // sends it as shop_logo.
        idleUntil(() -> setting.ivstorehead.getTag() != null);
        pickPicture(setting, R.id.owerwxqr);
        idleUntil(() -> setting.ivqrcode.getTag() != null);
        // Ticking the box is sent as is_contact 1.
        click(setting, R.id.chkbox);
        click(setting, R.id.mTvConfirm);
        waitForToast("提交成功！");

        Map<String, Object> shop = shop(server);
        assertEquals("xiaomei_88", shop.get("wechat_id"));
        assertEquals("1", shop.get("is_contact"));
        assertEquals(setting.ivstorehead.getTag(), shop.get("shop_logo"));
        assertEquals(setting.ivqrcode.getTag(), shop.get("wechat_qrcode"));
        // Uploaded files are served from the server's /upload/ path.
        assertTrue(Db.s(shop, "shop_logo").startsWith(server.base() + "/upload/"));

        // The next load shows them; saving again without new pictures keeps the uploaded ones.
        click(store, R.id.storeSet);
        StoreSettingActivity again = next(store, StoreSettingActivity.class);
        waitForText(again, "xiaomei_88");
        assertEquals("小美的店", text(again, R.id.tvshopname));
        assertTrue(again.chkbox.isChecked());
        // Unticking on the second save turns is_contact to 0 while the logo keeps the first
        // upload's address.
        click(again, R.id.chkbox);
        // The first save's toast is the same text: wait for this save's own.
        ShadowToast.reset();
        click(again, R.id.mTvConfirm);
        waitForToast("提交成功！");
        assertEquals("0", shop.get("is_contact"));
        assertEquals(setting.ivstorehead.getTag(), shop.get("shop_logo"));
    }

    /** Withdraws the typed amount to the balance, answering the pay password dialog. */
    private static void withdrawToBalance(WithdrawalActivity2 w, String money, String password) {
        // No account is chosen, so the withdrawal goes to the balance and asks for the pay
        // password.
        type(w, R.id.ivAmount, money);
        click(w, R.id.btn_withdrawal);
        answerDialog(password);
    }

    @Test
    public void commissionIsWithdrawnToTheBalanceAndShowsInTheHistory() {
        MyStoreActivity store = myStore();
        click(store, R.id.myCommission);
        CommissionActivity commission = next(store, CommissionActivity.class);
        // 186 is the whole part of the commission total, shown apart from its .10 decimal.
        waitForText(commission, "186");
        assertEquals(".10", text(commission, R.id.tvDecimal));
        assertEquals("81.60", text(commission, R.id.tvInteger2) + text(commission, R.id.tvDecimal2));
        assertEquals("104.50", text(commission, R.id.tvInteger3) + text(commission, R.id.tvDecimal3));
        // 54.50 is the withdrawable commission, split over two views like the other sums.
        assertEquals("54.50", text(commission, R.id.tvamount) + text(commission, R.id.tvamount2));

        click(commission, R.id.withdrawal);
        WithdrawalActivity2 w = next(commission, WithdrawalActivity2.class);
        idleUntil(() -> text(w, R.id.ivAmount).equals("54.50"));
        withdrawToBalance(w, "60", "123456");
        // 60 is over the 54.50 withdrawable, so the server refuses it.
        waitForToast("提现金额超过可提现佣金");
        withdrawToBalance(w, "20", "654321");
        waitForToast("支付密码错误");
        // Neither refused attempt changed the balance.
        assertEquals("1280.50", server.db.find("users", "1").get("user_money"));

        withdrawToBalance(w, "20", "123456");
        idleUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle2) != null);
        Dialog ok = ShadowDialog.getLatestDialog();
        assertEquals("提现实际到账金额：￥20.00", ((TextView) ok.findViewById(R.id.tvTitle2)).getText().toString());
        // 1280.50 plus 20.00 gives 1300.50, with a matching money_log entry.
        assertEquals("1300.50", server.db.find("users", "1").get("user_money"));
        assertEquals("+20.00", server.db.first("money_log", "desc", "佣金提现到余额").get("money"));
        // Confirming the success dialog closes the withdrawal screen.
        ok.findViewById(R.id.tvConfirm).performClick();
        assertTrue(w.isFinishing());

        click(store, R.id.myCommission);
        CommissionActivity reloaded = next(store, CommissionActivity.class);
        // 54.50 less 20 leaves 34.50, shown as 34 and .50.
        waitForText(reloaded, "34");
        assertEquals(".50", text(reloaded, R.id.tvamount2));

        click(reloaded, R.id.withdrawaldetail);
        WithdrawalDetailActivity history = next(reloaded, WithdrawalDetailActivity.class);
        RecyclerView rv = history.findViewById(R.id.mRecyclerView);
        // Three seeded withdrawals plus the new one, newest first; row 1 is a refused one.
        idleUntil(() -> rv.getAdapter().getItemCount() == 4);
        List<String> first = texts(row(rv, 0));
        assertEquals("提现到余额", first.get(0));
        assertTrue(first.contains("-20.00"));
        assertTrue(first.contains("已到账"));
        assertTrue(texts(row(rv, 1)).contains("已拒绝"));
        row(rv, 0).performClick();
        Intent detail = shadowOf(history).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), detail.getComponent().getClassName());
        // A record opens the shared web view screen on its detail page.
        assertTrue(detail.getStringExtra("url").startsWith(server.base() + "/h5/withdrawal_detail?id="));
    }

    private static View row(RecyclerView rv, int i) {
        // Layout runs only when the holder is missing, so rows already shown are not laid out
        // again.
        if (rv.findViewHolderForAdapterPosition(i) == null) {
            // 4000 pixels of height lays out enough rows for the positions these tests read.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 4000);
        }
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Only the TextView's own visibility is checked, unlike a whole-subtree check: text inside
        // a hidden parent is still collected, and empty texts are kept.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) out.addAll(texts(((ViewGroup) v).getChildAt(k)));
        }
        return out;
    }

    /** From the withdrawal screen, opens the account list of the option (useAlipay / useCardpay). */
    private static ActivityController<AccountListActivity> accounts(WithdrawalActivity2 w, int option, int count) {
        click(w, option);
        // The intent is peeked, not taken, so choose can take it later as the request key for
        // receiveResult.
        Intent i = shadowOf(w).peekNextStartedActivity();
        // The controller is kept so back can run the list's lifecycle again.
        ActivityController<AccountListActivity> c = Robolectric.buildActivity(AccountListActivity.class, i).setup();
        RecyclerView rv = c.get().findViewById(R.id.mRecyclerView);
        idleUntil(() -> rv.getAdapter().getItemCount() == count);
        return c;
    }

    /** Back on the list from the form: it reloads. */
    private static void back(ActivityController<AccountListActivity> c, int count) {
        // Restarting and resuming plays the return from an add or edit form, which makes the list
        // load again.
        c.pause().stop().restart().start().resume();
        RecyclerView rv = c.get().findViewById(R.id.mRecyclerView);
        // Waiting for the refresh to end as well keeps the count from matching the old list before
        // the reload lands.
        idleUntil(() -> !c.get().mSwipeRefresh.isRefreshing() && rv.getAdapter().getItemCount() == count);
    }

    private static WithdrawalActivity2 withdrawalScreen() {
        MyStoreActivity store = myStore();
        click(store, R.id.myCommission);
        CommissionActivity commission = next(store, CommissionActivity.class);
        waitForText(commission, "186");
        click(commission, R.id.withdrawal);
        WithdrawalActivity2 w = next(commission, WithdrawalActivity2.class);
        // Same path as the commission test; 54.50 in the field shows the withdrawable amount has
        // loaded.
        idleUntil(() -> text(w, R.id.ivAmount).equals("54.50"));
        return w;
    }

    /** Chooses the list's row for the withdrawal. */
    private static void choose(WithdrawalActivity2 w, ActivityController<AccountListActivity> c, int row) {
        // Choosing a row finishes the list with the account as its result.
        row(c.get().mRecyclerView, row).performClick();
        assertTrue(c.get().isFinishing());
        // Takes the intent left queued by accounts, so no other activity may be started from w in
        // between.
        shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(c.get()).getResultIntent());
    }

    /** Withdraws the amount to the chosen account; gives the success dialog's line. */
    private static String withdraw(WithdrawalActivity2 w, String money) {
        type(w, R.id.ivAmount, money);
        click(w, R.id.btn_withdrawal);
        // Account withdrawals ask for no password, so the next dialog of interest is the success
        // one.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle2) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle2)).getText().toString();
    }

    @Test
    public void alipayAccountsAreAddedEditedDeletedAndChosenForAWithdrawal() {
        WithdrawalActivity2 w = withdrawalScreen();
        ActivityController<AccountListActivity> c = accounts(w, R.id.useAlipay, 1);
        AccountListActivity list = c.get();
        // The seed holds one Alipay account, shown by its phone number.
        assertTrue(texts(row(list.mRecyclerView, 0)).contains("13800000000"));

        click(list, R.id.btn_addaccount);
        AddAliayAccountActivity add = next(list, AddAliayAccountActivity.class);
        type(add, R.id.etName, "小美");
        type(add, R.id.etAccount, "xiaomei@example.com");
        click(add, R.id.btnSubmit);
        waitForToast("保存成功");
        assertTrue(add.isFinishing());
        // The list reloads to two rows: the seeded account and the new one, id 2.
        back(c, 2);

        // Row 1 is the added account, so the edit changes account 2.
        row(list.mRecyclerView, 1).findViewById(R.id.btnEdit).performClick();
        AddAliayAccountActivity edit = next(list, AddAliayAccountActivity.class);
        waitForText(edit, "xiaomei@example.com");
        type(edit, R.id.etAccount, "13900000009");
        click(edit, R.id.btnSubmit);
        waitForToast("保存成功");
        back(c, 2);
        assertEquals("13900000009", server.db.find("ali_accounts", "2").get("account"));

        // Deleting row 0 removes the seeded account 1 once the confirm dialog is accepted.
        row(list.mRecyclerView, 0).findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idleUntil(() -> list.mRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals(null, server.db.find("ali_accounts", "1"));

        // Only account 2 is left at row 0, so it becomes the chosen Alipay account.
        choose(w, c, 0);
        assertEquals("小美", text(w, R.id.tvAliayName));
        // A sum under the minimum goes only to the balance; 30 arrives less the 0.6% fee the screen previews.
        type(w, R.id.ivAmount, "5");
        click(w, R.id.btn_withdrawal);
        assertEquals("提现金额小于10.0元，只能提现到余额账户。", ShadowToast.getTextOfLatestToast());
        type(w, R.id.ivAmount, "30");
        // 30 × 0.6% = 0.18, so 29.82 arrives.
        assertTrue(text(w, R.id.tvServiceCharge).endsWith("本次手续费￥0.18;实际到账金额￥29.82"));
        assertEquals("提现实际到账金额：￥29.82", withdraw(w, "30"));
        // Withdrawal 4 follows the seed's three; type 2 marks Alipay.
        Map<String, Object> row = server.db.find("shop_withdrawals", "4");
        assertEquals("2", row.get("type"));
        assertEquals("2", row.get("account_id"));
        assertEquals("30.00", row.get("money"));
    }

    @Test
    public void bankCardsAreAddedEditedDeletedAndChosenForAWithdrawal() {
        WithdrawalActivity2 w = withdrawalScreen();
        ActivityController<AccountListActivity> c = accounts(w, R.id.useCardpay, 1);
        AccountListActivity list = c.get();
        assertEquals("银行卡账户", text(list, R.id.mTvTitle));

        click(list, R.id.btn_addaccount);
        AddCardAccountActivity add = next(list, AddCardAccountActivity.class);
        type(add, R.id.etName, "小美");
        type(add, R.id.etNumber, "1234");
        type(add, R.id.etBank, "招商银行");
        type(add, R.id.etPhone, "13800000000");
        click(add, R.id.btnSubmit);
        // A four-digit number is refused before anything is saved.
        waitForToast("请输入正确的银行卡号");
        type(add, R.id.etNumber, "6225880011223344");
        click(add, R.id.btnSubmit);
        waitForToast("保存成功");
        back(c, 2);
        // The new card is row 1, after the seeded card.
        assertTrue(texts(row(list.mRecyclerView, 1)).contains("6225880011223344"));

        row(list.mRecyclerView, 1).findViewById(R.id.btnEdit).performClick();
        AddCardAccountActivity edit = next(list, AddCardAccountActivity.class);
        waitForText(edit, "招商银行");
        type(edit, R.id.etBank, "招商银行上海分行");
        click(edit, R.id.btnSubmit);
        waitForToast("保存成功");
        // Editing row 1 changes bank account 2; the list is not reloaded before the delete below.
        assertEquals("招商银行上海分行", server.db.find("bank_accounts", "2").get("bank_name"));

        row(list.mRecyclerView, 0).findViewById(R.id.btnDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        idleUntil(() -> list.mRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals(null, server.db.find("bank_accounts", "1"));

        choose(w, c, 0);
        // 50 arrives as 49.50 on a bank card; type 3 marks a card.
        assertEquals("提现实际到账金额：￥49.50", withdraw(w, "50"));
        assertEquals("6225880011223344", text(w, R.id.tvCardNumber));
        assertEquals("3", server.db.find("shop_withdrawals", "4").get("type"));
    }

    /** The list fragment of the pager page with the status. */
    private static RecyclerView page(Activity a, int status) {
        // Each pager fragment is expected to carry arguments with a status; only fragments with a
        // created view are matched.
        for (Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("status") == status && f.getView() != null) return f.getView().findViewById(R.id.mRecyclerView);
        }
        // Fails when no page for the status has a view yet.
        throw new AssertionError("no page " + status);
    }

    private static int rows(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    @Test
    public void storeOrdersAndAfterSalesAreListedByStatus() {
        MyStoreActivity store = myStore();
        click(store, R.id.storeOrder);
        StoreOrderListActivity orders = next(store, StoreOrderListActivity.class);
        // Page 0 holds all five seeded orders and page 1 two of them.
        idleUntil(() -> rows(page(orders, 0)) == 5 && rows(page(orders, 1)) == 2);
        List<String> first = texts(row(page(orders, 0), 0));
        assertTrue(first.containsAll(java.util.Arrays.asList("春季女装专场", "订单号：SO2001", "李小姐", "碎花连衣裙", "针织开衫", "¥25.80", "未结算")));
        click(orders, R.id.radio3);
        // The third tab shows the page with status 3.
        idleUntil(() -> rows(page(orders, 3)) == 1);
        assertTrue(texts(row(page(orders, 3), 0)).contains("订单号：SO2005"));

        click(store, R.id.storeOrder_afterSale);
        StoreOrderAfterSaleActivity after = next(store, StoreOrderAfterSaleActivity.class);
        idleUntil(() -> rows(page(after, 1)) == 1 && rows(page(after, 2)) == 1);
        assertTrue(texts(row(page(after, 1), 0)).containsAll(java.util.Arrays.asList("服务编号：SH3001", "待审核", "针织开衫", "退货退款")));
        click(after, R.id.radio3);
        RecyclerView refused = page(after, 4);
        // Status 4 has no data but one adapter item, as an empty view adds; waiting on both counts
        // proves the load finished.
        idleUntil(() -> rows(refused) == 0 && refused.getAdapter().getItemCount() == 1 && rows(page(after, 3)) == 1);
        assertTrue(texts(row(page(after, 3), 0)).contains("服务编号：SH3003"));
    }

    @Test
    public void longStoreOrderAndAfterSaleListsShowEachRowOnce() {
        // Ten more (cancelled) orders and ten more after-sales under review, older than the seed's.
        for (int k = 11; k <= 20; k++) {
            // Order 5 is copied so the new orders share its status; ids are dropped so the server
            // assigns new ones.
            Map<String, Object> order = new LinkedHashMap<>(server.db.find("store_orders", "5"));
            order.remove("id");
            // Numbers SO2111 to SO2120, each one day older than the last, 41 to 50 days back.
            order.put("order_number", "SO21" + k);
            order.put("create_time", Db.time(-(30 + k) * 86400000L));
            server.db.insert("store_orders", order);
            // After-sale 1 is copied for the same reason: each copy keeps its status.
            Map<String, Object> after = new LinkedHashMap<>(server.db.find("store_after_sales", "1"));
            after.remove("id");
            after.put("service", "SH31" + k);
            after.put("create_time", Db.time(-(30 + k) * 86400000L));
            server.db.insert("store_after_sales", after);
        }
        MyStoreActivity store = myStore();
        click(store, R.id.storeOrder);
        RecyclerView orders = page(next(store, StoreOrderListActivity.class), 0);
        // 5 seeded plus 10 copies gives 15 orders; the oldest, SO2120, comes last.
        scrollThrough(orders, 15);
        assertEquals(15, rows(orders));
        assertTrue(texts(row(orders, 14)).contains("订单号：SO2120"));

        click(store, R.id.storeOrder_afterSale);
        RecyclerView review = page(next(store, StoreOrderAfterSaleActivity.class), 1);
        // 1 seeded row under review plus 10 copies gives 11; SH3120 is the oldest.
        scrollThrough(review, 11);
        assertEquals(11, rows(review));
        assertTrue(texts(row(review, 10)).contains("服务编号：SH3120"));
    }

    /** Scrolls to the list's last row, which asks for the next page, until the list has this many rows. */
    private static void scrollThrough(RecyclerView rv, int count) {
        try {
            idleUntil(() -> {
                if (rows(rv) > 0) {
                    // Scrolling and laying out the last row reaches the list's end, which asks for
                    // the next page.
                    rv.scrollToPosition(rows(rv) - 1);
                    row(rv, rows(rv) - 1);
                }
                // Stops at count or more, so extra rows fail the caller's exact count instead of
                // this wait.
                return rows(rv) >= count;
            });
        } catch (AssertionError e) {
            // The timeout is reported with the number of rows the list reached.
            throw new AssertionError("the list stopped at " + rows(rv) + " rows", e);
        }
    }
}
