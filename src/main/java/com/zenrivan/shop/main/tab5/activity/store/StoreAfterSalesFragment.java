/*
 * Shows one status's store after-sales list as a paged, pull-to-refresh list and lets a row's
 * account text be copied. initViews builds the adapter, wires refresh and load-more, and starts
 * the first load. onRefresh and onLoadMoreRequested set pageno and call initList, which asks the
 * presenter for that page. The presenter answers through shop_after_list or getError. The swipe
 * spinner being on tells shop_after_list to replace the rows rather than append, so every page-1
 * load turns it on first.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.tab5.activity.store.adapter.StoreAfterSalesAdapter;
import com.zenrivan.shop.utils.StringUtils;

import io.reactivex.ObservableTransformer;

import java.util.List;

/**
 * Description:  店铺售后单
 */

public class StoreAfterSalesFragment extends BaseFragment<StoreOrderAfterSaleContract.View, StoreOrderAfterSaleContract.Presenter> implements StoreOrderAfterSaleContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    Unbinder unbinder;
    private StoreAfterSalesAdapter mAdapter;
    /**
     * One-based page to request. onRefresh resets it to 1 and onLoadMoreRequested increments it.
     */
    private int pageno = 1;
    int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Page count taken from page.tp of the last non-empty response. Starting at 1 makes a
     * load-more request before any data arrives end at once.
     */
    private int pageTotal = 1;

    @Override
    public StoreOrderAfterSaleContract.Presenter createPresenter() {
        return new StoreOrderAfterSalePresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public StoreOrderAfterSaleContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment_recommend;
    }


    @Override
    public void initViews() {
        // The adapter starts with no rows. Its copy-button callback is routed to copyWxAccount.
        mAdapter = new StoreAfterSalesAdapter(null, new StoreAfterSalesAdapter.OnButtonClickListener() {
            @Override
            public void onCopyWxAccount(String wxNumber) {
                copyWxAccount(wxNumber);
            }
        });
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
         mSwipeRefresh.setColorSchemeResources(R.color.text_color);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), WebViewActivity.class);
                startActivity(intent);
            }
        });
        // This call comes last so the adapter and refresh layout already exist when the first
        // request starts.
        initData();
    }

    @Override
    public void initListeners() {

        // The error and no-data views share this retry handler. It turns the spinner on before
        // reloading page 1, so the reply replaces the empty state.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);


    }


    public void initData() {
        //获取订单列表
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
        // Pull-to-refresh is disabled while the page decision is made and enabled again straight
        // after.
        mSwipeRefresh.setEnabled(false);
        // With pageTotal 3, pageno 3 ends paging. With pageno 2, it becomes 3 and page 3 is
        // requested.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);

    }

    /**
     * The condition is stored under "status", which initList reads back. A fragment made without
     * this factory has no arguments.
     */
    public static StoreAfterSalesFragment newInstance(int condition) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", condition);
        StoreAfterSalesFragment fragment = new StoreAfterSalesFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    private void initList() {
        String appuserid = getAppUserId();
        int status = getArguments().getInt("status");
        // Both numbers are sent as strings, for example status 2 and page 3 become "2" and "3".
        mPresenter.shop_after_list(appuserid, status + "",pageno+"");

    }

    @Override
    public void shop_after_list(BaseListEntity baseListEntity) {
        List list = baseListEntity.getData().getDatalist();
        // pageTotal is updated only when the response holds rows.
        if (list != null&&list.size()>0) {
            pageTotal = baseListEntity.getData().getPage().getTp();
            // A showing spinner marks a page-1 load: the rows are replaced and load-more is
            // re-enabled. Otherwise the rows are appended and the load-more footer is completed.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();

            }
        } else {
            // This branch runs for any page, so an empty or missing list clears the shown rows and
            // shows the no-data view.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the presenter the base class's lifecycle transformer for its streams.
        return bindToLifecycle();
    }

    @Override
    public void getError(int type) {
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Type 1 shows the error view and any other type shows the no-data view. Both views retry
        // through the handler set in initListeners.
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The binding is kept so onDestroyView can release the view fields.
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * Copies the text to the clipboard and then shows a confirmation dialog. Its confirm button
     * calls StringUtils.getWechatApi and closes the dialog.
     */
    public void copyWxAccount(String wxNumber) {
        StringUtils.CopyToClip(getActivity(), wxNumber);
        final AlertDialog downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(true);
        // The window is set up after show(), so the layout set below replaces the content the
        // dialog installs when shown.
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Setting and then clearing these flags leaves the window able to take focus and keyboard
        // input.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the screen width, or of the screen height in landscape. The division
        // comes first, so 1085 px gives 108 * 8 = 864.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
        } else {
            lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
        }
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_copywx_ok);
        TextView tvConfirm = (TextView) window.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.getWechatApi(getActivity());
                downloadDialog.dismiss();
            }
        });
    }

}
