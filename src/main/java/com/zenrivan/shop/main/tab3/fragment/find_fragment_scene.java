/*
 * Shows one type of found entries as a paged list with pull-to-refresh. The type id travels in the
 * fragment arguments from newInstance to initList, which asks the presenter for page pageno. The
 * presenter answers through found_get_list or getError. The swipe spinner tells the two kinds of
 * reply apart: while it spins the page replaces the list, otherwise the page is appended. pageno
 * and pageTotal are shared by refresh, load-more and both reply handlers, and the bound views
 * exist only between onCreateView and onDestroyView.
 */
package com.zenrivan.shop.main.tab3.fragment;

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
import com.downloader.PRDownloader;
import com.downloader.PRDownloaderConfig;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.main.adapter.FindFragmentSceneListAdpter;
import com.zenrivan.shop.main.tab3.contract.FindFragmentContract;
import com.zenrivan.shop.main.tab3.presenter.FindFragmentScenePresenter;
import com.zenrivan.shop.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * option:场景
 */

public class find_fragment_scene extends BaseFragment<FindFragmentContract.View,FindFragmentContract.Presenter> implements FindFragmentContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private FindFragmentSceneListAdpter mAdapter;
    /**
     * pageno is the last page requested, starting at 1; pageTotal is the page count from the last
     * non-empty reply and also starts at 1, so load-more ends at once until a reply says
     * otherwise.
     */
    private int pageno = 1,  pageTotal = 1;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    Unbinder unbinder;

    @Override
    public FindFragmentContract.Presenter createPresenter() {
        return new FindFragmentScenePresenter(mContext);
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {
        //适配器
        mAdapter = new FindFragmentSceneListAdpter(null);
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Tying load-more to the RecyclerView makes scrolling to the end call onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        //下载控件
        PRDownloader.initialize(getActivity());
        //一般在Application 类中配置
        // Enabling database for resume support even after the application is killed:
        PRDownloaderConfig config = PRDownloaderConfig.newBuilder()
                .setDatabaseEnabled(true)
                .setReadTimeout(30_000)
                .setConnectTimeout(30_000)
                .build();
        PRDownloader.initialize(getActivity(), config);

        // initData runs last because it sends the first request, and the reply uses both the
        // adapter and the swipe layout wired above.
        initData();
    }


    @Override
    public void initListeners() {
        // Tapping the error or empty view reloads from page one with the spinner on, so the reply
        // is handled as a refresh.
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
        // The spinner is switched on before onRefresh because found_get_list checks isRefreshing
        // to choose between replacing and appending.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next reply start the list again; pageTotal keeps its old
        // value until that reply updates it.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off until the load-more page or error reply arrives, so the
        // two cannot overlap.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3 and pageno 3 no request is sent; with pageno 2 it becomes 3
        // and page 3 is requested.
        if ( pageno >= pageTotal) { //没有更多数据之后，在页面添加一个footer
            mAdapter.loadMoreEnd();
            // No reply will come in this branch, so refresh is re-enabled here.
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }


    /**
     * initList reads the type id from these arguments on every request, so the fragment needs them
     * set before it loads.
     */
    public static find_fragment_scene newInstance(String typeid) {
        Bundle args = new Bundle();
        args.putString("typeid", typeid);
        find_fragment_scene fragment = new find_fragment_scene();
        fragment.setArguments(args);
        return fragment;
    }
    private void initList() {
        String typeid= getArguments().getString("typeid");
        // The user id is read from PreferencesManager on each call, and the page sent is whatever
        // pageno holds at that moment.
        mPresenter.found_get_list(typeid, PreferencesManager.getInstance().getAppUserId(), pageno);
    }
    @Override
    public void found_get_list(BaseListEntity body) {
        mSwipeRefresh.setEnabled(true);
        List data = body.getData().getDatalist();
        if (data != null && data.size() > 0) {
            pageTotal=body.getData().getPage().getTp();
            // A spinning refresh means the reply is for page one: the list is replaced and
            // load-more re-armed. Otherwise it is a load-more page added at the end.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(data);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(data);
                mAdapter.loadMoreComplete();
            }
        } else {
            // A null or empty list, from refresh or load-more alike, clears the adapter and shows
            // mNoDataView.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }
    @Override
    public <T> ObservableTransformer<T ,T > bindLifecycle() {
        // The presenter passes this transformer on with each request it makes.
        return this.bindToLifecycle();
    }
    @Override
    public void getError(int errorType) {
        mSwipeRefresh.setEnabled(true);
        // A failed load-more, with no spinner and a page above one, steps pageno back so the next
        // attempt asks for the same page. For example, a failed page 3 leaves pageno at 2.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // The presenters pass 1 for failures other than JSON parsing, and that gets mErrorView;
        // any other code shows mNoDataView.
        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment_scene;
    }

    @Override
    public FindFragmentContract.View createView() {
        return this;
    }


}
