/*
 * Shows one category of messages as a list that loads page by page and supports pull-to-refresh.
 * The category code comes from the "type" intent extra (1 system, 2 order, 3 activity). It picks
 * the title, the row layout and where a tapped row leads. A refresh resets to page 1 and a
 * load-more request asks for the next page; both go through initList to MessageListPresenter, and
 * the reply comes back in message_list or getError. The swipe indicator's refreshing state tells
 * message_list whether to replace the list or append to it, so every refresh must set it first.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.content.Intent;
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
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.MessageEntity;
import com.zenrivan.shop.main.tab1.activity.HotAndBrandActivity;
import com.zenrivan.shop.main.tab5.activity.order.OrderDetailActivity;
import com.zenrivan.shop.main.tab5.adapter.MessageListAdpter;
import com.zenrivan.shop.main.tab5.contract.MessageListContract;
import com.zenrivan.shop.main.tab5.presenter.MessageListPresenter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class MessageListActivity extends BaseActivity<MessageListContract.View, MessageListContract.Presenter> implements MessageListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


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

    /**
     * Holds MessageEntity rows; its data is replaced on refresh and appended to on load more.
     */
    private MessageListAdpter mAdapter;
    /**
     * The page last requested, counting from 1; it is moved back by one when a load-more request
     * fails on the network.
     */
    private int pageno = 1;
    /**
     * Total page count from the last non-empty reply. Starting at 1 means a load-more request
     * before any reply ends the list instead of asking for page 2.
     */
    private int pageTotal = 1;

    /**
     * Category code read in initViews: 1, 2, 3, or any other int passed in the extra.
     */
    int type;


    @Override
    public MessageListContract.Presenter createPresenter() {
        return new MessageListPresenter(this.mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
//设置点击事件
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // initViews sets the title again according to the type.
        mTvTitle.setText("系统通知");
    }

    @Override
    public void initViews() {
        // A missing extra defaults to 1, the system category, and a value outside 1 to 3 keeps the
        // title already set.
        type = getIntent().getIntExtra("type", 1);
        if (type==1){
            mTvTitle.setText("系统通知");
        }else if (type==2){
            mTvTitle.setText("订单通知");
        }else if (type==3){
            mTvTitle.setText("活动通知");
        }

        // Types 1 and 2 share the system row layout; type 3 replaces the adapter with one using
        // the activity row layout before anything is attached to it.
        mAdapter = new MessageListAdpter(null, R.layout.item_message_system, type);

        if (type==3){
            mAdapter = new MessageListAdpter(null, R.layout.item_message_activity, type);
        }
        mAdapter.setmContext(this.mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Registering the load-more listener with the RecyclerView lets BaseQuickAdapter call
        // onLoadMoreRequested when the end of the list scrolls into view.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only order and activity messages open a detail screen, passing the row's order
                // id or activity id as "id"; taps on system messages do nothing.
                if (type==2){
                    Intent intent = new Intent(MessageListActivity.this, OrderDetailActivity.class);
                    intent.putExtra("id", mAdapter.getData().get(position).getOrder_id());
                    startActivity(intent);
                } else if (type==3){
                    Intent intent = new Intent(MessageListActivity.this, HotAndBrandActivity.class);
                    intent.putExtra("id", mAdapter.getData().get(position).getActivity_id());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // Tapping the error or no-data view retries, and refreshing is set first so that the reply
        // replaces the list.
        View.OnClickListener ol = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageListActivity.this.mSwipeRefresh.setRefreshing(true);
                MessageListActivity.this.onRefresh();
            }
        };
        mErrorView.setOnClickListener(ol);
        mNoDataView.setOnClickListener(ol);
    }


    @Override
    public void initData() {
        // Setting the indicator before onRefresh is what makes message_list treat the reply as a
        // fresh first page.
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
        // Swipe refresh stays off while a page loads so a refresh cannot start in the middle of a
        // load-more; message_list and getError turn it back on.
        mSwipeRefresh.setEnabled(false);
        // For example, with pageTotal 3, requests go out for pages 2 and 3; on the next request
        // pageno is 3, so the list is marked finished.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }

    }

    private void initList() {
        // Type and page go to the presenter as strings, built by concatenating with an empty
        // string, so page 2 is sent as "2". The type here is read through getBundleIntValue, not
        // taken from the type field.
        mPresenter.message_message_list(
                getAppUserId(),  "" + getBundleIntValue("type"), "" + pageno);
    }





    @Override
    public void message_list(BaseListEntity entity) {
        mSwipeRefresh.setEnabled(true);
        List<MessageEntity> datalist = entity.getData().getDatalist();
        // A null or empty list on any page clears the adapter and shows the no-data view, and
        // pageTotal keeps its previous value.
        if (datalist == null || datalist.size() <= 0) {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
            return;
        }
        // tp is used as the total page count, which onLoadMoreRequested compares with pageno.
        pageTotal = entity.getData().getPage().getTp();
        // Refreshing true means this reply answers a refresh, so page 1 replaces the data and
        // load-more is enabled again. Otherwise it is a later page, which is appended, and the
        // load-more footer is reset for the next request.
        if (mSwipeRefresh.isRefreshing()) {
            mAdapter.setNewData(datalist);
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.addData(datalist);
            mAdapter.loadMoreComplete();
        }
    }



    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }


    @Override
    public void getError(int errorType) {
        mSwipeRefresh.setEnabled(true);
//1网络错误 2无数据
        if (errorType == 1 && pageno > 1) {
            // A network failure (errorType 1) on page 2 or later steps pageno back and shows the
            // load-more failure footer while keeping the list. For example, a failure on page 3
            // leaves pageno at 2, so a retry asks for page 3 again. Refreshes always fall through
            // to the code below because onRefresh resets pageno to 1.
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        // Any other failure empties the list and shows the error view for a network error, or the
        // no-data view for anything else.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public MessageListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_detail;
    }
}
