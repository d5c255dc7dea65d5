/*
 * Screen where the user enters a phone number and an SMS code to bind that number to the stored
 * app user id. Clicks are checked locally and then handed to the presenter. The presenter calls
 * back bind_phone() when the server accepts the binding, which reports RESULT_OK and closes the
 * screen. Sending a code starts a 60-second countdown that disables the SMS button and shows the
 * seconds left, then restores the button when it ends.
 */
package com.zenrivan.shop.main.login;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrivan.shop.MainActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

public class BindPhoneActivity extends BaseActivity<BindPhoneContract.View, BindPhoneContract.Presenter> implements BindPhoneContract.View {

    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvSms)
    TextView tvSms;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.login_bt)
    Button loginBt;
    @BindView(R.id.proto)
    TextView proto;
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

    /**
     * Single countdown for the SMS button, created in initViews and restarted after each send
     * request.
     */
    private TimeCount mTime;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mTvTitle.setText("登录");
    }

    @Override
    public BindPhoneContract.Presenter createPresenter() {
        return new BindPhonePresenter(mContext);
    }

    @Override
    public void initData() {

    }

    @Override
    public BindPhoneContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initViews() {
        // 60000 ms total with 1000 ms ticks, so the SMS button stays disabled for one minute.
        mTime = new TimeCount(60000, 1000);
        //android6.0以上动态获取权限
        if (Build.VERSION.SDK_INT >= 23) {
            // From API 23 these permissions must be granted at runtime; 123 is the request code
            // the system hands back with the result.
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            }, 123);

        }
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void getError(int errcode) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; views are null until this
        // runs.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.login_bt, R.id.tvSms, R.id.proto, R.id.weixin, R.id.qq, R.id.weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_bt:
                String code = editCode.getText().toString();
                String phone = editPhone.getText().toString();
                // Checks only the first character and the length: "1" followed by ten more
                // characters passes, while ten or twelve characters, or a leading "2", show the
                // error toast.
                if (!phone.startsWith("1") || phone.length() != 11) {
                    ToastUtil.showShortToast("请输入正确的手机号");
                    return;
                }
                // Codes shorter than four characters are refused; longer codes are passed on
                // unchanged.
                if (code.length() < 4) {
                    ToastUtil.showShortToast("请输入验证码");
                    return;
                }
                // The outcome comes back asynchronously, through bind_phone() on success or a
                // toast from the presenter otherwise.
                mPresenter.bind_phone(phone, PreferencesManager.getInstance().getAppUserId(), code);
                break;
            case R.id.tvSms:
                phone = editPhone.getText().toString();
                if (!phone.startsWith("1") || phone.length() != 11) {
                    ToastUtil.showShortToast("请输入正确的手机号");
                    return;
                }
                // The toast and the countdown start as soon as the request is made, without
                // waiting for the reply; a rejected send shows its own toast from the presenter.
                mPresenter.send_sms(phone);
                ToastUtil.showShortToast("验证码已发送，请注意查看手机短信");
                // The first tick disables tvSms, so it cannot be pressed again until onFinish
                // re-enables it.
                mTime.start();
                break;
        }
    }

    @Override
    public void bind_phone() {
        ToastUtil.showShortToast("绑定成功");
        // -1 is Activity.RESULT_OK, which tells the launching screen that the binding succeeded.
        setResult(-1);
        finish();
    }

    /**
     * Inner, non-static class so its callbacks can reach the activity's tvSms field.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvSms.setEnabled(true);
            tvSms.setClickable(true);
            tvSms.setText("发送验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvSms.setEnabled(false);
            tvSms.setClickable(false);
            // Shows whole seconds by integer division: for example, 42500 ms left reads "42s".
            tvSms.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the base class's bindToLifecycle() transformer, which the presenter passes into
        // every model request.
        return bindToLifecycle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when request 1001 returns RESULT_OK: it opens the main screen and closes this
        // one.
        if (requestCode == 1001 && resultCode == -1) {
            startActivity(MainActivity.class);
            finish();
        }
    }
}
