/*
 * Settings screen whose only server data is the pay-password state. initData asks the presenter
 * for it with the current user id, and the presenter answers through user_is_set_pay_password,
 * which sets the status text and colour. onRestart repeats the request each time the screen comes
 * back into view. Taps are routed through onViewClicked by view id, and messages from the
 * presenter arrive in updateUI as short toasts.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.main.login.BindPhoneActivity;
import com.zenrivan.shop.main.tab5.contract.SettingContract;
import com.zenrivan.shop.main.tab5.presenter.SettingPresenter;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

/**
 * 设置：pay password, clearing forward records, binding the phone and logging out. Logging out
 * clears the stored login and returns RESULT_OK; Fragment5 then opens LoginActivity.
 */
public class SettingActivity extends BaseActivity<SettingContract.View, SettingContract.Presenter> implements SettingContract.View {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.layPayPassword)
    RelativeLayout layPayPassword;
    @BindView(R.id.tvPayPasswordStatus)
    TextView tvPayPasswordStatus;
    @BindView(R.id.layClearForward)
    RelativeLayout layClearForward;
    @BindView(R.id.layBindPhone)
    RelativeLayout layBindPhone;
    @BindView(R.id.btnLogout)
    Button btnLogout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public SettingContract.Presenter createPresenter() {
        return new SettingPresenter(mContext);
    }

    /**
     * The activity implements SettingContract.View itself, so it is the view paired with the
     * presenter from createPresenter.
     */
    @Override
    public SettingContract.View createView() {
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
        mTvTitle.setText("设置");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        mPresenter.user_is_set_pay_password(getAppUserId());
    }

    /**
     * Back from PayPasswordActivity or BindPhoneActivity: the pay password status may have changed.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        initData();
    }

    @OnClick({R.id.layPayPassword, R.id.layClearForward, R.id.layBindPhone, R.id.btnLogout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layPayPassword:
                // Opens PayPasswordActivity without waiting for a result; the status is refreshed
                // through onRestart when this screen returns.
                startActivity(PayPasswordActivity.class);
                break;
            case R.id.layClearForward:
                // Sends the clear request straight away, with no confirmation step.
                mPresenter.user_clear_forward(getAppUserId());
                break;
            case R.id.layBindPhone:
                startActivity(BindPhoneActivity.class);
                break;
            case R.id.btnLogout:
                // The stored login is cleared before setResult and finish, so it is already gone
                // when the caller handles RESULT_OK.
                PreferencesManager.getInstance().clearLogin();
                setResult(Activity.RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void updateUI(String msg) {
        ToastUtil.showShortToast(msg);
    }

    /**
     * @param status      text of the status, e.g. set or not set
     * @param statusColor its colour as "#RRGGBB"
     */
    @Override
    public void user_is_set_pay_password(String status, String statusColor) {
        tvPayPasswordStatus.setText(status);
        // A null or empty colour keeps the text's current colour. Any other value must be a format
        // Color.parseColor accepts, such as "#FF0000", or it throws IllegalArgumentException.
        if (!TextUtils.isEmpty(statusColor)) {
            tvPayPasswordStatus.setTextColor(Color.parseColor(statusColor));
        }
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }
}
