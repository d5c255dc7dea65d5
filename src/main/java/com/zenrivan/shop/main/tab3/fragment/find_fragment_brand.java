/*
 * Shows the brand entries for one type id as a two-column staggered grid with pull-to-refresh and
 * paged load-more, and opens BrandDetailActivity when an entry is tapped. Refresh and load-more
 * both go through initList, which asks the presenter for page pageno. A page arrives in
 * found_get_list and a failure in getError. A reply replaces the rows if the refresh spinner is
 * showing and appends them otherwise, so each full reload turns the spinner on before calling
 * onRefresh.
 */
package com.zenrivan.shop.main.tab3.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.zenrivan.shop.main.adapter.FindFragmentBrandListAdpter;
import com.zenrivan.shop.main.tab3.activity.BrandDetailActivity;
import com.zenrivan.shop.main.tab3.contract.FindFragmentContract;
import com.zenrivan.shop.main.tab3.presenter.FindFragmentBrandPresenter;
import com.zenrivan.shop.utils.GridSpacingItemDecoration;
import com.zenrivan.shop.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class find_fragment_brand extends BaseFragment<FindFragmentContract.View, FindFragmentContract.Presenter> implements FindFragmentContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

	private FindFragmentBrandListAdpter mAdapter;
	@BindView(R.id.mRecyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.mSwipeRefresh)
	SwipeRefreshLayout mSwipeRefresh;
	Unbinder unbinder;

	/**
	 * Page last requested: each refresh resets it to 1, load-more raises it, and a failed
	 * load-more lowers it again.
	 */
	private int pageno=1;
	/**
	 * Page count from the latest non-empty reply; while it is 1, load-more ends without sending a
	 * request.
	 */
	private int pageTotal =1;


	@Override
	public FindFragmentContract.Presenter createPresenter() {
		return new FindFragmentBrandPresenter(mContext);
	}


	@Override
	protected void initImmersionBar() {
		super.initImmersionBar();
	}


	@Override
	public void initViews() {
		StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		mRecyclerView.setLayoutManager(gridLayoutManager);
		mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 20, false));

		ArrayList<FoundEntity> list = new ArrayList<>();
		mAdapter = new FindFragmentBrandListAdpter(list,getActivity());
		mRecyclerView.setAdapter(mAdapter);

		mSwipeRefresh.setOnRefreshListener(this);
		mSwipeRefresh.setColorSchemeResources(R.color.text_color);
		mAdapter.setOnLoadMoreListener(this, mRecyclerView);

		mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent intent = new Intent(getActivity(), BrandDetailActivity.class);
				intent.putExtra("id",mAdapter.getData().get(position).getId());
				startActivity(intent);
			}
		});
		initData();
	}


	@Override
	public void initListeners() {
		View.OnClickListener onClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Showing the spinner first makes the reply take the replace branch of
				// found_get_list rather than the append branch.
				mSwipeRefresh.setRefreshing(true);
				onRefresh();
			}
		};
		mErrorView.setOnClickListener(onClickListener);
		mNoDataView.setOnClickListener(onClickListener);
	}


	/**
	 * The type id is stored only here, and initList reads it back from the arguments on every
	 * request.
	 */
	public static find_fragment_brand newInstance(String typeId) {
		Bundle bundle = new Bundle();
		bundle.putString("typeid",typeId);
		find_fragment_brand fragmentAudited = new find_fragment_brand();
		fragmentAudited.setArguments(bundle);
		return fragmentAudited;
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
		// Pull-to-refresh is disabled until the page or error reply arrives so both paths do not
		// run at once.
		mSwipeRefresh.setEnabled(false);
		// Example: pageTotal 3 with pageno 3 means every page is in, so the adapter shows its end
		// footer and refresh is re-enabled at once.
		if (pageno >= pageTotal) {
			mAdapter.loadMoreEnd();
			mSwipeRefresh.setEnabled(true);
		} else {
			pageno += 1;
			initList();
		}
	}

	private void initList() {
		String typeId = getArguments().getString("typeid");
		mPresenter.found_get_list(typeId, PreferencesManager.getInstance().getAppUserId(),pageno);
	}


	@Override
	public void found_get_list(BaseListEntity entity) {
		mSwipeRefresh.setEnabled(true);
		List<FoundEntity> list = entity.getData().getDatalist();
		if (null!=list&&list.size()>0){
			// Only non-empty pages set pageTotal. If the spinner is showing this is a refresh,
			// which replaces the rows and turns load-more back on; otherwise the rows are appended
			// and the footer is finished.
			pageTotal =entity.getData().getPage().getTp();
			if (mSwipeRefresh.isRefreshing()) {
				mAdapter.setNewData(list);
				mSwipeRefresh.setRefreshing(false);
				mAdapter.setEnableLoadMore(true);
			}else{
				mAdapter.addData(list);
				mAdapter.loadMoreComplete();
			}
		}else {
			// A null or empty list stops the spinner, clears the rows and shows the no-data view.
			mSwipeRefresh.setRefreshing(false);
			mAdapter.setNewData(null);
			mAdapter.setEmptyView(mNoDataView);
		}
		mAdapter.notifyDataSetChanged();
	}

	public <T> ObservableTransformer<T, T> bindLifecycle() {
		return this.bindToLifecycle();
	}

	public void getError(int error) {
		mSwipeRefresh.setEnabled(true);
		// No spinner with pageno above 1 means a load-more failed. If page 3 fails, pageno drops
		// to 2 so the next scroll asks for page 3 again, and the rows already shown stay.
		if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
			pageno -= 1;
			mAdapter.loadMoreFail();
			return;
		}
		// Otherwise the first page failed, so the rows are cleared; code 1 selects the error view
		// and any other code the no-data view.
		mSwipeRefresh.setRefreshing(false);
		mAdapter.setNewData(null);
		if (error==1) {
			mAdapter.setEmptyView(mErrorView);
		}else {
			mAdapter.setEmptyView(mNoDataView);
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view= super.onCreateView(inflater, container, savedInstanceState);
		// Binding must come after super, which supplies the view that the @BindView fields are
		// looked up in.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls the bound views, and it may run only once per binding.
		unbinder.unbind();
	}


	@Override
	public FindFragmentContract.View createView() {
		return this;
	}

	@Override
	public int getLayoutId() {
		return R.layout.find_fragment_brand;
	}
}
