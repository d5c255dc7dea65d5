/*
 * Shows a paged list of taken goods for one month, together with that month's total amount and a
 * month picker. Every load goes through initList, which asks the presenter for a page using the
 * user id, the current month string and the page number. The presenter answers through
 * user_taking_goods_list, which fills or extends the adapter and refreshes the month label, the
 * total and the list of months the picker offers. The swipe indicator's state decides what happens
 * to the rows: while it is showing, a response replaces the list; otherwise the response is
 * appended as the next page. pageno, pageTotal and mDate are shared between refresh, load-more and
 * the picker.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.MonthEntity;
import com.zenrivan.shop.main.adapter.TakingGoodsAdpter;
import com.zenrivan.shop.main.tab5.contract.TakingGoodsListContract;
import com.zenrivan.shop.main.tab5.presenter.TakingGoodsListPresenter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class TakingGoodsListFragment extends BaseFragment<TakingGoodsListContract.View, TakingGoodsListContract.Presenter> implements TakingGoodsListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.wvTeam)
    WebView wvTeam;
    @BindView(R.id.wvAgent)
    WebView wvAgent;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.layTop)
    RelativeLayout layTop;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tvTotalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;
    @BindView(R.id.layInvit)
    RelativeLayout layInvit;
    Unbinder unbinder;

    private TakingGoodsAdpter mAdapter;
    /**
     * One-based number of the page last requested; each refresh resets it to 1.
     */
    private int pageno = 1;
    /**
     * Page count taken from the last non-empty response. Load-more stops asking once pageno
     * reaches it.
     */
    private int pageTotal = 1;
    /**
     * Stays empty until the first response arrives, so the first request sends an empty month.
     * After that it holds the month the server reported or the month the user picked.
     */
    private String mDate = "";
    /**
     * Null until the first response arrives. onDate does nothing while it is null, so a tap on the
     * date before any data comes back is ignored.
     */
    private List<MonthEntity> mMonthDate;

    @Override
    public TakingGoodsListContract.Presenter createPresenter() {
        return new TakingGoodsListPresenter(mContext);
    }

    @Override
    public void initViews() {
        // The adapter starts with no rows; they arrive through setNewData or addData in the
        // response callback.
        mAdapter = new TakingGoodsAdpter(null);
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Passing the recycler view lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // The first page is requested as soon as the views are set up.
        initData();
    }

    @Override
    public void initListeners() {
        // A tap on the error view or the no-data view retries the load. Showing the refresh
        // indicator first makes the response replace the list rather than append to it.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);
    }

    public void initData() {
        // The indicator must be on before the request, because user_taking_goods_list reads it to
        // choose between replacing and appending.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @OnClick(R.id.tvDate)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDate:
                onDate();
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is turned off while this method runs and turned back on at its end.
        mSwipeRefresh.setEnabled(false);
        // For example, with pageTotal 3: at pageno 3 the adapter is told there are no more pages;
        // at pageno 2 the method moves to page 3 and requests it.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    /**
     * 初始化列表
     */
    private void initList() {
        // The page number goes out as a string, for example "2".
        mPresenter.user_taking_goods_list(getAppUserId(),mDate,pageno+"");
    }

    @Override
    public void user_taking_goods_list(BaseListEntity base, String totalPrice,String date,List<MonthEntity> monthDates) {
        List mList = base.getData().getDatalist();
        if (mList != null && mList.size() > 0) {
            // Only a non-empty page updates pageTotal; an empty response keeps the previous value.
            pageTotal = base.getData().getPage().getTp();
            // An active refresh indicator means this is page 1, so the rows are replaced;
            // otherwise the page is appended and the load-more footer is reset.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(mList);
                mSwipeRefresh.setRefreshing(false);
                // Load-more is switched back on for a fresh first page, since an earlier
                // loadMoreEnd left it finished.
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mList);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty page clears every row and shows the no-data view. This happens on load-more
            // as well as on refresh.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }

        // The label, mDate, the total and the month list are updated on every response, even an
        // empty one; the label shows the date followed by 月.
        tvDate.setText(date+"月");
        mDate = date;
        tvTotalAmount.setText("￥"+totalPrice);
        // Once this is set, tapping the date opens the picker.
        mMonthDate = monthDates;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }


    @Override
    public void getError(int error) {
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Error code 1 shows the error view, which retries when tapped. Any other code shows the
        // no-data view.
        if (error == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound only after the base class has inflated the layout. The unbinder is kept
        // so the bindings can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public TakingGoodsListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_taking_goods;
    }

    private void onDate() {
        if (mMonthDate == null) {
            return;
        }
        // Finds where the current month sits in the list so the picker opens on it. The loop stops
        // at the first month equal to mDate; for months [A, B, C] with mDate B, the index is 1.
        int getPickerPosition = 0;
        for (MonthEntity item : mMonthDate) {
            if (item.getMonth().equals(mDate)) {
                break;
            }
            getPickerPosition++;
        }

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes mMonthDate. The chosen month's picker text becomes mDate, and
                // the refresh reloads page 1 of that month.
                mDate = mMonthDate.get(options1).getPickerViewText();
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        }).setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("选择日期")//标题
                .setSubCalSize(14)//确定和取消文字大小
                .setTitleSize(14)//标题文字大小
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setSelectOptions(getPickerPosition)  //设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .isDialog(false)
                .isRestoreItem(true)
                .build();

        // The month list supplies the picker's single column of items.
        pvNoLinkOptions.setPicker(mMonthDate);//一级选择器
        pvNoLinkOptions.show();
    }
}
