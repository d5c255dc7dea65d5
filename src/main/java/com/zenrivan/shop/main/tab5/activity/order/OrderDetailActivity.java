/*
 * Shows one order and lets the user act on it: pay, cancel, confirm receipt, delete, change the
 * delivery address, change an item's size or remark, sort, evaluate, or open after-sale and
 * logistics pages. initData asks the presenter for the order by the bundle's "id". The presenter
 * answers through set_order_detail, which fills the text fields, stores the order in mEntity and
 * picks the visible buttons from the numeric status. Most actions confirm in a dialog and call a
 * presenter method, and the matching callback reloads through initData, as do onRestart and
 * successful activity results. Payment goes through a bottom sheet, then pay_order either reports
 * success or hands off to the WeChat or Alipay SDK, whose results return through an App callback
 * or mHandler. For status 1 a Timer counts mPayLeftTime down and button2 shows the time left.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.zenrivan.shop.App;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.entitys.GoodsAttributeEntity;
import com.zenrivan.shop.entitys.PayEntity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.adapter.GoodsAttributeAdpter;
import com.zenrivan.shop.main.tab5.activity.PayPasswordActivity;
import com.zenrivan.shop.main.tab5.activity.address.AddressListActivity;
import com.zenrivan.shop.main.tab5.activity.address.entity.AddressEntity;
import com.zenrivan.shop.main.tab5.activity.order.adapter.OderDetailAdpter;
import com.zenrivan.shop.main.tab5.activity.order.entity.OrderEntity;
import com.zenrivan.shop.main.tab5.activity.order.entity.OrderGoodsEntity;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;
import com.zenrivan.shop.utils.alipay.AuthResult;
import com.zenrivan.shop.utils.alipay.PayResult;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.ObservableTransformer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own MVP view: createView returns this, so presenter replies such as
 * set_order_detail, pay_order, cancel_order and delete_order arrive as calls on this class.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailContract.View, OrderDetailContract.Presenter> implements OrderDetailContract.View {

    /**
     * Message codes that mHandler switches on; a SDK_PAY_FLAG message carries the Map returned by
     * Alipay's PayTask.payV2 in msg.obj.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mIvShare)
    ImageButton mIvShare;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rootview)
    LinearLayout rootview;
    @BindView(R.id.orderno)
    TextView orderno;
    @BindView(R.id.ordertime)
    TextView ordertime;
    @BindView(R.id.paytime)
    TextView paytime;
    @BindView(R.id.paytype)
    TextView paytype;
    @BindView(R.id.introduce)
    TextView introduce;
    @BindView(R.id.linkman)
    TextView linkman;
    @BindView(R.id.linkphone)
    TextView linkphone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.goodsnum)
    TextView goodsnum;
    @BindView(R.id.goodsamount)
    TextView goodsamount;
    @BindView(R.id.discountamount)
    TextView discountamount;
    @BindView(R.id.shippingamount)
    TextView shippingamount;
    @BindView(R.id.orderamount)
    TextView orderamount;
    @BindView(R.id.express)
    TextView express;
    @BindView(R.id.expressno)
    TextView expressno;
    @BindView(R.id.btnCopy)
    Button btnCopy;
    @BindView(R.id.btnCopyExpressNo)
    Button btnCopyExpressNo;
    /**
     * button1 and button2 are shared by the status branches: set_order_detail rewires their
     * listeners, visibility and text for each status, and the countdown overwrites button2's text
     * with the time left.
     */
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.layBottom)
    RelativeLayout layBottom;
    @BindView(R.id.tvStatusText)
    TextView tvStatusText;
    @BindView(R.id.tvPayHint)
    TextView tvPayHint;
    @BindView(R.id.tvStatusHint)
    TextView tvStatusHint;
    @BindView(R.id.textView8)
    TextView textView8;
    @BindView(R.id.layService)
    RelativeLayout layService;
    @BindView(R.id.layLogistics)
    RelativeLayout layLogistics;
    /**
     * Holds the order's automatic_str; set_order_detail makes it visible in the status 4 branch.
     */
    @BindView(R.id.leftRevevTime)
    TextView leftRevevTime;
    /**
     * Made visible for every status other than 1 by the baseline branch in set_order_detail, then
     * hidden again for status 6.
     */
    @BindView(R.id.layPayInfo)
    LinearLayout layPayInfo;
    @BindView(R.id.layWaitPay)
    LinearLayout layWaitPay;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.changeaddress)
    Button changeaddress;
    @BindView(R.id.btnLogistics)
    Button btnLogistics;

    RelativeLayout mRootView;

    private OderDetailAdpter mAdapter;
    private ViewSkeletonScreen skeletonScreen;
    /**
     * Last order delivered by set_order_detail. It stays null until the first load finishes, and
     * click handlers, the pay sheet and takeOrder read it, so those actions depend on a load
     * having completed.
     */
    private OrderEntity mEntity;

    /**
     * Milliseconds left to pay a status-1 order: set from end_pay_time minus the current time,
     * then lowered by 1000 on each timer tick on the UI thread.
     */
    private long mPayLeftTime;
    @Override
    public OrderDetailContract.Presenter createPresenter() {
        // The presenter receives mContext; the view it reports to comes from createView.
        return new OrderDetailPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and asks for dark status-bar icons, passing 0.2f
        // as the library's alpha argument.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        // The back arrow simply closes the screen; no result is set for the caller.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("订单详情");
    }

    @Override
    public void initViews() {
        // The adapter starts with an empty list; rows appear only when set_order_detail calls
        // setNewData.
        ArrayList<OrderGoodsEntity> orderGoodsEntities = new ArrayList<>();
        // Each row button is routed back here: size and remark open bottom dialogs, after-sale
        // opens a web page, evaluation and sorting start their own flows.
        mAdapter = new OderDetailAdpter(orderGoodsEntities, new OderDetailAdpter.OnButtonClickListener() {

            @Override
            public void onChangeSizeButtonClick(OrderGoodsEntity item) {
                showSizeDialog(item);
            }

            @Override
            public void onEditRemarkButtonClick(OrderGoodsEntity item) {
                showEidtRemarkDailog(item);
            }

            @Override
            public void onAfterSaleClick(OrderGoodsEntity item) {
                Intent intent = new Intent(OrderDetailActivity.this,WebViewActivity.class);
                // The after-sale page is whatever apply_after_url the server sent for this goods
                // row, opened in the in-app WebViewActivity.
                intent.putExtra("url",item.getApply_after_url());
                startActivity(intent);
            }

            @Override
            public void onEvaluatButtonClick(OrderGoodsEntity item) {
                // Started for result with request code 1002, so a RESULT_OK return makes
                // onActivityResult reload the order and the evaluated row's state refreshes.
                Intent intent = new Intent(OrderDetailActivity.this,OrderEvaluationActivity.class);
                intent.putExtra("orderid",mEntity.getId());
                intent.putExtra("goodsid",item.getId());
                intent.putExtra("imgurl",item.getOriginal_img());
                intent.putExtra("goodsname",item.getGoods_name());
                startActivityForResult(intent, 1002);
            }

            @Override
            public void onSortingButtonClick(OrderGoodsEntity item) {
                // Sorting is confirmed first; the presenter replies through sorting_goods, which
                // reloads the order so the row reflects the new state.
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("确定要分拣商品？")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Sends the stored app user id together with the goods row id, not
                                // the order id.
                                mPresenter.sorting_goods(PreferencesManager.getInstance(getApplicationContext()).getAppUserId(), item.getId());
                                sDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                            }
                        })
                        .show();
            }
        });

        mAdapter.setmContext(mContext);
        // Fixed size is off because the number of goods differs per order and set_order_detail
        // installs a new layout manager on every load.
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setAdapter(mAdapter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_detail;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // Loads the order named by the "id" bundle value, which must parse as an int or parseInt
        // throws NumberFormatException. The same call runs again from onRestart, cancel_order,
        // sorting_goods, updateUI and payment success, and each reload runs set_order_detail
        // again.
        mPresenter.get_data(Integer.parseInt(getBundleValue("id")), PreferencesManager.getInstance().getAppUserId());
    }

    /**
     * Payment type picked in the pay sheet: "1" account balance, "2" WeChat, "3" Alipay, empty
     * before any choice. It is a field because pay_order reads it later, when the presenter
     * replies, to decide which SDK to launch.
     */
    private String mPayType = "";

    @Override
    public void set_order_detail(OrderEntity entity) {
        mEntity = entity;
        // A horizontal staggered grid with one span per goods row puts each item in its own row;
        // for three goods the span count is 3, giving three stacked rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(entity.getGoods_list().size(), StaggeredGridLayoutManager.HORIZONTAL);
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        // status must be a numeric string; parseInt throws on anything else before any field is
        // filled.
        int mOrderStatus = Integer.parseInt(entity.getStatus());
        // OrderStatus is set before setNewData so the rows bind with this order's status when the
        // new data triggers a redraw.
        mAdapter.OrderStatus = mOrderStatus ;
        mAdapter.setNewData(entity.getGoods_list());
        orderno.setText(entity.getOrder_number());
        ordertime.setText(entity.getCreate_time());
        paytime.setText(entity.getPay_time());
        paytype.setText(entity.getPay_type_name());
        introduce.setText(entity.getIntroduce());
        linkman.setText(entity.getReceiver_name());
        linkphone.setText(entity.getReceiver_phone());
        address.setText(entity.getReceiver_address());

        // Amounts are shown as the server's strings with a currency sign added; for example
        // discount "5.00" and coins "50" render as -￥5.00(50).
        goodsnum.setText(String.format("商品金额（%s）", entity.getGoods_num()));
        goodsamount.setText("￥" + entity.getGoods_price());
        discountamount.setText(String.format("-￥%s(%s)", entity.getDiscount_price(), entity.getCoins()));
        shippingamount.setText("+￥" + entity.getShipping_price());
        orderamount.setText("￥" + entity.getOrder_price());

        express.setText(entity.getLogistics());
        expressno.setText(entity.getLogistics_number());
        tvStatusText.setText(entity.getStatus_str());
        // status_color must be a colour string such as "#FF3300"; Color.parseColor throws
        // IllegalArgumentException for anything it cannot parse.
        tvStatusText.setTextColor(Color.parseColor(entity.getStatus_color()));
        leftRevevTime.setText(entity.getAutomatic_str());
        money.setText("￥" + entity.getMoney());

        // Status 1 is the only state that wires button1 to cancel and button2 to the pay sheet,
        // shows the amount still due and starts the payment countdown.
        if (mOrderStatus == 1) {
            layPayInfo.setVisibility(View.GONE);
            changeaddress.setVisibility(View.VISIBLE);
            tvPayHint.setVisibility(View.VISIBLE);
            tvStatusHint.setVisibility(View.VISIBLE);
            tvStatusHint.setText(String.format("还需支付：￥%s", entity.getMoney()));

            layBottom.setVisibility(View.VISIBLE);
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelOrder(entity);
                }
            });

            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPayDialog(entity);
                }
            });

            // end_pay_time must match yyyy-MM-dd HH:mm:ss. Example: an end time ten minutes after
            // now gives 600000 ms, so after the first tick the label reads 9 minutes 59 seconds.
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  //格式转换
            java.util.Date dt2 = null;
            try {
                dt2 = format1.parse(entity.getEnd_pay_time());
                long dif1 = dt2.getTime() - new Date().getTime();
                mPayLeftTime = dif1;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            startTime();

        } else {
            // Every status except 1 starts from this baseline: payment info shown, hints and
            // bottom bar hidden. The status blocks below then override parts of it, and a status
            // with no block (3, for instance) keeps the baseline.
            layPayInfo.setVisibility(View.VISIBLE);
            tvStatusHint.setVisibility(View.GONE);
            tvPayHint.setVisibility(View.GONE);
            layBottom.setVisibility(View.GONE);
        }
        // Status 2 brings the bottom bar back with button2 hidden, leaving button1 wired to cancel
        // the order.
        if (mOrderStatus == 2) {
            changeaddress.setVisibility(View.VISIBLE);
            layBottom.setVisibility(View.VISIBLE);
            button2.setVisibility(View.GONE);
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelOrder(entity);
                }
            });
        }
        // Status 4 shows logistics and the automatic receipt text, and turns button2 into a
        // confirm-receipt button that goes through takeOrder.
        if (mOrderStatus == 4) {
            layLogistics.setVisibility(View.VISIBLE);
            layBottom.setVisibility(View.VISIBLE);
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.VISIBLE);
            button2.setText("确认收货");
            leftRevevTime.setVisibility(View.VISIBLE);
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    takeOrder();
                }
            });
        }

        // Status 5 hides the whole bottom bar, so the button changes after it have no visible
        // effect while it stays hidden.
        if (mOrderStatus == 5){
            layBottom.setVisibility(View.GONE);
            button1.setVisibility(View.GONE);
            button2.setVisibility(View.VISIBLE);
        }
        // Status 6 hides payment info and turns button1 into a delete button that asks for
        // confirmation in onDelete.
        if (mOrderStatus == 6){
            layPayInfo.setVisibility(View.GONE);
            layBottom.setVisibility(View.VISIBLE);
            button1.setVisibility(View.VISIBLE);
            button2.setVisibility(View.GONE);
            button1.setText("删除订单");
            button1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDelete(entity);
                }
            });
        }
    }

    /**
     * ButterKnife sends the five listed ids here. Four of the five branches read mEntity, so they
     * need a finished load; the address branch only launches the picker.
     */
    @OnClick({R.id.btnCopyExpressNo, R.id.btnCopy, R.id.layService, R.id.changeaddress, R.id.btnLogistics})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCopyExpressNo:
                // Copies the logistics number to the clipboard through StringUtils and confirms
                // with a toast.
                StringUtils.CopyToClip(getApplicationContext(), mEntity.getLogistics_number());
                ToastUtil.showLongToast("复制成功！");
                break;
            //联系客服
            case R.id.layService:
                // Contacts support with the service_phone that came with the order.
                StringUtils.callPhone(this, mEntity.getService_phone());
                break;
            //拷贝订单号
            case R.id.btnCopy:
                StringUtils.CopyToClip(getApplicationContext(), mEntity.getOrder_number());
                ToastUtil.showLongToast("复制成功！");
                break;
            case R.id.btnLogistics:
                Intent intent1 = new Intent(this, WebViewActivity.class);
                // Logistics tracking is a server-provided URL shown in WebViewActivity.
                intent1.putExtra("url", mEntity.getLogistics_url());
                startActivity(intent1);
                break;
            case R.id.changeaddress:
                Intent intent3 = new Intent(this, AddressListActivity.class);
                // The "choose" action asks the address list to return a selection; it comes back
                // with request code 1001 and is applied in onActivityResult.
                intent3.putExtra("action", "choose");
                startActivityForResult(intent3, 1001);
                break;
        }
    }

    @Override
    public void delete_order(String message) {
        // After deletion there is nothing left to show, so the message is toasted and the screen
        // closes.
        ToastUtil.showLongToast(message);
        finish();
    }

    @Override
    public void cancel_order(String message) {
        // The message is not shown; the reload moves the order to its new status and rebuilds the
        // buttons.
        initData();
    }

    @Override
    public void sorting_goods(String message) {
        initData();
    }

    @Override
    public void take_order(String message) {

    }

    @Override
    public void updateUI() {
        // Refresh requested by the presenter; it runs the same full reload as initData.
        initData();
    }

    @Override
    protected void onRestart() {
        // Reloads whenever the activity returns from the stopped state, for example after coming
        // back from WebViewActivity, so the shown status stays current.
        super.onRestart();
        initData();
    }

    @Override
    public void pay_order(String message, PayEntity entity) {
        // A returned status of "2" is taken as already paid: the user gets a success toast, the
        // order reloads and no SDK is started.
        if (entity.getStatus().equals("2")) {
            ToastUtil.showLongToast("付款成功！");
            initData();
            return;
        }
        // WeChat payment: the app id and result callback are placed on App before the request is
        // sent, so the result reported later through App.OnWeixinPayResult can reach this screen
        // and reload it on success.
        if (mPayType.equals("2")) {
            App.WxAppID = entity.getApp_id();
            App.setOnWeixinPayResult(new App.OnWeixinPayResult() {
                @Override
                public void WeixinPayResult(boolean isSuc) {
                    if(isSuc){
                        ToastUtil.showLongToast("支付成功！");
                        initData();
                    } else{
                        ToastUtil.showLongToast("支付失败");
                    }
                }
            });
            // The API object is created without an app id and then registered with the id from the
            // payment entity before sending the request.
            IWXAPI api = WXAPIFactory.createWXAPI(this, null);
            api.registerApp(entity.getApp_id());
            // Every request field except packageValue comes from the server's PayEntity;
            // packageValue is the fixed string the WeChat app-pay request expects.
            PayReq req = new PayReq();
            req.appId = entity.getApp_id();
            req.partnerId = entity.getPartner();
            req.prepayId = entity.getPrepayid();
            req.packageValue = "Sign=WXPay";
            req.nonceStr = entity.getNoncestr();
            req.timeStamp = entity.getTimestamp();
            req.sign = entity.getSign();
            api.sendReq(req);
        }
        // Alipay payment: payV2 blocks until the user finishes in the SDK, so it runs on a new
        // thread and must not run on the main thread.
        if (mPayType.equals("3")) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(OrderDetailActivity.this);
                    // The true argument asks the SDK to show its own loading indicator while the
                    // payment starts.
                    Map<String, String> result = alipay.payV2(entity.getAli_sign(), true);
                    Log.i("msp", result.toString());

                    // The result map is posted to mHandler so the toast and reload run on the main
                    // thread rather than the payment thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showLongToast("支付成功！");
                        initData();
                    }
                    break;
                }
                // Authorization results are read, but a successful one leads to no action.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 授权结果不做处理
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //删除订单
    private void onDelete(OrderEntity entity) {
        // Delete is confirmed first; the presenter answers through delete_order, which closes the
        // screen.
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("确定要删除订单？")
                .setCancelText("取消")
                .setConfirmText("确认")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        mPresenter.delete_order(PreferencesManager.getInstance(getApplicationContext()).getAppUserId(), entity.getId());
                        sDialog.dismiss();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                })
                .show();
    }

    //取消订单
    private void cancelOrder(OrderEntity entity) {
        // Cancel is confirmed first; the presenter answers through cancel_order, which reloads the
        // order.
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("确定要取消订单？")
                .setCancelText("取消")
                .setConfirmText("确认")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {

                        // Sends the stored app user id and the order id of the entity captured
                        // when the status-1 or status-2 button was wired.
                        mPresenter.cancel_order(PreferencesManager
                                .getInstance(getApplicationContext()).getAppUserId(), entity.getId());
                        sDialog.dismiss();

                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .show();
    }

    private Dialog mPayDialog = null;

    //支付 弹窗
    private void showPayDialog(OrderEntity entity) {
        // The Dialog is created once and reused, but a fresh content view is inflated below on
        // each call, so checkbox choices from an earlier opening are not kept.
        if (mPayDialog == null) {
            mPayDialog = new Dialog(this, R.style.BottomDialog);
        }

        //拿到布局 view
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_order_pay, null);
        TextView tvAmount = contentView.findViewById(R.id.tvAmount);
        // Shows the amount due and the account balance as received, each with a currency sign
        // added.
        tvAmount.setText("需要支付：￥" + entity.getMoney());

        TextView tvMoney = contentView.findViewById(R.id.tvMoney);
        tvMoney.setText("账户余额：￥" + entity.getUser_money());

        final CheckBox chkUseAlipay = contentView.findViewById(R.id.chkUseAlipay);
        final CheckBox chkUseWxpay = contentView.findViewById(R.id.chkUseWxpay);
        final CheckBox chkUseMoney = contentView.findViewById(R.id.chkUseMoney);

        View layMoney = contentView.findViewById(R.id.layMoney);
        View layAlipay = contentView.findViewById(R.id.layAlipay);
        View layWxpay = contentView.findViewById(R.id.layWxpay);

        // The three rows act as a radio group: tapping a row checks its own box and clears the
        // other two.
        layMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chkUseMoney.setChecked(true);
                chkUseAlipay.setChecked(false);
                chkUseWxpay.setChecked(false);
            }
        });

        layAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chkUseMoney.setChecked(false);
                chkUseAlipay.setChecked(true);
                chkUseWxpay.setChecked(false);
            }
        });

        layWxpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chkUseMoney.setChecked(false);
                chkUseAlipay.setChecked(false);
                chkUseWxpay.setChecked(true);
            }
        });

        View btnSubmit = contentView.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order, so a later match overwrites an earlier one: if several
                // boxes are checked, Alipay ("3") wins over WeChat ("2"), which wins over balance
                // ("1").
                if (chkUseMoney.isChecked()) {
                    mPayType = "1";
                }
                if (chkUseWxpay.isChecked()) {
                    mPayType = "2";
                }
                if (chkUseAlipay.isChecked()) {
                    mPayType = "3";
                }
                if (mPayType.equals("")) {
                    ToastUtil.showLongToast("请选择支付方式");
                    return;
                }
                // Balance payment needs money not to exceed user_money, compared as floats.
                // Example: "120.50" due with "100.00" balance gives 120.5 > 100, so the user is
                // told the balance is too low. Non-numeric strings throw NumberFormatException.
                if (mPayType.equals("1") && Float.parseFloat(mEntity.getMoney()) > Float.parseFloat(mEntity.getUser_money())) {
                    ToastUtil.showLongToast("可用余额不足，无法支付当前订单，请选择其他支付方式！");
                    return;
                }

                if (mPayType.equals("1")) {
                    // An is_set_password of "0" means no payment password; confirming the prompt
                    // closes the sheet and opens PayPasswordActivity with code 1002, so a
                    // successful return reloads the order.
                    if (mEntity.getIs_set_password().equals("0")) {
                        new SweetAlertDialog(OrderDetailActivity.this, SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("您还未设置支付密码，请设置后才能使用余额支付订单")
                                .setCancelText("取消")
                                .setConfirmText("立即设置")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        mPayDialog.dismiss();
                                        Intent intent = new Intent(OrderDetailActivity.this, PayPasswordActivity.class);
                                        startActivityForResult(intent, 1002);
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        // With a password already set, the sheet closes and a password dialog
                        // collects it before the balance payment is sent.
                        mPayDialog.dismiss();
                        payPasswordDialog(mPayType, entity.getId());
                    }
                } else {
                    // WeChat and Alipay payments send an empty password; the presenter answers
                    // through pay_order, which uses mPayType to pick the SDK.
                    mPresenter.pay_order(mPayType, PreferencesManager.getInstance(getApplicationContext()).getAppUserId(), entity.getId(), "");
                    mPayDialog.dismiss();
                }

            }
        });

        mPayDialog.setContentView(contentView);
        Window dialogWindow = mPayDialog.getWindow();
        // Pins the sheet to the bottom at full screen width. measure(0, 0) measures with
        // unspecified size, so the height becomes the content's natural height.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = (int) getResources().getDisplayMetrics().widthPixels; // 宽度
        contentView.measure(0, 0);
        lp.height = contentView.getMeasuredHeight();

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mPayDialog.show();
    }

    /**
     * Like the pay sheet, the size Dialog is reused while its content view and attribute adapter
     * are rebuilt on each call.
     */
    private Dialog mSizeDailog = null;
    private GoodsAttributeAdpter mGoodsAttrAdapter;

    /**
     * Opens a bottom sheet that shows the goods row's prices and image and lets the user pick one
     * of its attribute values, then sends the new choice as order_goods_action type "1".
     */
    public void showSizeDialog(final OrderGoodsEntity entity) {
        if (mSizeDailog == null) {
            mSizeDailog = new Dialog(this, R.style.BottomDialog);
        }

        //拿到布局 view
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_order_size_dialog, null);

        TextView mTvTitle = contentView.findViewById(R.id.tvTitle);
        mTvTitle.setText(entity.getGoods_name());

        TextView supply_price = contentView.findViewById(R.id.supply_price);
        supply_price.setText("￥" + entity.getSuggest_price());

        TextView agent_price = contentView.findViewById(R.id.agent_price);
        agent_price.setText("￥" + entity.getAgent_price());

        ImageView mImg = contentView.findViewById(R.id.img);
        // Picasso shows the default goods image until original_img loads, and keeps it there if
        // the load fails.
        Picasso.with(mContext).load(entity.getOriginal_img()).placeholder(R.mipmap.goods_default).into(mImg);

        contentView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSizeDailog.dismiss();
            }
        });

        contentView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The submit starts from the row's current attribute id and remark. If several
                // items were marked as chosen, the last one in adapter order wins; if none is
                // chosen, the current attribute is sent unchanged.
                String appUserId = PreferencesManager.getInstance(OrderDetailActivity.this).getAppUserId();
                String goodsid = entity.getGoods_id();
                String attrid = entity.getAttributes();
                String remark = entity.getRemark();
                for (GoodsAttributeEntity item : mGoodsAttrAdapter.getData()) {
                    if (item.isChoose()) {
                        attrid = item.getId();
                    }
                }
                // The sheet closes before the request goes out; any refresh of the row depends on
                // the presenter's reply.
                mSizeDailog.dismiss();
                mPresenter.order_goods_action(appUserId, entity.getId(), goodsid, attrid, remark,"1");
            }
        });

        mSizeDailog.setContentView(contentView);
        Window dialogWindow = mSizeDailog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = (int) getResources().getDisplayMetrics().widthPixels; // 宽度
        contentView.measure(0, 0);
        // Unlike the pay sheet, the height is WRAP_CONTENT, so the window sizes to the content
        // instead of to the earlier measurement.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mSizeDailog.show();

        // Preselects only the attribute whose id matches the item's current size (attributes).
        for (GoodsAttributeEntity item : entity.getAttribute_list()) {
            item.setChoose(item.getId().equals(entity.getAttributes()));
        }

        // The adapter is built after show(), but the submit listener reads the mGoodsAttrAdapter
        // field only when tapped, so it sees this adapter and its current choices.
        mGoodsAttrAdapter = new GoodsAttributeAdpter(entity.getAttribute_list());
        mGoodsAttrAdapter.setmContext(mContext);
        TextView mGoodsAttrValueText = new TextView(this);
        mGoodsAttrValueText.setTextSize(14);

        float largestWidth = 0;
        for (GoodsAttributeEntity item : entity.getAttribute_list()) {
            Paint paint = mGoodsAttrValueText.getPaint();
            float width = paint.measureText(item.getAttributes_value());
            if (width > largestWidth) {
                largestWidth = width;
            }
        }
        StringUtils.px2dip(OrderDetailActivity.this, getWindowManager().getDefaultDisplay().getWidth());

        RecyclerView mRecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        // A flexbox manager lets the attribute chips flow left to right and wrap to new lines, so
        // chips of different widths fit side by side.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mGoodsAttrAdapter);
        // Selection is single-choice: the tapped item is matched by id, every other item is
        // cleared and the whole list redraws.
        mGoodsAttrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsAttributeEntity model = (GoodsAttributeEntity) mGoodsAttrAdapter.getData().get(position);

                for (GoodsAttributeEntity item : mGoodsAttrAdapter.getData()) {

                    if (item.getId().equals(model.getId())) {
                        item.setChoose(true);
                    } else {
                        item.setChoose(false);
                    }
                }
                mGoodsAttrAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Span width grows with the attribute text length: 4–5 characters take 2 spans, 6–8 take 3,
     * 9–11 take 4, more than 12 take 5. Shorter values and a length of exactly 12 fall through to
     * 1 span; for example "XXL" gets 1 and "Medium" gets 3.
     */
    private void setGridLayoutManagerW(GridLayoutManager gridLayoutManager, final GoodsAttributeAdpter adpter) {
        //用来解决item宽度
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                GoodsAttributeEntity item = (GoodsAttributeEntity) adpter.getData().get(position);
                int size = item.getAttributes_value().length();
                if (3 < size && size < 6) {
                    return 2;
                }
                if (5 < size && size < 9) {
                    return 3;
                }
                if (8 < size && size < 12) {
                    return 4;
                }
                if (12 < size) {
                    return 5;
                }

                return 1;
            }
        });
    }

    //修改备注
    public void showEidtRemarkDailog(final OrderGoodsEntity entity) {
        // Edits a goods row's remark in a dialog that does not close on outside touches, and sends
        // the text as order_goods_action type "2".
        final AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);  //点击外部不关闭
        // show() runs before the window's setContentView so the dialog builds its own layout first
        // and the custom layout then replaces it.
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // The IME flag is set and then cleared together with FLAG_NOT_FOCUSABLE, which leaves the
        // window focusable so the keyboard can attach to the EditText.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.dialog_add_note);  //设置弹出框加载的布局

        final EditText editResult = (EditText) window.findViewById(R.id.edit_result);
        // The field starts with the row's current remark, so opening and confirming without
        // changes sends the same text back.
        editResult.setText(entity.getRemark());
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is requested before showSoftInput, since the keyboard opens for the view that
        // currently has focus.
        imm.showSoftInput(editResult, 0);
        TextView btnSure = (TextView) window.findViewById(R.id.tvSure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
                String appUserId = PreferencesManager.getInstance(OrderDetailActivity.this).getAppUserId();
                // The row's existing attribute id is sent unchanged along with the new remark;
                // type "2" marks this as a remark update rather than a size change.
                mPresenter.order_goods_action(appUserId, entity.getId(), entity.getGoods_id(), entity.getAttributes(), editResult.getText().toString(),"2");
            }
        });

        TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }

    //确认收货
    private void takeOrder() {
        // Receipt is confirmed first and then sent with the order id from mEntity; unlike the
        // other actions, no user id is passed.
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("确定收货？")
                .setCancelText("取消")
                .setConfirmText("确认")
                .showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        mPresenter.take_order(mEntity.getId());
                        sDialog.dismiss();
                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                })
                .show();
    }

    @Override
    public OrderDetailContract.View createView() {
        // Supplies this activity as the presenter's view, matching the contract the class
        // implements.
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as backing out of the address list, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                Gson gson = new Gson();
                // The chosen address comes back as JSON in the "data" extra; Gson returns null for
                // a null string, which the check below handles by changing nothing.
                AddressEntity address = gson.fromJson(data.getStringExtra("data"), AddressEntity.class);
                if (address != null) {
                    linkman.setText(address.getName());
                    linkphone.setText(address.getPhone());
                    // The receiver fields are updated on screen at once, then address_action sends
                    // the new address id for this order.
                    this.address.setText(address.getCity_area() + " " + address.getAddress());
                    mPresenter.address_action(address.getId(), PreferencesManager.getInstance(getApplicationContext()).getAppUserId(), mEntity.getId());
                }
            } else if (requestCode == 1002) {
                // Code 1002 covers both the evaluation screen and the payment-password screen;
                // either way the order is reloaded.
                mPresenter.get_data(Integer.parseInt(getBundleValue("id")), PreferencesManager.getInstance().getAppUserId());
            }
        }
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Hands the base class's lifecycle binding to the presenter so its observables are tied to
        // this activity's lifecycle.
        return this.bindToLifecycle();
    }

    private Timer mTimer;

    @Override
    protected void onDestroy() {
        // Stops the countdown so the Timer thread no longer posts work to a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDestroy();
    }

    /**
     * 开始计时
     */
    private void startTime() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                ((Activity) mContext).runOnUiThread(new Runnable() {      // UI thread
                    @Override
                    public void run() {
                        if (mPayLeftTime > 1000) {
                            //倒计时初始化的ms值必须是1000的倍数，否则会出现秒数不正常
                            //如初始化值为5500。结束后ms会停留在500
                            mPayLeftTime -= 1000;
                            // Each tick sends an empty message; handler turns it into a setTime
                            // call that refreshes button2.
                            handler.sendMessage(Message.obtain());
                        }
                    }
                });
            }
        };
        // A new Timer is created on every call and the previous one is cancelled first, so each
        // reload of an unpaid order (initData from onRestart, payment results or onActivityResult)
        // keeps a single task subtracting 1000 from mPayLeftTime each second.
        mTimer.schedule(task, 0, 1000);
    }

    /*
     * 设置时间
     */
    private void setTime() {
        // Splits the remaining time into days, hours, minutes and seconds. Example: 599000 ms
        // gives day 0, hour 0, min 599000/60000 = 9, and s = 599 − 540 = 59.
        if (mPayLeftTime > 1000) {   //倒计时到1秒时，存在毫秒数，这个UI上的秒数倒计时还是要执行的
            long day = mPayLeftTime / (24 * 60 * 60 * 1000);
            long hour = (mPayLeftTime / (60 * 60 * 1000) - day * 24);
            long min = ((mPayLeftTime / (60 * 1000)) - day * 24 * 60 - hour * 60);
            long s = (mPayLeftTime / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
            // Only min and s go into the label, so the 599000 ms example reads 支付:9:59.
            button2.setText(String.format("支付:%s:%s", min + "", s + ""));
        }
    }

    /**
     * Created on the main thread, so setTime, which writes to button2, runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setTime();
        }
    };

    /**
     * Collects the payment password for a balance payment and sends it as the fourth argument of
     * pay_order together with the chosen pay type and order id.
     */
    public void payPasswordDialog(final String paytype, final String id) {
        final AlertDialog downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);  //点击外部不关闭
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // Clearing ALT_FOCUSABLE_IM lets the keyboard open for the password field inside the
        // dialog window.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_pay_password);  //设置弹出框加载的布局
        WindowManager.LayoutParams lp = window.getAttributes();
        //判断是否是横屏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The dialog is 80% of the screen's shorter side: in landscape the screen height is
            // used, otherwise the width. For a width of 1080, integer division gives 1080 / 10 * 8
            // = 864.
            lp.width = StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;  // 宽度
        } else {
            lp.width = StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;  // 宽度
        }
        window.setAttributes(lp);


        final EditText editResult = (EditText) window.findViewById(R.id.edit_result);
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editResult, 0);

        TextView btnSure = (TextView) window.findViewById(R.id.tvSure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // The typed password is sent as entered; the presenter's reply comes back through
                // pay_order, where a status of "2" counts as paid.
                mPresenter.pay_order(paytype, getAppUserId(), id, editResult.getText().toString());
                //关闭dialog
                downloadDialog.dismiss();
            }
        });

        // Cancel only hides the keyboard and closes the dialog; no payment request is sent.
        TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                //关闭dialog
                downloadDialog.dismiss();
            }
        });
    }


}
