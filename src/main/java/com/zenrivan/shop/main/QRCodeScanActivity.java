/*
 * Gets a code from a picked picture and passes it on. A tap on btnAlbum starts the picture picker
 * under REQUEST_ALBUM. onActivityResult accepts only that request with RESULT_OK, decodes the
 * returned data and passes a non-null code to onScanned. onScanned either sets the code as this
 * screen's result or forwards it with the order id, and closes the screen in both cases.
 */
package com.zenrivan.shop.main;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.main.tab5.activity.ManualActivity;
import com.zenrivan.shop.main.view.barcode.BarcodeDecoder;

/**
 * 扫码（我的）：started for a result from Fragment5, it returns the code under "code"; started from
 * an order with "orderid", it opens ManualActivity with the code and the order id.
 * The camera preview is a device and is not wired here; codes come from album pictures.
 */
public class QRCodeScanActivity extends BaseActivity {

    /**
     * Shared by the picker launch and the check in onActivityResult; both must use this one value
     * for the result to be recognised.
     */
    private static final int REQUEST_ALBUM = 1001;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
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
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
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
                mLightOn = !mLightOn;
                // mLightOn starts false, so the first tap flips it to true and the button then
                // reads "关灯".
                btnOpenLight.setText(mLightOn ? "关灯" : "开灯");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Calling super first lets the base classes, and any fragments, see results meant for
        // them.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ALBUM && resultCode == Activity.RESULT_OK) {
            String code = BarcodeDecoder.decode(this, data);
            // A null from decode ends the flow quietly: no result is set and the screen stays open
            // for another try.
            if (code != null) {
                onScanned(code);
            }
        }
    }

    private void onScanned(String code) {
        String orderId = getBundleValue("orderid");
        if (TextUtils.isEmpty(orderId)) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("code", code));
        } else {
            Intent intent = new Intent(this, ManualActivity.class);
            intent.putExtra("code", code);
            intent.putExtra("orderid", orderId);
            startActivity(intent);
        }
        // Closing in both branches delivers the result to the caller now. In the forward branch,
        // pressing back in ManualActivity skips this screen.
        finish();
    }
}
