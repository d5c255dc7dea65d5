/*
 * Connects the fragment's layout views to its fields and routes taps on the two date backgrounds
 * to onViewClicked. The constructor looks each id up in source and fails when one is missing or
 * has the wrong type. unbind clears every field, detaches both click listeners and drops target,
 * so calling it a second time throws.
 */
package com.zenrivan.shop.main.tab5.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrivan.shop.R;

public class DayPerformanceFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here marks the bindings as already released.
     */
    private DayPerformanceFragment target;

    /**
     * The two clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131231548;
    private View view2131230992;

    @UiThread
    public DayPerformanceFragment_ViewBinding(final DayPerformanceFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup checks presence and type, and the quoted description names the field in the
        // error it raises.
        target.startDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.startDateBg, "field 'startDateBg' and method 'onViewClicked'");
        target.startDateBg = Utils.castView(view, R.id.startDateBg, "field 'startDateBg'", RelativeLayout.class);
        view2131231548 = view;
        // ButterKnife's debouncing listener ignores a second tap that arrives before it re-arms,
        // so a quick double tap does not open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.endDateBg, "field 'endDateBg' and method 'onViewClicked'");
        target.endDateBg = Utils.castView(view, R.id.endDateBg, "field 'endDateBg'", RelativeLayout.class);
        view2131230992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.dateChooseBg = Utils.findRequiredViewAsType(source, R.id.dateChooseBg, "field 'dateChooseBg'", LinearLayout.class);
        target.tvTakeGoodsAll = Utils.findRequiredViewAsType(source, R.id.tvTakeGoodsAll, "field 'tvTakeGoodsAll'", TextView.class);
        target.tvAgencyAll = Utils.findRequiredViewAsType(source, R.id.tvAgencyAll, "field 'tvAgencyAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DayPerformanceFragment target = this.target;
        // Guards against a second unbind, since target is nulled at the end of this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.startDate = null;
        target.startDateBg = null;
        target.endDate = null;
        target.endDateBg = null;
        target.mRecyclerView = null;
        target.mSwipeRefresh = null;
        target.dateChooseBg = null;
        target.tvTakeGoodsAll = null;
        target.tvAgencyAll = null;

        // Detaching the listeners keeps later taps from reaching a fragment whose view fields are
        // now null.
        this.view2131231548.setOnClickListener(null);
        this.view2131231548 = null;
        this.view2131230992.setOnClickListener(null);
        this.view2131230992 = null;

        this.target = null;
    }
}
