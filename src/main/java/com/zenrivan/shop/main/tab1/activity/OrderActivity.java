/*
 * Drives the order confirmation screen. initData asks the presenter for the order details, and
 * cart_confirm_order fills the views and stores the reply in mEntity. The user then picks an
 * address, a coin amount and one payment method. Submitting checks the address and method, asks
 * for a pay password when paying from balance, and calls the presenter's cart_create_order. The
 * reply lands in cart_create_order, which either finishes at once or hands off to WeChat Pay or
 * Alipay, and payment results end by opening the order list with a type extra and finishing.
 * mEntity must be loaded before any handler that reads it runs.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.zenrivan.shop.App;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.entitys.CartOrderEntity;
import com.zenrivan.shop.entitys.PayEntity;
import com.zenrivan.shop.main.tab1.contract.OrderContract;
import com.zenrivan.shop.main.tab1.presenter.OrderPresenter;
import com.zenrivan.shop.main.tab5.activity.PayPasswordActivity;
import com.zenrivan.shop.main.tab5.activity.address.AddressListActivity;
import com.zenrivan.shop.main.tab5.activity.address.entity.AddressEntity;
import com.zenrivan.shop.main.tab5.activity.order.MyOrderListActivity;
import com.zenrivan.shop.utils.InputFilterMinMax;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;
import com.zenrivan.shop.utils.alipay.AuthResult;
import com.zenrivan.shop.utils.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.ObservableTransformer;

import java.util.Map;

public class OrderActivity extends BaseActivity<OrderContract.View, OrderContract.Presenter> implements OrderContract.View {

    @BindView(R.id.address)
    TextView tvAddress;
    @BindView(R.id.linkman)
    TextView tvName;
    @BindView(R.id.linkphone)
    TextView tvPhone;
    @BindView(R.id.coincount)
    EditText etCoinCount;
    @BindView(R.id.shippingamount)
    TextView tvShippingAmount;
    @BindView(R.id.goodsnum)
    TextView tvGoodsNum;
    @BindView(R.id.goodsamount)
    TextView tvGoodsAmount;
    @BindView(R.id.orderamount)
    TextView tvOrderAmount;
    @BindView(R.id.layPrompt)
    LinearLayout layPrompt;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvCoinCount)
    TextView tvCoinCount;
    @BindView(R.id.coinhelpe)
    TextView coinhelpe;
    @BindView(R.id.chkUseMoney)
    CheckBox chkUseMoney;
    @BindView(R.id.chkUseWxpay)
    CheckBox chkUseWxpay;
    @BindView(R.id.chkUseAlipay)
    CheckBox chkUseAlipay;
    @BindView(R.id.chkUseCoin)
    CheckBox chkUseCoin;

    @BindView(R.id.layBottom)
    RelativeLayout layBottom;
    @BindView(R.id.layAddress)
    RelativeLayout layAddress;
    @BindView(R.id.layAlipay)
    RelativeLayout layAlipay;
    @BindView(R.id.layWxpay)
    RelativeLayout layWxpay;
    @BindView(R.id.submit)
    Button submit;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mIvShare)
    ImageButton mIvShare;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;

    /**
     * Order details from the last cart_confirm_order reply. The coin watcher, the coin checkbox,
     * onSubmit and the password dialog read it, and it is updated in place when an address is
     * chosen.
     */
    private CartOrderEntity mEntity;
    /**
     * Payment method of the last submit: "1" balance, "2" WeChat Pay, "3" Alipay, and empty when
     * nothing is ticked. cart_create_order reads it to decide how to pay, so it must be set before
     * the presenter replies.
     */
    private String mPayType = "";

    /**
     * Message codes for mHandler. SDK_PAY_FLAG carries the map returned by payV2, and
     * SDK_AUTH_FLAG carries an auth result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showShortToast("支付成功！");
                        // Paid path: opens the order list with type 2 and finishes, so back does
                        // not lead to the checkout of a paid order.
                        Intent intent = new Intent(OrderActivity.this, MyOrderListActivity.class);
                        intent.putExtra("type",2);
                        startActivity(intent);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        new SweetAlertDialog(OrderActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("订单待支付")
                                .setConfirmText("确定")
                                .showCancelButton(false)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        // Pending path: opens the list with type 1 only after the
                                        // user confirms. The dialog has no cancel button, so
                                        // confirming is the only way out of it.
                                        Intent intent = new Intent(OrderActivity.this, MyOrderListActivity.class);
                                        intent.putExtra("type",1);
                                        startActivity(intent);
                                        finish();
                                    }
                                })
                                .show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // Success needs both status "9000" and result code "200". Success leaves the
                    // screen as it is; any other result shows the same pending dialog as an unpaid
                    // order.
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 授权成功，无需处理
                    } else {
                        // 其他状态值则为授权失败
                        new SweetAlertDialog(OrderActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("订单待支付")
                                .setConfirmText("确定")
                                .showCancelButton(false)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        Intent intent = new Intent(OrderActivity.this, MyOrderListActivity.class);
                                        intent.putExtra("type",1);
                                        startActivity(intent);
                                        finish();
                                    }
                                })
                                .show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public OrderContract.Presenter createPresenter() {
        // Builds the presenter that performs the order requests; its results come back through
        // this class's OrderContract.View methods.
        return new OrderPresenter(mContext);
    }

    @Override
    public OrderContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Places the toolbar under the status bar with dark status-bar icons. The navigation arrow
        // goes through toBack, so it asks before leaving, just like the hardware back key.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBack();
            }
        });
        mTvTitle.setText("确认订单");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler to this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        // Refreshes the coin summary after every edit. The discount is the typed count divided by
        // 100, so "250" shows ￥2.5, and an empty field shows 0. The filter built from "0" and
        // max_coins is applied again each time.
        etCoinCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String coins = etCoinCount.getText().toString();
                if (!coins.equals("")) {
                    etCoinCount.setFilters(new InputFilter[]{new InputFilterMinMax("0", mEntity.getMax_coins())});
                    tvCoinCount.setText(String.format("共%s个金币 可用%s个金币 抵扣￥%s", mEntity.getUser_coins(), mEntity.getMax_coins(), Double.toString(Double.parseDouble(coins) / 100)));
                } else {
                    etCoinCount.setFilters(new InputFilter[]{new InputFilterMinMax("0", mEntity.getMax_coins())});
                    tvCoinCount.setText(String.format("共%s个金币 可用%s个金币 抵扣￥%s", mEntity.getUser_coins(), mEntity.getMax_coins(), "0"));
                }
            }
        });
        // The balance checkbox listener does nothing; only onSubmit reads the checkbox state.
        chkUseMoney.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });
        chkUseCoin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (chkUseCoin.isChecked()) {
                    // Ticking coins subtracts the typed amount at 100 coins per yuan, or the
                    // server's maximum discount while the field is empty, as the order then uses
                    // the most coins; for example, a total of 58.00 with 300 coins typed shows
                    // ￥55.0.
                    String coins = etCoinCount.getText().toString();
                    float max_coins = coins.equals("") ? Float.parseFloat(mEntity.getMax_discount_price()) : Float.parseFloat(coins) / 100;
                    float orderprice = Float.parseFloat(mEntity.getMoney_sum()) - max_coins;
                    tvOrderAmount.setText("￥" + Float.toString(orderprice));
                } else {
                    // Unticking shows the server total money_sum again, unchanged.
                    tvOrderAmount.setText("￥" + mEntity.getMoney_sum());
                }
            }
        });
        // Alipay starts ticked, so a submit without touching the payment rows pays by Alipay.
        chkUseAlipay.setChecked(true);
    }

    @Override
    public void initListeners() {
    }


    @Override
    public void initData() {
        // Requests the order details for the id passed in the launch bundle; the reply arrives in
        // cart_confirm_order. onActivityResult repeats this call after the pay password screen
        // returns.
        mPresenter.cart_confirm_order(PreferencesManager.getInstance(getApplicationContext()).getAppUserId(), "", "", getBundleValue("id"));
    }

    @OnClick({R.id.submit, R.id.layAddress, R.id.layAlipay, R.id.layWxpay, 2131230899, 2131230919, R.id.layMoney})
    public void onViewClicked(View view) {
        Intent intent;
        // The three payment rows act as a radio group: each click ticks its own box and clears the
        // other two.
        switch (view.getId()) {
            case R.id.coinhelpe:
                showGoldCoinHelpeDialog();
                break;
            case R.id.layAddress:
                intent = new Intent(this, AddressListActivity.class);
                intent.putExtra("action", "choose");  // 附带参数，用于判断从哪个界面进入地址
                // Request code 1001 marks this address pick for onActivityResult.
                startActivityForResult(intent, 1001);
                break;
            case R.id.layMoney:
                chkUseMoney.setChecked(true);
                chkUseAlipay.setChecked(false);
                chkUseWxpay.setChecked(false);
                break;
            case R.id.layAlipay:
                chkUseAlipay.setChecked(true);
                chkUseMoney.setChecked(false);
                chkUseWxpay.setChecked(false);
                break;
            case R.id.layWxpay:
                chkUseWxpay.setChecked(true);
                chkUseMoney.setChecked(false);
                chkUseAlipay.setChecked(false);
                break;
            case R.id.submit:
                onSubmit();
                break;
        }
    }

    private void onSubmit() {
        // The coin text is read once here, so the password path and the direct path send the same
        // value.
        String coins = etCoinCount.getText().toString();

        // 判断收货地址是否为空
        if (TextUtils.isEmpty(mEntity.getAddress_id())) {
            ToastUtil.showLongToast("请先选择收货地址！");
            return;
        }

        // 支付类型
        mPayType = "";
        // The checks run in this order, so if more than one box is ticked the last one wins:
        // Alipay beats WeChat, which beats balance.
        if (chkUseMoney.isChecked()) {
            mPayType = "1";
        }
        if (chkUseWxpay.isChecked()) {
            mPayType = "2";
        }
        if (chkUseAlipay.isChecked()) {
            mPayType = "3";
        }
        // With no method ticked, nothing is sent and the user is asked to choose one.
        if (mPayType.equals("")) {
            ToastUtil.showShortToast("请选择支付方式");
            return;
        }

        // Balance payment is refused when money_sum exceeds user_money; for example, 58.00 against
        // 40.00 shows the insufficient-balance toast.
        if (mPayType.equals("1") && Float.parseFloat(mEntity.getMoney_sum()) > Float.parseFloat(mEntity.getUser_money())) {
            ToastUtil.showLongToast("可用余额不足，无法支付当前订单，请选择其他支付方式！");
            return;
        }

        if (mPayType.equals("1")) {
            // An is_set_password of "0" sends the user to PayPasswordActivity with request code
            // 1002 instead of showing the password dialog. onActivityResult then reloads the
            // order, so the flag is current on the next submit.
            if (mEntity.getIs_set_password().equals("0")) {
                new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("您还未设置支付密码，请设置后才能使用余额支付订单")
                        .setCancelText("取消")
                        .setConfirmText("立即设置")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                Intent intent = new Intent(OrderActivity.this, PayPasswordActivity.class);
                                startActivityForResult(intent, 1002);
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }).show();
                return;
            }
            payPasswordDialog(coins);
        } else {
            // Non-balance methods need no password, so the order is created directly with an empty
            // password. The coin text is sent as typed even when the coin box is unticked; the
            // "1"/"0" flag tells the server whether to use the coins.
            mPresenter.cart_create_order(coins,
                    PreferencesManager.getInstance(getApplicationContext()).getAppUserId(),
                    mEntity.getId(),
                    mEntity.getAddress_id(),
                    chkUseCoin.isChecked() ? "1" : "0",
                    mPayType, "");
        }
    }

    @Override
    public void getError(int code) {
    }

    @Override
    public void cart_confirm_order(CartOrderEntity entity) {
        // Stored first because every later handler reads mEntity.
        mEntity = entity;
        tvName.setText(entity.getName());
        tvPhone.setText(entity.getPhone());
        tvAddress.setText(entity.getCity_area() + " " + entity.getAddress());
        tvGoodsNum.setText(String.format("商品金额（%s件）", entity.getGoods_num()));
        tvGoodsAmount.setText("￥" + entity.getGoods_sum());
        tvShippingAmount.setText("￥" + entity.getShipping_price());
        tvOrderAmount.setText("￥" + entity.getMoney_sum());
        tvMoney.setText(String.format("账户余额：￥%s", entity.getUser_money()));

        // Without an address, the address line is hidden and the name view holds the prompt to
        // choose one. onActivityResult makes the line visible again.
        if (TextUtils.isEmpty(entity.getAddress())) {
            tvAddress.setVisibility(View.GONE);
            tvName.setText("请选择收货地址");
        }
        // A balance that parses to zero disables the balance checkbox.
        if (Float.parseFloat(entity.getUser_money()) == 0) {
            chkUseMoney.setEnabled(false);
        }
        if (!TextUtils.isEmpty(entity.getPrompt())) {
            layPrompt.setVisibility(View.VISIBLE);
        }

        // Limits the coin field to the range "0" to max_coins, and shows the maximum discount
        // until the user types.
        etCoinCount.setFilters(new InputFilter[]{new InputFilterMinMax("0", entity.getMax_coins())});
        tvCoinCount.setText(String.format("共%s个金币 可用%s个金币 抵扣￥%s", entity.getUser_coins(), entity.getMax_coins(), entity.getMax_discount_price()));
        // A maximum discount of zero disables the coin checkbox.
        if (Float.parseFloat(entity.getMax_discount_price()) == 0) {
            chkUseCoin.setEnabled(false);
        }
    }

    @Override
    public void cart_create_order(final PayEntity pay) {
        // Status "2" is treated as paid at once: no third-party step follows, and the order list
        // opens with type 2.
        if (pay.getStatus().equals("2")) {
            ToastUtil.showLongToast("付款成功！");
            Intent intent = new Intent(this, MyOrderListActivity.class);
            intent.putExtra("type",2);
            startActivity(intent);
            finish();
            return;
        }

        if (mPayType.equals("2")) {
            // Stores the app id in App and registers the result callback before sending the
            // request. sendReq only launches WeChat; the outcome reaches this screen later,
            // through that callback.
            App.WxAppID = pay.getApp_id();

            App.setOnWeixinPayResult(new App.OnWeixinPayResult() {
                @Override
                public void WeixinPayResult(boolean success) {
                    if (success) {
                        ToastUtil.showShortToast("支付成功！");

                        Intent intent = new Intent(OrderActivity.this, MyOrderListActivity.class);
                        intent.putExtra("type",2);
                        startActivity(intent);
                        finish();
                    } else {
                        new SweetAlertDialog(OrderActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("订单待支付")
                                .setConfirmText("确定")
                                .showCancelButton(false)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        Intent intent = new Intent(OrderActivity.this, MyOrderListActivity.class);
                                        intent.putExtra("type",1);
                                        startActivity(intent);
                                        finish();
                                    }
                                })
                                .show();
                    }
                }
            });

            final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
            msgApi.registerApp(pay.getApp_id());

            // Every field comes from the server's prepay reply except packageValue, which is the
            // fixed "Sign=WXPay" that the WeChat SDK takes for app payments.
            PayReq request = new PayReq();
            request.appId = pay.getApp_id();
            request.partnerId = pay.getPartner();
            request.prepayId = pay.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = pay.getNoncestr();
            request.timeStamp = pay.getTimestamp();
            request.sign = pay.getSign();
            msgApi.sendReq(request);
        }
        if (mPayType.equals("3")) {
            // ali_sign is the signed order string that payV2 takes as it is.
            final String orderInfo = pay.getAli_sign();
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, and true asks it to show its
                    // loading view. The result map is logged and wrapped in a Message with
                    // SDK_PAY_FLAG for mHandler.
                    PayTask alipay = new PayTask(OrderActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void goods_time_out(String message) {
        // Shows the server's message and closes checkout.
        ToastUtil.showLongToast(message);
        finish();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Ties presenter observables to this activity's lifecycle through bindToLifecycle, so they
        // are disposed as the activity ends.
        return this.bindToLifecycle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result from either screen changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1001) {
            Gson gson = new Gson();
            // The address screen returns the chosen address as JSON in the "data" extra. The views
            // show it, and only its id is written back to mEntity, which onSubmit then sends as
            // the address.
            AddressEntity entity = gson.fromJson(data.getStringExtra("data"), AddressEntity.class);
            if (entity != null) {
                tvName.setText(entity.getName());
                tvPhone.setText(entity.getPhone());
                tvAddress.setText(entity.getCity_area() + " " + entity.getAddress());
                mEntity.setAddress_id(entity.getId());
                tvAddress.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == 1002) {
            // Returning from the pay password screen reloads the order, so is_set_password
            // reflects the new password.
            mPresenter.cart_confirm_order(PreferencesManager.getInstance(getApplicationContext()).getAppUserId(), "", "", getBundleValue("id"));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the leave dialog. super is not called for this key, so the activity does not
        // finish on its own.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void toBack() {
        // Confirming finishes the screen; cancelling only closes the dialog and keeps the user on
        // the order.
        new SweetAlertDialog(OrderActivity.this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("确认要放弃付款？")
                .setContentText("订单会保留一段时间请尽快支付")
                .setCancelText("继续支付")
                .setConfirmText("确认离开")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        finish();
                        sweetAlertDialog.dismiss();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }).show();
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void showGoldCoinHelpeDialog() {
        // Help dialog for coin use. The rules are shown as HTML text, a touch outside closes it,
        // and the flag keeps the soft keyboard away from the dialog.
        final AlertDialog mDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_customer);

        TextView content = window.findViewById(R.id.tvContent);
        content.setText(Html.fromHtml("<font color='#333333'><b>使用条件</b></font> <br>" +
                "1.金币抵扣不得超过商品金额的20%<br>" +
                "2.金币最低使用300个<br><br>" +
                "<font color='#333333'><b>使用数量</b></font><br>" +
                "1.使用金币数量为100的整数倍<br>" +
                "2.100金币=1元"));
        content.setMovementMethod(LinkMovementMethod.getInstance());
        TextView tvConfirm = window.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    public void payPasswordDialog(final String coins) {
        // Collects the pay password for balance payments. A touch outside does not close it; only
        // its two buttons do.
        final AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();

        Window window = downloadDialog.getWindow();
        // An AlertDialog window sets FLAG_ALT_FOCUSABLE_IM when its content has no text field at
        // build time. Clearing the flag lets the keyboard open for edit_result once this layout is
        // set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_pay_password);
        WindowManager.LayoutParams params = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The width is 8/10 of the screen height in landscape and of the screen width in
            // portrait. Dividing first truncates: 1085 gives 108 * 8 = 864 pixels.
            params.width = StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;
        } else {
            params.width = StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(params);

        final EditText editResult = window.findViewById(R.id.edit_result);
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(this.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editResult, 0);

        TextView ok = window.findViewById(R.id.tvSure);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(downloadDialog.getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                // Sends the same fields as the direct path in onSubmit, plus the typed password
                // exactly as entered; the reply arrives in cart_create_order.
                mPresenter.cart_create_order(coins,
                        PreferencesManager.getInstance(getApplicationContext()).getAppUserId(),
                        mEntity.getId(),
                        mEntity.getAddress_id(),
                        chkUseCoin.isChecked() ? "1" : "0",
                        mPayType, editResult.getText().toString());
                // Dismissed after the keyboard call, because that call takes its window token from
                // the dialog's current focus while the dialog is still showing.
                downloadDialog.dismiss();
            }
        });

        TextView cancel = window.findViewById(R.id.tvcancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(downloadDialog.getCurrentFocus()
                                        .getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }

}
