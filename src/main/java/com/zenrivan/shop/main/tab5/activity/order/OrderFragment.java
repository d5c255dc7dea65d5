/*
 * Shows one list of orders in a swipe-to-refresh RecyclerView, lets the user act on each order,
 * and drives payment for orders. The fragment is its own view for a presenter: initList asks it
 * for data, and it answers through set_order_list, getError and one callback per order action,
 * each of which shows the server message and reloads. The arguments bundle holds the status and,
 * for searches, the type and keyword; initList and Search read and write them there. pageno and
 * the refresh indicator together decide whether a result replaces the list or is appended to it.
 * Payment goes from showPayDialog, optionally through payPasswordDialog, to the presenter, and
 * back into pay_order, which then finishes by balance, WeChat or Alipay.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.App;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.entitys.PayEntity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.tab5.activity.PayPasswordActivity;
import com.zenrivan.shop.main.tab5.activity.order.adapter.OrderListAdapter;
import com.zenrivan.shop.main.tab5.activity.order.entity.OrderSummaryEntity;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;
import com.zenrivan.shop.utils.alipay.AuthResult;
import com.zenrivan.shop.utils.alipay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.ObservableTransformer;

import java.util.List;
import java.util.Map;

/**
 * Serves as its own presenter view (createView returns this), as the pull-to-refresh listener and
 * as the adapter's load-more listener, so both gestures end up in initList.
 */
