/*
 * Main order screen with six status tabs, each an OrderFragment page in a ViewPager, and a row of
 * radio buttons acting as tab headers. The tabs are kept in step both ways: a header click moves
 * the pager, and a page change re-checks the matching header through itemSelect; both paths record
 * currentFragment. The search dialog collects a type and a keyword and opens MyOrderList2Activity
 * with them rather than filtering here. Refresh lets other code reload the wait-delivery tab once
 * its page exists.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.main.adapter1.TabFragmentPagerAdapter;
import com.zenrivan.shop.main.tab1.activity.SelectSpecialForwardingActivity;
import com.zenrivan.shop.main.tab1.fragment.LeftMenuFrgement;
import com.zenrivan.shop.main.view.MultiLineRadioGroup;
import com.zenrivan.shop.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderListActivity extends BaseActivity {

    /**
     * radio0 to radio5 are the headers for pager indexes 0 to 5, in the same order as mList.
     */
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.radio5)
    RadioButton radio5;
    @BindView(R.id.button_rg)
    RadioGroup buttonRg;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Background layouts behind the headers, handled in onViewClicked the same way as the button
     * they hold.
     */
    @BindView(R.id.radioBg0)
    RelativeLayout radioBg0;
    @BindView(R.id.radioBg1)
    RelativeLayout radioBg1;
    @BindView(R.id.radioBg2)
    RelativeLayout radioBg2;
    @BindView(R.id.radioBg3)
    RelativeLayout radioBg3;
    @BindView(R.id.radioBg4)
    RelativeLayout radioBg4;
    @BindView(R.id.radioBg5)
    RelativeLayout radioBg5;
    @BindView(R.id.nomalItemBg)
    RelativeLayout nomalItemBg;

    @BindView(R.id.drawer_layout)
    LinearLayout drawerLayout;
    private LeftMenuFrgement mLeftMenuFrgement;
    private ActionBarDrawerToggle drawerbar;
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;


    private FragmentManager mManager;
    TabFragmentPagerAdapter adapter;
    private List<Fragment> mList = new ArrayList<>();
    /**
     * One fragment per tab; the status passed to each differs from its pager index after index 2,
     * so index 3 holds status 4, index 4 holds status 5 and index 5 holds status 6.
     */
    private OrderFragment orderlist_all_fragment;
    private OrderFragment orderlist_waipay_fragment;
    private OrderFragment orderlist_waitdelivery_fragment;
    private OrderFragment orderlist_delivery_fragment;
    private OrderFragment orderlist_complete_fragment;
    private OrderFragment orderlist_cancel_fragment;

    /**
     * Fragment of the page last picked by a header click or a swipe.
     */
    private Fragment currentFragment;

    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;

    private int offset = 0;
    private int scrollViewWidth = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Only status 2 (the wait-delivery tab) is refreshed here, and only once that page has been
     * built; any other value does nothing.
     */
    public void Refresh(int status) {
        // The fragment field is null until initViews runs, so this must not be called earlier.
        if (status == 2 && orderlist_waitdelivery_fragment.getView() != null) {
            orderlist_waitdelivery_fragment.onRefresh();
        }
    }

    @Override
    public void initViews() {
        // Registered before the adapter, so the setCurrentItem calls below also update the headers
        // through onPageSelected.
        viewPager.setOnPageChangeListener(new MyPagerChangeListener());
        mManager = getSupportFragmentManager();
        // Status codes 0, 1, 2, 4, 5, 6; no tab is created with 3.
        orderlist_all_fragment = OrderFragment.newInstance(0);
        orderlist_waipay_fragment = OrderFragment.newInstance(1);
        orderlist_waitdelivery_fragment = OrderFragment.newInstance(2);
        orderlist_delivery_fragment = OrderFragment.newInstance(4);
        orderlist_complete_fragment = OrderFragment.newInstance(5);
        orderlist_cancel_fragment = OrderFragment.newInstance(6);

        mList.add(orderlist_all_fragment);
        mList.add(orderlist_waipay_fragment);
        mList.add(orderlist_waitdelivery_fragment);
        mList.add(orderlist_delivery_fragment);
        mList.add(orderlist_complete_fragment);
        mList.add(orderlist_cancel_fragment);
        adapter = new TabFragmentPagerAdapter(mManager, mList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // The "type" extra is used directly as the page index for 1 to 5; 0 or any other value
        // leaves page 0. For example, type 3 opens index 3, the fragment built with status 4.
        switch (getBundleIntValue("type")) {
            case 1:
                viewPager.setCurrentItem(1);
                break;
            case 2:
                viewPager.setCurrentItem(2);
                break;
            case 3:
                viewPager.setCurrentItem(3);
                break;
            case 4:
                viewPager.setCurrentItem(4);
                break;
            case 5:
                viewPager.setCurrentItem(5);
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @OnClick({R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5, R.id.radioBg1, R.id.radioBg2, R.id.radioBg3, R.id.radioBg4, R.id.radioBg5, R.id.edit_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_search:
                openSearchCondition();
                break;
            case R.id.radio0:
            case R.id.radioBg0:
                itemSelect(radio0);
                viewPager.setCurrentItem(0);
                currentFragment = orderlist_all_fragment;
                break;
            case R.id.radio1:
            case R.id.radioBg1:
                itemSelect(radio1);
                viewPager.setCurrentItem(1);
                currentFragment = orderlist_waipay_fragment;
                break;
            case R.id.radio2:
            case R.id.radioBg2:
                itemSelect(radio2);
                viewPager.setCurrentItem(2);
                currentFragment = orderlist_waitdelivery_fragment;
                break;
            case R.id.radio3:
            case R.id.radioBg3:
                itemSelect(radio3);
                viewPager.setCurrentItem(3);
                currentFragment = orderlist_delivery_fragment;
                break;
            case R.id.radio4:
            case R.id.radioBg4:
                itemSelect(radio4);
                viewPager.setCurrentItem(4);
                currentFragment = orderlist_complete_fragment;
                break;
            case R.id.radio5:
            case R.id.radioBg5:
                itemSelect(radio5);
                viewPager.setCurrentItem(5);
                currentFragment = orderlist_cancel_fragment;
                break;
            case R.id.mTvBroadcast:
                startActivity(new Intent(MyOrderListActivity.this, SelectSpecialForwardingActivity.class));
                break;
        }
    }

    /**
     * Unchecks all six headers and then checks the given one, so only that button is left checked.
     */
    private void itemSelect(RadioButton radioButton) {
        radio0.setChecked(false);
        radio1.setChecked(false);
        radio2.setChecked(false);
        radio3.setChecked(false);
        radio4.setChecked(false);
        radio5.setChecked(false);

        radioButton.setChecked(true);
    }

    //打开查询条件
    private void openSearchCondition() {
        // Same dialog setup as in MyOrderList2Activity: focusable for input, keyboard hidden at
        // first, width 80% of the screen size measured along the current orientation.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.dialog_order_search);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;
        } else {
            layoutParams.width = StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;
        }

        window.setAttributes(layoutParams);
        final EditText editResult = window.findViewById(R.id.edit_result);
        final MultiLineRadioGroup radioGroup = window.findViewById(R.id.radioGroup);
        // The listener is empty; the checked id is read only on submit.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
            }
        });
        RadioButton rbBrand = window.findViewById(R.id.rbBrand);
        RadioButton rbRemark = window.findViewById(R.id.rbRemark);
        RadioButton rbOrderNo = window.findViewById(R.id.rbOrderNo);
        RadioButton rbRecever = window.findViewById(R.id.rbRecever);
        RadioButton rbGoogdsCode = window.findViewById(R.id.rbGoogdsCode);
        RadioButton rbReceverPhone = window.findViewById(R.id.rbReceverPhone);

        // Brand is pre-checked every time, since this screen keeps no earlier search choice.
        rbBrand.setChecked(true);

        TextView tvSubmit = window.findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                Log.w("checkid:", radioGroup.getCheckedRadioButtonId() + "");

                // Falls back to "1" when no known button is checked.
                String type = "1";
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rbBrand:
                        type = "1";
                        break;
                    case R.id.rbRemark:
                        type = "2";
                        break;
                    case R.id.rbOrderNo:
                        type = "3";
                        break;
                    case R.id.rbRecever:
                        type = "4";
                        break;
                    case R.id.rbGoogdsCode:
                        type = "5";
                        break;
                    case R.id.rbReceverPhone:
                        type = "6";
                        break;
                }

                //编辑新的参数到跳转连接中
                Intent intent = new Intent(MyOrderListActivity.this, MyOrderList2Activity.class);
                // "type" is sent as a String, and "from" carries this class's name, which
                // MyOrderList2Activity compares to switch into search mode and read type and
                // keyword.
                intent.putExtra("type", type);
                intent.putExtra("keyword", editResult.getText().toString());
                intent.putExtra("from", MyOrderListActivity.class.getName());
                startActivity(intent);
            }
        });

    }

    /*
    page改变的时候调用的方法
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {

            switch (position) {
                case 0:
                    itemSelect(radio0);
                    currentFragment = orderlist_all_fragment;
                    break;
                case 1:
                    itemSelect(radio1);
                    currentFragment = orderlist_waipay_fragment;
                    break;
                case 2:
                    itemSelect(radio2);
                    currentFragment = orderlist_waitdelivery_fragment;
                    break;
                case 3:
                    itemSelect(radio3);
                    currentFragment = orderlist_delivery_fragment;
                    break;
                case 4:
                    itemSelect(radio4);
                    currentFragment = orderlist_complete_fragment;
                    break;
                case 5:
                    itemSelect(radio5);
                    currentFragment = orderlist_cancel_fragment;
                    break;
            }
        }

        /**
         * No action is needed when the scroll state changes.
         */
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        /**
         * Scroll offsets are not used.
         */
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
    }

}
