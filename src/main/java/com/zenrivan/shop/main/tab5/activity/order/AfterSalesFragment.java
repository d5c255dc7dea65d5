/*
 * Shows one status's after-sales records as a paged list with pull-to-refresh and load-more, and
 * opens a tapped record's page in a web view. Refresh resets pageno to 1 and load-more advances
 * it; both call initList, which requests that page for the status stored in the arguments. Replies
 * arrive through get_list, which replaces the list while the swipe indicator shows and appends
 * otherwise, or through getError, which rolls back a failed load-more page. pageno, pageTotal and
 * the swipe layout's enabled and refreshing flags are shared state telling these callbacks which
 * kind of load is in flight.
 */
package com.zenrivan.shop.main.tab5.activity.order;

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
import com.zenrivan.shop.entitys.AfterSaleEntity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.tab5.activity.order.adapter.AfterSalesAdapter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class AfterSalesFragment extends BaseFragment<AfterSalesContract.View, AfterSalesContract.Presenter> implements AfterSalesContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
  @BindView(R.id.mRecyclerView)
  RecyclerView mRecyclerView;
  @BindView(R.id.mSwipeRefresh)
  SwipeRefreshLayout mSwipeRefresh;
  private AfterSalesAdapter mAdapter;
  /**
   * pageTotal is taken from the page info of each non-empty page.
   */
  private int pageno = 1, pageTotal = 1;
  int type;

  /**
   * The status argument is the only source of the status sent with each request, so instances must
   * come from here; initList reads it back from the arguments bundle.
   */
  public static AfterSalesFragment newInstance(int type) {
    Bundle args = new Bundle();
    args.putInt("status", type);
    AfterSalesFragment fragment = new AfterSalesFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Set in onCreateView and released in onDestroyView.
   */
  Unbinder unbinder;

  @Override
  public int getLayoutId() {
    return R.layout.find_fragment_recommend;
  }

  @Override
  protected void initImmersionBar() {
    super.initImmersionBar();
  }

  @Override
  public AfterSalesContract.View createView() {
    return this;
  }

  @Override
  public AfterSalesContract.Presenter createPresenter() {
    return new AfterSalesPresenter(mContext);
  }


  @Override
  public void initViews() {
    // Starts with no data; the first page arrives through get_list.
    mAdapter = new AfterSalesAdapter(null);
    mAdapter.setmContext(mContext);
    mSwipeRefresh.setOnRefreshListener(this);
    mSwipeRefresh.setColorSchemeResources(R.color.text_color);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerView.setHasFixedSize(true);
    ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    mRecyclerView.setAdapter(mAdapter);
    // Load-more calls onLoadMoreRequested as the list nears its end.
    mAdapter.setOnLoadMoreListener(AfterSalesFragment.this, mRecyclerView);
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        // position indexes the adapter's data, so this is the record in the tapped row; its
        // after_url is passed under the url key.
        AfterSaleEntity entity = (AfterSaleEntity) mAdapter.getItem(position);
        intent.putExtra("url", entity.getAfter_url());
        startActivity(intent);
      }
    });
    initData();
  }

  @Override
  public void initListeners() {
    // The indicator is switched on before onRefresh so that get_list treats the reply as a fresh
    // first page and replaces the list instead of appending.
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
    // Same order as the retry listener: refreshing first, then the request.
    mSwipeRefresh.setRefreshing(true);
    onRefresh();
  }

  @Override
  public void onRefresh() {
    // Back to the first page; pageTotal keeps its last value until a non-empty reply sets it.
    pageno = 1;
    initList();
  }

  @Override
  public void onLoadMoreRequested() {
    // Pull-to-refresh is off until the page reply or error arrives; load-more ends once pageno
    // reaches pageTotal.
    mSwipeRefresh.setEnabled(false);
    // Example: with pageTotal 3, pageno 2 becomes 3 and page 3 is requested; the next call finds 3
    // >= 3 and ends load-more.
    if (pageno >= pageTotal) {
      mAdapter.loadMoreEnd();
      mSwipeRefresh.setEnabled(true);
    } else {
      pageno++;
      initList();
    }
  }

  private void initList() {
    String app_user_id = getAppUserId();
    // Arguments exist only when the fragment was built by newInstance; status and pageno are sent
    // as decimal strings.
    int status = getArguments().getInt("status");
    mPresenter.get_list(app_user_id, status + "", pageno + "");
  }

  @Override
  public void get_list(BaseListEntity entity) {
    // Re-enables the pull-to-refresh that onLoadMoreRequested disabled.
    mSwipeRefresh.setEnabled(true);
    List<AfterSaleEntity> list = entity.getData().getDatalist();
    if (list != null && list.size() > 0) {
      pageTotal = entity.getData().getPage().getTp();
      // The refreshing flag chooses the branch: set by initData, the retry listener or a swipe, it
      // means page one and replaces the data; otherwise the page is a load-more result and is
      // appended.
      if (mSwipeRefresh.isRefreshing()) {
        mAdapter.setNewData(list);
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setEnableLoadMore(true);
      } else {
        mAdapter.addData(list);
        mAdapter.loadMoreComplete();
      }
    } else {
      // An empty or null list clears every shown record and shows the no-data view; pageTotal
      // keeps its previous value.
      mSwipeRefresh.setRefreshing(false);
      mAdapter.setNewData(null);
      mAdapter.setEmptyView(mNoDataView);
    }
  }


  @Override
  public <T> ObservableTransformer<T, T> bindLifecycle() {
    // The presenter passes this transformer to the model with each request.
    return this.bindToLifecycle();
  }

  @Override
  public void getError(int code) {
    mSwipeRefresh.setEnabled(true);
    // A failed load-more page (not refreshing, pageno above 1) steps pageno back and keeps the
    // shown data: if page 3 fails, pageno returns to 2, so the next load-more asks for page 3
    // again.
    if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
      pageno--;
      mAdapter.loadMoreFail();
      return;
    }
    mSwipeRefresh.setRefreshing(false);
    mAdapter.setNewData(null);
    // The presenter sends code 1 for failures other than JSON syntax errors; any other code, such
    // as the 2 it sends for bad reply codes and parse errors, shows the no-data view.
    if (code == 1) {
      //接口异常
      mAdapter.setEmptyView(mErrorView);
    } else {
      //解析异常
      mAdapter.setEmptyView(mNoDataView);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    // Binds to the root returned by super.onCreateView and keeps the unbinder for onDestroyView.
    unbinder = ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this, mRecyclerView and mSwipeRefresh are null.
    unbinder.unbind();
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }
}
