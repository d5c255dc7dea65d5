/*
 * Shows the user's statement dates in a three-column grid and lets one be downloaded. initData
 * asks the presenter for the dates, which come back through user_get_statements. Tapping a cell
 * records its position, and the download button sends that date to the presenter. The presenter
 * answers through user_download_statements with a file address and a page address; the file is
 * fetched with PRDownloader, and the page opens only after the download completes. getError swaps
 * in an error or empty view.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.downloader.Error;
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.tab5.adapter.CheckBillAdpter;
import com.zenrivan.shop.main.tab5.contract.CheckBillContract;
import com.zenrivan.shop.main.tab5.presenter.CheckBillPresenter;
import com.zenrivan.shop.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 对账单：lists the dates that have a statement; the chosen date is downloaded as the range start and
 * end: the statement file is saved under the app's folder on the device storage (as the app saves
 * pictures), then the statement page opens in WebViewActivity.
 */
public class CheckBillActivity extends BaseActivity<CheckBillContract.View, CheckBillContract.Presenter> implements CheckBillContract.View {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnDownload)
    Button btnDownload;

    /**
     * Created with no data and stays empty until user_get_statements supplies dates.
     */
    private CheckBillAdpter mAdapter;
    /** The adapter highlights position 0 until another date is chosen. */
    private int mSelectIndex = 0;
    /** The date being downloaded. */
    private String mDate = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_bill;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public CheckBillContract.Presenter createPresenter() {
        return new CheckBillPresenter(mContext);
    }

    @Override
    public CheckBillContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("对账单");

        // With null data the adapter starts empty, so a download tap before the dates arrive hits
        // the empty check in onViewClicked.
        mAdapter = new CheckBillAdpter(null);
        mAdapter.setmContext(mContext);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListeners() {
        // Only the index is stored here. The date is read from the adapter when the button is
        // pressed, so a list refresh in between changes which date is sent.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mSelectIndex = position;
                mAdapter.setSelectIndex(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.user_get_statements(getAppUserId());
    }

    @OnClick(R.id.btnDownload)
    public void onViewClicked(View view) {
        // Guards the get below, which would throw on an empty list.
        if (mAdapter.getData().isEmpty()) {
            ToastUtil.showShortToast("暂无对账单");
            return;
        }
        // Kept in a field because the download callback later names the saved file after it.
        mDate = mAdapter.getData().get(mSelectIndex);
        // type 1, no brand filter, status 0
        mPresenter.user_download_statements(getAppUserId(), "1", mDate, mDate, "", "0");
    }

    @Override
    public void user_get_statements(String[] dateStrings) {
        // Resetting to 0 before the new list is set keeps an old index from pointing past the end
        // of a shorter list.
        mSelectIndex = 0;
        mAdapter.setSelectIndex(0);
        mAdapter.setNewData(new ArrayList<>(Arrays.asList(dateStrings)));
        // The empty view is set only for zero dates; otherwise the grid shows the list.
        if (dateStrings.length == 0) {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * @param fileUrl      the statement file, saved as 对账单_<date> with the file's extension
     * @param statementUrl the statement page, shown in WebViewActivity once the file is saved
     */
    @Override
    public void user_download_statements(String fileUrl, final String statementUrl) {
        String dir = Environment.getExternalStorageDirectory().getPath() + File.separator + "com.zenrivan.shop";
        // The extension is everything from the last '.' of fileUrl. For example, fileUrl ending in
        // "/s.pdf" with mDate "D" is saved as 对账单_D.pdf in dir. A fileUrl with no '.' makes
        // lastIndexOf return -1, and substring then throws.
        final File file = new File(dir, "对账单_" + mDate + fileUrl.substring(fileUrl.lastIndexOf('.')));
        // start returns at once and the callbacks fire later. onDownloadComplete is the only path
        // that opens the statement page; a failure only shows a toast.
        PRDownloader.download(fileUrl, dir, file.getName()).build().start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                ToastUtil.showShortToast("对账单已保存到" + file.getPath());
                Intent intent = new Intent(CheckBillActivity.this, WebViewActivity.class);
                intent.putExtra("url", statementUrl);
                startActivity(intent);
            }

            @Override
            public void onError(Error error) {
                ToastUtil.showShortToast("对账单下载失败");
            }
        });
    }

    @Override
    public void getError(int code) {
        // Code 1 selects mErrorView; any other code selects mNoDataView.
        mAdapter.setEmptyView(code == 1 ? mErrorView : mNoDataView);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
