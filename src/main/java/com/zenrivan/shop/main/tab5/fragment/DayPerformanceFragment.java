/*
 * Shows a paged list of performance records with running totals, filtered by dates. Every load
 * goes to the presenter's person_get_results_list, from initList or the date picker callback. The
 * reply comes back in get_results_list, which replaces the list while the swipe spinner shows and
 * appends otherwise. pageno and pageTotal are shared by refresh, load-more and that callback, and
 * the date labels hold the query dates read on each request.
 */
package com.zenrivan.shop.main.tab5.fragment;

import android.graphics.Color;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.main.tab5.adapter.DayPerformanceAdapter;
import com.zenrivan.shop.main.tab5.contract.DayPerformanceContract;
import com.zenrivan.shop.main.tab5.presenter.DayPerformancePresenter;
import com.zenrivan.shop.utils.StringUtils;

import io.reactivex.ObservableTransformer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 当日业绩Fragment
 */

public class DayPerformanceFragment extends BaseFragment<DayPerformanceContract.View, DayPerformanceContract.Presenter>
        implements DayPerformanceContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.startDate)
    TextView startDate;
    @BindView(R.id.startDateBg)
    RelativeLayout startDateBg;
    @BindView(R.id.endDate)
    TextView endDate;
    @BindView(R.id.endDateBg)
    RelativeLayout endDateBg;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.dateChooseBg)
    LinearLayout dateChooseBg;
    @BindView(R.id.tvTakeGoodsAll)
    TextView tvTakeGoodsAll;
    @BindView(R.id.tvAgencyAll)
    TextView tvAgencyAll;
    Unbinder unbinder;

    /**
     * Page to request next, 1-based; reset to 1 by every refresh or date pick and advanced only by
     * onLoadMoreRequested.
     */
    private int pageno = 1;
    /**
     * Page count from the last non-empty reply (getTp); starting at 1 makes load-more stop after
     * page 1 until a reply says otherwise.
     */
    private int pageTotal = 1;
    /**
     * Read from the "type" argument in initViews; it decides whether the date chooser shows and
     * how initList builds the end date.
     */
    private int mType = 1;//1当日业绩，2月度业绩
    private DayPerformanceAdapter mAdapter;

    /**
     * The position is stored under "type" and read back in initViews, so position 1 gives the
     * date-range view.
     */
    public static DayPerformanceFragment newInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", position);
        DayPerformanceFragment newsFragment = new DayPerformanceFragment();
        newsFragment.setArguments(bundle);
        return newsFragment;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public DayPerformanceContract.Presenter createPresenter() {
        return new DayPerformancePresenter(mContext);
    }

    @Override
    public DayPerformanceContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_day_performance;
    }

    @Override
    public void initViews() {
        // The adapter starts empty; the first page arrives through get_results_list after initData
        // runs at the end of this method.
        mAdapter = new DayPerformanceAdapter(null);
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        // The item animator is cast to SimpleItemAnimator below to switch off change animations;
        // the default DefaultItemAnimator is one.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Both dates default to today and must be set before initData, because initList reads the
        // request dates from these labels.
        startDate.setText(getTime(new Date()));
        endDate.setText(getTime(new Date()));

        // Any value other than 1 hides the chooser and makes initList derive the end date from the
        // start date.
        mType = getArguments().getInt("type");
        if (mType == 1)
            dateChooseBg.setVisibility(View.VISIBLE);
        else
            dateChooseBg.setVisibility(View.GONE);
        // Shows the spinner first so get_results_list treats the first reply as a refresh and
        // replaces the list.
        initData();
    }

    @Override
    public void initListeners() {
        // Tapping the error or no-data view retries as a full refresh; the spinner is set first so
        // the reply replaces rather than appends.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);
    }

    public void initData() {
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // SwipeRefreshLayout shows its spinner itself before calling this, so every refresh reply
        // replaces the list.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off until the page reply or error arrives so the two gestures
        // do not have requests out at the same time.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3, pageno 3 ends load-more and re-enables pull-to-refresh at
        // once; pageno 2 becomes 3 and requests that page, which is appended because the spinner
        // is off.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    private void initList() {
        String startDate_ = startDate.getText().toString();
        String endDate_ = endDate.getText().toString();
        if (mType == 1)
            mPresenter.person_get_results_list(startDate_, endDate_, mType + "", getAppUserId(), pageno + "");
        else {
            // Type 2 ignores the end label and takes the date StringUtils.addDayByDate gives for
            // 30 days after the start.
            endDate_ = StringUtils.addDayByDate(startDate_, 30);
            mPresenter.person_get_results_list(startDate_, endDate_, mType + "", getAppUserId(), pageno + "");
        }
    }

    @Override
    public void get_results_list(BaseListEntity listEntity, String TakeGoods, String agencyAll) {
        // Re-enables the pull gesture that onLoadMoreRequested turned off, for refresh and page
        // replies alike.
        mSwipeRefresh.setEnabled(true);
        List mList = listEntity.getData().getDatalist();
        if (mList != null && mList.size() > 0) {
            // pageTotal changes only on a non-empty reply; an empty one keeps the previous value.
            pageTotal = listEntity.getData().getPage().getTp();
            // The spinner tells the two replies apart: showing means a refresh, so the data
            // replaces the list and load-more is re-armed; hidden means a load-more page, appended
            // and marked complete.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(mList);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mList);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty or missing list on any page clears the adapter and shows the no-data view,
            // whose tap retries through initListeners.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
        // Totals are written even when the list is empty, prefixed with the yuan sign and
        // otherwise as sent.
        tvTakeGoodsAll.setText("￥" + TakeGoods);
        tvAgencyAll.setText("￥" + agencyAll);
    }

    @Override
    public void getError(int type) {
        // After a failed request only pull-to-refresh is restored; spinner and load-more state
        // stay as they were.
        mSwipeRefresh.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the base teardown nulls the view fields and detaches the click
        // listeners; a second unbind throws.
        unbinder.unbind();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter the base class's lifecycle transformer so its streams are tied to
        // this fragment.
        return this.bindToLifecycle();
    }

    @OnClick({R.id.startDateBg, R.id.endDateBg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startDateBg:
                showTimePicker(startDate, null, null);
                break;
            case R.id.endDateBg:
                // The end picker's range runs from the chosen start date to 100 years from now, so
                // no end before the start can be picked; a start label that fails to parse only
                // prints the stack trace and no picker opens.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Calendar sCalendar = Calendar.getInstance();
                try {
                    sCalendar.setTime(dateFormat.parse(startDate.getText().toString()));
                    //当前时间
                    Calendar eCalendar = Calendar.getInstance();
                    eCalendar.add(Calendar.YEAR, 100); //最大年份
                    showTimePicker(endDate, sCalendar, eCalendar);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Builds a year-month-day picker; only the end picker passes a range, and a pick writes the
     * date into tvTime and reloads from page 1.
     */
    private void showTimePicker(final TextView tvTime, Calendar sCalendar, Calendar eCalendar) {
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        tvTime.setText(getTime(date));
                        String startDate_ = startDate.getText().toString();
                        String endDate_ = endDate.getText().toString();
                        mSwipeRefresh.setRefreshing(true);
                        pageno = 1;
                        // Sends both labels as they stand; with the spinner shown and pageno
                        // reset, the reply replaces the list.
                        mPresenter.person_get_results_list(startDate_, endDate_, mType + "", getAppUserId(), pageno + "");
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setTextColorCenter(Color.BLACK)
                .setLineSpacingMultiplier(2.0f)
                .setCancelColor(Color.GRAY)
                .setSubmitColor(Color.RED)
                .setTitleColor(Color.BLACK)
                .setTitleText("选择时间")
                .setDecorView(null);
        if (sCalendar != null)
            timePickerBuilder.setRangDate(sCalendar, eCalendar);

        TimePickerView pickerView = timePickerBuilder.build();
        pickerView.show();
    }

    private String getTime(Date date) {
        // Uses the same yyyy-MM-dd pattern as the parse in onViewClicked, so labels written here
        // parse back there; month and day are zero-padded.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
