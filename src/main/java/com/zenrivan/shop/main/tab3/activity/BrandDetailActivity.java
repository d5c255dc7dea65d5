/*
 * Shows the detail of one brand material item, chosen by the id in the launch bundle, as a
 * single-row list. It reuses FindFragmentRecommandListAdpter with showExplan switched off. Refresh
 * and retry taps go through initList to the presenter's found_get_data, which answers with
 * found_get_data holding one FoundEntity, or with getError. Each successful load replaces the list
 * with that one entity and turns load-more off.
 */
package com.zenrivan.shop.main.tab3.activity;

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
import com.zenrivan.shop.entitys.FoundEntity;
import com.zenrivan.shop.main.adapter.FindFragmentRecommandListAdpter;
import com.zenrivan.shop.main.tab3.contract.FindDetailContract;
import com.zenrivan.shop.main.tab3.presenter.FindDetailPresenter;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class BrandDetailActivity extends BaseActivity<FindDetailContract.View, FindDetailContract.Presenter> implements FindDetailContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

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
    private FindFragmentRecommandListAdpter mAdapter;
    private int pageno = 1, pageTotal = 1;

    @Override
    public FindDetailContract.Presenter createPresenter() {
        return new FindDetailPresenter(mContext);
    }

    @Override
    public FindDetailContract.View createView() {
        return this;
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
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("品牌素材详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_detail;
    }

    @Override
    public void initViews() {
        mAdapter = new FindFragmentRecommandListAdpter(null);
        // Turns off the adapter's showExplan flag, which ActivityoneZActivity leaves unchanged.
        mAdapter.showExplan = false;
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // The load-more listener is registered, but found_get_data disables load-more after each
        // result.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        // Starts the first load as soon as the views and adapter are ready.
        initData();
    }

    @Override
    public void initListeners() {
        // Tapping the error or no-data view reloads the item and shows the spinner until a
        // callback clears it.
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

    @Override
    public void initData() {
        // Refreshing is set before the request, so the spinner stays visible until found_get_data
        // or getError stops it.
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
        // Only the user id and this bundle id are sent, so every call asks for the same single
        // item.
        String id=getBundleValue("id");
        mPresenter.found_get_data(getAppUserId(),id);
    }

    @Override
    public void found_get_data(FoundEntity entity) {
        // Wraps the single entity in a one-element list so the list adapter can show it;
        // setNewData replaces whatever was shown before.
        List<FoundEntity> datalist=new ArrayList<>();
        datalist.add(entity);
        mAdapter.setNewData(datalist);
        mSwipeRefresh.setRefreshing(false);
        // Load-more is switched off because the whole result is this one entity.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int error) {
        // Any error clears the list. Error 1 shows the error view and any other code shows the
        // no-data view; both views retry on tap.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // 1 means a network error
        if (error == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through BrandDetailActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
