/*
 * Screen for setting the balance payment password. The stored phone number is shown, and the user
 * can request an SMS code for it. On submit, the phone, code and two password fields are checked
 * before the presenter is asked to set the password. When the presenter calls updateUI, the result
 * is RESULT_OK and the screen closes. The TimeCount timer, created in initViews and started by the
 * SMS button, locks that button for a 60-second countdown.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.zenrivan.shop.main.tab5.contract.PayPasswordContract;
import com.zenrivan.shop.main.tab5.presenter.PayPasswordPresenter;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

public class PayPasswordActivity extends BaseActivity<PayPasswordContract.View, PayPasswordContract.Presenter> implements PayPasswordContract.View {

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

    @BindView(R.id.edit_phone)
    TextView editPhone;
    @BindView(R.id.tvSms)
    Button tvSms;
    @BindView(R.id.laySms)
    LinearLayout laySms;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tvPassword)
    EditText tvPassword;
    @BindView(R.id.tvPasswordConfirm)
    EditText tvPasswordConfirm;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_password;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public PayPasswordContract.Presenter createPresenter() {
        return new PayPasswordPresenter(mContext);
    }

    @Override
    public PayPasswordContract.View createView() {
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
        mTvTitle.setText("设置余额支付密码");

        // Runs for 60000 ms and ticks every 1000 ms. It must exist before tvSms can be clicked,
        // because the SMS branch calls start() on it without a null check.
        mTime = new TimeCount(60000, 1000);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // The phone comes from saved preferences. Both click branches validate this displayed
        // value.
        editPhone.setText(PreferencesManager.getInstance(getApplicationContext()).getPhone());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's inflated views.
        ButterKnife.bind(this);
    }

    private TimeCount mTime;

    /**
     * It is an inner, non-static class so its callbacks can reach tvSms directly.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvSms.setEnabled(false);
            tvSms.setClickable(false);
            // Integer division drops the remainder, so 59400 ms left shows as "59s".
            tvSms.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Called once the 60 seconds elapse, which unlocks the button so another code can be
            // requested.
            tvSms.setEnabled(true);
            tvSms.setClickable(true);//按钮可以被点击
            tvSms.setText("发送验证码");
        }
    }


    @OnClick({R.id.btnSubmit, R.id.tvSms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                String code = editCode.getText().toString();
                String phone = editPhone.getText().toString();
                String password = tvPassword.getText().toString();
                String passwordConfirm = tvPasswordConfirm.getText().toString();

                // The number must start with "1" and be exactly 11 characters long. An empty or
                // 10-character value stops here with a toast.
                if (!phone.startsWith("1") || phone.length() != 11) {
                    ToastUtil.showShortToast("请输入正确的手机号");
                    return;
                }

                // Only the length is checked: any four or more characters pass, not just digits.
                if (code.length() < 4) {
                    ToastUtil.showShortToast("请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShortToast("输入输入支付密码");
                    return;
                }

                // Compared exactly. An empty confirmation cannot match here, since an empty
                // password was already rejected.
                if (!password.equals(passwordConfirm)) {
                    ToastUtil.showShortToast("两次输入的密码不一致，请检查您的输入");
                    return;
                }

                // The request carries the user id, phone, code and password. The screen stays open
                // until updateUI is called.
                mPresenter.user_set_pay_password(getAppUserId(), phone, code, password);
                break;
            case R.id.tvSms:
                phone = editPhone.getText().toString();

                if (!phone.startsWith("1") || phone.length() != 11) {
                    ToastUtil.showShortToast("请输入正确的手机号");
                    return;
                }

                // The success toast and the countdown start right after the request is issued,
                // without waiting for the SMS to be confirmed as sent.
                mPresenter.send_sms(phone);

                ToastUtil.showShortToast("验证码已发送，请注意查看手机短信");
                mTime.start();
                break;
        }
    }

    @Override
    public void updateUI() {
        ToastUtil.showShortToast("设置成功");
        // Tells the caller, through onActivityResult, that the password was set.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int errorCode) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for request code 1001 opens MainActivity and closes this screen. Every
        // other result is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                startActivity(MainActivity.class);
                finish();
            }
        }
    }
}