public class OrderFragment extends BaseFragment<OrderContract.View, OrderContract.Presenter> implements OrderContract.View,SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Set back to 1 by onRefresh and raised by onLoadMoreRequested; set_order_list reads it to
     * choose between replacing and appending.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    /**
     * Copied from the "status" argument in initViews. The values -1 and -2 take special branches
     * in initList, and any other value is passed to the presenter as it is.
     */
    private int mStatus;
    private OrderListAdapter mAdapter;
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;


    /**
     * Handler made with no Looper argument, so it runs messages on the thread that built the
     * fragment; the Alipay worker thread posts its result here so that the toast and the reload
     * happen on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showLongToast("\u652f\u4ed8\u6210\u529f\uff01");
                        // The host is refreshed only when it is MyOrderListActivity; the list in
                        // this fragment is reloaded with any host.
                        if (getActivity() instanceof MyOrderListActivity) ((MyOrderListActivity)getActivity()).Refresh(2);
                        onRefresh();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 授权结果只做判断，不做处理
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    }
                    break;
                }

                default:
                    break;
            }
        }

        ;

    };

    int type;
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Sets only "status". A fragment made this way must not use status -1, because initList then
     * parses a missing "type" argument and Integer.parseInt throws.
     */
    public static OrderFragment newInstance(int type){
        Bundle args = new Bundle();
        args.putInt("status",type);
        OrderFragment testFragment = new OrderFragment();
        testFragment.setArguments(args);
        return testFragment;
    }

    /**
     * Use this form for status -1. searchType must be an integer in text form, since initList and
     * Search run it through Integer.parseInt.
     */
    public static OrderFragment newInstance(int type,String searchType,String keyword){
        Bundle args = new Bundle();
        args.putInt("status",type);
        args.putString("type",searchType);
        args.putString("keyword",keyword);
        OrderFragment testFragment = new OrderFragment();
        testFragment.setArguments(args);
        return testFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment_recommend;
    }

    @Override
    public OrderContract.View createView() {
        return this;
    }

    @Override
    public OrderContract.Presenter createPresenter() {
        return new OrderPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {
        // Each row button either opens an activity or asks for confirmation and then calls the
        // presenter. The presenter's answer comes back through delete_order, take_order,
        // cancel_order or sorting_goods, which show the message and reload the list.
        mAdapter = new OrderListAdapter(null, new OrderListAdapter.OnButtonClickListener() {
            @Override
            public void onCancelButtonClick(OrderSummaryEntity item) {
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("\u786e\u5b9a\u8981\u53d6\u6d88\u8ba2\u5355\uff1f")
                        .setCancelText("\u53d6\u6d88")
                        .setConfirmText("\u786e\u8ba4")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Sends the stored user id together with the order id; take_order
                                // below sends only the order id.
                                mPresenter.cancel_order(PreferencesManager.getInstance(getActivity()).getAppUserId(), item.getId());
                                sDialog.dismiss();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }).show();
            }

            //删除订单
            @Override
            public void onDeleteButtonClick(OrderSummaryEntity item) {
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("\u786e\u5b9a\u8981\u5220\u9664\u8ba2\u5355\uff1f")
                        .setCancelText("\u53d6\u6d88")
                        .setConfirmText("\u786e\u8ba4")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                mPresenter.delete_order(PreferencesManager.getInstance(getActivity()).getAppUserId(), item.getId());
                                sDialog.dismiss();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }).show();
            }

            //确认收货
            @Override
            public void onReceivingButtonClick(OrderSummaryEntity item) {
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("\u786e\u5b9a\u6536\u8d27\uff1f")
                        .setCancelText("\u53d6\u6d88")
                        .setConfirmText("\u786e\u8ba4")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                mPresenter.take_order(item.getId());
                                sDialog.dismiss();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }).show();
            }

            //支付订单
            @Override
            public void onPayButtonClick(OrderSummaryEntity item) {
                showPayDialog(item);

            }

            //查看金币
            @Override
            public void onWinGoldCoinButtonClick(OrderSummaryEntity item) {
                Intent mIntent = new Intent(getActivity(), OrderDetailActivity.class);
                mIntent.putExtra("id", item.getId());
                startActivity(mIntent);
            }

            //分拣商品
            @Override
            public void onSortingButtonClick(OrderSummaryEntity item) {
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("\u786e\u5b9a\u8981\u5206\u62e3\u5546\u54c1\uff1f")
                        .setCancelText("\u53d6\u6d88")
                        .setConfirmText("\u786e\u8ba4")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // Unlike the other actions this sends the goods id of the row, not
                                // the order id.
                                mPresenter.sorting_goods(PreferencesManager.getInstance(getActivity()).getAppUserId(), item.getGoodsid());
                                sDialog.dismiss();
                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }).show();
            }

            //打开结算单页面
            @Override
            public void onStatementsButtonClick(OrderSummaryEntity item) {
                Intent mIntent = new Intent(getActivity(), WebViewActivity.class);
                mIntent.putExtra("url", item.getStatements_url());
                startActivity(mIntent);
            }
        });

        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent(getActivity(), OrderDetailActivity.class);
                // The row is looked up by position in the adapter's current data, so a click is
                // valid only for a position inside the loaded list.
                mIntent.putExtra("id", mAdapter.getItem(position).getId());
                startActivity(mIntent);
            }
        });
        // mStatus is set here, so initViews must run before initList. Otherwise the default of 0
        // would be used as the status.
        mStatus = getArguments().getInt("status");
    }




    @Override
    public void initListeners() {
        //重新加载
        View.OnClickListener reloadListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(reloadListener);
        mNoDataView.setOnClickListener(reloadListener);
        // The spinner starts on, so set_order_list treats the first result as a replacement even
        // if pageno were not 1.
        mSwipeRefresh.setRefreshing(true);
    }

    public void initData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mSwipeRefresh.setRefreshing(true);
        pageno = 1;
        initList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 every time the fragment comes back, for example after OrderDetailActivity
        // or PayPasswordActivity closes, so changes made there show up in the list.
        onRefresh();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off only while this method starts the next request, and it is
        // turned back on before the method returns.
        mSwipeRefresh.setEnabled(false);
        // Once pageno reaches pageTotal the adapter footer is set to its no-more-data state, and
        // no request is sent.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList(){
        String userid = PreferencesManager.getInstance(getActivity()).getAppUserId();
        // Status -1 lists the search results using the saved type and keyword. Status -2 asks for
        // status 4 with a last argument of 0. Any other status is passed on, and status 4 also
        // sends 4 as the last argument; for example, status 4 calls get_list(userid, 0, "", 4, 4).
        if (mStatus == -1) {
            String keyword = getArguments().getString("keyword");
            String _type = getArguments().getString("type");
            mPresenter.get_list(userid, Integer.parseInt(_type), keyword, 0, 0);
        } else if (mStatus == -2) {
            mPresenter.get_list(userid, 0, "", 4, 0);
        } else {
            mPresenter.get_list(userid, 0, "", mStatus, (mStatus==4)?4:0);
        }
    }

    /**
     * Whether the list is refreshing or on page 1 decides the mode. If so, the list is replaced
     * and load-more is enabled again. If not, the page is appended and the load-more footer is
     * cleared.
     */
    @Override
    public void set_order_list(List<OrderSummaryEntity> list) {
        if (list != null && list.size() > 0) {
            // Checking pageno == 1 as well catches a page-1 result that arrives after the spinner
            // has already been stopped, so it replaces the list rather than being appended to
            // stale rows.
            if (mSwipeRefresh.isRefreshing() || pageno == 1) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                // Turns load-more back on after a refresh, because loadMoreEnd may have switched
                // it off for the previous list.
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        } else {
            // A null or empty result clears the adapter and shows the no-data view in its place.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void delete_order(String data) {
        ToastUtil.showLongToast(data);
        onRefresh();
    }

    @Override
    public void take_order(String data) {
        ToastUtil.showLongToast(data);
        onRefresh();
    }

    @Override
    public void cancel_order(String data) {
        ToastUtil.showLongToast(data);
        onRefresh();
    }

    @Override
    public void sorting_goods(String data) {
        ToastUtil.showLongToast(data);
        onRefresh();
    }

    @Override
    public void pay_order(String paytype, PayEntity pay) {
        // Balance payment is already finished on the server when this is called. In my orders
        // (MyOrderListActivity) its tab 2 is refreshed; in either host this list is reloaded.
        if (paytype.equals("1")){ ToastUtil.showLongToast("\u652f\u4ed8\u6210\u529f");if (getActivity() instanceof MyOrderListActivity) ((MyOrderListActivity)getActivity()).Refresh(2);onRefresh();}
        //微信支付
        else if (paytype.equals("2")){
            // The app id is stored on App, and the result listener is set before sendReq, so both
            // are in place whenever App reports the WeChat result.
            App.WxAppID=pay.getApp_id();
            App.setOnWeixinPayResult(new App.OnWeixinPayResult() {
                @Override
                public void WeixinPayResult(boolean isSuccess) {
                    if (isSuccess) {
                        ToastUtil.showLongToast("\u652f\u4ed8\u6210\u529f\uff01");
                        if (getActivity() instanceof MyOrderListActivity) ((MyOrderListActivity)getActivity()).Refresh(2);
                        onRefresh();
                    } else {
                        ToastUtil.showLongToast("\u652f\u4ed8\u5931\u8d25");
                    }
                }
            });
            // The API object is registered under the server's app id before the request goes out.
            // Every PayReq field except packageValue comes from the server's PayEntity;
            // packageValue is the fixed "Sign=WXPay" that the WeChat SDK expects for app payments.
            final IWXAPI msgApi = WXAPIFactory.createWXAPI(getActivity(), null);
            msgApi.registerApp(pay.getApp_id());
            PayReq request = new PayReq();
            request.appId =pay.getApp_id() ;
            request.partnerId =  pay.getPartner() ;
            request.prepayId = pay.getPrepayid() ;
            request.packageValue = "Sign=WXPay";
            request.nonceStr = pay.getNoncestr() ;
            request.timeStamp =pay.getTimestamp() ;
            request.sign = pay.getSign() ;
            msgApi.sendReq(request);
        }
        //支付宝
        else if (paytype.equals("3")){
            // PayTask.payV2 returns only when the Alipay flow has finished, so it runs on its own
            // thread. Its result map is handed back to mHandler as an SDK_PAY_FLAG message rather
            // than handled here.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(pay.getAli_sign(), true);
                    Log.i("msp", result.toString());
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

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int code) {
        // Code 1 shows the error view, which can be tapped to reload; any other code shows the
        // no-data view. In both cases the list is emptied and the spinner stops.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (code == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }


    Unbinder unbinder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds mRecyclerView and mSwipeRefresh to the view returned by the base class. The
        // Unbinder is kept so that onDestroyView can release the binding.
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Created once and reused. Each call to showPayDialog gives it a newly inflated layout, whose
     * listeners are bound to that call's order.
     */
    private Dialog mPayDialog=null;
    /**
     * 显示支付弹框
     */
    private void showPayDialog(OrderSummaryEntity item) {
        if (mPayDialog==null){
            mPayDialog=new Dialog(getActivity(), R.style.BottomDialog);
        }
        // Inflated fresh on every call, so the checkboxes always start in their layout defaults
        // and never carry over a choice made for another order.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_order_pay,null);
        //赋值
        ((TextView)layout.findViewById(R.id.tvAmount)).setText("\u9700\u8981\u652f\u4ed8\uff1a\uffe5"+item.getMoney());
        ((TextView)layout.findViewById(R.id.tvMoney)).setText("\u8d26\u6237\u4f59\u989d\uff1a\uffe5"+item.getUser_money());
        final CheckBox chkUseAlipay = (CheckBox)layout.findViewById(R.id.chkUseAlipay);
        final CheckBox chkUseWxpay =(CheckBox)layout.findViewById(R.id.chkUseWxpay);
        final CheckBox chkUseMoney =(CheckBox)layout.findViewById(R.id.chkUseMoney);
        //账户余额不足
        if (Float.parseFloat(item.getMoney())>Float.parseFloat(item.getUser_money())){
            chkUseMoney.setEnabled(false);
        }
        // These row handlers keep at most one method checked. setEnabled(false) does not stop
        // setChecked, so tapping the balance row still checks it even when funds are short; that
        // is why the submit handler checks the amounts again.
        layout.findViewById(R.id.layMoney).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chkUseMoney.setChecked(true);
                chkUseAlipay.setChecked(false);
                chkUseWxpay.setChecked(false);
            }
        });
        layout.findViewById(R.id.layAlipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chkUseMoney.setChecked(false);
                chkUseAlipay.setChecked(true);
                chkUseWxpay.setChecked(false);
            }
        });
        layout.findViewById(R.id.layWxpay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chkUseMoney.setChecked(false);
                chkUseAlipay.setChecked(false);
                chkUseWxpay.setChecked(true);
            }
        });
        layout.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPayDialog.dismiss();
            }
        });
        layout.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If more than one box were checked, the later tests would win, so Alipay would
                // beat WeChat and WeChat would beat balance. No box checked leaves the empty code,
                // and submit stops with a toast.
                String paytype="";
                //余额
                if (chkUseMoney.isChecked()){
                    paytype="1";
                }
                //微信
                if (chkUseWxpay.isChecked()){
                    paytype="2";
                }
                //支付宝
                if (chkUseAlipay.isChecked()){
                    paytype="3";
                }
                if (paytype.equals("")){
                    ToastUtil.showLongToast("\u8bf7\u9009\u62e9\u652f\u4ed8\u65b9\u5f0f");
                    return;
                }
                if (paytype.equals("1")&&Float.parseFloat(item.getMoney())>Float.parseFloat(item.getUser_money())){
                    ToastUtil.showLongToast("\u53ef\u7528\u4f59\u989d\u4e0d\u8db3\uff0c\u65e0\u6cd5\u652f\u4ed8\u5f53\u524d\u8ba2\u5355\uff0c\u8bf7\u9009\u62e9\u5176\u4ed6\u652f\u4ed8\u65b9\u5f0f\uff01");
                    return;
                }
                //余额支付
                if (paytype.equals("1")){
                    // An is_set_password of "0" sends the user to PayPasswordActivity first. Any
                    // other value closes this dialog and asks for the password before calling the
                    // presenter.
                    if (item.getIs_set_password().equals("0")){
                        new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                                .setTitleText("\u60a8\u8fd8\u672a\u8bbe\u7f6e\u652f\u4ed8\u5bc6\u7801\uff0c\u8bf7\u8bbe\u7f6e\u540e\u624d\u80fd\u4f7f\u7528\u4f59\u989d\u652f\u4ed8\u8ba2\u5355")
                                .setCancelText("\u53d6\u6d88")
                                .setConfirmText("\u7acb\u5373\u8bbe\u7f6e")
                                .showCancelButton(true)
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        Intent intent=new Intent(getActivity(), PayPasswordActivity.class);
                                        startActivityForResult(intent,1002);
                                    }
                                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                               sweetAlertDialog.dismiss();
                            }
                        }).show();
                    }else {
                        mPayDialog.dismiss();
                        payPasswordDialog(paytype,item.getId());
                    }

                }else{
                    // WeChat and Alipay go straight to the presenter with an empty password, and
                    // the outcome returns through pay_order.
                    mPresenter.pay_order(paytype,PreferencesManager.getInstance(getActivity()).getAppUserId(),item.getId(),"");
                    mPayDialog.dismiss();
                }

            }
        });
        mPayDialog.setContentView(layout);
        Window dialogWindow= mPayDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        // The sheet spans the full screen width. Its height comes from measure(0, 0), which
        // measures with no limits, so the sheet is as tall as its content.
        lp.width = (int) getResources().getDisplayMetrics().widthPixels;
        layout.measure(0, 0);
        lp.height = layout.getMeasuredHeight();
        lp.alpha = 9.0f;
        dialogWindow.setAttributes(lp);
        mPayDialog.show();
    }

    /**
     * Runs a search in place using the given type and keyword, kept in the arguments for initList.
     * pageno is not reset. type must parse as an int.
     */
    public void Search(String type,String keyword){
        // The search is saved into the arguments so that a later onRefresh or onResume repeats it
        // through initList. initList reads these values only when mStatus is -1.
        getArguments().putString("type",type);
        getArguments().putString("keyword",keyword);
        mSwipeRefresh.setRefreshing(true);
        mPresenter.get_list(getAppUserId(),Integer.parseInt(type),keyword,0,0);
    }

    public void payPasswordDialog(String paytype,String id){
        // show() is called before the window is changed, so the window is already set up when
        // setContentView and the size change are applied to it.
        final AlertDialog downloadDialog=new AlertDialog.Builder(getActivity(), R.style.dialogStyle).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it thinks its content has no text field;
        // clearing the flag lets the EditText from setContentView bring up the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.dialog_pay_password);
        WindowManager.LayoutParams lp = window.getAttributes();
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The width is 80% of the screen's height in landscape and of its width in portrait.
            // The division is done first and truncates, so 1085 px gives 1085 / 10 * 8 = 108 * 8 =
            // 864.
            lp.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
        } else {
            lp.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
        }
        window.setAttributes(lp);
        final EditText editResult = (EditText) window.findViewById(R.id.edit_result);
        //设置获焦
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        editResult.requestFocus();
        //弹出键盘
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editResult, 0);
        final TextView btnSure = (TextView) window.findViewById(R.id.tvSure);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The password goes to the presenter exactly as typed, including when it is empty.
                // The outcome comes back through pay_order with code "1".
                mPresenter.pay_order(paytype,PreferencesManager.getInstance(getActivity()).getAppUserId(),id,editResult.getText().toString());
                downloadDialog.dismiss();
            }
        });
        TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(downloadDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                downloadDialog.dismiss();
            }
        });
    }

}
