/*
 * Shows an order list as four StoreOrderListFragment pages, created with indexes 0 to 3, inside a
 * ViewPager. A row of four radio buttons, each with a clickable background layout, selects the
 * page, and swiping the pager runs the same itemSelect so the checked button follows the visible
 * page. ButterKnife fills the annotated fields in onCreate, and the toolbar's back icon finishes
 * the activity. The presenter and view factories return null.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;

public class StoreOrderListActivity extends BaseActivity {
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(mToolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("订单列表");
    }


    TabFragmentPagerAdapter adapter;

    private List<Fragment> mList = new ArrayList<Fragment>();


    /**
     * One fragment per tab in pager order: store_order_all_fragment at 0, then nosettlement,
     * hadsettlement and cancel at 1 to 3, matching the index passed to newInstance.
     */
    private StoreOrderListFragment store_order_all_fragment, store_order_nosettlement_fragment, store_order_hadsettlement_fragment, store_order_cancel_fragment;

    /**
     * Updated by both the click handler and the page listener to the fragment of the selected tab.
     */
    private Fragment currentFragment;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radioBg0)
    RelativeLayout radioBg0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radioBg1)
    RelativeLayout radioBg1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radioBg2)
    RelativeLayout radioBg2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radioBg3)
    RelativeLayout radioBg3;
    @BindView(R.id.button_rg)
    RadioGroup buttonRg;
    @BindView(R.id.nomalItemBg)
    RelativeLayout nomalItemBg;

    //ViewPage
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private FragmentManager mManager;

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and attaches onViewClicked to the eight clickable views;
        // these fields are null until this call.
        ButterKnife.bind(this);
    }

    /**
     * A radio button and its background layout map to the same tab, so tapping either selects it.
     * When setCurrentItem actually changes the page, ViewPager also calls onPageSelected, which
     * repeats the same itemSelect.
     */
    @OnClick({R.id.radio0, R.id.radioBg0, R.id.radio1, R.id.radioBg1, R.id.radio2, R.id.radioBg2, R.id.radio3, R.id.radioBg3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio0:
            case R.id.radioBg0:
                itemSelect(radio0);
                viewPager.setCurrentItem(0);
                currentFragment = store_order_all_fragment;
                break;
            case R.id.radio1:
            case R.id.radioBg1:
                itemSelect(radio1);
                viewPager.setCurrentItem(1);
                currentFragment = store_order_nosettlement_fragment;
                break;

            case R.id.radio2:
            case R.id.radioBg2:
                itemSelect(radio2);
                viewPager.setCurrentItem(2);
                currentFragment = store_order_hadsettlement_fragment;
                break;

            case R.id.radio3:
            case R.id.radioBg3:
                itemSelect(radio3);
                viewPager.setCurrentItem(3);
                currentFragment = store_order_cancel_fragment;
                break;
        }
    }

    /**
     * Keeps exactly one button checked by clearing all four and then checking the given one;
     * checking first would be undone when that button is cleared.
     */
    private void itemSelect(RadioButton radioButton) {
        radio0.setChecked(false);
        radio1.setChecked(false);
        radio2.setChecked(false);
        radio3.setChecked(false);
        radioButton.setChecked(true);
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter and, below, no view contract back this screen.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_order;
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initViews() {
        // Keeps the radio buttons in step when the user swipes between pages.
        viewPager.setOnPageChangeListener(new MyPagerChangeListener());
        mManager = getSupportFragmentManager();
        store_order_all_fragment = StoreOrderListFragment.newInstance(0);
        store_order_nosettlement_fragment = StoreOrderListFragment.newInstance(1);
        store_order_hadsettlement_fragment = StoreOrderListFragment.newInstance(2);
        store_order_cancel_fragment = StoreOrderListFragment.newInstance(3);

        // List order defines the pager positions, so it must match the indexes used in
        // onViewClicked and onPageSelected.
        mList.add(store_order_all_fragment);
        mList.add(store_order_nosettlement_fragment);
        mList.add(store_order_hadsettlement_fragment);
        mList.add(store_order_cancel_fragment);
        adapter = new TabFragmentPagerAdapter(mManager, mList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }


    /**
     * 侧边栏展示
     */
    private ActionBarDrawerToggle drawerbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.drawer_layout)
    LinearLayout drawerLayout;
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
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;



    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

            // Positions outside 0 to 3 match no case and change nothing; the pager holds four
            // pages.
            switch (position) {
                case 0:
                    itemSelect(radio0);
                    currentFragment = store_order_all_fragment;
                    break;
                case 1:
                    itemSelect(radio1);
                    currentFragment = store_order_nosettlement_fragment;
                    break;
                case 2:
                    itemSelect(radio2);
                    currentFragment = store_order_hadsettlement_fragment;
                    break;
                case 3:
                    itemSelect(radio3);
                    currentFragment = store_order_cancel_fragment;
                    break;
            }
        }
    }

}
