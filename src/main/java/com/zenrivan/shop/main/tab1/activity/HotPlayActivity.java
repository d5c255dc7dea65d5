/*
 * Loads a goods item's material pictures into a two-column grid and lets the user share the
 * selected ones together, share or save one at a time, and add a new picture. Loading starts in
 * initData, which shows the spinner and calls onRefresh. The presenter answers through
 * material_list or getError, and both end by recounting the selection in updateResult. Adding a
 * picture is a chain: tvUpload opens the photo picker with request code 200, onActivityResult
 * sends the first picked image as Base64 to files_upload, imageUpload submits the returned
 * address, and updateUI reloads the list. The adapter's items carry the selection flags that
 * getSelectUrls reads.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.downloader.OnDownloadListener;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.HotPlayEntity;
import com.zenrivan.shop.main.adapter.HotPlayListAdpter;
import com.zenrivan.shop.main.tab1.contract.HotPlayContract;
import com.zenrivan.shop.main.tab1.presenter.HotPlayPresenter;
import com.zenrivan.shop.utils.DownloadImageService;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;
import com.zenrivan.shop.utils.share.ShareManager;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 热播素材：商品的素材图片列表，可选择(最多9张)分享、单张分享/下载/删除，以及上传素材。
 * extra "goodsid" 为商品 id，可以没有(此时为 "")。
 */
