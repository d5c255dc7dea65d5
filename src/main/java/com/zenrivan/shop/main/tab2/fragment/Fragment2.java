/*
 * Shows the help and customer service screen. On each resume it asks the presenter for help data,
 * and the presenter's callback help_service_data stores the returned HelpEntity and labels the two
 * service-time buttons. Every tapped item goes through one click handler, which opens
 * WebViewActivity with a URL from the stored entity and a fixed title, or starts the order list or
 * address list screen. The after-sale button instead opens a bottom dialog with a WeChat account
 * and picture and with copy, share and close actions. Views are bound in onCreateView and unbound
 * in onDestroyView.
 */
package com.zenrivan.shop.main.tab2.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.entitys.HelpEntity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.tab2.contract.Fragment2Contract;
import com.zenrivan.shop.main.tab2.presenter.Fragment2Presenter;
import com.zenrivan.shop.main.tab5.activity.address.AddressListActivity;
import com.zenrivan.shop.main.tab5.activity.order.MyOrderListActivity;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;
import com.zenrivan.shop.utils.share.ShareManager;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class Fragment2 extends BaseFragment<Fragment2Contract.View, Fragment2Contract.Presenter>
        implements Fragment2Contract.View {
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mIvShare)
    ImageButton mIvShare;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_beforeSaleTime)
    Button btnBeforeSaleTime;
    @BindView(R.id.btn_afterSaleTime)
    Button btnAfterSaleTime;
    @BindView(R.id.btn_order)
    Button btnOrder;
    @BindView(R.id.btn_newRead)
    Button btnNewRead;
    @BindView(R.id.btn_teamAndLevel)
    Button btnTeamAndLevel;
    @BindView(R.id.btn_AfterSaleService)
    Button btnAfterSaleService;
    @BindView(R.id.tvTeam)
    TextView tvTeam;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvPLFllow)
    TextView tvPLFllow;
    @BindView(R.id.tvSingleDown)
    TextView tvSingleDown;
    @BindView(R.id.tvInviteCode)
    TextView tvInviteCode;
    @BindView(R.id.tvGoodsNumSearch)
    TextView tvGoodsNumSearch;
    @BindView(R.id.btn_applyAfterSale)
    Button btnApplyAfterSale;
    @BindView(R.id.tvFllowActivity)
    TextView tvFllowActivity;
    @BindView(R.id.tvChangeAddr)
    TextView tvChangeAddr;
    @BindView(R.id.tvCancelOrder)
    TextView tvCancelOrder;
    @BindView(R.id.tvDeliveryTime)
    TextView tvDeliveryTime;
    @BindView(R.id.tvBackCost)
    TextView tvBackCost;
    @BindView(R.id.tvWLMessage)
    TextView tvWLMessage;
    @BindView(R.id.btn_logisticsSearch)
    Button btnLogisticsSearch;
    @BindView(R.id.btn_changeAddr)
    Button btnChangeAddr;
    @BindView(R.id.tvAfterTime)
    TextView tvAfterTime;
    @BindView(R.id.tvPerformance)
    TextView tvPerformance;
    @BindView(R.id.tvAfterSaleRules)
    TextView tvAfterSaleRules;
    @BindView(R.id.tvAfterSaleApplyService)
    TextView tvAfterSaleApplyService;

    private Context mContext;//上下文
    /**
     * Starts as an empty entity so the click handlers have an object to read before the first
     * response arrives; help_service_data replaces it wholesale.
     */
    private HelpEntity mEntity = new HelpEntity();//实体类
    /**
     * Created on the first after-sale tap and reused afterwards, while each tap gives it a fresh
     * content view.
     */
    private Dialog mAfterSafeDialog = null;
    /**
     * Keeps the ButterKnife binding made in onCreateView so onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;

    @Override
    public Fragment2Contract.Presenter createPresenter() {
        return new Fragment2Presenter(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_2;
    }

    @Override
    public Fragment2Contract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        // Only the title is fixed here; the button labels that depend on server data are set later
        // in help_service_data.
        mTvTitle.setText("帮助与客服");
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void getError(int status) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // Requesting on every resume, not once, means that returning from a web page or another
        // screen fetches the entity again and refreshes the two button labels.
        mPresenter.help_service_data();
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout; binding right after fills the @BindView fields and
        // wires the @OnClick handler before any callback touches them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references after the base teardown so the fragment holds no views from
        // a destroyed hierarchy.
        unbinder.unbind();
    }

    /**
     * One handler for every clickable item. Most entries open the matching URL from mEntity in the
     * web view with a fixed title. btn_logisticsSearch and btn_applyAfterSale both open the order
     * list, btn_changeAddr opens the address list, btn_beforeSaleTime dials the pre-sale number
     * and btn_afterSaleTime shows the WeChat dialog. Until the first response arrives, every value
     * is read from the empty initial entity.
     */
    @OnClick({R.id.btn_AfterSaleService, R.id.btn_beforeSaleTime, R.id.btn_afterSaleTime, R.id.btn_order, R.id.btn_newRead, R.id.btn_teamAndLevel, R.id.tvTeam, R.id.tvLevel,R.id.tvPLFllow, R.id.tvSingleDown, R.id.tvInviteCode, R.id.tvGoodsNumSearch,R.id.btn_applyAfterSale, R.id.tvFllowActivity, R.id.tvChangeAddr, R.id.tvCancelOrder, R.id.tvDeliveryTime, R.id.tvBackCost, R.id.tvWLMessage,R.id.btn_logisticsSearch,R.id.btn_changeAddr, R.id.tvAfterTime,R.id.tvPerformance, R.id.tvAfterSaleRules, R.id.tvAfterSaleApplyService})
    public void onViewClicked(android.view.View view) {
        switch (view.getId()) {
            case R.id.btn_AfterSaleService://售后服务
                openWebView(mEntity.getAfter_url(), "售后服务");
                break;
            case R.id.btn_beforeSaleTime://售前时间
                // The pre-sale service value from the entity is handed to StringUtils.callPhone as
                // the number to call.
                StringUtils.callPhone(getActivity(), mEntity.getPre_sale_service());
                break;
            case R.id.btn_afterSaleTime://售后时间
                afterSaleDialog();
                break;
            case R.id.btn_order://订单问题
                openWebView(mEntity.getOrder_url(), "订单问题");
                break;
            case R.id.btn_newRead://新手必读
                openWebView(mEntity.getUser_url(), "新手必读");

                break;
            case R.id.btn_teamAndLevel://团队与等级
                openWebView(mEntity.getTeam_url(), "团队与等级");
                break;
            case R.id.tvTeam://团队权益说明
                openWebView(mEntity.getTeam_right_url(), "团队权益说明");
                break;
            case R.id.tvLevel://等级权益说明
                openWebView(mEntity.getLevel_right_url(), "等级权益说明");
                break;
            case R.id.tvPLFllow://批量转发
                openWebView(mEntity.getBatch_forward_url(), "批量转发");
                break;
            case R.id.tvSingleDown://单品素材下载
                openWebView(mEntity.getMaterial_download_url(), "单品素材下载");
                break;
            case R.id.tvInviteCode://邀请码发放
                openWebView(mEntity.getInvite_code_url(), "邀请码发放");
                break;
            case R.id.tvGoodsNumSearch://商品编号搜索
                openWebView(mEntity.getGoods_code_url(), "商品编号搜索");
                break;
            case R.id.tvFllowActivity://转发整场活动
                openWebView(mEntity.getForward_activity_url(), "转发整场活动");
                break;
            case R.id.tvChangeAddr://修改地址
                // tvChangeAddr shows the help page about changing an address, whereas
                // btn_changeAddr further down opens the address list itself.
                openWebView(mEntity.getEdit_address_url(), "修改地址");
                break;
            case R.id.tvCancelOrder://取消订单
                openWebView(mEntity.getCancel_order_url(), "取消订单");
                break;
            case R.id.tvDeliveryTime://发货时效
                openWebView(mEntity.getDelivery_time_url(), "发货时效");
                break;
            case R.id.tvBackCost://退货运费
                openWebView(mEntity.getReturn_shipping_url(), "退货运费");
                break;
            case R.id.tvWLMessage://物流信息
                openWebView(mEntity.getLogistics_url(), "物流信息");
                break;
            case R.id.btn_logisticsSearch://物流查询
                startActivity(new Intent(getActivity(), MyOrderListActivity.class));
                break;
            case R.id.btn_changeAddr://修改地址
                startActivity(new Intent(getActivity(), AddressListActivity.class));
                break;
            case R.id.tvAfterTime://售后期限
                openWebView(mEntity.getAfter_time_url(), "售后期限");
                break;
            case R.id.btn_applyAfterSale://申请售后
                startActivity(new Intent(getActivity(), MyOrderListActivity.class));
                break;
            case R.id.tvAfterSaleApplyService://售后申请服务
                openWebView(mEntity.getAfter_apply_url(), "售后申请服务");
                break;
            case R.id.tvAfterSaleRules://售后规则
                openWebView(mEntity.getAfter_rule_url(), "售后规则");
                break;
            case R.id.tvPerformance://绩效说明
                openWebView(mEntity.getPerformance_url(), "绩效说明");
                break;

            default:
                break;
        }
    }

    @Override
    public void help_service_data(HelpEntity mEntity) {
        this.mEntity = mEntity;
        btnBeforeSaleTime.setText(mEntity.getPre_sale_title());
        btnAfterSaleTime.setText(mEntity.getAfter_sale_title());
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    /**
     * Both values travel as string extras under the keys "url" and "title", and WebViewActivity
     * has to read them under the same keys. A null URL from an unfilled entity is passed through
     * as is.
     */
    private void openWebView(String url, String title) {
        Intent webViewIntent = new Intent(getActivity(), WebViewActivity.class);
        webViewIntent.putExtra("url", url);
        webViewIntent.putExtra("title", title);
        startActivity(webViewIntent);
    }
    /**
     * 弹出售后微信弹窗
     */
    public void afterSaleDialog() {
        // One Dialog instance serves this fragment, but its content is rebuilt below on each call,
        // so it always shows the current entity's account and picture.
        if(mAfterSafeDialog == null){
            mAfterSafeDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        LinearLayout rootView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_after_sale_share, null);
        TextView mTvWeChat = (TextView) rootView.findViewById(R.id.tvWxAccount);
        mTvWeChat.setText(mEntity.getAfter_sale_wx_account());
        ImageView imgvhotoImageView = (ImageView) rootView.findViewById(R.id.img);
        // TextUtils.isEmpty covers both null and "", and in either case there is no path to load,
        // so the default goods image is loaded directly. Otherwise the default serves as the
        // placeholder while the picture downloads.
        if (!TextUtils.isEmpty(mEntity.getAfter_sale_wx_pic())) {
            Picasso.with(getActivity()).load(mEntity.getAfter_sale_wx_pic()).placeholder(R.mipmap.goods_default).into(imgvhotoImageView);
        }else {
            Picasso.with(getActivity()).load(R.mipmap.goods_default).into(imgvhotoImageView);
        }
        //点击复制微信账号
        rootView.findViewById(R.id.tvCopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // Reads mEntity at click time, so it copies whatever account the current entity
                // holds at that moment.
                StringUtils.CopyToClip(getActivity(), mEntity.getAfter_sale_wx_account());
                ToastUtil.showShortToast("微信账号已复制");

            }
        });
        //点击分享微信图片
        rootView.findViewById(R.id.tvWeixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                ShareManager mShareManager = new ShareManager(getActivity());
                List<String> urlList = new ArrayList<>();
                // The list holds one element, the after-sale picture URL, and the dialog is
                // dismissed as soon as the share is handed off.
                urlList.add(mEntity.getAfter_sale_wx_pic());
                mShareManager.setShareImage(0, urlList, "", "wchat", "");
                mAfterSafeDialog.dismiss();
            }
        });
        //点击关闭
        rootView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                mAfterSafeDialog.dismiss();
            }
        });
        // The window attributes are adjusted after setContentView and before show. The dialog sits
        // at the bottom edge, spans the full screen width and takes the content's own height.
        mAfterSafeDialog.setContentView(rootView);
        Window dialogWindow = mAfterSafeDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        android.view.WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Zero offsets keep the window flush with the bottom edge chosen by the gravity.
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes a MeasureSpec of UNSPECIFIED with size 0 for both dimensions. The
        // measured height is therefore the layout's natural height, and that value becomes the
        // window height on the next line.
        rootView.measure(0, 0);
        lp.height = rootView.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mAfterSafeDialog.show();
    }
}
