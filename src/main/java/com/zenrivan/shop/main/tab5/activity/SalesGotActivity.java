/*
 * Shows the user's paged commission list and the money total that comes with it, using the same
 * refresh and load-more flow as the withdrawal detail screen. A refresh resets to page 1, and the
 * presenter answers through person_get_bonus_list or getError. The refreshing flag decides whether
 * a page replaces or is appended to the list. The header text button opens SaleGotDetailActivity
 * and the withdrawal button opens Withdrawal1Activity. Whenever the activity restarts, page 1 and
 * the total are fetched again.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.main.tab5.adapter.SaleGotAdpter;
import com.zenrivan.shop.main.tab5.contract.SaleGotContract;
import com.zenrivan.shop.main.tab5.presenter.SaleGotPresenter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class SalesGotActivity extends BaseActivity<SaleGotContract.View, SaleGotContract.Presenter> implements SaleGotContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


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
    /**
     * Shows the money text from the latest successful response.
     */
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.withdrawal_btn)
    Button withdrawalBtn;

    private SaleGotAdpter mAdapter;

    /**
     * The page number last requested, counting from 1.
     */
    private int pageno = 1;
    /**
     * The page count from the last non-empty response. Load-more stops when pageno reaches it.
     */
    private int pageTotal = 1;


    @Override
    public SaleGotContract.Presenter createPresenter() {
        return new SaleGotPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The header's confirm view is made visible and labelled here. It is one of the two
        // targets of onViewClicked.
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setText("提现明细");
        mTvTitle.setText("订单佣金");

    }

    @Override
    public void initViews()
    {
        // Starts empty. Rows come only from person_get_bonus_list.
        mAdapter = new SaleGotAdpter(null);
        mAdapter.setmContext(mContext);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested near the end of the
        // list.
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);
    }

    @Override
    public void initListeners() {

        // Used by both the error and the no-data view. The spinner is turned on first, so the
        // result is treated as page 1 and replaces the list.
        View.OnClickListener reloadListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(reloadListener);
        mNoDataView.setOnClickListener(reloadListener);
    }

    @Override
    public void initData() {
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Any refresh restarts from page 1.
        pageno = 1;
        initList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the activity comes back after being stopped, for example on return from
        // Withdrawal1Activity. The list and total are then fetched again from page 1.
        initData();
    }

    @Override
    public void onLoadMoreRequested() {

        // Pull-to-refresh is disabled while a further page loads. The callbacks or the end branch
        // turn it back on.
        mSwipeRefresh.setEnabled(false);

        // For example, with pageno 2 and pageTotal 2 the list is marked finished. With pageno 1 of
        // 2, page 2 is requested.
        if (pageno >= pageTotal)
        {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        }
        else
        {
            pageno++;

            initList();
        }
    }



    private void initList() {

        // pageno is sent as text, for example "1".
        mPresenter.person_get_bonus_list(getAppUserId(),""+pageno);

    }

    @Override
    public void person_get_bonus_list(BaseListEntity entity,String money) {
        mSwipeRefresh.setEnabled(true);
        // A raw List is handed straight to the adapter. entity.getData() is used without a null
        // check.
        List datalist = entity.getData().getDatalist();

        if (datalist != null && datalist.size() > 0) {
            pageTotal = entity.getData().getPage().getTp();
            // Still refreshing means page 1: the list is replaced and load-more is turned back on.
            // Otherwise the page is appended.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(datalist);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datalist);
                mAdapter.loadMoreComplete();
            }
        }
        else
        {
            // An empty response clears the list and shows the no-data view.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
        // The total is shown even when the page has no rows.
        tvMoney.setText(money);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int errorType)
    {
        mSwipeRefresh.setEnabled(true);
        // A failed load-more puts pageno back to the last loaded page, so a retry asks for the
        // same page. For example, a failure on page 2 returns pageno to 1.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // errorType 1 shows the error view. Every other value shows the no-data view.
        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind needs the activity's views in place, so it follows super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public SaleGotContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_salesgot;
    }


    /**
     * Both ids share this handler, and the switch picks the action from the clicked view's id.
     */
    @OnClick({R.id.mTvConfirm, R.id.withdrawal_btn})
    public void onViewClicked(View view) {
        switch (view.getId())
        {
            case R.id.mTvConfirm:
                // Opens the withdrawal records list through the base class's class-taking
                // startActivity.
                startActivity(SaleGotDetailActivity.class);
                break;
            case R.id.withdrawal_btn:
                startActivity(new Intent(this,Withdrawal1Activity.class));
                break;
        }
    }
}
