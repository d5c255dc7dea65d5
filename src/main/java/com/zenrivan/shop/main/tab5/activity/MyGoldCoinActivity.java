/*
 * Shows the coin log of the user whose id is kept in preferences as a paged list, with a header
 * row carrying the current coin count. The first load, pull to refresh and taps on the error or
 * no-data view reset to page 1; reaching the end of the list asks for the next page. The presenter
 * answers through get_coins_log, which replaces the list when the refresh spinner is showing and
 * appends otherwise. pageno and pageTotal hold the paging state these paths share.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.CoinsEntity;
import com.zenrivan.shop.main.adapter.MyGoldCoinAdapter;
import com.zenrivan.shop.main.tab5.contract.MyGoldCoinContract;
import com.zenrivan.shop.main.tab5.presenter.MyGoldCoinPresenter;
import com.zenrivan.shop.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class MyGoldCoinActivity extends BaseActivity<MyGoldCoinContract.View, MyGoldCoinContract.Presenter> implements MyGoldCoinContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private MyGoldCoinAdapter mAdapter;
    /**
     * Page last requested, counted from 1 and passed to the presenter as text.
     */
    private int pageno = 1;//当前起始页
    /**
     * Server's page count, taken only from non-empty responses; it is 1 until the first one
     * arrives.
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
    @BindView(R.id.tvGoldCoinCount)
    TextView tvGoldCoinCount;
    @BindView(R.id.top_goldcoin)
    LinearLayout top_goldcoin;

    @Override
    public MyGoldCoinContract.Presenter createPresenter() {
        return new MyGoldCoinPresenter(mContext);
    }

    @Override
    public MyGoldCoinContract.View createView() {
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
                MyGoldCoinActivity.this.finish();
            }
        });
        mTvTitle.setText("我的金币");
    }

    @Override
    public void initViews() {
        mAdapter = new MyGoldCoinAdapter(null);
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
            }
        });
    }

    @Override
    public void onRefresh() {
        // With the page reset, the answer counts as page 1 and gets the coin header row.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is disabled while the next step is chosen and re-enabled on return. Example:
        // pageTotal 4 and pageno 4 ends loading; pageno 2 becomes 3 and page 3 is requested.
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
        mPresenter.user_get_coins_log(PreferencesManager.getInstance(getApplicationContext()).getAppUserId(), pageno + "");
    }

    @Override
    public void initListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner goes on first so the response replaces the current list instead of
                // being appended.
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mygoldcoin;
    }

    @Override
    public void initData() {
        // The first load runs without the spinner, so its page goes through the append path onto
        // the empty adapter.
        onRefresh();
    }

    @Override
    public void get_coins_log(BaseListEntity entity, String coins) {
        List<CoinsEntity> mData = entity.getData().getDatalist();
        // header item showing the coin count
        CoinsEntity itemTop = new CoinsEntity();
        // Type 1 marks the header row, which carries the coin count given by the presenter.
        itemTop.setItemType(1);
        itemTop.setCoins(coins);
        if (mData != null && pageno == 1) {
            // The header is inserted at the front of the first page only, so a first page that is
            // not null is never empty afterward.
            mData.add(0, itemTop);
        }
        if (mData != null && mData.size() > 0) {
            // tp becomes pageTotal for the next onLoadMoreRequested check.
            pageTotal = entity.getData().getPage().getTp();
            // The spinner tells a refresh from a further page: with it on, the rows replace the
            // list; without it they are appended and load-more is marked complete. Example: a
            // refresh with 8 records shows 9 rows.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(mData);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mData);
                mAdapter.loadMoreComplete();
            }

        } else {
            // Taken for a null list or an empty list on a later page; the list is emptied and the
            // no-data view shown.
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

}
