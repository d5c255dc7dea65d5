/*
 * Shows the current user's commission withdrawal records as a paged list, with pull-to-refresh and
 * load-more. Both paths set pageno and call initList, which asks the presenter for that page. The
 * presenter then calls back either shop_get_commission_withdrawal with the parsed page or getError
 * with a code. Whether a result replaces or extends the list depends on whether the swipe layout
 * is still showing its refresh spinner, so a refresh has to turn the spinner on before it requests
 * data. pageno and pageTotal hold the paging state that all these callbacks share.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Intent;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.StoreWithdrawalEntity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.tab5.activity.store.adapter.WithdrawalDetailAdpter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class WithdrawalDetailActivity extends BaseActivity<WithdrawalDetailContract.View, WithdrawalDetailContract.Presenter>
        implements WithdrawalDetailContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * pageno is the page last requested, starting at 1. pageTotal is the page count from the last
     * non-empty response, and it starts at 1 so that load-more ends at once until a first page has
     * arrived.
     */
    private int pageno = 1, pageTotal = 1;

    private WithdrawalDetailAdpter mAdapter;


    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mIvShare)
    ImageButton mIvShare;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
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

    @Override
    public WithdrawalDetailContract.Presenter createPresenter() {
        // The presenter gets the activity's context, which it hands to the model for each request.
        return new WithdrawalDetailPresenter(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and the views are first used there. The init hooks
        // that touch mToolbar and mSwipeRefresh rely on this binding having already run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar under the status bar and switches to dark status-bar icons, blended at
        // 0.2 where dark icons are not supported.
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();

        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvTitle.setText("提现明细");
        mTvConfirm.setText("提现说明");
        mTvConfirm.setVisibility(View.VISIBLE);
        // The right-hand title button opens a fixed instructions page in WebViewActivity, passed
        // under the "url" extra.
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WithdrawalDetailActivity.this, WebViewActivity.class);
                intent.putExtra("url", "http://www.shop.example/h5/index/withdrawal_instruction.html");
                startActivity(intent);
            }
        });
    }

    @Override
    public WithdrawalDetailContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_detail;
    }

    @Override
    public void initViews() {
        // The adapter starts with no data, and the first page is set later by the refresh
        // callback.
        mAdapter = new WithdrawalDetailAdpter(null);
        mAdapter.setmContext(mContext);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more is triggered by the adapter when the RecyclerView scrolls near its end, and it
        // calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Intent intent = new Intent(WithdrawalDetailActivity.this, WebViewActivity.class);
                // Reads the row's detail URL from the adapter's current data, so the position has
                // to match the list as it is displayed now.
                intent.putExtra("url", mAdapter.getData().get(position).getDetail_url());
                startActivity(intent);

            }
        });
    }

    @Override
    public void initListeners() {

        // Tapping either the error view or the no-data view retries from page 1, with the spinner
        // on so the result replaces the list.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };

        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);

    }

    @Override
    public void initData() {
        // The spinner is set before onRefresh so that the first response is treated as a replace,
        // not an append.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();

    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a load-more is pending, so the refreshing flag cannot
        // switch the result into a replace. It is enabled again in every branch: at the end of the
        // list, on a result and on an error.
        mSwipeRefresh.setEnabled(false);

        // For example, with pageTotal 3 and pageno 1, this requests page 2, then page 3, and at
        // pageno 3 it calls loadMoreEnd with no request.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    private void initList() {
        // The page number is sent as a decimal string.
        mPresenter.shop_get_commission_withdrawal(getAppUserId(), pageno + "");
    }

    @Override
    public void shop_get_commission_withdrawal(BaseListEntity entity) {
        mSwipeRefresh.setEnabled(true);
        List<StoreWithdrawalEntity> datalist = entity.getData().getDatalist();
        if (datalist != null && datalist.size() > 0) {
            // pageTotal comes only from non-empty pages, so an empty response leaves the earlier
            // count in place.
            pageTotal = entity.getData().getPage().getTp();
            // A spinner that is still on means this answers a refresh, so the page replaces the
            // list and load-more is turned back on. Otherwise it is appended as a load-more page.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(datalist);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datalist);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty or null page clears the whole list and shows the no-data view, even when it
            // answers a load-more.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter tie its request streams to this activity's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
        mSwipeRefresh.setEnabled(true);
        // A failed load-more rolls pageno back by one so that the next scroll asks for the same
        // page again. For example, page 3 fails, pageno returns to 2, and the retry requests 3.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        // A failed refresh empties the list and shows an empty view.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Code 1, a non-JSON failure from the presenter, shows the retryable error view. Code 2, a
        // bad response code or unparsable JSON, shows the no-data view.
        if (code == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }
}
