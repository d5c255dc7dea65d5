/*
 * Screen for withdrawing a shop balance to the balance account, an Alipay account or a bank card,
 * with the fee and the amount received recomputed as the user types. initData and onRestart ask
 * the presenter for rates, balance, minimum and password status, which come back through
 * shop_withdrawal_data and fill the amount field. The mType code ("1" balance, "2" Alipay, "3"
 * bank card) and mId are set by the row clicks and by onActivityResult; they decide which rate
 * serviceCharge uses and what shop_withdrawal_action receives. Balance withdrawals go through the
 * pay-password dialog first and the others are sent at once. A success result arrives through
 * updateUI and shows a dialog whose button closes the screen.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.tab5.activity.PayPasswordActivity;
import com.zenrivan.shop.utils.ArithUtil;
import com.zenrivan.shop.utils.MoneyValueFilter;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

public class WithdrawalActivity2 extends BaseActivity<WithdrawalContract.View, WithdrawalContract.Presenter> implements WithdrawalContract.View {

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
    @BindView(R.id.btn_withdrawal)
    Button btnWithdrawal;
    @BindView(R.id.ivAmount)
    EditText ivAmount;
    @BindView(R.id.tvServiceCharge)
    TextView tvServiceCharge;
    @BindView(R.id.ivMoney)
    ImageView ivMoney;
    @BindView(R.id.useMoney)
    LinearLayout useMoney;
    @BindView(R.id.tvAliayName)
    TextView tvAliayName;
    @BindView(R.id.tvAliayNumber)
    TextView tvAliayNumber;
    @BindView(R.id.aliayAccount)
    LinearLayout aliayAccount;
    @BindView(R.id.useAlipay)
    LinearLayout useAlipay;
    @BindView(R.id.tvCardName)
    TextView tvCardName;
    @BindView(R.id.tvCardNumber)
    TextView tvCardNumber;
    @BindView(R.id.cardAccount)
    LinearLayout cardAccount;
    @BindView(R.id.useCardpay)
    LinearLayout useCardpay;

    /**
     * Withdrawal target code sent as the type: "1" balance (the default), "2" Alipay, "3" bank
     * card. serviceCharge and withdrawalSuccess branch on it, and only "1" needs the pay password.
     */
    private String mType = "1";
    /**
     * 银行or支付宝账户
     */
    private String mId = "";
    /**
     * 银行手续费
     */
    private float mBankPoundageRate = 0.00f;
    /**
     * 支付宝手续费
     */
    private float mAliPoundageRate = 0.00f;
    /**
     * 余额提现手续费
     */
    private float mUserMoneyPoundageRate = 0.00f;

    /**
     * 可提现金额
     */
    private float mWithdrawPrice = 0.00f;

    /**
     * 最低提现金额
     */
    private float mMinWithdrawalPrice = 0.00f;

    /**
     * Raw is_passwd value from shop_withdrawal_data. "0" makes the withdraw button offer password
     * setup instead of the password dialog, and it stays empty until data first arrives.
     */
    private String mIsSetPassword = "";


    @Override
    public WithdrawalContract.View createView() {
        return this;
    }

    @Override
    public WithdrawalContract.Presenter createPresenter() {
        return new WithdrawalPresenter(mContext);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvTitle.setText("提现");
        mTvConfirm.setText("提现说明");
        mTvConfirm.setVisibility(View.VISIBLE);

    }


    @Override
    public void initViews() {
        // MoneyValueFilter limits what can be typed as an amount. Every text change re-runs
        // serviceCharge, including the programmatic setText in shop_withdrawal_data, so the fee
        // line always follows the field.
        ivAmount.setFilters(new InputFilter[]{new MoneyValueFilter()});
        ivAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                serviceCharge();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        // Rates and balance are requested here and again in onRestart, and the answer comes back
        // through shop_withdrawal_data.
        mPresenter.shop_withdrawal_data(getAppUserId());
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, because every bound view is required and is looked up in
        // the window's views.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btn_withdrawal, R.id.mTvConfirm, R.id.useMoney, R.id.useAlipay, R.id.useCardpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_withdrawal:
                // An empty or zero amount stops here, before the minimum or password checks.
                if(TextUtils.isEmpty(ivAmount.getText().toString()) || Float.parseFloat(ivAmount.getText().toString()) == 0){
                    ToastUtil.showShortToast("提现金额不能为0");
                    return;
                }
                // The minimum applies only to Alipay and card. For example, with a minimum of 10,
                // an amount of 5 is refused for type "2" or "3" but passes for type "1".
                if(mMinWithdrawalPrice > Float.parseFloat(ivAmount.getText().toString())  && !mType.equals("1")) {
                    ToastUtil.showShortToast(String.format("提现金额小于%s元，只能提现到余额账户。",Float.toString(mMinWithdrawalPrice)));
                    return;
                }
                if(mType.equals("1")) {
                    // The server reports no pay password, so the user is offered
                    // PayPasswordActivity (request 1003) and nothing is submitted. onRestart
                    // reloads is_passwd on return.
                    if(mIsSetPassword.equals("0")) {
                        new SweetAlertDialog(WithdrawalActivity2.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("您还未设置支付密码，请先设置支付密码")
                                .setCancelText("取消")
                                .setConfirmText("立即设置")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        Intent intent = new Intent(WithdrawalActivity2.this, PayPasswordActivity.class);
                                        startActivityForResult(intent, 1003);
                                        sweetAlertDialog.dismiss();
                                    }
                                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).show();
                        return;
                    }
                    // Balance withdrawals are submitted from the password dialog, together with
                    // the typed password.
                    payPasswordDialog();
                }else{
                    // Alipay and card withdrawals skip the password and send an empty one, with
                    // mId from the last picked account.
                    mPresenter.shop_withdrawal_action(mId, mType, getAppUserId(), ivAmount.getText().toString(), "");
                }
                break;
            case R.id.mTvConfirm:
                Intent intent = new Intent(WithdrawalActivity2.this, WebViewActivity.class);
                // Opens the withdrawal instructions page in WebViewActivity.
                intent.putExtra("url", "http://www.store.example/h5/index/withdrawal_instruction.html");
                startActivity(intent);
                break;
            case R.id.useMoney:
                // Balance needs no account, so both account rows are hidden and the fee line
                // switches to the balance rate.
                mType = "1";
                ivMoney.setVisibility(View.VISIBLE);
                aliayAccount.setVisibility(View.GONE);
                cardAccount.setVisibility(View.GONE);
                tvServiceCharge.setVisibility(View.VISIBLE);
                serviceCharge();
                break;
            case R.id.useAlipay:
                // Alipay and card accounts are picked in AccountListActivity, with type "1" or "2"
                // in the extra. The pick comes back in onActivityResult under request 1001 or
                // 1002.
                Intent intentAliay = new Intent(WithdrawalActivity2.this, AccountListActivity.class);
                intentAliay.putExtra("type", "1");
                startActivityForResult(intentAliay, 1001);
                break;
            case R.id.useCardpay:
                Intent intentCard = new Intent(WithdrawalActivity2.this, AccountListActivity.class);
                intentCard.putExtra("type", "2");
                startActivityForResult(intentCard, 1002);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick (result not RESULT_OK) leaves mType, mId and the rows unchanged. On
        // success the chosen id goes into both mId and the name view's tag, and the other account
        // row and the balance mark are hidden so only one target shows.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                tvAliayName.setText(data.getStringExtra("name"));
                tvAliayNumber.setText(data.getStringExtra("account"));
                tvAliayName.setTag(data.getStringExtra("id"));
                mType = "2";
                mId = data.getStringExtra("id");
                aliayAccount.setVisibility(View.VISIBLE);
                cardAccount.setVisibility(View.GONE);
                ivMoney.setVisibility(View.GONE);
                tvServiceCharge.setVisibility(View.VISIBLE);
                serviceCharge();
            }
        } else if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                tvCardName.setText(data.getStringExtra("name"));
                tvCardNumber.setText(data.getStringExtra("account"));
                tvCardName.setTag(data.getStringExtra("id"));
                mType = "3";
                mId = data.getStringExtra("id");
                cardAccount.setVisibility(View.VISIBLE);
                aliayAccount.setVisibility(View.GONE);
                ivMoney.setVisibility(View.GONE);
                tvServiceCharge.setVisibility(View.VISIBLE);
                serviceCharge();
            }
        }
    }

    @Override
    public void shop_withdrawal_data(String bankPoundageRatio, String alipayPoundageRatio, String yuePoundageRatio, String userMoney, String minWithdrawalPrice, String is_passwd) {
        // Prefills the amount with the whole withdrawable balance and puts the cursor at its end.
        // Each value goes through Float.parseFloat, so all must be numeric strings. Because
        // onRestart also lands here, coming back to the screen resets any amount the user typed.
        ivAmount.setText(userMoney);
        ivAmount.setSelection(userMoney.length());
        mBankPoundageRate = Float.parseFloat(bankPoundageRatio);
        mAliPoundageRate = Float.parseFloat(alipayPoundageRatio);
        mUserMoneyPoundageRate = Float.parseFloat(yuePoundageRatio);
        mWithdrawPrice = Float.parseFloat(userMoney);
        mMinWithdrawalPrice = Float.parseFloat(minWithdrawalPrice);
        mIsSetPassword = is_passwd;
        // setText above ran the fee line with the old rates; it is worked out again with these.
        serviceCharge();
    }


    @Override
    public void updateUI(String money) {
        // The money string is the amount to show as received, and it is shown only in the success
        // dialog.
        withdrawalSuccess(money);
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }


    /**
     * Rebuilds the fee line from the typed amount and the rate for mType, treating an empty field
     * as 0. The fee is ArithUtil.mul of amount and rate, and the received amount is ArithUtil.sub
     * of amount and fee. The rate prints as a percentage, so 0.25 shows as "25.0%". For an mType
     * outside "1" to "3" the text stays empty. The received amount sits in a font tag, which
     * Html.fromHtml renders in red.
     */
    private void serviceCharge() {
        float inputData = 0.00f;
        if (!TextUtils.isEmpty(ivAmount.getText().toString())) {
            inputData = Float.parseFloat(ivAmount.getText().toString());
        }
        String result = "";
        if (mType.equals("1")) {
            double serviceCharge = ArithUtil.mul(inputData, mUserMoneyPoundageRate);
            result = String.format("余额提现手续费%s，本次手续费￥%s实际到账金额<font color='#ff2f36'>%s</font>",
                    (mUserMoneyPoundageRate * 100f) + "%", serviceCharge + "", "￥" + ArithUtil.sub(inputData, serviceCharge));

        } else if (mType.equals("2")) {
            double serviceCharge = ArithUtil.mul(inputData, mAliPoundageRate);
            result = String.format("支付宝提现手续费%s，本次手续费￥%s;实际到账金额<font color='#ff2f36'>%s</font>",
                    ((mAliPoundageRate) * 100f) + "%", serviceCharge + "", "￥" + ArithUtil.sub(inputData, serviceCharge));

        } else if (mType.equals("3")) {
            double serviceCharge = ArithUtil.mul(inputData, mBankPoundageRate);
            result = String.format("银行卡提现手续费%s，本次手续费￥%s;实际到账金额<font color='#ff2f36'>%s</font>",
                    (mBankPoundageRate * 100f) + "%", serviceCharge + "", "￥" + ArithUtil.sub(inputData, serviceCharge));
        }
        tvServiceCharge.setText(Html.fromHtml(result));
        tvServiceCharge.setVisibility(View.VISIBLE);
    }

    public void withdrawalSuccess(String money) {
        // Success dialog that closes on an outside touch. Its confirm button also finishes the
        // activity, ending the withdrawal flow.
        final AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(true);
        downloadDialog.show();

        Window window = downloadDialog.getWindow();
        // Setting and then clearing ALT_FOCUSABLE_IM, together with NOT_FOCUSABLE, leaves both
        // flags cleared. The soft keyboard is asked to stay hidden, and the window to resize for
        // it.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is 80% of the screen width in portrait and of the height in landscape, using
        // integer division. A 1080-pixel portrait width gives 1080 / 10 * 8 = 864.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = StringUtils.getScreenHeight(this) / 10 * 8;
        } else {
            lp.width = StringUtils.getScreenWidth(this) / 10 * 8;
        }
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_withdrawal_ok);

        TextView title2 = window.findViewById(R.id.tvTitle2);
        TextView title3 = window.findViewById(R.id.tvTitle3);
        title2.setText(String.format("提现实际到账金额：￥%s", money));

        // Names the chosen target in the expected-arrival line, using the same mType codes as the
        // fee line.
        if(mType.equals("1")) {
            title3.setText(String.format("%s提现预计到账时间1-2个工作日内", "余额提现"));
        }

        if(mType.equals("2")) {
            title3.setText(String.format("%s提现预计到账时间1-2个工作日内", "支付宝"));
        }

        if(mType.equals("3")) {
            title3.setText(String.format("%s提现预计到账时间1-2个工作日内", "银行卡"));
        }

        TextView tvCancel = window.findViewById(R.id.tvConfirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                downloadDialog.dismiss();
            }
        });
    }

    public void payPasswordDialog() {
        // Password dialog for balance withdrawals. An outside touch does not close it, so it ends
        // only through its two buttons.
        final AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Clearing ALT_FOCUSABLE_IM lets the password field in this dialog take the soft keyboard,
        // which is requested right after the field gets focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_pay_password);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;
        } else {
            lp.width = StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(lp);
        final EditText editText = window.findViewById(R.id.edit_result);
        final EditText editResult = (EditText) editText;
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editResult, 0);

        TextView tvSure = window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 先隐藏输入键盘再提交
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The password is sent as typed, with no check here, so an empty one is passed on.
                // The amount is read again from ivAmount at this moment.
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                mPresenter.shop_withdrawal_action(mId, mType, getAppUserId(), ivAmount.getText().toString(), editResult.getText().toString());
                downloadDialog.dismiss();
            }
        });
        TextView tvCancel = window.findViewById(R.id.tvcancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 先隐藏输入键盘再取消
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads rates, balance and is_passwd whenever the screen comes back. A password just set
        // in PayPasswordActivity is therefore seen by the next withdraw tap.
        mPresenter.shop_withdrawal_data(getAppUserId());
    }
}
