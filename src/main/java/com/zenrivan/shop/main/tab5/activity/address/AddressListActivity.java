/*
 * Shows the signed-in user's addresses in a paged list with pull-to-refresh and load-more, and
 * either returns a tapped address to the caller or opens the editor for it. Every load goes
 * through initList, which asks the presenter for page pageno of the user id from
 * PreferencesManager; the presenter answers through setData or getError. Whether a response
 * replaces or extends the list depends on whether the swipe spinner is showing, so each fresh load
 * turns it on first. Adding, editing and deleting all end by reloading from page one, either
 * through onActivityResult with request code 1001 or through updateUI.
 */
package com.zenrivan.shop.main.tab5.activity.address;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.google.gson.Gson;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.main.adapter1.TabFragmentPagerAdapter;
import com.zenrivan.shop.main.tab5.activity.address.adapter.AddressAdpter;
import com.zenrivan.shop.main.tab5.activity.address.entity.AddressEntity;
import com.zenrivan.shop.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class AddressListActivity extends BaseActivity<AddressListContract.View, AddressListContract.Presenter>
        implements AddressListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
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
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;

    private AddressAdpter mAdapter;

    private List<Fragment> mList = new ArrayList<>();
    TabFragmentPagerAdapter adapter;
    /**
     * Page to request next; reset to 1 on refresh and advanced only by load-more.
     */
    private int pageno = 1;
    /**
     * Total page count from the last non-empty response; an empty response leaves it unchanged.
     */
    private int pageTotal = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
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
        mTvTitle.setText("我的地址");
    }

    @Override
    public AddressListContract.View createView() {
        return this;
    }

    @Override
    public AddressListContract.Presenter createPresenter() {
        return new AddressListPresenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address;
    }

    @Override
    public void initViews() {
        // Starts with no data; rows arrive through setData.
        mAdapter = new AddressAdpter(null);
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);//刷新时显示的颜色
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Registers this activity so that scrolling to the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // With action "choose" the tapped address goes back to the caller as Gson JSON
                // under "data" with RESULT_OK; any other action opens the editor for that
                // address's id, and a RESULT_OK from it reloads the list through onActivityResult.
                if(getBundleValue("action").equals("choose")){
                    Intent intent=new Intent();
                    intent.putExtra("data",new Gson().toJson(mAdapter.getItem(position)));
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    Intent intent = new Intent(AddressListActivity.this, AddressAddActivity.class);
                    intent.putExtra("id", mAdapter.getItem(position).getId());
                    startActivityForResult(intent,1001);
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // Tapping the error or no-data view retries from page one; the spinner is turned on first
        // so setData treats the response as a fresh list rather than an append.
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

    @Override
    public void initData() {
        // Setting refreshing before onRefresh is what makes setData replace the adapter contents
        // instead of appending to them.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }


    @OnClick({R.id.btnAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                // Request code 1001 is the one onActivityResult checks before reloading.
                startActivityForResult(new Intent(this, AddressAddActivity.class),1001);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Starting over from page 1 discards any load-more progress.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the next page is requested and enabled again before
        // this method returns, not when the response arrives.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3, pageno 3 ends paging, while pageno 2 becomes 3 and page 3 is
        // requested; as pageTotal starts at 1, no further page is requested before data arrives.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        // Uses the current pageno, so callers set it before calling.
        mPresenter.get_address_list(pageno, PreferencesManager.getInstance().getAppUserId());
    }

    @Override
    public void setData(BaseListEntity entity) {
        // The raw list is cast unchecked to AddressEntity, matching the TypeToken the presenter
        // parses it with.
        List<AddressEntity> list = ((List<AddressEntity>) entity.getData().getDatalist());
        if (list != null && list.size() > 0) {
            // pageTotal is taken from the page block's tp value of each non-empty response.
            pageTotal = entity.getData().getPage().getTp();
            // A showing spinner marks a fresh load (initial, pull or retry), so the page replaces
            // the list and load-more is switched back on; otherwise the page is appended and
            // load-more is told this chunk finished.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        } else {
            // A null or empty list, on any page, clears all rows and shows the no-data view.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void updateUI() {
        // Called by the presenter after a successful delete; reloads from page one.
        initData();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns BaseActivity's bindToLifecycle transformer, which the presenter passes into each
        // request.
        return bindToLifecycle();
    }

    @Override
    public void getError(int errorType) {
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        // Error type 1 shows the error view and any other type the no-data view; both clear the
        // list and stop the spinner.
        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }


    /**
     * Opens the editor for an existing address with the same request code as item taps, so a
     * RESULT_OK reloads the list.
     */
    public void edit(AddressEntity item) {
        Intent intent = new Intent(this, AddressAddActivity.class);
        intent.putExtra("id", item.getId());
        startActivityForResult(intent,1001);
    }

    /**
     * Asks for confirmation first; only the confirm button sends address_delete, and a success
     * reply reaches updateUI, which reloads the list.
     */
    public void delete(AddressEntity item) {
        SweetAlertDialog d = new SweetAlertDialog(mContext, 3);
        d.setTitleText("提示")
                .setContentText("确认删除地址？")
                .setCancelText("取消")
                .setConfirmText("确认")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mPresenter.address_delete(getAppUserId(), item.getId());
                        sweetAlertDialog.dismiss();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }).
                show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from request 1001 (add or edit) reloads; other results leave the list as
        // it is.
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    case 1001:
                        initData();
                        break;
                }
                break;
        }
    }
}
