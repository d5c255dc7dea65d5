/*
 * Shows the user's own articles in a paged list with pull-to-refresh and load-more, for the id
 * from getAppUserId. initData and onRefresh set pageno back to 1, and onLoadMoreRequested moves it
 * forward; both then ask the presenter for a page. The presenter answers through get_my_article or
 * getError. Those callbacks use whether the swipe layout is refreshing to choose between replacing
 * the list and appending to it. The pageno and pageTotal fields are shared by the request side and
 * these callbacks. onDelete asks for confirmation before the presenter deletes an article, and
 * edit opens the publish screen, which triggers a reload from page 1 on RESULT_OK.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.MyArticleEntity;
import com.zenrivan.shop.main.tab3.activity.PublishMessageActivity;
import com.zenrivan.shop.main.tab5.adapter.MyTZListAdpter;
import com.zenrivan.shop.main.tab5.contract.MyTZContract;
import com.zenrivan.shop.main.tab5.presenter.MyTZPresenter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class MyTZActivity extends BaseActivity<MyTZContract.View, MyTZContract.Presenter> implements MyTZContract.View ,SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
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

    private MyTZListAdpter mAdapter;

    /**
     * pageno is the page most recently requested, starting at 1; pageTotal is the page count from
     * the last non-empty response, and because it starts at 1, load-more ends at once until a
     * response reports more pages.
     */
    private int pageno = 1;
    private int pageTotal = 1;

    Unbinder unbinder;
    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_detail;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        // The back arrow in the toolbar only finishes this activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("我的帖子");
    }

    @Override
    public MyTZContract.Presenter createPresenter() {
        return new MyTZPresenter(mContext);
    }

    @Override
    public MyTZContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        // The adapter starts with no data; rows arrive only through get_my_article.
        mAdapter = new MyTZListAdpter(null);
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Once registered on the RecyclerView, the adapter calls onLoadMoreRequested when the list
        // is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void initListeners() {
        // The error view and the no-data view share one retry listener. It turns the spinner on
        // before reloading, because the callbacks read isRefreshing to choose replace over append.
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
        // The spinner is set first so that the first response is treated as a replacement, not an
        // append.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Only the page number is reset; pageTotal keeps its old value until a non-empty response
        // replaces it.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while a page loads, so a refresh cannot start mid-load and
        // make the callback treat an appended page as a replacement.
        mSwipeRefresh.setEnabled(false);
        // With pageTotal 3, a pageno of 3 ends loading and turns refresh back on, while a pageno
        // of 2 becomes 3 and is requested.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    private void initList() {
        // The page number is sent to the presenter as a string, for example "2".
        mPresenter.get_my_article(getAppUserId(), pageno+"");
    }

    @Override
    public void get_my_article(BaseListEntity<MyArticleEntity> entity) {
        // This turns refresh back on after onLoadMoreRequested turned it off.
        mSwipeRefresh.setEnabled(true);
        List<MyArticleEntity> datalist = entity.getData().getDatalist();
        if (datalist != null && datalist.size() > 0) {
            // pageTotal is read from the response's page tp field, and only when the page has
            // rows.
            pageTotal = entity.getData().getPage().getTp();
            // A spinner that is still showing marks a first-page load, which replaces the rows and
            // turns load-more back on. Otherwise the rows are appended and the load-more footer is
            // marked done.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(datalist);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datalist);
                mAdapter.loadMoreComplete();
            }
        } else {
            // Any empty or null page, first or later, clears the list and shows the no-data view.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }
    @Override
    public void updateUI() {
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // This lets callers of the View interface bind their streams to this activity's lifecycle.
        return this.bindToLifecycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getError(int errorCode) {
        mSwipeRefresh.setEnabled(true);
        // A failed refresh clears the list and shows the error view. A failed load-more steps
        // pageno back, so if page 3 fails, pageno returns to 2 and the next load-more asks for
        // page 3 again.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mErrorView);
        } else {
            pageno--;
            mAdapter.loadMoreFail();
        }
    }

    public void onDelete(final MyArticleEntity item) {
        // Confirm passes the user id and item id to the presenter's delete_article and closes the
        // dialog; cancel only closes it. The list itself is not changed here.
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("确定要删除帖子吗？")
                .setCancelText("取消")
                .setConfirmText("确认")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        mPresenter.delete_article(getAppUserId(), item.getId());
                        sDialog.dismiss();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.cancel();
                    }
                })
                .show();
    }

    public void edit(MyArticleEntity entity) {
        Intent intent = new Intent(mContext, PublishMessageActivity.class);

        // The item travels as JSON under "data", with its id repeated under "id". Request code
        // 1001 is the one that onActivityResult checks for.
        intent.putExtra("data", new Gson().toJson(entity));
        intent.putExtra("id", entity.getId());
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK coming back from request 1001 reloads the list from page 1.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                initData();
            }
        }
    }
}
