/*
 * Lets the user pick a recharge amount from a grid and pay it through Alipay or WeChat Pay.
 * initData asks the presenter for the amount list, which comes back through user_recharge_list to
 * fill the grid and show the point balance; tapping a cell selects it and updates the amount
 * label. The pay button reads the selected amount and the checked pay method into mPayType, then
 * asks the presenter for a payment order, which comes back through user_recharge. That callback
 * branches on mPayType: for WeChat it hands a signed request to the WeChat SDK and waits for a
 * callback registered on App, and for Alipay it runs the SDK on a worker thread and reports back
 * through mHandler.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.App;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.entitys.ItemEntity;
import com.zenrivan.shop.entitys.PayEntity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.tab5.activity.order.adapter.RechargeAdapter;
import com.zenrivan.shop.main.tab5.contract.RechargeContract;
import com.zenrivan.shop.main.tab5.presenter.RechargePresenter;
import com.zenrivan.shop.utils.GridSpacingItemDecoration;
import com.zenrivan.shop.utils.ToastUtil;
import com.zenrivan.shop.utils.alipay.AuthResult;
import com.zenrivan.shop.utils.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 类说明(充值)
 */
public class RechargeActivity extends BaseActivity<RechargeContract.View, RechargeContract.Presenter> implements RechargeContract.View {

