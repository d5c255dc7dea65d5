/*
 * Lets a shop's settings be viewed and edited: the WeChat id, its QR code image, the store logo,
 * the store name and a contact checkbox. initData asks the presenter for the current values, which
 * come back through shop_get_data and fill the views. Text fields are edited in local dialogs.
 * Images are picked with an external photo picker and uploaded as Base64, and the returned URL is
 * kept in the ImageView's tag. Nothing is saved until the confirm button sends all current values
 * and tags; on success a toast shows and the data is reloaded from the server.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;

public class StoreSettingActivity extends BaseActivity<StoreSettingContract.View, StoreSettingContract.Presenter> implements StoreSettingContract.View {
    @BindView(R.id.chkbox)
    CheckBox chkbox;
    @BindView(R.id.ivqrcode)
    ImageView ivqrcode;
    @BindView(R.id.ivstorehead)
    ImageView ivstorehead;
    /**
     * Picker options shared by both image pickers; onActivityResult replaces this with the object
     * the picker returns, so later launches pass that one on.
     */
    private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.owerwxqr)
    RelativeLayout owerwxqr;
    @BindView(R.id.ownerwx)
    RelativeLayout ownerwx;
    @BindView(R.id.pushMessage)
    RelativeLayout pushMessage;
    /**
     * Says which image the next upload result belongs to: "1" for the QR code, "2" for the store
     * logo. It is set just before each upload in onActivityResult and read in imageUpload.
     */
    private String mUplaodType = "";
    @BindView(R.id.storehead)
    RelativeLayout storehead;
    @BindView(R.id.storename)
    RelativeLayout storename;
    @BindView(R.id.tvMeassage)
    TextView tvMeassage;
    @BindView(R.id.tvshopname)
    TextView tvshopname;
    @BindView(R.id.tvshopownerwx)
    TextView tvshopownerwx;

    public StoreSettingContract.Presenter createPresenter() {
        return new StoreSettingPresenter(this.mContext);
    }

    public StoreSettingContract.View createView() {
        return this;
    }

    public int getLayoutId() {
        return R.layout.activity_store_setting;
    }

    public void getError(int type) {
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        this.mImmersionBar.titleBar(this.mToolbar).statusBarDarkFont(true, 0.2f).init();
        this.mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        this.mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreSettingActivity.this.finish();
            }
        });
        this.mTvTitle.setText("店铺设置");
        this.mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the whole form at once: the checkbox as "1" or "0", the text views as
                // shown, and for each image the URL stored in its tag by imageUpload, or an empty
                // string if no image was uploaded on this screen. The argument order is isContact,
                // wechatId, logo (store head), qrcode, user id, shop name.
                mPresenter.shop_shop_action(chkbox.isChecked() ? "1" : "0", tvshopownerwx.getText().toString(), ivstorehead.getTag() == null ? "" : ivstorehead.getTag().toString(), ivqrcode.getTag() == null ? "" : ivqrcode.getTag().toString(), getAppUserId(), tvshopname.getText().toString());
            }
        });
    }

    public void initListeners() {
    }

    public void initViews() {
        // Sets the picker to one photo, with camera and filter on and cropping off; modifyBarcode
        // and modifyHeadPic both pass this same object.
        this.mCameraSdkParameterInfo.setSingle_mode(true);
        this.mCameraSdkParameterInfo.setShow_camera(true);
        this.mCameraSdkParameterInfo.setMax_image(1);
        this.mCameraSdkParameterInfo.setCroper_image(false);
        this.mCameraSdkParameterInfo.setFilter_image(true);
    }

    @Override
    public void initData() {
        // Runs when the screen opens and again from updateUI after a successful save; the reply
        // arrives in shop_get_data.
        this.mPresenter.shop_get_data(getAppUserId());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and the @OnClick handler through
        // StoreSettingActivity_ViewBinding; the view fields stay null until this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ownerwx, R.id.owerwxqr, R.id.storename, R.id.storehead})
    public void onViewClicked(View view) {
        // The two image rows open the photo picker, and the two text rows open an edit dialog.
        switch (view.getId()) {
            case R.id.owerwxqr:
                modifyBarcode();
                return;
            case R.id.ownerwx:
                modifyWxAcount();
                return;
            case R.id.storehead:
                modifyHeadPic();
                return;
            case R.id.storename:
                modifyStoreName();
                return;
            default:
                return;
        }
    }

    /**
     * Opens the picker for the WeChat QR code image; request code 1001 sends the result to the QR
     * branch of onActivityResult.
     */
    private void modifyBarcode() {
        Intent intent = new Intent();
        intent.setClassName(this, "com.dravovo.camerasdk.PhotoPickActivity");
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_camerasdk_parameter", this.mCameraSdkParameterInfo);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1001);
    }

    /**
     * Same as modifyBarcode but with request code 1002, which onActivityResult treats as the store
     * logo.
     */
    private void modifyHeadPic() {
        Intent intent = new Intent();
        intent.setClassName(this, "com.dravovo.camerasdk.PhotoPickActivity");
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_camerasdk_parameter", this.mCameraSdkParameterInfo);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1002);
    }

    /**
     * Fills the form from the server reply. Images are loaded only for non-empty URLs, so an empty
     * value leaves the view as it is. isContact must be non-null, and only "1" ticks the box.
     */
    public void shop_get_data(String qrcode, String logo, String wechatId, String isContact,String shopName) {
        this.tvshopownerwx.setText(wechatId);
        if (!TextUtils.isEmpty(qrcode)) {
            Picasso.with(mContext).load(qrcode).placeholder(R.mipmap.m_default).into(this.ivqrcode);
        }

        this.tvshopname.setText(shopName);
        if (!TextUtils.isEmpty(logo)) {
            Picasso.with(mContext).load(logo).placeholder(R.mipmap.m_default).into(this.ivstorehead);
        }

        this.chkbox.setChecked(isContact.equals("1"));
    }

    public void updateUI() {
        // Called by the presenter after a successful save; reloading pulls back the values the
        // server now holds.
        ToastUtil.showLongToast("提交成功！");
        initData();
    }

    /**
     * Stores the uploaded image URL as a tag on the ImageView chosen by mUplaodType, where the
     * confirm handler reads it; any other type value is ignored.
     */
    public void imageUpload(String imgurl) {
        if (this.mUplaodType.equals("1")) {
            this.ivqrcode.setTag(imgurl);
        }
        if (this.mUplaodType.equals("2")) {
            this.ivstorehead.setTag(imgurl);
        }
    }

    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Exposes the base activity's bindToLifecycle so the presenter can attach it to each
        // request.
        return bindToLifecycle();
    }

    /**
     * Edits the WeChat id in a dialog. Sure copies the text into tvshopownerwx only; the value
     * reaches the server on the next confirm.
     */
    public void modifyWxAcount() {

        final AlertDialog downloadDialog = new AlertDialog.Builder(this,R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(true);
        // show() comes before the window changes below so the dialog has built its own content
        // first; setContentView then replaces that content with the custom layout.
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // let the dialog's EditText receive the soft keyboard
        window.setFlags(131072, 131072);
        window.clearFlags(131080);
        window.setSoftInputMode(18);
        window.setContentView(R.layout.dialog_nickname);

        WindowManager.LayoutParams params = window.getAttributes();
        // The dialog is 80% of the screen width in portrait, or of the screen height in landscape.
        // Dividing before multiplying rounds down: for example, 1085 gives 108 * 8 = 864.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            params.width = (StringUtils.getScreenHeight(getApplicationContext()) / 10) * 8;
        } else {
            params.width = (StringUtils.getScreenWidth(getApplicationContext()) / 10) * 8;
        }
        window.setAttributes(params);

        // 标题
        TextView tvTitle = (TextView) window.findViewById(R.id.tvTitle);
        tvTitle.setText("店铺微信");

        final EditText editResult = (EditText) window.findViewById(R.id.edit_result);
        editResult.setHint("修改店铺微信");
        // Pre-fills the current text, so pressing Sure without changes keeps the value.
        editResult.setText(tvshopownerwx.getText().toString());

        TextView tvSure = (TextView)window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                tvshopownerwx.setText(editResult.getText().toString());
                downloadDialog.dismiss();
            }
        });
        TextView tvcancel = (TextView)window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                downloadDialog.dismiss();
            }
        });
    }


    /**
     * Same dialog as modifyWxAcount, applied to the store name in tvshopname.
     */
    public void modifyStoreName() {

        final AlertDialog downloadDialog = new AlertDialog.Builder(this,R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(true);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // let the dialog's EditText receive the soft keyboard
        window.setFlags(131072, 131072);
        window.clearFlags(131080);
        window.setSoftInputMode(18);
        window.setContentView(R.layout.dialog_nickname);

        WindowManager.LayoutParams params = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) { // 横屏
            params.width = (StringUtils.getScreenHeight(getApplicationContext()) / 10) * 8;
        } else {
            params.width = (StringUtils.getScreenWidth(getApplicationContext()) / 10) * 8;
        }
        window.setAttributes(params);

        // 标题
        TextView tvTitle = (TextView) window.findViewById(R.id.tvTitle);
        tvTitle.setText("店铺名称");

        final EditText editResult = (EditText) window.findViewById(R.id.edit_result);
        editResult.setHint("修改店铺名称");
        editResult.setText(tvshopname.getText().toString());

        TextView tvSure = (TextView)window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){


                tvshopname.setText(editResult.getText().toString());
                downloadDialog.dismiss();
            }
        });
        TextView tvcancel = (TextView)window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view){
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Handles both picker results, but only when an Intent came back.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            switch (requestCode) {
                case 1001:
                    this.mCameraSdkParameterInfo = (CameraSdkParameterInfo) data.getExtras().getSerializable("extra_camerasdk_parameter");
                    // The paths the picker returned; only the first one is used.
                    ArrayList<String> resultList = this.mCameraSdkParameterInfo.getImage_list();
                    if (resultList.size() > 0) {

                        // Shows the local file at once, then uploads a Base64 copy of the bitmap
                        // read through getBitmapFromFile(path, 800, 800). The type is set before
                        // the upload so imageUpload files the URL under the QR code.
                        ImageLoader.getInstance().displayImage("file://" + resultList.get(0), this.ivqrcode);
                        String imgstr = StringUtils.getImageBase64(StringUtils.getBitmapFromFile(resultList.get(0), 800, 800));
                        this.mUplaodType = "1";
                        this.mPresenter.files_upload(imgstr);
                    }
                    return;
                case 1002:
                    this.mCameraSdkParameterInfo = (CameraSdkParameterInfo) data.getExtras().getSerializable("extra_camerasdk_parameter");
                    ArrayList<String> resultList2 = this.mCameraSdkParameterInfo.getImage_list();
                    if (resultList2.size() > 0) {

                        // Same flow as request 1001, but with type "2" so the returned URL lands
                        // on the store logo.
                        ImageLoader.getInstance().displayImage("file://" + resultList2.get(0), this.ivstorehead);
                        String imgstr2 = StringUtils.getImageBase64(StringUtils.getBitmapFromFile(resultList2.get(0), 800, 800));
                        this.mUplaodType = "2";
                        this.mPresenter.files_upload(imgstr2);
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
