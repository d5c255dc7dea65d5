/*
 * Runs the account tab of the shop app: it shows the signed-in user's profile, balances,
 * order-status badges and achievement list, and sends taps to the related screens. On every
 * resume, loadData asks the presenter for the user's data by the stored user id. The presenter
 * answers through setPersonInfo, which caches the entity, writes balance and coins to preferences
 * and fills the bound views. Click handling reads that cached entity for the profile, team and
 * level screens. The scanner and settings screens are started for result, and onActivityResult
 * handles what they return by request code.
 */
package com.zenrivan.shop.main.tab5.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.entitys.Fragment5Entity;
import com.zenrivan.shop.entitys.MyAchievementEntity;
import com.zenrivan.shop.main.QRCodeScanActivity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.login.LoginActivity;
import com.zenrivan.shop.main.tab5.activity.CheckBillActivity;
import com.zenrivan.shop.main.tab5.activity.InvitationListActivity;
import com.zenrivan.shop.main.tab5.activity.ManualActivity;
import com.zenrivan.shop.main.tab5.activity.MeassageActivity;
import com.zenrivan.shop.main.tab5.activity.MyBalanceActivity;
import com.zenrivan.shop.main.tab5.activity.MyGoldCoinActivity;
import com.zenrivan.shop.main.tab5.activity.MyTZActivity;
import com.zenrivan.shop.main.tab5.activity.PerformanceCenterActivity;
import com.zenrivan.shop.main.tab5.activity.SalesGotActivity;
import com.zenrivan.shop.main.tab5.activity.SettingActivity;
import com.zenrivan.shop.main.tab5.activity.UserInfoActivity;
import com.zenrivan.shop.main.tab5.activity.address.AddressListActivity;
import com.zenrivan.shop.main.tab5.activity.order.AfterSalesActivity;
import com.zenrivan.shop.main.tab5.activity.order.MyOrderListActivity;
import com.zenrivan.shop.main.tab5.activity.store.MyStoreActivity;
import com.zenrivan.shop.main.tab5.adapter.MyAchievementAdpter;
import com.zenrivan.shop.main.tab5.contract.Fragment5Contract;
import com.zenrivan.shop.main.tab5.presenter.Fragment5Presenter;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;
import com.zenrivan.shop.weight.CircleImageView;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;

/**
 * The generic parameters tie the base fragment to this tab's view and presenter contract. The
 * class itself is the view that the presenter calls back into.
 */