public class HotPlayActivity extends BaseActivity<HotPlayContract.View, HotPlayContract.Presenter>
        implements HotPlayContract.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled in by HotPlayActivity_ViewBinding, which looks up every id here as a required view,
     * so removing one from the layout makes binding throw.
     */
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
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tvUpload)
    TextView tvUpload;
    @BindView(R.id.tvShare)
    TextView tvShare;

    /**
     * Holds the loaded materials. Each item's select flag is the only record of what is chosen,
     * and getSelectUrls and updateResult read it from here.
     */
    private HotPlayListAdpter mAdapter;
    /**
     * Sent with every list request and with each submitted picture address.
     */
    private String goodsId;
    /**
     * 选图参数，单选 1 张；选完在 onActivityResult 里换成返回的那个。
     */
    private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();

    @Override
    public HotPlayContract.Presenter createPresenter() {
        return new HotPlayPresenter(mContext);
    }

    @Override
    public HotPlayContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and switches to dark status icons, passing 0.2f as
        // the status-bar alpha.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("热播素材");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hot_play;
    }

    @Override
    public void initViews() {
        goodsId = getBundleValue("goodsid");
        // 拍照传入的参数
        mCameraSdkParameterInfo.setSingle_mode(true);
        mCameraSdkParameterInfo.setShow_camera(true);
        mCameraSdkParameterInfo.setMax_image(1);
        mCameraSdkParameterInfo.setCroper_image(false);
        mCameraSdkParameterInfo.setFilter_image(true);

        // Starts with no data; material_list or getError later replaces it.
        mAdapter = new HotPlayListAdpter(mContext, null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListeners() {
        // One listener serves both the error view and the empty view: tapping either shows the
        // spinner and reloads, the same way initData does.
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
        // The spinner is turned on before the request so that material_list or getError, which
        // both turn it off, can end it.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Shared entry point for the swipe gesture, initData and the retry views; the result
        // arrives in material_list or getError.
        mPresenter.material_list(getAppUserId(), goodsId);
    }

    @Override
    public void material_list(BaseListEntity entity) {
        mSwipeRefresh.setRefreshing(false);
        List<HotPlayEntity> datalist = entity.getData().getDatalist();
        // A null list and an empty one are handled alike: the adapter is cleared and the no-data
        // view shown.
        if (datalist == null || datalist.size() <= 0) {
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        } else {
            mAdapter.setNewData(datalist);
        }
        // Recounts after every data change, so the button label follows the new list rather than
        // the old selection.
        updateResult();
    }

    /**
     * 上传、删除成功后提示并重新加载列表。
     */
    @Override
    public void updateUI(String msg) {
        ToastUtil.showShortToast(msg);
        // Calls initData rather than onRefresh so the spinner shows while the list reloads.
        initData();
    }

    /**
     * 图片上传成功，把地址作为该商品的素材提交。
     */
    @Override
    public void imageUpload(String picUrl) {
        // Second half of the upload chain started in onActivityResult; success comes back through
        // updateUI.
        mPresenter.activity_material_action(getAppUserId(), goodsId, picUrl);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int errorType) {
        // 1网络错误 2无数据
        mSwipeRefresh.setRefreshing(false);
        // Clearing the data lets the empty view appear and brings the share count to 0.
        mAdapter.setNewData(null);
        // Type 1 shows mErrorView; any other value, not only 2, shows mNoDataView. Both views
        // retry on tap.
        if (errorType == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
        updateResult();
    }

    /**
     * 选择变化后(适配器调用)刷新底部分享按钮上的已选数量。
     */
    public void updateResult() {
        // For example, with five pictures of which two are selected, the label reads 分享(2).
        tvShare.setText("分享(" + getSelectUrls().size() + ")");
    }

    /**
     * 单张素材分享到微信好友。
     */
    public void share(HotPlayEntity item) {
        // Same call as the bulk share in onViewClicked, with a one-element list holding this
        // item's address.
        new ShareManager(this).setShareImage(0, Arrays.asList(item.getPic_url()), "", "wchat", "");
    }

    /**
     * 单张素材保存到相册。
     */
    public void download(HotPlayEntity item) {
        // Goes through the batch download with a one-element array; the toast appears when that
        // download completes.
        new DownloadImageService(mContext, new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                ToastUtil.showShortToast("已保存到相册");
            }

            @Override
            public void onError(com.downloader.Error error) {

            }
        }).downloadBatch(new String[]{item.getPic_url()});
    }

    private List<String> getSelectUrls() {
        // Walks the adapter's items in list order, so shared pictures keep their grid order. The
        // result is empty when nothing is selected.
        List<String> urls = new ArrayList<>();
        for (HotPlayEntity entity : mAdapter.getData()) {
            if (entity.isSelect()) {
                urls.add(entity.getPic_url());
            }
        }
        return urls;
    }

    @OnClick({R.id.tvUpload, R.id.tvShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvUpload:
                Intent intent = new Intent();
                // The picker is opened by class name. It must come back with the same request
                // code, 200, that onActivityResult checks.
                intent.setClassName(this, "com.dravovo.camerasdk.PhotoPickActivity");
                Bundle bundle = new Bundle();
                // The current parameters travel under this key, and the picker's result is read
                // back under the same key.
                bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
                intent.putExtras(bundle);
                // 请求码 200 与 onActivityResult 对应
                startActivityForResult(intent, 200);
                break;
            case R.id.tvShare:
                List<String> urls = getSelectUrls();
                // With nothing selected, no share starts and only a toast is shown.
                if (urls.size() == 0) {
                    ToastUtil.showShortToast("请选择素材");
                    return;
                }
                new ShareManager(this).setShareImage(0, urls, "", "wchat", "");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 取消选图时没有数据
        if (data == null) {
            return;
        }
        // Other request codes are ignored.
        if (requestCode == 200) {
            // The returned parameters replace the field, so the next picker launch starts from
            // what this one returned.
            mCameraSdkParameterInfo = (CameraSdkParameterInfo) data.getExtras()
                    .getSerializable("extra_camerasdk_parameter");
            ArrayList<String> imageList = mCameraSdkParameterInfo.getImage_list();
            // Only the first entry is uploaded, which matches the single-image mode set in
            // initViews.
            if (imageList.size() > 0) {
                // 按 800x800 解码后转 Base64 上传，结果回到 imageUpload
                Bitmap bitmap = StringUtils.getBitmapFromFile(imageList.get(0), 800, 800);
                mPresenter.files_upload(StringUtils.getImageBase64(bitmap));
            }
        }
    }
}
