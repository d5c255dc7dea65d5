/*
 * Shows the store orders of one status as a list with pull-to-refresh and paging. newInstance
 * stores the status in the arguments, and initViews sets up the adapter and then triggers a
 * refresh from page 1. Each request goes through the presenter, and the reply comes back to
 * shop_order_list. That method uses the refresh spinner's state to choose between replacing the
 * list and appending a page. pageno and pageTotal are shared between the load-more path and the
 * result path, and error or no-data taps restart from page 1.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.tab5.activity.store.adapter.StoreOrderListAdapter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class StoreOrderListFragment extends BaseFragment<StoreOrderListContract.View, StoreOrderListContract.Presenter> implements
        StoreOrderListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private StoreOrderListAdapter mAdapter;
    int type;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    Unbinder unbinder;
    /**
     * pageno starts at 1 and resets to 1 on every refresh; pageTotal comes from each page of rows.
     */
    private int pageno =1;
    /**
     * pageTotal starts at 1, so a load-more request before any page has arrived sees pageno 1 >= 1
     * and simply ends.
     */
    private int pageTotal =1;

    /**
     * The status goes into the arguments and is read back by initList on every request, so the
     * fragment always asks for the status it was created with.
     */
    public static StoreOrderListFragment newInstance(int status) {
        Bundle args = new Bundle();
        args.putInt("status",status);
        StoreOrderListFragment fragment = new StoreOrderListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public StoreOrderListContract.Presenter createPresenter() {
        return new StoreOrderListPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment_recommend;
    }

    @Override
    public StoreOrderListContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {
        // Starts with no rows; the first page arrives through setNewData in shop_order_list.
        mAdapter = new StoreOrderListAdapter(null);
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//关闭默认动画

        mRecyclerView.setAdapter(mAdapter);
        // Load more fires when the list is scrolled to its end, calling onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(),WebViewActivity.class);
                startActivity(intent);
            }
        });
        initData();
    }

    @Override
    public void initListeners() {
        // One listener for both the error view and the no-data view: a tap shows the spinner and
        // reloads from page 1.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }

    public void initData() {
        // The spinner is turned on before the request because shop_order_list checks isRefreshing
        // to decide whether to replace the list or append to it.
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
        // Pull-to-refresh is switched off only while this method runs; the request itself is
        // asynchronous.
        mSwipeRefresh.setEnabled(false);
        // On the last page load more ends without fetching another page.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            // For example, with pageTotal 3 and pageno 1, two calls fetch pages 2 and 3, and the
            // third call ends load more.
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        String appUserId = getAppUserId();
        int status = getArguments().getInt("status");
        // Status and page are sent as decimal strings, e.g. status 2 and page 1 become "2" and
        // "1".
        mPresenter.shop_order_list(appUserId,""+status,""+pageno);
    }

    @Override
    public void shop_order_list(BaseListEntity data) {
        List datalist = data.getData().getDatalist();
        if(datalist!=null && datalist.size()>0){
            // The total page count is taken from each non-empty reply, so it can change between
            // pages.
            pageTotal = data.getData().getPage().getTp();
            // A refresh replaces the rows, stops the spinner and re-enables load more; otherwise
            // the page is appended and the load-more footer is finished.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(datalist);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datalist);
                mAdapter.loadMoreComplete();
            }
        }else{
            // A null or empty list stops the spinner, clears the rows and shows the no-data view.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the base fragment's lifecycle transformer to the presenter, so the request is tied
        // to this fragment's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void getError(int errorType) {
        // Code 1 shows the error view; any other code shows the no-data view. Both paths stop the
        // spinner and clear the rows first.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (errorType == 1) {//网络异常
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class has inflated the layout, so the two bound fields
        // are set before initViews uses them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears mRecyclerView and mSwipeRefresh; a second unbind on the same binder would throw.
        unbinder.unbind();
    }

}
