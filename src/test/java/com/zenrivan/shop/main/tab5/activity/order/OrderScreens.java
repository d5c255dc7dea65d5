package com.zenrivan.shop.main.tab5.activity.order;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.Shop;
import com.zenrivan.shop.main.tab5.activity.order.entity.OrderSummaryEntity;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static com.zenrivan.shop.Shop.click;
import static com.zenrivan.shop.Shop.idleUntil;
import static com.zenrivan.shop.Shop.next;
import static org.robolectric.Shadows.shadowOf;

/** Finds the order screens' lists, rows and dialogs for the tests of the me tab's screens. */
public final class OrderScreens {
    private OrderScreens() {
    }

    /** Logs in as the demo user and opens my orders from the me tab. */
    static MyOrderListActivity myOrders() {
        MainActivity main = Shop.loginDemo();
        click(main, R.id.radio4);
        click(main, R.id.orderall);
        return next(main, MyOrderListActivity.class);
    }

    /** The list fragment of the screen that queries the given status (-1: search). */
    static OrderFragment tab(FragmentActivity a, int status) {
        // Matches on the fragment's "status" argument. A page whose fragment has not been created
        // yet is not found and fails the test.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment && f.getArguments().getInt("status") == status) return (OrderFragment) f;
        }
        throw new AssertionError("no order list for status " + status);
    }

    static RecyclerView list(Fragment f) {
        return f.getView().findViewById(R.id.mRecyclerView);
    }

    /** The order numbers the list shows, top to bottom. */
    static List<String> orders(OrderFragment f) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list(f).getAdapter()).getData()) {
            OrderSummaryEntity e = (OrderSummaryEntity) o;
            // Item type 1 is an order's header row, the only one carrying its number once; other
            // item types are skipped.
            if (e.getItemType() == 1) out.add(e.getOrder_number());
        }
        return out;
    }

    /** Idles until the list shows exactly these orders. */
    static void waitForOrders(OrderFragment f, String... numbers) {
        // The orders must match exactly and in order. Passing no numbers waits for an empty list.
        idleUntil(() -> orders(f).equals(java.util.Arrays.asList(numbers)));
    }

    /** A view in the row of the list at the adapter position (0: the row itself), scrolled into view. */
    public static View row(RecyclerView rv, int position, int id) {
        // Scrolls and idles so the row gets a holder. If it still has none, the list is measured
        // and laid out at its current size before looking again.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h == null) {
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            h = rv.findViewHolderForAdapterPosition(position);
        }
        // An id of 0 returns the whole row.
        return id == 0 ? h.itemView : h.itemView.findViewById(id);
    }

    /** A view in the footer row (totals and actions) of the order. */
    static View footer(OrderFragment f, String orderNumber, int id) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list(f).getAdapter()).getData();
        for (int k = 0; k < data.size(); k++) {
            OrderSummaryEntity e = (OrderSummaryEntity) data.get(k);
            // Item type 3 is the order's footer row, which holds the action buttons.
            if (e.getItemType() == 3 && orderNumber.equals(e.getOrder_number())) return row(list(f), k, id);
        }
        throw new AssertionError("order not shown: " + orderNumber);
    }

    /** Opens the order's detail from the all-orders tab. */
    static OrderDetailActivity detail(MyOrderListActivity list, String orderNumber) {
        OrderFragment all = tab(list, 0);
        // The all tab loads asynchronously, so the order may not be listed yet.
        idleUntil(() -> orders(all).contains(orderNumber));
        List<?> data = ((BaseQuickAdapter<?, ?>) list(all).getAdapter()).getData();
        for (int k = 0; k < data.size(); k++) {
            OrderSummaryEntity e = (OrderSummaryEntity) data.get(k);
            if (e.getItemType() == 1 && orderNumber.equals(e.getOrder_number())) {
                tap(row(list(all), k, 0));
                OrderDetailActivity detail = next(list, OrderDetailActivity.class);
                // The number is filled in only after the detail's load, which marks the screen as
                // ready.
                idleUntil(() -> orderNumber.equals(detail.orderno.getText().toString()));
                return detail;
            }
        }
        throw new AssertionError("order not shown: " + orderNumber);
    }

    /** Clicks the view and lets the click's messages run. */
    public static void tap(View v) {
        // Refuses a hidden view, so a test cannot click what a user could not.
        if (!v.isShown()) throw new AssertionError("not shown: " + v.getResources().getResourceEntryName(v.getId()));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the latest SweetAlert dialog. */
    public static void confirm() {
        // The button id comes from the SweetAlert library's own resources, not the app's.
        tap(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
    }

    /** A view of the latest dialog. */
    static <T extends View> T inDialog(int id) {
        // Searches only the most recently shown dialog; an earlier dialog still open is not
        // searched.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.findViewById(id);
    }

    /** The texts shown under the view, one per line. */
    public static String texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return String.join("\n", out);
    }

    private static void collect(View v, List<String> out) {
        // A subtree that is not VISIBLE is skipped whole. Empty texts are left out of the result.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int k = 0; k < g.getChildCount(); k++) collect(g.getChildAt(k), out);
        }
    }
}
