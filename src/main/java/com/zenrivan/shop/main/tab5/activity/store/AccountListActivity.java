/*
 * Lists the user's saved withdrawal accounts of one kind: Alipay when the "type" extra is "1" and
 * bank card when it is "2". initData asks the presenter for the list, and the presenter calls back
 * into shop_ali_account_list or shop_bank_account_list. Whether the swipe spinner is showing
 * decides if the rows replace the list or are appended to it. Tapping a row returns its id, name
 * and account number as the activity result. Edit and delete send the user to the matching form
 * screen or through the presenter, and a successful delete reloads the list through updateUI.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Intent;
import android.os.Bundle;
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
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.WithdrawalAccountEntity;
import com.zenrivan.shop.main.tab5.activity.store.adapter.AccountListAdpter;

import io.reactivex.ObservableTransformer;

import java.util.List;

public class AccountListActivity extends BaseActivity<AccountListContract.View, AccountListContract.Presenter> implements AccountListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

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
    @BindView(R.id.btn_addaccount)
    Button btnAddaccount;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    private AccountListAdpter mAdapter;
    /**
     * Holds "1" (Alipay) or "2" (bank card). Any other value keeps the Alipay title and button
     * text, makes initData send no request, and makes the add button open the bank card form.
     */
    private String mAccountType = "";
    /**
     * Current page number. Every refresh resets it to 1, and load-more increments it.
     */
    private int pageno = 1;
    /**
     * Page count that load-more compares against. With pageno 1 and pageTotal 1, the first
     * load-more request ends paging at once.
     */
    private int pageTotal = 1;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public AccountListContract.Presenter createPresenter() {
        return new AccountListPresenter(mContext);
    }

    @Override
    public AccountListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_list;
    }

    @Override
    public void initViews() {
        // The account type must be read before the titles, adapter and click handler use it.
        mAccountType = getBundleValue("type");
        // Alipay texts are set first as the default, and only type "2" overrides them below.
        mTvTitle.setText("支付宝账户");
        btnAddaccount.setText("添加支付宝账户");
        if (mAccountType.equals("2")) {
            mTvTitle.setText("银行卡账户");
            btnAddaccount.setText("添加银行卡账户");
        }
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        // The adapter starts with no rows and receives the type so it can show the right fields
        // for each kind of account.
        mAdapter = new AccountListAdpter(null, mAccountType);
        mAdapter.setmContext(mContext);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Alipay rows return the account field as "account", while bank card rows put
                // getBank_card under the same key, so the caller reads one key for both kinds.
                if (mAccountType.equals("1")) {  //支付宝账户
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    intent.putExtra("name", mAdapter.getData().get(position).getName());
                    intent.putExtra("account", mAdapter.getData().get(position).getAccount());
                }

                if (mAccountType.equals("2")) {  //银行卡账户
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    intent.putExtra("name", mAdapter.getData().get(position).getName());
                    intent.putExtra("account", mAdapter.getData().get(position).getBank_card());
                }
                // The result is set before finish so the calling screen receives the chosen
                // account when this one closes.
                setResult(RESULT_OK, intent);
                finish();

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Each type maps to exactly one list request, and any other type sends none.
        if (mAccountType.equals("1")) {
            mPresenter.shop_ali_account_list(getAppUserId());
        }
        if (mAccountType.equals("2")) {
            mPresenter.shop_bank_account_list(getAppUserId());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_addaccount)
    public void onViewClicked() {
        // Only "1" opens the Alipay form, and every other type falls through to the bank card
        // form.
        if (mAccountType.equals("1")) {  //支付宝账户
            startActivity(AddAliayAccountActivity.class);
        } else {  //银行卡账户
            startActivity(AddCardAccountActivity.class);
        }

    }

    /**
     * A non-empty list while the spinner shows means a refresh, so the rows replace the data and
     * load-more is turned back on. Without the spinner the rows are appended as the next page. A
     * null or empty list clears the rows, stops the spinner and shows the no-data view.
     */
    @Override
    public void shop_ali_account_list(BaseListEntity testEntity) {
        List<WithdrawalAccountEntity> mlist = testEntity.getData().getDatalist();
        if (mlist != null && mlist.size() > 0) {
            if (mSwipeRefresh.isRefreshing()) { // 刷新
                mAdapter.setNewData(mlist);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mlist);
                mAdapter.loadMoreComplete();
            }
        } else {  //暂时没数据显示无数据模板
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }

    }

    /**
     * Uses the same replace, append or empty-view rules as the Alipay handler.
     */
    @Override
    public void shop_bank_account_list(BaseListEntity testEntity) {
        List<WithdrawalAccountEntity> mlist = testEntity.getData().getDatalist();
        if (mlist != null && mlist.size() > 0) {
            if (mSwipeRefresh.isRefreshing()) { // 刷新
                mAdapter.setNewData(mlist);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mlist);
                mAdapter.loadMoreComplete();
            }
        } else {  //暂时没数据显示无数据模板
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * The spinner is turned on before reloading so the response takes the replace branch instead
     * of adding a second copy of the rows.
     */
    @Override
    public void updateUI() {
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * Clears any rows already shown so the empty view chosen below becomes visible.
     */
    @Override
    public void getError(int code) {
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // A code of 1 shows the error view; every other value shows the no-data view.
        if (code == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }


    @Override
    public void onRefresh() {
        // Going back to page 1 keeps paging aligned with a list that will be replaced.
        pageno = 1;
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Swipe-to-refresh is off only while this method decides what to do. The request itself
        // runs asynchronously, so swipe is enabled again before any response arrives.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageno 2 and pageTotal 2 paging ends, and with pageno 1 and pageTotal 3
        // page 2 is requested.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initData();
        }
        mSwipeRefresh.setEnabled(true);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Turns the spinner on before reloading, for the same reason as updateUI, so rows added or
        // changed on the form screens replace the old list when the user returns here.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * Opens the form for this account type with the record id. The form's initData uses that id to
     * load the record. Types other than "1" and "2" do nothing.
     */
    public void edit(String id) {
        if (mAccountType.equals("1")) {  //支付宝账户
            Intent intent = new Intent(this, AddAliayAccountActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
        if (mAccountType.equals("2")) {  //银行卡账户
            Intent intent = new Intent(this, AddCardAccountActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }
    }

    /**
     * Asks the user to confirm first. Confirming sends the delete for the current type and closes
     * the dialog without waiting for the reply, and a successful reply calls updateUI to reload.
     * Cancelling only closes the dialog.
     */
    public void delete(final String id) {
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("确定要删除选择的数据吗？")
                .setCancelText("取消")
                .setConfirmText("确认")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        if (mAccountType.equals("1")) {  //支付宝账户
                            mPresenter.shop_ali_delete(getAppUserId(), id);
                        }
                        if (mAccountType.equals("2")) {  //银行卡账户
                            mPresenter.shop_bank_delete(getAppUserId(), id);
                        }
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
}