    @BindView(R.id.layAlipay)
    RelativeLayout layAlipay;
    @BindView(R.id.layWxpay)
    RelativeLayout layWxpay;
    @BindView(R.id.pay_btn)
    Button payBtn;
    @BindView(R.id.chkUseAlipay)
    CheckBox chkUseAlipay;
    @BindView(R.id.chkUseWxpay)
    CheckBox chkUseWxpay;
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
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Holds the amount items and the selected index; it is created empty in initViews and filled
     * by user_recharge_list.
     */
    RechargeAdapter mAdapter;
    @BindView(R.id.tvInteger)
    TextView tvInteger;
    @BindView(R.id.tvDecimal)
    TextView tvDecimal;
    @BindView(R.id.tvAmount)
    TextView tvAmount;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //在BaseActivity里初始化
        mImmersionBar.titleBar(mToolbar)
                //解决状态栏和布局重叠问题
                .statusBarDarkFont(true, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvTitle.setText("充值");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setText("积分规则");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * Pay method code sent to the presenter, "1" for Alipay and "2" for WeChat Pay; it stays empty
     * until onConfirm finds a checked box, and nothing here resets it afterwards.
     */
    private String mPayType = "";
    /**
     * Message codes read by mHandler; the shown code posts only SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * The span comes from the length of the string at the same position in a fixed list of five
     * identical 12-character strings. A length of 12 fits none of the ranges (12 < 12 is false),
     * and positions from 5 upward return 1 directly, so every cell spans 1 of the 3 columns.
     */
    private void setGridLayoutManagerW(GridLayoutManager gridLayoutManager) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    list.add("卓不凡卓不凡卓不凡卓不凡");
                }
                if (position >= list.size())
                    return 1;
                int length = list.get(position).length();
                if (3 < length && length < 6)
                    return 2;
                else if (5 < length && length < 9)
                    return 3;
                else if (8 < length && length < 12)
                    return 4;
                else if (12 < length)
                    return 5;
                else
                    return 1;
            }
        });
    }

    @Override
    public RechargeContract.Presenter createPresenter() {
        return new RechargePresenter(mContext);
    }

    @Override
    public RechargeContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);

        setGridLayoutManagerW(manager);

        mRecyclerView.setLayoutManager(manager);
        //对recyclerView设置样式
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
        // The adapter starts with no data; the amounts arrive later through user_recharge_list.
        mAdapter = new RechargeAdapter(null);
        mAdapter.setmContext(this);

        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // notifyDataSetChanged rebinds every cell, so both the old selection and the new
                // one are redrawn, and the label shows the tapped amount; for example, an item
                // named "100" gives "￥100".
                mAdapter.setSelectIndex(position);
                mAdapter.notifyDataSetChanged();
                tvAmount.setText("￥" + mAdapter.getData().get(position).getName());

            }
        });
    }

    @Override
    public void initData() {
        // Only the user id from the base class is sent; the reply arrives in user_recharge_list.
        mPresenter.user_recharge_list(getAppUserId());
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void user_recharge_list(String[] arrAmount, String strPoints) {
        // Each amount string becomes the name of one item, and the other two fields are empty.
        List<ItemEntity> listItemEntity = new ArrayList<>();
        for (String value : arrAmount) {
            listItemEntity.add(new ItemEntity(value, "", ""));
        }
        mAdapter.setNewData(listItemEntity);

        // The point string is split on a literal dot, which is escaped because split takes a
        // regex. For example, "1234.50" shows "1234" and ".50", while "1234" sets only the integer
        // part and leaves tvDecimal as it was.
        String[] arrPoints = strPoints.split("\\.");
        if (arrPoints.length > 0) {
            tvInteger.setText(arrPoints[0]);
        }
        if (arrPoints.length > 1) {
            tvDecimal.setText("." + arrPoints[1]);
        }

        // The label starts on the first amount; an empty list leaves it unchanged.
        if (listItemEntity.size() > 0) {
            tvAmount.setText("￥" + mAdapter.getData().get(0).getName());
        }
    }

    @Override
    public void getError(int code) {

    }


    @Override
    public void user_recharge(final PayEntity payEntity) {
        if (mPayType.equals("2")) { // 微信支付
            App.WxAppID = payEntity.getApp_id(); // 微信支付ID(全局）
            // 回调一个支付结果
            App.setOnWeixinPayResult(new App.OnWeixinPayResult() {
                @Override
                public void WeixinPayResult(boolean issuc) {
                    // A successful WeChat result closes the page with RESULT_OK; a failed one only
                    // shows a toast and keeps the page open for another try.
                    if (issuc) {
                        ToastUtil.showLongToast("支付成功！");
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else {
                        ToastUtil.showLongToast("支付失败");
                    }
                }
            });

            // The API is created without an app id and then registered with the id from the order,
            // so each payment registers the id the server returned.
            IWXAPI api = WXAPIFactory.createWXAPI(RechargeActivity.this, null);

            api.registerApp(payEntity.getApp_id());
            PayReq req = new PayReq();
            req.appId = payEntity.getApp_id();
            req.partnerId = payEntity.getPartner();
            req.prepayId = payEntity.getPrepayid();
            // The package field is the fixed value the WeChat SDK uses for app payments; every
            // other request field comes from the server's order.
            req.packageValue = "Sign=WXPay";
            req.nonceStr = payEntity.getNoncestr();
            req.timeStamp = payEntity.getTimestamp();
            req.sign = payEntity.getSign();

            api.sendReq(req);

        } else if (mPayType.equals("1")) { // 支付宝支付
            // payV2 blocks until the Alipay flow ends, and its true argument shows a loading
            // indicator, so it runs on a new thread and passes its result map to mHandler instead
            // of touching views itself.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    Map<String, String> result = alipay.payV2(payEntity.getAli_sign(), true);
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
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @OnClick({R.id.layAlipay, R.id.layWxpay, R.id.pay_btn,R.id.mTvConfirm})
    public void onViewClicked(View view) {
        // Tapping a method row checks that row's box and clears the other, so selection through
        // these rows leaves one box checked.
        switch (view.getId()) {
            case R.id.layAlipay:
                chkUseAlipay.setChecked(true);
                chkUseWxpay.setChecked(false);
                break;
            case R.id.layWxpay:
                chkUseAlipay.setChecked(false);
                chkUseWxpay.setChecked(true);
                break;
            case R.id.mTvConfirm:
                Intent intent = new Intent(this, WebViewActivity.class);
                // The points-rules page opens in the in-app web view, which receives its address
                // in the "url" extra.
                intent.putExtra("url", "http://www.shop.example/h5/index/about.html?id=5");
                startActivity(intent);
                break;
            case R.id.pay_btn:
                onConfirm();
                break;
        }
    }

    /**
     * Reads the chosen amount and pay method, then starts an order through the presenter; the
     * order details come back in user_recharge.
     */
    private void onConfirm() {

        // Reads the selected item directly; nothing happens if there is no such item.
        if (mAdapter.getSelectIndex() >= mAdapter.getData().size()) {
            return;
        }
        String amount= mAdapter.getData().get(mAdapter.getSelectIndex()).getName();

        // The two boxes are tested in order, so if both are checked WeChat ("2") wins. If neither
        // is checked, mPayType keeps any value set by an earlier confirm, and the empty check
        // below stops only an attempt made before any method was chosen.
        if (chkUseAlipay.isChecked()) {
            mPayType = "1";
        }
        if (chkUseWxpay.isChecked()) {
            mPayType = "2";
        }

        if (mPayType.equals("")) {
            ToastUtil.showLongToast("请选择支付方式");
            return;
        }

        mPresenter.user_recharge(mPayType, getAppUserId(), amount);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status 9000 is acted on: it shows success, sets RESULT_OK and closes
                    // the page; any other status leaves the page open with no message.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showLongToast("支付成功！");
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                    break;
                }

                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        TextUtils.equals(authResult.getResultCode(), "200");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
}
