/*
 * Hosts four after-sales list fragments in a ViewPager, built with statuses 1 to 4, and keeps a
 * row of radio buttons in step with the shown page. A tap on a radio button or its background
 * moves the pager to that page. A swipe reports the new page through MyPagerChangeListener. Both
 * paths call itemSelect so only one radio is checked, and both record the shown fragment in
 * currentFragment. The list data is loaded by each fragment, so the activity itself has no
 * presenter.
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

/**
 * Description:  店铺售后单
 */
public class StoreOrderAfterSaleActivity extends BaseActivity {
    @BindView(R.id.drawer_layout)
    LinearLayout drawerLayout;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mIvShare)
    ImageButton mIvShare;
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.nomalItemBg)
    RelativeLayout nomalItemBg;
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
    @BindView(R.id.radioBg0)
    RelativeLayout radioBg0;
    @BindView(R.id.button_rg)
    RadioGroup buttonRg;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * The pager adapter serves the fragments in mList order, and that order defines the page
     * indices used below.
     */
    TabFragmentPagerAdapter adapter;
    /**
     * The fragment last chosen by a tap or swipe, set in onViewClicked and onPageSelected.
     */
    private Fragment currentFragment;
    private StoreAfterSalesFragment store_aftersales_ongoing_fragment;
    private StoreAfterSalesFragment aftersales_finish_fragment;
    private StoreAfterSalesFragment aftersales_refuse_fragment;
    private StoreAfterSalesFragment store_aftersales_audit_fragment;
    private FragmentManager mManager;
    private List<Fragment> mList = new ArrayList<>();
    private ActionBarDrawerToggle drawerbar;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is padded under the status bar, which gets dark icons.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("店铺售后单");


    }


    /**
     * No presenter or view contract: each fragment does its own loading.
     */
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_aftersales;
    }

    @Override
    public void initViews() {
        // This listener keeps the radio buttons checked to match pages reached by swiping.
        viewPager.setOnPageChangeListener(new MyPagerChangeListener());
        mManager = getSupportFragmentManager();
        // Statuses 1 to 4 go to the audit, ongoing, finish and refuse fragments.
        store_aftersales_audit_fragment = StoreAfterSalesFragment.newInstance(1);
        store_aftersales_ongoing_fragment = StoreAfterSalesFragment.newInstance(2);
        aftersales_finish_fragment = StoreAfterSalesFragment.newInstance(3);
        aftersales_refuse_fragment = StoreAfterSalesFragment.newInstance(4);
        // Page 0 is the status-1 fragment and page 3 the status-4 fragment. Reordering these adds
        // means changing both switch statements too.
        mList.add(store_aftersales_audit_fragment);
        mList.add(store_aftersales_ongoing_fragment);
        mList.add(aftersales_finish_fragment);
        mList.add(aftersales_refuse_fragment);
        adapter = new TabFragmentPagerAdapter(mManager, mList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and click handlers. This needs the layout already set by
        // super.onCreate, or the lookups find no views.
        ButterKnife.bind(this);
    }

    @Override
    public void initListeners() {

    }


    /**
     * A radio and its background map to the same page. For example, radioBg2 checks radio2, shows
     * page 2 and records the status-3 fragment.
     */
    @OnClick({R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3, R.id.radioBg0, R.id.radioBg1, R.id.radioBg2
            , R.id.radioBg3})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.radio0:
            case R.id.radioBg0:
                itemSelect(radio0);
                // If the page changes, the ViewPager also calls onPageSelected, which repeats the
                // same selection with the same result.
                viewPager.setCurrentItem(0);
                currentFragment = store_aftersales_audit_fragment;
                break;
            case R.id.radio1:
            case R.id.radioBg1:
                itemSelect(radio1);
                viewPager.setCurrentItem(1);
                currentFragment = store_aftersales_ongoing_fragment;
                break;
            case R.id.radio2:
            case R.id.radioBg2:
                itemSelect(radio2);
                viewPager.setCurrentItem(2);
                currentFragment = aftersales_finish_fragment;
                break;
            case R.id.radio3:
            case R.id.radioBg3:
                itemSelect(radio3);
                viewPager.setCurrentItem(3);
                currentFragment = aftersales_refuse_fragment;
                break;
            default:
                break;

        }
    }


    /**
     * 按钮选中状态
     */
    private void itemSelect(RadioButton radioButton) {
        radio0.setChecked(false);
        radio1.setChecked(false);
        radio2.setChecked(false);
        radio3.setChecked(false);

        radioButton.setChecked(true);

    }

    /**
     * Only onPageSelected acts. The scroll callbacks are left empty.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int index) {


            // Same index-to-radio mapping as onViewClicked, but the pager has already moved, so
            // only the radios and currentFragment are updated.
            switch (index) {
                case 0:
                    itemSelect(radio0);
                    currentFragment = store_aftersales_audit_fragment;

                    break;
                case 1:
                    itemSelect(radio1);
                    currentFragment = store_aftersales_ongoing_fragment;
                    break;
                case 2:
                    itemSelect(radio2);
                    currentFragment = aftersales_finish_fragment;
                    break;
                case 3:
                    itemSelect(radio3);
                    currentFragment = aftersales_refuse_fragment;

                    break;
                default:
                    break;
            }

        }

    }

}
