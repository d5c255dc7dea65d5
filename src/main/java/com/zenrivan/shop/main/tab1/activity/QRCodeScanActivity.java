/*
 * Turns a barcode read from a picked album picture into a visit to the scanned goods' venue. A tap
 * on btnAlbum starts the picker with REQUEST_ALBUM. onActivityResult decodes the returned picture
 * and, when a code is found, asks the presenter to look it up. A found item arrives in
 * goods_screen_goods, which opens HotAndBrandActivity and closes this screen. mLightOn is the only
 * state, and only the light button reads it.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.entitys.GoodsEntity;
import com.zenrivan.shop.main.tab1.contract.GoodsInfoContract;
import com.zenrivan.shop.main.tab1.presenter.GoodsInfoPresenter;
import com.zenrivan.shop.main.view.barcode.BarcodeDecoder;
import com.zenrivan.shop.main.view.barcode.ViewfinderView;

import io.reactivex.ObservableTransformer;

/**
 * 扫一扫（首页）：识别商品条码后打开该商品所在的会场。
 * The camera preview is a device and is not wired here; codes come from album pictures.
 */
public class QRCodeScanActivity extends BaseActivity<GoodsInfoContract.View, GoodsInfoContract.Presenter> implements GoodsInfoContract.View {

    /**
     * Passed to the picker and checked in onActivityResult; both must use this same value.
     */
    private static final int REQUEST_ALBUM = 1001;

    /** 相机预览位置：不接相机，什么也不显示。 */
    @BindView(R.id.preview_view)
    SurfaceView previewView;
    @BindView(R.id.viewfinder_view)
    ViewfinderView viewfinderView;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.btnAlbum)
    Button btnAlbum;
    @BindView(R.id.btnOpenLight)
    Button btnOpenLight;

    /** Only the button text follows it; there is no flash to switch. */
    private boolean mLightOn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_scan;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar under the status bar and uses dark status icons.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public GoodsInfoContract.Presenter createPresenter() {
        return new GoodsInfoPresenter(mContext);
    }

    @Override
    public GoodsInfoContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        // The back arrow closes the scanner without a result.
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("扫一扫");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.btnAlbum, R.id.btnOpenLight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAlbum:
                BarcodeDecoder.pickPicture(this, REQUEST_ALBUM);
                break;
            case R.id.btnOpenLight:
                // Starts false, so the first tap shows 关灯 and the next one 开灯.
                mLightOn = !mLightOn;
                btnOpenLight.setText(mLightOn ? "关灯" : "开灯");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick has a result code other than RESULT_OK and is ignored.
        if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK) {
            String code = BarcodeDecoder.decode(this, data);
            // A null code means nothing was decoded: no lookup is made and no message is shown.
            if (code != null) {
                mPresenter.goods_screen_goods(code);
            }
        }
    }

    /**
     * The scanned goods were found: open their venue.
     */
    @Override
    public void goods_screen_goods(GoodsEntity mGoodsInfoEntity) {
        Intent intent = new Intent(this, HotAndBrandActivity.class);
        // The venue is identified by the goods' activity id, sent under the key id.
        intent.putExtra("id", mGoodsInfoEntity.getActivity_id());
        startActivity(intent);
        // Finishing here means that going back from the venue skips the scanner.
        finish();
    }

    @Override
    public void activity_forwarding(String[] stringList) {

    }

    /**
     * The presenter has already shown the server's message (or ProgressObserver the network error).
     */
    @Override
    public void getError(int code) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter tie its requests to this activity's lifecycle.
        return bindToLifecycle();
    }
}
