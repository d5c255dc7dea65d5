/*
 * Shows a paged, pull-to-refresh list for the type id given to newInstance; tapping a row opens
 * ActivityoneZActivity with that row's id. pageno and pageTotal track paging. Whether the swipe
 * indicator is spinning tells found_get_list and getError whether a response belongs to a refresh
 * or to load-more. initData starts the first request, and the error and no-data views retry with a
 * refresh.
 */
package com.zenrivan.shop.main.tab3.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.zenrivan.shop.entitys.FoundEntity;
import com.zenrivan.shop.main.adapter.FindFragmentActivityListAdpter;
import com.zenrivan.shop.main.tab3.activity.ActivityoneZActivity;
import com.zenrivan.shop.main.tab3.contract.FindFragmentContract;
import com.zenrivan.shop.main.tab3.presenter.FindFragmentActivityPresenter;
import com.zenrivan.shop.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class find_fragment_activity extends BaseFragment<FindFragmentContract.View, FindFragmentContract.Presenter> implements FindFragmentContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    private FindFragmentActivityListAdpter mAdapter;
    Unbinder unbinder;
    /**
     * One-based page to request next; it is reset to 1 on refresh and rolled back when load-more
     * fails.
     */
    private int pageno = 1;
    /**
     * Last page count from the server. It starts at 1, so load-more ends at once until a non-empty
     * response updates it.
     */
    private int pageTotal = 1;

    @NonNull
    @Override
    public FindFragmentContract.Presenter createPresenter() {
        return new FindFragmentActivityPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {
        // Starts with no data; the first refresh fills it.
        mAdapter = new FindFragmentActivityListAdpter(null);
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), ActivityoneZActivity.class);
                // The position indexes the adapter's current data, so the id always comes from the
                // row shown.
                intent.putExtra("id", mAdapter.getData().get(position).getId());
                startActivity(intent);
            }
        });
        // Runs after the adapter and listeners are in place so the first response has somewhere to
        // go.
        initData();
    }

    @Override
    public void initListeners() {
        // Retry turns the spinner on before refreshing, so the result replaces the list instead of
        // being appended.
        View.OnClickListener retryListener = v -> {
            mSwipeRefresh.setRefreshing(true);
            onRefresh();
        };
        mErrorView.setOnClickListener(retryListener);
        mNoDataView.setOnClickListener(retryListener);
    }

    /**
     * The typeid argument is read back in initList; creating the fragment any other way leaves
     * getArguments null.
     */
    public static find_fragment_activity newInstance(String typeid) {

        Bundle args = new Bundle();
        args.putString("typeid", typeid);
        find_fragment_activity fragment = new find_fragment_activity();
        fragment.setArguments(args);
        return fragment;
    }

    public void initData() {
        // The spinning state set here is what makes found_get_list treat the result as a
        // replacement.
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
        // Pull-to-refresh is disabled while a page loads, so a refresh and a load-more cannot
        // overlap. For example, with pageno 3 and pageTotal 3 the list is marked ended and refresh
        // is turned back on.
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno += 1;
            initList();
        }
    }

    private void initList() {
        String type = getArguments().getString("typeid");
        mPresenter.found_get_list(type, PreferencesManager.getInstance().getAppUserId(), pageno);
    }

    @Override
    public void found_get_list(BaseListEntity<FoundEntity> result) {
        // Refresh is re-enabled on every response, undoing the disable in onLoadMoreRequested.
        mSwipeRefresh.setEnabled(true);
        List<FoundEntity> dataList = result.getData().getDatalist();
        if (dataList != null && dataList.size() > 0) {
            // pageTotal is updated only from non-empty pages.
            pageTotal = result.getData().getPage().getTp();
            // A spinning indicator means this is page 1 from a refresh: replace the list and turn
            // load-more back on.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(dataList);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(dataList);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty page clears the whole list and shows the no-data view, even during
            // load-more.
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
    public void getError(int code) {
        mSwipeRefresh.setEnabled(true);
        // A failed load-more rolls the page back, so the retry asks for the same page: if page 3
        // fails, pageno returns to 2 and the next load-more requests 3 again.
        if (pageno > 1 && !mSwipeRefresh.isRefreshing()) {
            pageno -= 1;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Code 1 shows the error view; any other code shows the no-data view.
        if (code == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public FindFragmentContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment_activity;
    }

}
