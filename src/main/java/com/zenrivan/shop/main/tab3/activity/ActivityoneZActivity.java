/*
 * Shows a paged list of activity posts for the id passed in the launch bundle, with
 * pull-to-refresh, load-more paging and a button that opens PublishMessageActivity. Refresh resets
 * pageno to 1 and load-more increments it; both send the request through initList to the
 * presenter, which answers with found_get_activity_list or getError. Those callbacks use whether
 * SwipeRefreshLayout is still refreshing to tell a first page, which replaces the list, from a
 * later page, which is appended. pageTotal comes from each non-empty response and stops load-more
 * once pageno reaches it.
 */
package com.zenrivan.shop.main.tab3.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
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
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.main.adapter.FindFragmentRecommandListAdpter;
import com.zenrivan.shop.main.tab3.contract.ActivityoneZContract;
import com.zenrivan.shop.main.tab3.presenter.ActivityoneZPresenter;
import com.zenrivan.shop.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class ActivityoneZActivity extends BaseActivity<ActivityoneZContract.View, ActivityoneZContract.Presenter> implements ActivityoneZContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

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
    @BindView(R.id.btnPublish)
    Button btnPublish;
    private FindFragmentRecommandListAdpter mAdapter;
    /**
     * pageno is the last page requested. pageTotal starts at 1, so load-more ends at once until a
     * response sets the real count. Example: with tp 3, pages 1 to 3 load, then loadMoreEnd is
     * shown.
     */
    private int pageno = 1, pageTotal = 1;

    @Override
    public ActivityoneZContract.Presenter createPresenter() {
        return new ActivityoneZPresenter(mContext);
    }

    @Override
    public ActivityoneZContract.View createView() {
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
        mTvTitle.setText("活动专区");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activity_zone;
    }

    @Override
    public void initViews() {
        // The adapter starts with no data; the first refresh fills it through setNewData.
        mAdapter = new FindFragmentRecommandListAdpter(null);
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Binding load-more to mRecyclerView makes the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void initListeners() {
        // Tapping the error or no-data view retries from page 1. Refreshing is set first so that
        // the response is treated as a new first page.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);

        btnPublish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(ActivityoneZActivity.this,PublishMessageActivity.class);
                // Passes this screen's own bundle id on as parent_id. Request code 1001 is the one
                // matched in onActivityResult.
                intent.putExtra("parent_id",getBundleValue("id"));
                startActivityForResult(intent,1001);
            }
        });
    }

    @Override
    public void initData() {
        // Refreshing must be set before onRefresh, because found_get_activity_list uses
        // isRefreshing to choose replacing the list over appending to it.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Only pageno is reset; pageTotal keeps its old value until the new response arrives.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off while the next page is requested; it is switched back
        // on when the page or error arrives.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3 and pageno 3, no request is sent and the adapter shows its end
        // footer. No callback will follow, so the swipe is enabled again right here.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno += 1;
            initList();
        }
    }

    private void initList() {
        // Sends the stored user id, the bundle id and the current pageno.
        mPresenter.found_get_activity_list(PreferencesManager.getInstance(getApplicationContext()).getAppUserId(),getBundleValue("id"),pageno
        );
    }

    @Override
    public void found_get_activity_list(BaseListEntity entity) {
        mSwipeRefresh.setEnabled(true);
        List data = entity.getData().getDatalist();
        if (data != null && data.size() > 0) {
            // pageTotal is only updated from non-empty responses.
            pageTotal = entity.getData().getPage().getTp();
            // Still refreshing means page 1, so the list is replaced and load-more is enabled
            // again. Otherwise the page is appended and the load-more footer is closed.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(data);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(data);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty or null datalist clears the list and shows the no-data view, whichever page
            // was asked for.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the base class's lifecycle transformer to the presenter, so each request is tied
        // to this activity's lifecycle.
        return bindToLifecycle();
    }

    @Override
    public void getError(int error) {
        mSwipeRefresh.setEnabled(true);
        // A failed load-more page keeps the list and steps pageno back; any other error clears it.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno -= 1;
            mAdapter.loadMoreFail();
            return;
        }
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
        // ButterKnife.bind fills the @BindView fields through ActivityoneZActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload after a message was published
        if (resultCode==RESULT_OK&&requestCode==1001){
            mSwipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }
}