public class Fragment5 extends BaseFragment<Fragment5Contract.View, Fragment5Contract.Presenter>
        implements Fragment5Contract.View {
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;
    @BindView(R.id.sacnbarcode)
    LinearLayout sacnbarcode;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.message)
    RelativeLayout message;
    @BindView(R.id.tvMessageCount)
    TextView tvMessageCount;
    @BindView(R.id.layout_head)
    LinearLayout layoutHead;
    @BindView(R.id.imgHead)
    CircleImageView imgHead;
    @BindView(R.id.nickname)
    TextView mTvNickName;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.num)
    TextView mTvNum;
    @BindView(R.id.levelr)
    ImageView levelr;
    @BindView(R.id.orderall)
    TextView orderall;
    @BindView(R.id.laydfk)
    LinearLayout laydfk;
    @BindView(R.id.layPayCount)
    LinearLayout layPayCount;
    @BindView(R.id.lblPayCount)
    TextView lblPayCount;
    @BindView(R.id.layWaitDeliveryCount)
    LinearLayout layWaitDeliveryCount;
    @BindView(R.id.lblWaitDeliveryCount)
    TextView lblWaitDeliveryCount;
    @BindView(R.id.laydfh)
    LinearLayout laydfh;
    @BindView(R.id.layPickingCount)
    LinearLayout layPickingCount;
    @BindView(R.id.lblPickingCount)
    TextView lblPickingCount;
    @BindView(R.id.laydzd)
    LinearLayout laydzd;
    @BindView(R.id.layDeliveryCount)
    LinearLayout layDeliveryCount;
    @BindView(R.id.lblDeliveryCount)
    TextView lblDeliveryCount;
    @BindView(R.id.layyfh)
    LinearLayout layyfh;
    @BindView(R.id.layywc)
    LinearLayout layywc;
    @BindView(R.id.layCompleteCount)
    LinearLayout layCompleteCount;
    @BindView(R.id.lblCompleteCount)
    TextView lblCompleteCount;
    @BindView(R.id.layycx)
    LinearLayout layycx;
    @BindView(R.id.layCancelCount)
    LinearLayout layCancelCount;
    @BindView(R.id.lblCancelCount)
    TextView lblCancelCount;
    @BindView(R.id.salesbonushint)
    TextView salesbonushint;
    @BindView(R.id.viplevel)
    TextView viplevel;
    @BindView(R.id.goldcoin)
    TextView goldcoin;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.laygoldcoin)
    LinearLayout laygoldcoin;
    @BindView(R.id.layamount)
    LinearLayout layamount;
    @BindView(R.id.salesbonus)
    LinearLayout salesbonus;
    @BindView(R.id.achievementall)
    TextView achievementall;
    @BindView(R.id.achievementlist)
    RecyclerView mAchievementView;
    @BindView(R.id.aftersaleall)
    TextView aftersaleall;
    @BindView(R.id.layxsfh)
    LinearLayout layxsfh;
    @BindView(R.id.layjhz)
    LinearLayout layjhz;
    @BindView(R.id.laywddp)
    LinearLayout laywddp;
    @BindView(R.id.laywdtz)
    LinearLayout laywdtz;
    @BindView(R.id.laywdyq)
    LinearLayout laywdyq;
    @BindView(R.id.layaddress)
    LinearLayout layaddress;
    @BindView(R.id.laysmfj)
    LinearLayout laysmfj;
    @BindView(R.id.mToolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.vipimg)
    ImageView mImgVip;
    @BindView(R.id.statement)
    LinearLayout statement;
    @BindView(R.id.teamr)
    ImageView teamr;
    @BindView(R.id.myaddress)
    LinearLayout myaddress;
    @BindView(R.id.personinfo)
    LinearLayout personinfo;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound views are valid only between
     * those two calls.
     */
    Unbinder unbinder;

    /**
     * Created once in initViews with an empty list and refilled from each profile response.
     */
    private MyAchievementAdpter mAdapter;
    /**
     * Last profile received from the presenter, and null until the first response arrives. The
     * team and level handlers check it for null before using it.
     */
    private Fragment5Entity mEntity;


    @Override
    public Fragment5Contract.Presenter createPresenter() {
        // mContext comes from the base fragment, and the presenter is built with it.
        return new Fragment5Presenter(mContext);
    }

    @Override
    public Fragment5Contract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_5;
    }

    @Override
    public void initViews() {
        // Tints the status bar with the top colour while this tab builds its views.
        StringUtils.setStatusBarColor(getActivity(),R.color.c_my_top);
        ArrayList<MyAchievementEntity> list = new ArrayList<>();

        // The adapter starts empty so the list can be attached at once. setPersonInfo swaps in the
        // results list when data arrives.
        mAdapter = new MyAchievementAdpter(list);
        mAdapter.setmContext(mContext);
        LinearLayoutManager linearTestLayoutManager = new LinearLayoutManager(getActivity());
        // 设置布局管理器
        linearTestLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal orientation makes the achievement items scroll sideways in a single row.
        mAchievementView.setLayoutManager(linearTestLayoutManager);
        mAchievementView.setAdapter(mAdapter);
    }

    @Override
    public void initListeners() {

    }


    public void loadData() {
        // Guards against a call made before the base fragment has created its presenter.
        if (null != mPresenter){
            // The user id is read from preferences on every call, so a changed stored id is used
            // on the next resume.
            mPresenter.get_user_data(PreferencesManager.getInstance().getAppUserId());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading on every resume refreshes badges and balances after the user returns from any
        // screen opened from this tab.
        loadData();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates the layout. ButterKnife then binds the annotated fields and the
        // click method against that root view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //返回一个bind，可以Unbinder对象
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view references once the view hierarchy is destroyed.
        unbinder.unbind();
    }
    @Override
    public void getError(int errorCode) {

    }

    /**
     * Clicks from every listed view land in this one method. An id with no matching case in the
     * switch does nothing.
     */
    @OnClick({2131231509, 2131231277, 2131231079, 2131231833, 2131231350, 2131231183, 2131231171, 2131231175,
            2131231587, 2131231214, 2131230734, 2131230735, 2131231173, 2131231172, 2131231177, 2131231195, 2131231196,
            2131231194, 2131231170, 2131231174, 2131231189, 2131231193, 2131231191, 2131230765, 2131231070, 2131231326,
            2131231190, 2131231192})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.laysmfj:
                Intent intent=new Intent(getContext(),QRCodeScanActivity.class);
                // Request code 1001 marks the scanner, so onActivityResult can tell its result
                // apart from the settings screen's.
                startActivityForResult(intent,1001);
                break;
            case R.id.setting:
                // Started for result with code 1002. A RESULT_OK back from settings leads to the
                // login screen.
                startActivityForResult(new Intent(getActivity(),SettingActivity.class),1002);
                break;
            case R.id.laydfk:
                // Each order status row passes its own type to the order list: 1 to 5 for the five
                // status rows and 0 for the all-orders link. For example, the laydfh row opens the
                // list with type 2.
                orderActivity(1);
                break;
            case R.id.laydfh:
                orderActivity(2);
                break;
            case R.id.layyfh:
                orderActivity(3);
                break;
            case R.id.layywc:
                orderActivity(4);
                break;
            case R.id.layycx:
                orderActivity(5);
                break;
            case R.id.orderall:
                orderActivity(0);
                break;
            case R.id.aftersaleall:
                startActivity(AfterSalesActivity.class);
                break;
            case R.id.achievementall:
                startActivity(PerformanceCenterActivity.class);
                break;
            case R.id.layxsfh:
                startActivity(SalesGotActivity.class);
                break;
            case R.id.message:
                startActivity(MeassageActivity.class);
                break;
            case R.id.laywdyq:
                startActivity(new Intent(getActivity(),InvitationListActivity.class));
                break;
            case R.id.laywddp:
                startActivity(MyStoreActivity.class);
                break;
            case R.id.laywdtz:
                startActivity(MyTZActivity.class);
                break;
            case R.id.imageView4:
                Intent intentUserInfo = new Intent(getActivity(), UserInfoActivity.class);
                // The cached profile is passed as a JSON string under userInfo. The receiving
                // screen therefore gets a snapshot taken at click time.
                intentUserInfo.putExtra("userInfo",new Gson().toJson(mEntity));
                startActivity(intentUserInfo);
                break;
            case R.id.layaddress:
                startActivity(AddressListActivity.class);
                break;
            case R.id.layamount:
                startActivity(MyBalanceActivity.class);
                break;
            case R.id.laygoldcoin:
                startActivity(MyGoldCoinActivity.class);
                break;
            case R.id.laydzd:
                startActivity(CheckBillActivity.class);
                break;
            case R.id.teamr:
                // Both web links come from the profile response, so these taps do nothing until
                // the first load has filled mEntity.
                if (mEntity != null){
                    Intent intent1 = new Intent(getActivity(), WebViewActivity.class);
                    intent1.putExtra("url",mEntity.getTeam_url());
                    startActivity(intent1);
                }
                break;
            // The VIP level text and its arrow both open the same level page.
            case R.id.viplevel:
            case R.id.levelr:
                if (mEntity != null){
                    Intent intent3 = new Intent(getActivity(), WebViewActivity.class);
                    intent3.putExtra("url",mEntity.getLevel_url());
                    startActivity(intent3);
                }
                break;
        }
    }

    /**
     * Opens the order list with the chosen status number in an int extra named type.
     */
    private void orderActivity(int type) {
        Intent intent = new Intent(getActivity(), MyOrderListActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    @Override
    public void setPersonInfo(Fragment5Entity entity) {
        // The click handlers read this cached entity later.
        this.mEntity = entity;
        // Balance and gold coins are written to preferences on each response, as well as being
        // shown in this tab.
        PreferencesManager.getInstance(getActivity()).setUserMoney(entity.getUser_money());
        PreferencesManager.getInstance(getActivity()).setGoldCoins(entity.getGold_coins());
        mTvNickName.setText(entity.getUsername());
        // Text is built by plain concatenation. For example, a balance of 12.50 shows as ￥12.50 in
        // the amount view.
        mTvNum.setText("代购编号：" + entity.getAgent_code());
        amount.setText("￥" + entity.getUser_money());
        goldcoin.setText(entity.getGold_coins());
        // The adapter receives the response's results list, which replaces the empty list set in
        // initViews.
        mAdapter.setNewData(entity.getResults_list());
        // Each count arrives as a string and is parsed before the comparison, so it must be a
        // decimal integer string or parseInt throws. This holds for all six count blocks below.
        // For example, "3" shows the badge with the text 3, while "0" hides it with GONE so it
        // takes no space.
        if (Integer.parseInt(entity.getMessage_count()) > 0) {
            tvMessageCount.setText(entity.getMessage_count());
            tvMessageCount.setVisibility(View.VISIBLE);
        } else {
            tvMessageCount.setVisibility(View.GONE);
        }

        //待付款
        if (Integer.parseInt(entity.getWait_order()) > 0){
            lblPayCount.setText(entity.getWait_order());
            lblPayCount.setVisibility(View.VISIBLE);
        } else {
            lblPayCount.setVisibility(View.GONE);
        }

        //待配货
        if (Integer.parseInt(entity.getWait_delivery()) > 0){
            lblWaitDeliveryCount.setText(entity.getWait_delivery());
            lblWaitDeliveryCount.setVisibility(View.VISIBLE);
        } else {
            lblWaitDeliveryCount.setVisibility(View.GONE);
        }

        //配货中
        if (Integer.parseInt(entity.getPicking_order()) > 0){
            lblPickingCount.setText(entity.getPicking_order());
            lblPickingCount.setVisibility(View.VISIBLE);
        } else {
            lblPickingCount.setVisibility(View.GONE);
        }

        //已配货
        if (Integer.parseInt(entity.getDelivery_order()) > 0){
            lblDeliveryCount.setText(entity.getDelivery_order());
            lblDeliveryCount.setVisibility(View.VISIBLE);
        } else {
            lblDeliveryCount.setVisibility(View.GONE);
        }

        //已取消
        if (Integer.parseInt(entity.getCancel_order()) > 0){
            lblCancelCount.setText(entity.getCancel_order());
            lblCancelCount.setVisibility(View.VISIBLE);
        } else {
            lblCancelCount.setVisibility(View.GONE);
        }

        //已完成
        if (Integer.parseInt(entity.getComplete_order()) > 0){
            lblCompleteCount.setText(entity.getComplete_order());
            lblCompleteCount.setVisibility(View.VISIBLE);
        } else {
            lblCompleteCount.setVisibility(View.GONE);
        }

        //是否解锁销售奖金
        if (entity.getIs_expenditure().equals("1")){
            // Only the exact string 1 shows the hint, and any other value hides it.
            salesbonushint.setVisibility(View.VISIBLE);
        } else {
            salesbonushint.setVisibility(View.GONE);
        }

        // Level 1 hides the invitation row with INVISIBLE rather than GONE, so the row keeps its
        // place in the layout. Every other level shows it.
        if(!entity.getLevel().equals("1"))
        {
            laywdyq.setVisibility(View.VISIBLE);
        }
        else
        {
            laywdyq.setVisibility(View.INVISIBLE);
        }
        // An empty or null avatar URL loads the default image directly. Otherwise the same image
        // is the placeholder while the URL loads.
        if (!TextUtils.isEmpty(entity.getHead_pic())) {
            Picasso.with(mContext).load(entity.getHead_pic()).placeholder(R.mipmap.m_default).into(imgHead);
        } else {
            Picasso.with(mContext).load(R.mipmap.m_default).into(imgHead);
        }
        tvLevel.setText(entity.getLevel_name());
        // The label is hidden only when the level name is empty, so a blank level leaves no gap in
        // the header.
        if (!TextUtils.isEmpty(entity.getLevel_name()))
            tvLevel.setVisibility(View.VISIBLE);
        else
            tvLevel.setVisibility(View.GONE);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the base class's bindToLifecycle transformer, which the presenter can apply to
        // its observables.
        return this.bindToLifecycle();
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored, and only RESULT_OK is handled by request code.
        if (resultCode == Activity.RESULT_OK){
            switch (requestCode){
                case 1001:
                    // The scanner is expected to return its text under the "code" extra; this is
                    // read only after RESULT_OK, and data must be non-null here or this call
                    // throws. Manual picking searches for the code.
                    ToastUtil.showShortToast(data.getStringExtra("code"));
                    startActivity(new Intent(getActivity(), ManualActivity.class).putExtra("code", data.getStringExtra("code")));
                    break;
                case 1002:
                    // After settings returns OK, the login screen is opened and the hosting
                    // activity is finished.
                    startActivity(LoginActivity.class);
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
    }
}
