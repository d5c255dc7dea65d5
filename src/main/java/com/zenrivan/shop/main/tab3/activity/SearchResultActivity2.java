/*
 * Shows a paged, pull-to-refresh list of articles matching a search keyword, read from the intent
 * extra "keyword". initData and onRefresh reset pageno to 1 and call initList, which asks the
 * presenter for that page; the presenter answers through found_article_list or getError. Whether
 * the refresh spinner is showing at reply time decides between replacing the list (page one) and
 * appending (load more), so every page-one request turns the spinner on first. A search typed into
 * the box rewrites the intent extra, so later refreshes and pages use the new keyword.
 */
package com.zenrivan.shop.main.tab3.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.main.adapter.FindFragmentRecommandListAdpter;
import com.zenrivan.shop.main.tab3.contract.SearchResultContract;
import com.zenrivan.shop.main.tab3.presenter.SearchResultPresenter;
import com.zenrivan.shop.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class SearchResultActivity2 extends BaseActivity<SearchResultContract.View,SearchResultContract.Presenter> implements SearchResultContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    Unbinder unbinder;
    @BindView(R.id.mTvCancel)
    TextView mTvCancel;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    private FindFragmentRecommandListAdpter mAdapter;

    /**
     * One-based page last requested; sent to the presenter as a string and stepped back when a
     * load-more page fails.
     */
    private int pageno = 1;
    /**
     * Total page count from the last non-empty reply; starting at 1 makes a load-more before any
     * reply end the list.
     */
    private int pageTotal =1;

    @Override
    public SearchResultContract.Presenter createPresenter() {
        return new SearchResultPresenter(mContext);
    }

    @Override
    public SearchResultContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result2;
    }

    @Override
    public void initViews() {
        mAdapter = new FindFragmentRecommandListAdpter(null);
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void initListeners() {
        // Shared retry action for the error and no-data views; the spinner is turned on before
        // onRefresh so the reply replaces the list instead of appending.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);

        // Pre-fills the box with the launch keyword; initList queries the bundle keyword, which a
        // new search replaces.
        editSearch.setText(getBundleValue("keyword"));
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves other editor actions
                // to default handling.
                if (actionId==EditorInfo.IME_ACTION_SEARCH){
                    hideSoftKeyBoard();
                    String content=editSearch.getText().toString();
                    if (TextUtils.isEmpty(content)){
                        return true;
                    }

                    // Search history is one comma-joined string, extended only when no item equals
                    // the query exactly: "shoes,bag" plus "hat" becomes "shoes,bag,hat", while
                    // "bag" leaves it unchanged.
                    String keywords=PreferencesManager.getInstance(getApplicationContext()).getActivityKeywords();

                    String[] aa=keywords.split(",");
                    boolean has =false;
                    for (String item:aa){
                        if (item.equals(content)){
                            has =true;
                            break;
                        }
                    }
                    if (!has){
                        PreferencesManager.getInstance(getApplicationContext()).setActivityKeywords(keywords+","+content);
                    }

                    mSwipeRefresh.setRefreshing(true);
                    pageno=1;
                    // Writing the query into the intent lets initList, used by refresh and load
                    // more, page through the new search.
                    getIntent().putExtra("keyword", content);
                    mPresenter.found_article_list(content,pageno+"");
                    return true;
                }
                return false;
            }
        });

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
        // Pull-to-refresh is switched off until the page or error reply switches it back on.
        mSwipeRefresh.setEnabled(false);
        // With pageno 2 and pageTotal 2 the list is ended and refresh re-enabled; with pageno 1
        // and pageTotal 3 page 2 is requested.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno = pageno + 1;
            initList();
        }
    }

    /**
     * Reads the keyword from the intent on every call so the latest search typed in the box is the
     * one paged.
     */
    private void initList(){
        getBundleIntValue("id");
        mPresenter.found_article_list(getBundleValue("keyword"),pageno+"");

    }

    @Override
    public void found_article_list(BaseListEntity entity) {
        // Re-enables pull-to-refresh that onLoadMoreRequested turned off.
        mSwipeRefresh.setEnabled(true);
        List datalist=entity.getData().getDatalist();
        if (datalist!=null&&datalist.size()>0){
            pageTotal=entity.getData().getPage().getTp();
            // Spinner showing means a page-one request, so the rows replace the list and load-more
            // is switched back on; otherwise the rows are appended and the load-more footer is
            // reset.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(datalist);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datalist);
                mAdapter.loadMoreComplete();
            }
        }else{
            // An empty or null page, whichever request it answers, clears the list and shows the
            // no-data view.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }

        }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter the activity's bindToLifecycle transformer for its request streams.
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
        mSwipeRefresh.setEnabled(true);
        // A failed load-more page undoes the increment and keeps the rows: failing on page 3 puts
        // pageno back to 2, so the next load-more asks for page 3 again.
        if (!mSwipeRefresh.isRefreshing() && pageno > 1) {
            pageno = pageno - 1;
            mAdapter.loadMoreFail();
            return;
        }
        // A page-one failure clears the list before picking the empty view.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // code == 1 selects the error view, which is clickable to retry. Any other value shows the
        // no-data view.
        if (code==1){
            mAdapter.setEmptyView(mErrorView);
        }else{
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the cancel click to this activity's layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.mTvCancel)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.mTvCancel:
                finish();
                break;
        }
    }

}
