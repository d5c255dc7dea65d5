/*
 * Shows an after-sales list as seven swipeable pages, each an AfterSalesFragment created with its
 * own integer argument. The pages sit in a ViewPager above a horizontal strip of seven radio
 * buttons, each wrapped in a tappable background. Tapping a button or its background selects the
 * matching page. Swiping fires MyPagerChangeListener, which checks the matching button, records
 * currentFragment and scrolls the strip toward the new tab. Both paths use itemSelect, so at most
 * one button stays checked.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.HorizontalScrollView;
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
import com.zenrivan.shop.main.tab1.activity.SearchActivity;
import com.zenrivan.shop.main.tab1.activity.SelectSpecialForwardingActivity;

import java.util.ArrayList;
import java.util.List;

public class AfterSalesActivity extends BaseActivity {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;

    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mIvShare)
    ImageButton mIvShare;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;
    @BindView(R.id.drawer_layout)
    LinearLayout drawerLayout;
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.nomalItemBg)
    RelativeLayout nomalItemBg;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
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
    @BindView(R.id.radio6)
    RadioButton radio6;
    @BindView(R.id.button_rg)
    RadioGroup buttonRg;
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
    @BindView(R.id.radioBg6)
    RelativeLayout radioBg6;

    private ActionBarDrawerToggle drawerbar;
    TabFragmentPagerAdapter adapter;
    private List<Fragment> mList = new ArrayList<>();
    private FragmentManager mManager;
    private Fragment currentFragment;


    /**
     * One fragment per tab in tab order. The page at index 6 is created with argument 7, while
     * indexes 0 to 5 use arguments equal to their index.
     */
    private AfterSalesFragment aftersales_all_fragment,
            aftersales_audit_fragment,
            aftersales_back_fragment,
            aftersales_hadback_fragment,
            aftersales_refund_fragment,
            aftersales_hadrefund_fragment,
            aftersales_refuse_fragment ;


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and uses dark status-bar icons. The back icon
        // simply finishes the activity.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AfterSalesActivity.this.finish();
            }
        });

        mTvTitle.setText("售后列表");

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field. Until this runs those fields are null, so later code that
        // touches the views depends on it having happened.
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aftersales;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {

        // Registered before the adapter is set, so selections made after this point, including
        // swipes, keep the radio strip in sync.
        viewPager.setOnPageChangeListener(new MyPagerChangeListener());

        mManager = getSupportFragmentManager();

        aftersales_all_fragment = AfterSalesFragment.newInstance(0);
        aftersales_audit_fragment = AfterSalesFragment.newInstance(1);
        aftersales_back_fragment = AfterSalesFragment.newInstance(2);
        aftersales_hadback_fragment = AfterSalesFragment.newInstance(3);
        aftersales_refund_fragment = AfterSalesFragment.newInstance(4);
        aftersales_hadrefund_fragment = AfterSalesFragment.newInstance(5);
        aftersales_refuse_fragment = AfterSalesFragment.newInstance(7);

        // The order of mList fixes each fragment's page index. It must match the radioN and
        // radioBgN numbering used in onViewClicked and onPageSelected.
        mList.add(aftersales_all_fragment);
        mList.add(aftersales_audit_fragment);
        mList.add(aftersales_back_fragment);
        mList.add(aftersales_hadback_fragment);
        mList.add(aftersales_refund_fragment);
        mList.add(aftersales_hadrefund_fragment);
        mList.add(aftersales_refuse_fragment);


        // The adapter receives the same list instance, so the page count is the seven fragments
        // added above.
        adapter = new TabFragmentPagerAdapter(mManager, mList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        horizontalScrollView.setSmoothScrollingEnabled(true);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    @Override
    public BaseView createView() {
        return null;
    }


    @OnClick({R.id.radioBg0, R.id.radioBg1, R.id.radioBg2, R.id.radioBg3, R.id.radioBg4 , R.id.radioBg5,R.id.radioBg6,
            R.id.radio0, R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4, R.id.radio5, R.id.radio6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvBroadcast:
                startActivity(new Intent(AfterSalesActivity.this , SelectSpecialForwardingActivity.class));
                break;
            case R.id.edit_search:
                startActivity(new Intent(AfterSalesActivity.this , SearchActivity.class));
                break;

            // A button and its background lead to the same page. When the page actually changes,
            // setCurrentItem also calls onPageSelected, which checks the same button and sets the
            // same fragment again. That repeat is harmless.
            case R.id.radioBg0:
            case R.id.radio0:
                itemSelect(radio0);
                viewPager.setCurrentItem(0);
                currentFragment = aftersales_all_fragment;
                break;
            case R.id.radioBg1:
            case R.id.radio1:
                itemSelect(radio1);
                viewPager.setCurrentItem(1);
                currentFragment = aftersales_audit_fragment;
                break;
            case R.id.radioBg2:
            case R.id.radio2:
                itemSelect(radio2);
                viewPager.setCurrentItem(2);
                currentFragment = aftersales_back_fragment;
                break;
            case R.id.radioBg3:
            case R.id.radio3:
                itemSelect(radio3);
                viewPager.setCurrentItem(3);
                currentFragment = aftersales_hadback_fragment;
                break;
            case R.id.radioBg4:
            case R.id.radio4:
                itemSelect(radio4);
                viewPager.setCurrentItem(4);
                currentFragment = aftersales_refund_fragment;
                break;
            case R.id.radioBg5:
            case R.id.radio5:
                itemSelect(radio5);
                viewPager.setCurrentItem(5);
                currentFragment = aftersales_hadrefund_fragment;
                break;

            case R.id.radioBg6:
            case R.id.radio6:
                itemSelect(radio6);
                viewPager.setCurrentItem(6);
                currentFragment = aftersales_refuse_fragment;
                break;



            default:
                break;
        }
    }

    /**
     * Clears all seven buttons and then checks the passed one. Callers rely on it to leave exactly
     * one button checked.
     */
    private void itemSelect(RadioButton radioButton) {
        radio0.setChecked(false);
        radio1.setChecked(false);
        radio2.setChecked(false);
        radio3.setChecked(false);
        radio4.setChecked(false);
        radio5.setChecked(false);
        radio6.setChecked(false);
        radioButton.setChecked(true);
    }


    /**
     * The offset is the running total of distances this listener has passed to smoothScrollBy. It
     * is not read back from the view. scrollViewWidth is refreshed from the strip on every page
     * selection.
     */
    private int offset = 0;
    private int scrollViewWidth = 0 ;
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageSelected(int index) {
            switch (index) {
                case 0:
                    itemSelect(radio0);
                    currentFragment = aftersales_all_fragment;
                    break;
                case 1:
                    itemSelect(radio1);
                    currentFragment = aftersales_audit_fragment;
                    break;
                case 2:
                    itemSelect(radio2);
                    currentFragment = aftersales_back_fragment;
                    break;
                case 3:
                    itemSelect(radio3);
                    currentFragment = aftersales_hadback_fragment;
                    break;
                case 4:
                    itemSelect(radio4);
                    currentFragment = aftersales_refund_fragment;
                    break;
                case 5:
                    itemSelect(radio5);
                    currentFragment = aftersales_hadrefund_fragment;
                    break;

                case 6:
                    itemSelect(radio6);
                    currentFragment = aftersales_refuse_fragment;
                    break;


                default:
                    break;
            }

            // Scroll the tab strip so the selected tab stays visible
            scrollViewWidth = horizontalScrollView.getWidth();

            // The fixed step sizes are in pixels: 100 per tab for the right-hand limit and 40 per
            // tab for the left-hand limit.
            int maxLeftRange = index * 100;

            int rightrange = index * 40;


            // If the visible right edge (width + offset) falls short of the limit, the strip
            // scrolls right by the gap. For example, width 300, offset 0 and index 5 give a limit
            // of 500, so it scrolls 200 and offset becomes 200. At index 5 the left limit is 200,
            // which offset does not exceed, so nothing more happens.
            if (scrollViewWidth + offset < maxLeftRange) {
                horizontalScrollView.smoothScrollBy(maxLeftRange - (scrollViewWidth + offset), 0);
                offset += (maxLeftRange -  (scrollViewWidth + offset));

            }
            // If the tracked offset passes the left limit, the strip scrolls back so offset equals
            // it. Continuing the example, a later switch to index 1 gives a right limit of 100, so
            // there is no right scroll. The left limit is 40, so the strip scrolls by -160 and
            // offset becomes 40.
            if (offset > rightrange) {
                horizontalScrollView.smoothScrollBy(rightrange - offset, 0);
                offset += (rightrange -offset);
            }

        }

        /**
         * Required by ViewPager.OnPageChangeListener. Drag progress and scroll state are not used,
         * so only onPageSelected drives the tab strip.
         */
        public void onPageScrolled(int index, float arg1, int arg2) {


        }

        public void onPageScrollStateChanged(int index) {

        }
    }
}
