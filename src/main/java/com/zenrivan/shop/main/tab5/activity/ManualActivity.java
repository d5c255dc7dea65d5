/*
 * Shows the presenter's order_pick_list results as a paged, refreshable list, searched by the edit
 * box text and filtered by the bundle's orderid. Refresh and the search button both restart at
 * page 1 with the text currently in the box, and load-more asks for the next page. Replies come
 * back through order_pick_list, sorting_goods or getError. A sorting_goods reply shows its message
 * and reloads from page 1. onPacking sends an entry's id through the presenter's sorting_goods.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.PickListDetailEntity;
import com.zenrivan.shop.main.tab5.adapter.ManualListAdpter;
import com.zenrivan.shop.main.tab5.contract.ManualContract;
import com.zenrivan.shop.main.tab5.presenter.ManualPresenter;
import com.zenrivan.shop.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class ManualActivity extends BaseActivity<ManualContract.View, ManualContract.Presenter> implements ManualContract.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mIvShare)
    ImageButton mIvShare;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.clear_btn)
    ImageView clearBtn;
    @BindView(R.id.search_btn)
    Button searchBtn;

    private ManualListAdpter mAdapter;
    /**
     * pageno is the page last requested and pageTotal the count from the last non-empty reply.
     * getError steps pageno back when a later page fails.
     */
    private int pageno = 1;
    private int pageTotal = 1;

    @Override
    public ManualContract.Presenter createPresenter() {
        return new ManualPresenter(mContext);
    }

    @Override
    public ManualContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manual;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar under the status bar and darkens the status icons; the back arrow
        // closes the activity.
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("手动分拣");
    }

    @Override
    public void initViews() {
        mAdapter = new ManualListAdpter(null);
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Keeps the clear button visible only while the box holds text. The preset code set below
        // also passes through this watcher, so the button starts in the matching state.
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (edit.getText().toString().equals(""))
                    clearBtn.setVisibility(View.GONE);
                else
                    clearBtn.setVisibility(View.VISIBLE);
            }
        });
        // Pre-fills the box with the bundle's code value, so requests search for it until the user
        // edits it.
        edit.setText(getBundleValue("code"));
    }

    @Override
    public void initListeners() {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新获取
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(clickListener);
        mNoDataView.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @OnClick({R.id.clear_btn, R.id.search_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_btn:
                // Clearing does not reload; the current rows stay until the next search or
                // refresh.
                edit.setText("");
                clearBtn.setVisibility(View.GONE);
                break;
            case R.id.search_btn:
                // Search reuses the refresh path, so the new term is read from the box and the
                // list is replaced from page 1.
                initData();
                break;
        }
    }


    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        //禁止下拉
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 4 and pageno 4, the adapter ends load-more and swipe is
        // re-enabled here. With pageno 2, page 3 is requested, and swipe stays off until
        // order_pick_list or getError turns it back on.
        if (pageno >= pageTotal) {
            //数据全部加载完毕
            mAdapter.loadMoreEnd();
            //激活下拉刷新
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    /**
     * The search text is read when the request is made, so a load-more uses whatever the box holds
     * at that moment.
     */
    private void initList() {
        //获取列表
        mPresenter.order_pick_list(getAppUserId(), edit.getText().toString(), "" + pageno, getBundleValue("orderid"));
    }

    @Override
    public void order_pick_list(BaseListEntity entity) {
        // Re-enables the pull-to-refresh that onLoadMoreRequested turned off while a page was
        // pending.
        mSwipeRefresh.setEnabled(true);
        List datalist = entity.getData().getDatalist();
        if (datalist != null && datalist.size() > 0) {
            pageTotal = entity.getData().getPage().getTp();
            // A showing spinner marks a first page: the rows replace the list and load-more is
            // re-armed. Otherwise the rows are appended and the pending load-more is closed.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(datalist);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datalist);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty reply, on any page, clears the list and shows the no-data view.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void sorting_goods(String msg) {
        // The message stays in a long toast while the list reloads from page 1 with the spinner
        // shown.
        ToastUtil.showLongToast(msg);
        initData();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int errorType) {
        mSwipeRefresh.setEnabled(true);
        // A failure while not refreshing past page 1 is a failed load-more, so pageno steps back
        // and the shown rows stay. Example: pages 1 and 2 are shown and page 3 fails, so pageno
        // returns to 2 and a retry asks for page 3 again.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // errorType 1 shows the error view; any other value shows the no-data view.
        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }


    public void onPacking(PickListDetailEntity entity) {
        // Sends the app user id with the entry's id; a success reply reaches sorting_goods, which
        // reloads the list.
        mPresenter.sorting_goods(getAppUserId(), entity.getId());
    }
}
