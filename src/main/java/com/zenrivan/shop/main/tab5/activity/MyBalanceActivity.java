/*
 * Shows the balance log of the user whose id is kept in preferences as a paged list, whose first
 * row is a header item carrying the current balance, plus a button that opens the recharge screen.
 * The first load, pull to refresh, taps on the error or no-data view and each restart reset to
 * page 1; reaching the list's end asks for the next page. The presenter answers through
 * get_money_log, which replaces the list when the refresh spinner is showing and appends
 * otherwise. pageno and pageTotal are the paging state these paths share.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.MoneyEntity;
import com.zenrivan.shop.main.tab5.adapter.MyBalanceAdapter;
import com.zenrivan.shop.main.tab5.contract.MyBalanceContract;
import com.zenrivan.shop.main.tab5.presenter.MyBalancePresenter;
import com.zenrivan.shop.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class MyBalanceActivity extends BaseActivity<MyBalanceContract.View, MyBalanceContract.Presenter> implements MyBalanceContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private MyBalanceAdapter mAdapter;
    /**
     * Page last requested, counted from 1; it goes to the presenter as text.
     */
    private int pageno = 1;//当前起始页
    /**
     * Page count reported by the server, updated only from a non-empty response; it stays 1 until
     * the first one arrives.
     */
    private int pageTotal = 1;//共多少页
    Unbinder unbinder;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvShare)
    ImageButton mIvShare;
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tvInteger)
    TextView tvInteger;
    @BindView(R.id.tvDecimal)
    TextView tvDecimal;
    @BindView(R.id.toAddMoney)
    Button toAddMoney;
    @BindView(R.id.top_mybalance)
    LinearLayout topMybalance;

    @Override
    public MyBalanceContract.Presenter createPresenter() {
        return new MyBalancePresenter(mContext);
    }

    @Override
    public MyBalanceContract.View createView() {
        return this;
    }

    @Override
    public void getError(int code) {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyBalanceActivity.this.finish();
            }
        });
        mTvTitle.setText("我的余额");
    }

    @Override
    public void initViews() {
        mAdapter = new MyBalanceAdapter(null);
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Reaching the end of the list calls onLoadMoreRequested on this activity.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    if (layoutManager instanceof LinearLayoutManager) {
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // With the page reset first, the next response counts as page 1 and gets the balance
        // header.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is off while the next step is chosen and on again when this returns.
        // Example: with pageTotal 3, pageno 3 ends loading, while pageno 1 becomes 2 and page 2 is
        // requested.
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno += 1;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        // The user id comes from stored preferences and the page number is sent as text, e.g. "2".
        mPresenter.user_get_money_log(PreferencesManager.getInstance(getApplicationContext()).getAppUserId(), pageno + "");
    }

    @Override
    public void initListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner goes on before the refresh so the response replaces the list rather
                // than being appended.
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mybalance;
    }

    @Override
    public void initData() {
        // The first load runs without the spinner, so its page takes the append path onto the
        // still-empty adapter.
        onRefresh();
    }

    @Override
    public void get_money_log(BaseListEntity entity, String money) {
        List<MoneyEntity> mData = entity.getData().getDatalist();
        // header item showing the balance
        MoneyEntity itemTop = new MoneyEntity();
        // Item type 1 marks the header row, which carries the balance string passed in by the
        // presenter.
        itemTop.setItemType(1);
        itemTop.setMoney(money);
        if (mData != null && pageno == 1) {
            // The header goes in at index 0 of the first page only, so a first page that is not
            // null is never empty after this.
            mData.add(0, itemTop);
        }
        if (mData != null && mData.size() > 0) {
            // tp from the page info becomes pageTotal, which onLoadMoreRequested compares with
            // pageno.
            pageTotal = entity.getData().getPage().getTp();
            // A showing spinner means this answers a refresh, so the rows replace the list;
            // otherwise they are appended and load-more is marked complete. Example: a refresh
            // with 10 records shows 11 rows; page 2 with 10 records adds 10 more.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(mData);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mData);
                mAdapter.loadMoreComplete();
            }

        } else {
            // Reached for a null list, or an empty list on a page after the first; the adapter is
            // emptied and the no-data view shown.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @OnClick(R.id.toAddMoney)
    public void onViewClicked() {
        Intent intent = new Intent(MyBalanceActivity.this, RechargeActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs whenever the activity is shown again after being stopped, such as on return from
        // the recharge screen, and reloads page 1 with the spinner on so the list is replaced.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }
}
