/*
 * Shows a paged list of withdrawal records in a pull-to-refresh list. Each record opens its detail
 * page in a web view. initData and the reload views start a refresh, which resets to page 1. The
 * presenter then answers through withdrawal_list or getError. Scrolling to the end requests the
 * next page until pageTotal is reached. pageno, pageTotal and the swipe layout's refreshing flag
 * are the shared state: the refreshing flag decides whether a result replaces the list or is
 * appended to it.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.WithdrawalEntity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.tab5.adapter.SaleGotDetailAdpter;
import com.zenrivan.shop.main.tab5.contract.SaleGotDetailContract;
import com.zenrivan.shop.main.tab5.presenter.SaleGotDetailPresenter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class SaleGotDetailActivity extends BaseActivity<SaleGotDetailContract.View, SaleGotDetailContract.Presenter> implements SaleGotDetailContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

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
     * Created in initViews. Every list callback assumes it already exists.
     */
    private SaleGotDetailAdpter mAdapter;

    /**
     * The page number last requested, counting from 1. It is sent to the presenter as text.
     */
    private int pageno = 1;
    /**
     * The page count from the last non-empty response. Starting at 1 means load-more ends at once
     * until the first page reports the real total.
     */
    private int pageTotal = 1;


    @Override
    public SaleGotDetailContract.Presenter createPresenter() {
        return new SaleGotDetailPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Only the title text is set here. The confirm view in the header is left as the layout
        // defines it.
        mTvTitle.setText("提现明细");
    }

    @Override
    public void initViews()
    {
        // Starts with no data. Rows come only from withdrawal_list.
        mAdapter = new SaleGotDetailAdpter(null);
        mAdapter.setmContext(mContext);

        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the user scrolls
        // near the end.
        mAdapter.setOnLoadMoreListener(this,mRecyclerView);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //详情
                Intent intent = new Intent(SaleGotDetailActivity.this,WebViewActivity.class);
                // position indexes the adapter's current data. Its detail URL is passed to
                // WebViewActivity under the key "url".
                intent.putExtra("url",mAdapter.getData().get(position).getDetail_url());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initListeners() {

        // Shared by the error and no-data views. Turning the spinner on before onRefresh matters,
        // because withdrawal_list treats a result that arrives while refreshing as page 1 and
        // replaces the list.
        View.OnClickListener reloadListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(reloadListener);
        mNoDataView.setOnClickListener(reloadListener);
    }

    @Override
    public void initData() {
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

        // Pull-to-refresh is disabled while a further page loads, so a refresh cannot overlap it.
        // withdrawal_list, getError or the end branch below turn it back on.
        mSwipeRefresh.setEnabled(false);

        // For example, with pageno 3 and pageTotal 3 the list is marked finished. With pageno 2 of
        // 3, page 3 is requested.
        if (pageno >= pageTotal)
        {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        }
        else
        {
            pageno++;

            initList();
        }
    }



    private void initList() {

        // ""+pageno turns the number into text, for example 2 into "2". The answer comes back
        // through withdrawal_list or getError.
        mPresenter.withdrawal_list(getAppUserId(),""+pageno);

    }

    @Override
    public void withdrawal_list(BaseListEntity entity) {
        mSwipeRefresh.setEnabled(true);
        List<WithdrawalEntity> datalist = entity.getData().getDatalist();

        if (datalist != null && datalist.size() > 0) {
            // pageTotal is only updated from non-empty responses.
            pageTotal = entity.getData().getPage().getTp();
            // Still refreshing means this is page 1, so the list is replaced and load-more is
            // turned back on. Otherwise the page is appended and the load-more footer is reset.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(datalist);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datalist);
                mAdapter.loadMoreComplete();
            }
        }
        else
        {
            // Any empty response clears the list and shows the no-data view, which reloads page 1
            // when tapped.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Ties the presenter's streams to this activity's lifecycle through the base class's
        // bindToLifecycle.
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int errorType)
    {
        mSwipeRefresh.setEnabled(true);
        // A failed load-more undoes the page increment, so a retry asks for the same page again.
        // For example, a failure on page 3 sets pageno back to 2 and shows the retry footer.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno--;
            mAdapter.loadMoreFail();
            return;
        }
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // errorType 1 shows the error view. Every other value shows the no-data view. Both views
        // reload on tap.
        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks the @BindView fields up in the activity's views, so it has to run after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public SaleGotDetailContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every id bound above, or binding throws.
        return R.layout.activity_brand_detail;
    }


}
