/*
 * Shows a paged, pull-to-refresh list of materials for one brand, whose id newInstance stores in
 * the fragment arguments. A refresh resets the page to 1 and requests it, and load-more advances
 * the page until it reaches the total from the last non-empty response. Results arrive in
 * get_material_list, which replaces the list when the swipe spinner is showing and appends
 * otherwise. The spinner state is therefore what separates a first page from a later one. Views
 * are bound in onCreateView and released in onDestroyView.
 */
package com.zenrivan.shop.main.tab1.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zenrivan.shop.main.adapter.FindFragmentRecommandListAdpter;
import com.zenrivan.shop.main.tab1.contract.BrandFragmentContract;
import com.zenrivan.shop.main.tab1.presenter.BrandFragmentPresenter;
import com.zenrivan.shop.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class BrandFragment extends BaseFragment<BrandFragmentContract.View, BrandFragmentContract.Presenter> implements BrandFragmentContract.View, SwipeRefreshLayout.OnRefreshListener
        , BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    Unbinder unbinder;
    private FindFragmentRecommandListAdpter mAdapter;
    /**
     * Next page to request, counted from 1; onRefresh resets it and only onLoadMoreRequested
     * advances it.
     */
    private int pageno = 1;
    /**
     * Total page count from the last non-empty response. Its starting value of 1 makes load-more
     * end at once until a first page has set a real total.
     */
    private int pageTotal = 1;
    @Override
    public BrandFragmentContract.Presenter createPresenter() {
        return new BrandFragmentPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public BrandFragmentContract.View createView() {
        return this;
    }

    /**
     * Use this factory: initList reads the brand id back from the arguments under the key "id",
     * and getArguments() returns null for a fragment created without arguments.
     */
    public static BrandFragment newInstance(String brandId) {
        Bundle args = new Bundle();
        args.putString("id", brandId);
        BrandFragment fragment = new BrandFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initViews() {
        // The adapter starts with no data; the first response fills it through setNewData.
        mAdapter = new FindFragmentRecommandListAdpter(null);
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Ties load-more to this RecyclerView so the adapter calls onLoadMoreRequested when the
        // list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        initData();
    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the spinner before refreshing so that get_material_list treats the reply
                // as a fresh first page.
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }

    public void initData() {
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void getError(int code) {
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe refresh is turned off while the next page is chosen. Example: with pageTotal 3,
        // pageno 2 becomes 3 and is fetched, while at pageno 3 the adapter shows its end-of-list
        // footer instead.
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        String brandId = getArguments().getString("id");
        // The request carries pageno, so each load-more fetches the next page.
        mPresenter.get_material_list(PreferencesManager.getInstance().getAppUserId(),brandId,pageno+"");
    }

    @Override
    public void get_material_list(BaseListEntity mRecommendEntity) {
        List datalist = mRecommendEntity.getData().getDatalist();
        if (datalist != null && datalist.size() > 0) {
            // The total is read only when data is present, so an empty reply keeps the previous
            // total.
            pageTotal = mRecommendEntity.getData().getPage().getTp();
            // A showing spinner means this reply answers a refresh, so it replaces the list and
            // re-enables load-more. Otherwise it answers a load-more and is appended.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(datalist);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datalist);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty or null list clears the adapter and shows the no-data view, whichever kind
            // of request it answered.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated views after the base class has inflated the layout, and keeps the
        // Unbinder for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind would throw.
        unbinder.unbind();
    }
}
