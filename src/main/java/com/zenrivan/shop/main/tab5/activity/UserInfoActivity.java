/*
 * Shows the user's profile, which arrives as a JSON string in the launching bundle, and lets the
 * user change the nickname and the head picture. A nickname edit is made in a dialog; the new name
 * goes to the presenter's user_user_action with an empty image argument, and the label changes
 * right away. A head-picture change starts the camera SDK's picker activity with request code 200.
 * The returned file is shown, decoded, Base64-encoded and handed to files_upload. imageUpload then
 * passes the uploaded path to user_user_action with an empty nickname, and updateUI shows
 * presenter messages as long toasts.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.entitys.Fragment5Entity;
import com.zenrivan.shop.main.tab5.contract.UserInfoContract;
import com.zenrivan.shop.main.tab5.presenter.UserInfoPresenter;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;
import com.zenrivan.shop.weight.CircleImageView;
import com.dravovo.camerasdk.model.CameraSdkParameterInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;

/**
 * <p/>
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity<UserInfoContract.View, UserInfoContract.Presenter> implements UserInfoContract.View {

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
    @BindView(R.id.image)
    CircleImageView image;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.layHeadImage)
    RelativeLayout layHeadImage;
    @BindView(R.id.layNickName)
    RelativeLayout layNickName;

    /**
     * Carries the picker settings into the picker and the selection back out. onActivityResult
     * replaces it with the returned object, so a later pick starts from that object.
     */
    private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();

    @Override
    public UserInfoContract.Presenter createPresenter() {
        return new UserInfoPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Offsets the toolbar for the status bar and uses dark status-bar text.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();

        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvTitle.setText("个人信息");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initViews() {
        // 拍照传入的参数
        mCameraSdkParameterInfo.setSingle_mode(true);
        mCameraSdkParameterInfo.setShow_camera(true);
        // With single mode and a maximum of one image, onActivityResult reads only the first
        // returned path.
        mCameraSdkParameterInfo.setMax_image(1);
        // 是否裁剪
        mCameraSdkParameterInfo.setCroper_image(false);
        // 是否滤镜
        mCameraSdkParameterInfo.setFilter_image(true);
    }
    @Override
    public void initData() {
        // The userInfo bundle value holds Fragment5Entity as JSON. The views are filled only when
        // parsing yields an entity.
        String userInfo = getBundleValue("userInfo");
        Gson gson = new Gson();
        Fragment5Entity mEntity = gson.fromJson(userInfo, Fragment5Entity.class);
        if (mEntity != null) {
            nickname.setText(mEntity.getUsername());
            phone.setText(mEntity.getPhone());
            number.setText(mEntity.getAgent_code());

            // A non-empty head_pic URL is loaded with the default picture as placeholder;
            // otherwise the default picture is shown.
            if (!TextUtils.isEmpty(mEntity.getHead_pic())) {
                Picasso.with(mContext).load(mEntity.getHead_pic()).placeholder(R.mipmap.m_default).into(image);
            } else {
                Picasso.with(mContext).load(R.mipmap.m_default).into(image);
            }
        }
    }

    @Override
    public void getError(int error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's fields and click handlers after the base onCreate.
        ButterKnife.bind(this);
    }

    /**
     * 修改昵称
     */
    public void modifyNickname() {
        // The dialog ignores touches outside it, so it closes only through its two buttons. Its
        // window is configured after show().
        final AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the EditText inside the AlertDialog bring up the
        // soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_nickname);
        WindowManager.LayoutParams p = window.getAttributes();
        // The dialog is 80 percent of the screen's width, or of its height in landscape. Integer
        // division runs first: for a width of 1085, 1085 / 10 * 8 = 864.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            p.width = StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;
        } else {
            p.width = StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(p);
        final EditText editResult = (EditText) window.findViewById(R.id.edit_result);
        // The editor starts with the current nickname.
        editResult.setText(nickname.getText().toString());
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editResult, 0);


        TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); //隐藏软键盘
                // The keyboard is hidden through the dialog's focused view before the dialog is
                // dismissed.
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
                // The image argument is empty here, whereas imageUpload leaves the nickname empty.
                // The label is updated without waiting for the presenter's reply.
                mPresenter.user_user_action(getAppUserId(), editResult.getText().toString(), "");
                nickname.setText(editResult.getText().toString());
            }
        });
        TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); //隐藏软键盘
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @OnClick({R.id.layHeadImage, R.id.layNickName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layHeadImage:
                Intent intent = new Intent();
                // The picker is started by class name. Request code 200 is matched in
                // onActivityResult.
                intent.setClassName(this, "com.dravovo.camerasdk.PhotoPickActivity");

                Bundle bundle = new Bundle();
                // The same key is used to read the result back in onActivityResult.
                bundle.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);

                intent.putExtras(bundle);
                startActivityForResult(intent, 200);
                break;
            case R.id.layNickName:
                modifyNickname();
                break;
        }
    }

    @Override
    public void updateUI(String error) {
        ToastUtil.showLongToast(error);
    }

    @Override
    public void imageUpload(String path) {
        // Sends the uploaded image path with an empty nickname.
        mPresenter.user_user_action(getAppUserId(), "", path);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick that returns no intent, such as a cancel, changes nothing.
        if (data == null) {
            return;
        }
        if (requestCode == 200) {
            mCameraSdkParameterInfo = (CameraSdkParameterInfo) data.getExtras()
                    .getSerializable("extra_camerasdk_parameter");
            ArrayList<String> imageList = mCameraSdkParameterInfo.getImage_list();
            // Only the first selected path is used.
            if (imageList.size() > 0) {
                ImageLoader.getInstance().displayImage("file://" + imageList.get(0), image);
                // Marks the image view with tag "1" once a local picture is shown.
                image.setTag("1");

                // The file is decoded by StringUtils with arguments 800 and 800, encoded as Base64
                // and sent to files_upload.
                Bitmap bitmap = StringUtils.getBitmapFromFile(imageList.get(0), 800, 800);
                String sBitmap = StringUtils.getImageBase64(bitmap);
                mPresenter.files_upload(sBitmap);
            }
        }
    }

    @Override
    public UserInfoContract.View createView() {
        return this;
    }
}
