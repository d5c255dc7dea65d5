/*
 * Shows a pull-to-refresh, paged list in a RecyclerView, with DayPerformancePresenter as presenter
 * and the fragment itself as the view. initViews hides the date chooser row, wires the adapter and
 * listeners, then starts the first load through initData, which shows the spinner and calls
 * onRefresh. onRefresh sets pageno back to 1 and onLoadMoreRequested either ends paging or
 * advances pageno, and both then call initList, so pageno and pageTotal are the state they share.
 * getError stops the spinner, empties the list and shows the error or no-data view, whose clicks
 * run the refresh again.
 */
package com.zenrivan.shop.main.tab5.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.MainListEntity;
import com.zenrivan.shop.main.tab5.adapter.DayPerformanceAdapter;
import com.zenrivan.shop.main.tab5.contract.DayPerformanceContract;
import com.zenrivan.shop.main.tab5.presenter.DayPerformancePresenter;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own contract view, swipe-refresh listener and load-more listener, so every list
 * event lands in this one object.
 */
public class MonthPerformanceFragment extends BaseFragment<DayPerformanceContract.View, DayPerformanceContract.Presenter> implements DayPerformanceContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Package-private so the generated binding class can assign it; the views are null before
     * onCreateView binds them and after onDestroyView unbinds them.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.startDate)
    TextView startDate;
    @BindView(R.id.startDateBg)
    RelativeLayout startDateBg;
    @BindView(R.id.endDate)
    TextView endDate;
    @BindView(R.id.endDateBg)
    RelativeLayout endDateBg;
    @BindView(R.id.dateChooseBg)
    LinearLayout dateChooseBg;

    /**
     * Created in initViews; getError and onLoadMoreRequested use it, so they must not run before
     * initViews.
     */
    private DayPerformanceAdapter mAdapter;

    /**
     * One-based page number: onRefresh resets it to 1 and onLoadMoreRequested adds 1 before
     * calling initList.
     */
    private int pageno = 1;
    /**
     * Upper bound for paging. While it stays at 1, the first load-more request compares 1 >= 1 and
     * calls loadMoreEnd instead of fetching page 2.
     */
    private int pageTotal = 1;
    /**
     * Set in onCreateView and used once in onDestroyView; unbinding twice throws
     * IllegalStateException.
     */
    Unbinder unbinder;

    @Override
    public DayPerformanceContract.Presenter createPresenter() {
        // Uses mContext from BaseFragment, so it must already be set when the base class asks for
        // the presenter.
        return new DayPerformancePresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    /**
     * The order matters: the adapter and RecyclerView are set up before initData, because the
     * refresh and error paths touch mAdapter.
     */
    @Override
    public void initViews() {
        dateChooseBg.setVisibility(View.GONE);

        List<MainListEntity> mainList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            MainListEntity entity = new MainListEntity();
            mainList.add(entity);
        }

        // The adapter starts with no rows; the context is handed over separately before it is
        // attached.
        mAdapter = new DayPerformanceAdapter(null);
        mAdapter.setmContext(mContext);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Rows do not change the list's own size; the next line also turns off change animations
        // so updated rows redraw in place without a cross-fade.
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


        mRecyclerView.setAdapter(mAdapter);

        // Binding to mRecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // to the last row.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });

        // Runs last so the first load starts only after adapter, layout manager and listeners are
        // in place.
        initData();
    }

    @Override
    public void initListeners() {
        // One listener for both empty-state views: a tap shows the spinner and reloads from page
        // 1, the same path as a swipe.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();

            }
        };

        // mErrorView and mNoDataView are not declared here, so they come from BaseFragment;
        // getError decides which one the adapter shows.
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }

    public void initData() {


        // setRefreshing(true) only shows the spinner and does not fire the refresh listener, so
        // onRefresh is called directly afterwards.
        mSwipeRefresh.setRefreshing(true);

        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Any refresh, whether swipe, retry tap or first load, starts again from page 1.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off around the page step so a swipe cannot reset pageno
        // while it is being advanced, and is switched back on at the end.
        mSwipeRefresh.setEnabled(false);

        // Example: with pageno 2 and pageTotal 3 the page becomes 3 and initList runs; a later
        // request sees 3 >= 3 and ends paging.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    @Override
    public void get_results_list(BaseListEntity baseListEntity, String sp, String ep) {

    }

    @Override
    public void getError(int errorType) {
        // Stops the spinner whether the refresh came from a swipe, a retry tap or initData.
        mSwipeRefresh.setRefreshing(false);

        // Clearing the data empties the list, which is when the adapter shows the empty view set
        // below.
        mAdapter.setNewData(null);

        // errorType 1 shows the error view and any other value, such as 0 or 2, shows the no-data
        // view.
        if (errorType == 1) {
            //错误视图
            mAdapter.setEmptyView(mErrorView);
        } else {
            //无数据视图
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * Shared by onRefresh and onLoadMoreRequested, which both set pageno before calling it.
     */
    private void initList() {
    }

    @Override
    public DayPerformanceContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain all seven bound ids, or binding throws when the view is created.
        return R.layout.fragment_day_performance;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by the base class, so the bound fields are usable only
        // after this line.
        unbinder = ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null after the base class has torn down the view.
        unbinder.unbind();
    }
}
