/*
 * Shows the user's withdrawable amount and the fee for the chosen payout method, then submits a
 * withdrawal through WithdrawalPresenter. initData and onRestart ask the presenter for account
 * data, which comes back through person_bonus_data; that call stores the rates, the minimum and
 * the password flag, then refreshes the fee text. Picking balance, Alipay or bank card sets mType
 * and mId and recomputes the fee; the last two are picked through AccountListActivity results. The
 * withdraw button checks the amount, then either sends the request directly or, for the balance
 * method, first asks for a payment password. A successful reply arrives through updateUI and opens
 * a confirmation dialog whose button closes the screen.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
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
import com.zenrivan.shop.main.tab5.activity.store.AccountListActivity;
import com.zenrivan.shop.main.tab5.contract.WithdrawalContract;
import com.zenrivan.shop.main.tab5.presenter.WithdrawalPresenter;
import com.zenrivan.shop.utils.ArithUtil;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;

import io.reactivex.ObservableTransformer;

public class Withdrawal1Activity extends BaseActivity<WithdrawalContract.View, WithdrawalContract.Presenter> implements WithdrawalContract.View {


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
     * Payout method code shared by the click handler, onActivityResult, serviceCharge and
     * withdrawalSuccess: "1" is the balance account and the default, "2" an Alipay account, "3" a
     * bank card.
     */
    private String mType = "1";
    /**
     * Id of the selected Alipay or bank card account, taken from the AccountListActivity result.
     * It stays empty until one is picked and is not reset when switching back to the balance
     * method.
     */
    private String mId = "";

    @Override
    public WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });
        mTvTitle.setText("提现");
        mTvConfirm.setText("提现说明");
        mTvConfirm.setVisibility(View.VISIBLE);
        // The amount field only displays the withdrawable amount set by person_bonus_data, so the
        // user cannot type a different sum.
        ivAmount.setEnabled(false);

    }

    @Override
    public void initData() {
        // The reply comes back asynchronously through person_bonus_data, which fills in the amount
        // and the fee rates.
        mPresenter.person_bonus_data(getAppUserId());

    }

    @Override
    public WithdrawalContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal2;
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    /**
     * Rates are fractions of the amount, set by person_bonus_data. Until the first reply all are
     * 0, so serviceCharge shows a zero fee.
     */
    private float mBankPoundageRate = 0;//银行卡提现费率
    private float mAliPoundageRate = 0;//支付宝费率
    private float mUserMoneyPoundageRate = 0;//余额提现费率
    private float mWithdrawPrice = 0;//可提金额
    private float mMinWithdrawalPrice = 0;//最低提现金额
    /**
     * "0" means no payment password is set yet; the withdraw button checks this only for the
     * balance method.
     */
    private String mIsSetPassword = "";

    @Override
    public void updateUI(String data) {
        // The presenter passes the amount that the success dialog shows as actually received.
        withdrawalSuccess(data);

    }

    @Override
    public void person_bonus_data(String data, String bonus, String alipayConfigPoundage, String userbankPoundage, String amountMin, String isSetPassword) {
        // Each string must parse as a float, since Float.parseFloat throws on text that is not a
        // number. userbankPoundage becomes the bank rate, alipayConfigPoundage the Alipay rate,
        // bonus the balance rate and amountMin the minimum.
        ivAmount.setText(data);
        mBankPoundageRate = Float.parseFloat(userbankPoundage);
        mAliPoundageRate = Float.parseFloat(alipayConfigPoundage);
        mUserMoneyPoundageRate = Float.parseFloat(bonus);
        mWithdrawPrice = Float.parseFloat(data);
        mMinWithdrawalPrice = Float.parseFloat(amountMin);
        mIsSetPassword = isSetPassword;
        // The fee text is rebuilt for whatever method mType currently holds, so a refresh keeps
        // the user's choice.
        serviceCharge();
    }


    @OnClick({R.id.mTvConfirm, R.id.btn_withdrawal,  R.id.useMoney, R.id.useAlipay, R.id.useCardpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            // Choosing balance needs no account, so mType switches at once and both account rows
            // are hidden; mId keeps any earlier account id.
            case R.id.useMoney:
                mType = "1";
                ivMoney.setVisibility(View.VISIBLE);
                aliayAccount.setVisibility(View.GONE);
                cardAccount.setVisibility(View.GONE);
                tvServiceCharge.setVisibility(View.VISIBLE);
                serviceCharge();

                break;
            case R.id.useAlipay:
                // Alipay and bank card are chosen in AccountListActivity. mType only changes once
                // onActivityResult gets RESULT_OK, so backing out keeps the previous method.
                Intent intent = new Intent(Withdrawal1Activity.this, AccountListActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1001);
                break;
            case R.id.useCardpay:
                Intent intent1 = new Intent(Withdrawal1Activity.this, AccountListActivity.class);
                intent1.putExtra("type", "2");
                startActivityForResult(intent1, 1002);
                break;
            case R.id.btn_withdrawal:
                // The amount text is parsed again on each click. An empty field counts as 0 here,
                // the way serviceCharge treats it.
                if (TextUtils.isEmpty(ivAmount.getText().toString()) || Float.parseFloat(ivAmount.getText().toString()) == 0) {
                    ToastUtil.showShortToast("提现金额不能为0");
                } else if (mMinWithdrawalPrice > Float.parseFloat(ivAmount.getText().toString()) && !mType.equals("1")) {
                    ToastUtil.showShortToast(String.format("提现金额小于%s元，只能提现到余额账户。", Float.toString(mMinWithdrawalPrice)));
                } else if (mType.equals("1")) {
                    // Without a password the user is offered PayPasswordActivity and nothing is
                    // submitted. When the user comes back, onRestart reloads the data, including
                    // the password flag.
                    if (mIsSetPassword.equals("0")) {
                        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("您还未设置支付密码，请先设置支付密码")
                                .setCancelText("取消")
                                .setConfirmText("立即设置")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        Intent intent = new Intent(Withdrawal1Activity.this, PayPasswordActivity.class);
                                        Withdrawal1Activity.this.startActivityForResult(intent, 1003);
                                        sDialog.dismiss();

                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.dismiss();

                                    }
                                })
                                .show();
                    } else {
                        payPasswordDialog();
                    }

                } else {
                    // Alipay and bank card withdrawals are sent without asking for a password,
                    // with an empty string in its place.
                    mPresenter.person_get_withdrawal_data(mId, mType, getAppUserId(), ivAmount.getText().toString(), "");
                }
                break;
            case R.id.mTvConfirm:
                Intent intent2 = new Intent(this, WebViewActivity.class);
                intent2.putExtra("url","http://www.shop.example/h5/index/bonus_withdrawal_instruction.html ");
                startActivity(intent2);
                break;
            default:

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 and 1002 match the request codes used for Alipay and bank card selection. Each
        // branch shows the returned name and account, stores the id, and recomputes the fee with
        // that method's rate.
        if (requestCode == 1001) {
            if (RESULT_OK == resultCode) {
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
            if (RESULT_OK == resultCode) {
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

    /**
     * Builds the fee line for the current method. The amount is read from ivAmount, with empty
     * text counting as 0. The fee ser comes from ArithUtil.mul of the amount and the method's
     * rate, and the received amount from ArithUtil.sub of the amount and ser.
     */
    private void serviceCharge() {
        String serviceStr = "";
        float amount = 0;
        if (TextUtils.isEmpty(ivAmount.getText().toString())) {
            amount = Float.parseFloat("0");
        } else {
            amount = Float.parseFloat(ivAmount.getText().toString());
        }
        // If mType holds none of the three codes, serviceStr stays empty and the text view is
        // cleared.
        if (mType.equals("1")) {
            double ser = ArithUtil.mul(amount, mUserMoneyPoundageRate);
            // The rate is shown as a percentage by multiplying it by 100 and appending "%", so a
            // rate of 0.25 prints as "25.0%".
            serviceStr = String.format("余额提现手续费%s，本次手续费￥%s实际到账金额<font color='#ff2f36'>%s</font>", mUserMoneyPoundageRate * 100 + "%", ser + "", "￥" + ArithUtil.sub(amount, ser));
        } else if (mType.equals("2")) {
            double ser = ArithUtil.mul(amount, mAliPoundageRate);
            serviceStr = String.format("支付宝提现手续费%s，本次手续费￥%s;实际到账金额<font color='#ff2f36'>%s</font>", mAliPoundageRate * 100 + "%", ser + "", "￥" + ArithUtil.sub(amount, ser));
        } else if (mType.equals("3")) {
            double ser = ArithUtil.mul(amount, mBankPoundageRate);
            serviceStr = String.format("银行卡提现手续费%s，本次手续费￥%s;实际到账金额<font color='#ff2f36'>%s</font>", mBankPoundageRate * 100 + "%", ser + "", "￥" + ArithUtil.sub(amount, ser));
        }
        // Html.fromHtml turns the font tag into red text on the received amount.
        tvServiceCharge.setText(Html.fromHtml(serviceStr));
        tvServiceCharge.setVisibility(View.VISIBLE);
    }

    @Override
    public void getError(int code) {

    }

    /**
     * Shows the success dialog, with amount as the received sum and an arrival note naming the
     * method in mType.
     */
    public void withdrawalSuccess(String amount) {
        final android.app.AlertDialog downloadDialog = new android.app.AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(true);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Setting ALT_FOCUSABLE_IM and then clearing it together with NOT_FOCUSABLE leaves both
        // flags cleared, so the dialog window can take focus and work with the soft keyboard.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is 80 percent of StringUtils.getScreenHeight in landscape or of getScreenWidth
        // otherwise. The integer division comes first, so 1085 gives 1085/10*8 = 864.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = StringUtils.getScreenHeight(this) / 10 * 8;
        } else {
            params.width = StringUtils.getScreenWidth(this) / 10 * 8;
        }
        window.setAttributes(params);
        // The content layout is set after show(), once the window exists; its text views are then
        // looked up in that window.
        window.setContentView(R.layout.dialog_withdrawal_ok);
        TextView tvTitle2 = window.findViewById(R.id.tvTitle2);
        TextView tvTitle3 = window.findViewById(R.id.tvTitle3);
        tvTitle2.setText(String.format("提现实际到账金额：￥%s", amount));

        if (mType.equals("1")) {
            tvTitle3.setText(String.format("%s提现预计到账时间1-2个工作日内", "余额提现"));
        }
        if (mType.equals("2")) {
            tvTitle3.setText(String.format("%s提现预计到账时间1-2个工作日内", "支付宝"));
        }
        if (mType.equals("3")) {
            tvTitle3.setText(String.format("%s提现预计到账时间1-2个工作日内", "银行卡"));
        }
        TextView tvConfirm = window.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing the activity ends the flow, so the user does not return to this form
                // after a successful withdrawal.
                finish();

                downloadDialog.dismiss();


            }
        });
    }

    /**
     * Asks for the payment password for a balance withdrawal. Confirming hides the keyboard, sends
     * the request with the typed password and closes the dialog; cancel only hides the keyboard
     * and closes it.
     */
    public void payPasswordDialog() {
        final android.app.AlertDialog downloadDialog = new android.app.AlertDialog.Builder(this, R.style.dialogStyle).create();
        // Touching outside does not close the dialog, so it ends only through one of its two
        // buttons.
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_pay_password);
        WindowManager.LayoutParams params = window.getAttributes();
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;
        } else {
            params.width = StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(params);

        final EditText editResult = window.findViewById(R.id.edit_result);
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        // Taking focus and calling showSoftInput brings up the keyboard on the password field as
        // soon as the dialog opens.
        editResult.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editResult, 0);
        TextView tvSure = window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                inputMethodManager.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The amount field and the current mType and mId are sent together with the typed
                // password.
                mPresenter.person_get_withdrawal_data(mId, mType, getAppUserId(), ivAmount.getText().toString(), editResult.getText().toString());
                downloadDialog.dismiss();


            }
        });
        TextView tvcancel = window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                inputMethodManager.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();


            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from AccountListActivity, PayPasswordActivity or the instructions page
        // refreshes the amount, rates and password flag from the presenter.
        mPresenter.person_bonus_data(getAppUserId());
    }

}
