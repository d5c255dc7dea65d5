/*
 * Shows three list fragments in a ViewPager and keeps three radio buttons in step with it. Taps on
 * a button or the layout behind it go through onViewClicked, which checks that button with
 * itemSelect and moves the pager. Swipes go through MyPagerChangeListener.onPageSelected, which
 * calls itemSelect for the new page. itemSelect is the only place that changes which button is
 * checked, so both paths stay consistent. mList fixes the page order, and the indexes 0, 1 and 2
 * used in both switches must match it.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.main.adapter1.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的邀请: three tabs (team, agents, pickups), each a radio button plus the layout behind it, linked
 * to one ViewPager page.
 */
public class InvitationListActivity extends BaseActivity {

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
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
    @BindView(R.id.button_rg)
    RadioGroup buttonRg;
    @BindView(R.id.nomalItemBg)
    RelativeLayout nomalItemBg;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    /** Hidden: each fragment shows its own pages. */
    @BindView(R.id.wvTeam)
    WebView wvTeam;
    @BindView(R.id.wvAgent)
    WebView wvAgent;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Pages in adapter order. It is filled only in initViews, so a second call would append three
     * more fragments after the first three.
     */
    private List<Fragment> mList = new ArrayList<>();

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        // The back arrow just finishes the activity, with no result set.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invitation_list;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public void initViews() {
        // Attached before the adapter and the first setCurrentItem, so any page-selected event
        // they cause already reaches the listener.
        viewPager.setOnPageChangeListener(new MyPagerChangeListener());
        // Page order: 0 team, 1 agents, 2 pickups, as in onViewClicked and onPageSelected.
        mList.add(new InvitationListFragment());
        mList.add(new AgentListFragment());
        mList.add(new TakingGoodsListFragment());
        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), mList));
        viewPager.setCurrentItem(0);
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    /**
     * The button and the layout behind it open the same page.
     */
    @OnClick({R.id.radio0, R.id.radioBg0, R.id.radio1, R.id.radioBg1, R.id.radio2, R.id.radioBg2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio0:
            case R.id.radioBg0:
                // Checking the button here gives immediate feedback. When the page actually
                // changes, onPageSelected calls itemSelect for the same button again, which leaves
                // the same state. Example: tapping radioBg1 checks radio1 and shows page 1, the
                // AgentListFragment.
                itemSelect(radio0);
                viewPager.setCurrentItem(0);
                break;
            case R.id.radio1:
            case R.id.radioBg1:
                itemSelect(radio1);
                viewPager.setCurrentItem(1);
                break;
            case R.id.radio2:
            case R.id.radioBg2:
                itemSelect(radio2);
                viewPager.setCurrentItem(2);
                break;
        }
    }

    /**
     * The buttons sit inside layouts, so buttonRg does not uncheck them; it is done here.
     */
    private void itemSelect(RadioButton radioButton) {
        // Clearing all three before checking one leaves exactly one checked, whatever was checked
        // before. If the argument is not one of radio0, radio1 or radio2, none of these three
        // stays checked.
        radio0.setChecked(false);
        radio1.setChecked(false);
        radio2.setChecked(false);
        radioButton.setChecked(true);
    }

    /**
     * Keeps the buttons in step with the page shown after a swipe.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Positions without a case leave the buttons unchanged, so a fourth page would need
            // its own case and button.
            switch (position) {
                case 0:
                    itemSelect(radio0);
                    break;
                case 1:
                    itemSelect(radio1);
                    break;
                case 2:
                    itemSelect(radio2);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
