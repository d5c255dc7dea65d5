/*
 * Shows a paged list in a RecyclerView with pull-to-refresh and load-more, acting as the View of
 * listdemoContract. A refresh sets pageno back to 1, and load-more advances it until it reaches
 * pageTotal. count_get_list receives each page and uses the SwipeRefreshLayout's refreshing state
 * to decide whether the page replaces or extends the list. getError and empty pages switch the
 * adapter's empty view between mErrorView and mNoDataView, and tapping either view starts a new
 * refresh.
 */
package com.zenrivan.shop.main;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.main.adapter.MyMiBeanListAdapter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class listdemoActivity extends BaseActivity<listdemoContract.View, listdemoContract.Presenter>
        implements listdemoContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private MyMiBeanListAdapter mAdapter;
    private int pageno = 1;
    /**
     * Total page count taken from the last non-empty response; it starts at 1, so load-more ends
     * at once until a page has arrived.
     */
    private int pageTotal = 1;
    private String user_id = "";
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    private static final int FAST_CLICK_DELAY_TIME = 1000;
    private  long lastClickTime = 0;

    @Override
    public listdemoContract.Presenter createPresenter() {
        // The presenter is built with this activity's mContext, and its responses come back
        // through count_get_list and getError below.
        return new listdemoPresenter(mContext);
    }

    @Override
    public listdemoContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("list标题");
    }

    @Override
    public void initViews() {

        mAdapter = new MyMiBeanListAdapter(null);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);


    }

    @Override
    public void initListeners() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The refreshing flag is set by hand here and in initData because count_get_list
                // checks isRefreshing() to choose replacing over appending; a swipe gesture sets
                // the flag on its own.
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);
    }

    @Override
    public void initData() {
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
        // Pull-to-refresh is turned off while the page decision is made. With pageTotal 3, a
        // request at pageno 3 ends load-more, while a request at pageno 2 moves on to page 3.
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno += 1;
            initList();
        }

        mSwipeRefresh.setEnabled(true);

    }


    @Override
    public void count_get_list(BaseListEntity entity) {
        List juanBeans = entity.getData().getDatalist();
        // pageTotal is updated only from non-empty pages. A null or empty datalist clears the
        // adapter and shows mNoDataView, whether it came from a refresh or a load-more.
        if (juanBeans != null && juanBeans.size() > 0) {
            pageTotal = entity.getData().getPage().getTp();
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(juanBeans);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(juanBeans);
                mAdapter.loadMoreComplete();
            }
        } else {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    private void initList() {
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int networkOrHttpError) {
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Code 1 comes from a failure that is not a JSON error and shows mErrorView; any other
        // code, such as 2 for a bad response, shows mNoDataView.
        if (networkOrHttpError == 1)
            mAdapter.setEmptyView(mErrorView);
        else
            mAdapter.setEmptyView(mNoDataView);
    }
}
