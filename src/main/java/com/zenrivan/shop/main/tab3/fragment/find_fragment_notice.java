/*
 * Shows the entries for one type id as a vertical list with pull-to-refresh and paged load-more.
 * It uses FindFragmentRecommendPresenter and the find_fragment_recommend layout. initList asks the
 * presenter for page pageno; a page arrives in found_get_list and a failure in getError. A showing
 * refresh spinner means a reply replaces the rows, otherwise the reply appends them, so each full
 * reload turns the spinner on first.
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
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.main.adapter.FindFragmentRecommandListAdpter;
import com.zenrivan.shop.main.tab3.contract.FindFragmentContract;
import com.zenrivan.shop.main.tab3.presenter.FindFragmentRecommendPresenter;
import com.zenrivan.shop.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class find_fragment_notice extends BaseFragment<FindFragmentContract.View, FindFragmentContract.Presenter> implements FindFragmentContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


	private FindFragmentRecommandListAdpter mAdapter;
	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.mSwipeRefresh)
	SwipeRefreshLayout mSwipeRefresh;
	Unbinder unbinder;

	/**
	 * Page last requested: reset to 1 on refresh, raised by load-more, and lowered again when a
	 * load-more fails.
	 */
	private int pageno=1;
	/**
	 * Page count taken from the latest non-empty reply; while it is 1, load-more finishes without
	 * a request.
	 */
	private int pageTotal =1;


	@Override
	public FindFragmentContract.Presenter createPresenter() {
		return new FindFragmentRecommendPresenter(mContext);
	}

	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
	}


	@Override
	public void initViews() {
		// The adapter starts with no data; the first reply fills it through setNewData.
		mAdapter = new FindFragmentRecommandListAdpter(null);
		mAdapter.setmContext(mContext);
		mSwipeRefresh.setOnRefreshListener(this);
		mSwipeRefresh.setColorSchemeResources(R.color.text_color);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mRecyclerView.setHasFixedSize(true);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);
		initData();
	}

	@Override
	public void initListeners() {
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Turning the spinner on before reloading sends the reply down the replace path of
				// found_get_list.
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
	public void onRefresh() {
		pageno=1;
		initList();
	}

	@Override
	public void onLoadMoreRequested() {
		// Pull-to-refresh is turned off until the page or error reply arrives, so the two do not
		// overlap.
		mSwipeRefresh.setEnabled(false);
		// Example: pageno 2 with pageTotal 2 means nothing is left to fetch, so the end footer
		// shows and refresh is enabled again right away.
		if (pageno >= pageTotal) {
			mAdapter.loadMoreEnd();
			mSwipeRefresh.setEnabled(true);
		} else {
			pageno += 1;
			initList();
		}
	}

	/**
	 * Stores the type id in the arguments, which initList reads on every request.
	 */
	public static find_fragment_notice newInstance(String typeId) {
		Bundle bundle = new Bundle();
		bundle.putString("typeid",typeId);
		find_fragment_notice fragmentAudited = new find_fragment_notice();
		fragmentAudited.setArguments(bundle);
		return fragmentAudited;
	}

	private void initList() {
		String typeId = getArguments().getString("typeid");
		mPresenter.found_get_list(typeId, PreferencesManager.getInstance().getAppUserId(),pageno);
	}


	@Override
	public void found_get_list(BaseListEntity entity) {
		mSwipeRefresh.setEnabled(true);
		List list = entity.getData().getDatalist();
		if (null!=list&&list.size()>0){
			// pageTotal changes only on non-empty pages. With the spinner showing, the rows are
			// replaced and load-more is turned back on; without it, the rows are appended and the
			// footer is completed.
			pageTotal =entity.getData().getPage().getTp();
			if (mSwipeRefresh.isRefreshing()) {
				mAdapter.setNewData(list);
				mSwipeRefresh.setRefreshing(false);
				mAdapter.setEnableLoadMore(true);
			}else{
				mAdapter.addData(list);
				mAdapter.loadMoreComplete();
			}
		} else {
			// A null or empty list stops the spinner, clears the rows and shows the no-data view.
			mSwipeRefresh.setRefreshing(false);
			mAdapter.setNewData(null);
			mAdapter.setEmptyView(mNoDataView);
		}
	}

	public <T> ObservableTransformer<T, T> bindLifecycle() {
		return this.bindToLifecycle();
	}

	public void getError(int error) {
		mSwipeRefresh.setEnabled(true);
		// No spinner and pageno above 1 marks a failed load-more. If page 4 fails, pageno returns
		// to 3 so the next scroll retries page 4, and the shown rows are kept.
		if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
			pageno -= 1;
			mAdapter.loadMoreFail();
			return;
		}
		// Otherwise the first page failed: the rows are cleared, and error code 1 shows the error
		// view while any other code shows the no-data view.
		mSwipeRefresh.setRefreshing(false);
		mAdapter.setNewData(null);
		if (error == 1) {
			mAdapter.setEmptyView(mErrorView);
		}else {
			mAdapter.setEmptyView(mNoDataView);
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// Must follow super, whose returned view is where the bound fields are found.
		unbinder = ButterKnife.bind(this, view);
		return  view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls the bound views and may run only once per binding.
		unbinder.unbind();
	}


	@Override
	public FindFragmentContract.View createView() {
		return this;
	}

	@Override
	public int getLayoutId() {
		return R.layout.find_fragment_recommend;
	}



}
