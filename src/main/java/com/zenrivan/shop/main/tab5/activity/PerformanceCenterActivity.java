/*
 * Shows a two-page performance screen: a ViewPager holds a day fragment and a month fragment, and
 * a radio group switches between them. After binding in onCreate, initViews builds both fragments
 * from the same fragment class with arguments 1 and 2 and adds them to the pager in that order. It
 * then keeps the pager and the radio group in step both ways: checking radio0 or radio1 moves the
 * pager to page 0 or 1, and selecting a page by swiping checks the matching radio button. Radio
 * ids and page indexes are paired by hand in two separate switches, so they must be changed
 * together.
 */
package com.zenrivan.shop.main.tab5.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.main.adapter1.TabFragmentPagerAdapter;
import com.zenrivan.shop.main.tab5.fragment.DayPerformanceFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明(业绩中心)
 */
public class PerformanceCenterActivity extends BaseActivity {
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
    @BindView(R.id.tvMeassage)
    TextView tvMeassage;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Page order follows insertion order, so index 0 is the day fragment and index 1 is the month
     * fragment, matching radio0 and radio1.
     */
    private List<Fragment> mList=new ArrayList<>();//定义要装fragment的列表
    private FragmentManager mManager;//创建fragmentmanager管理器对象
    TabFragmentPagerAdapter adapter;
    @BindView(R.id.button_rg)
    RadioGroup buttonRg;
   public DayPerformanceFragment dayPerformanceFragment;
    private DayPerformanceFragment monthPerformanceFragment;
    /**
     * Starts as the day fragment and is reassigned only by the radio group listener, to the
     * fragment whose button was just checked.
     */
    private Fragment currentFragment;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //在BaseActivity里初始化
        mImmersionBar.titleBar(mToolbar)
                //解决状态栏和布局重叠问题
                .statusBarDarkFont(true,0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        // The navigation arrow closes the page without setting a result.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        mTvTitle.setText("业绩中心");
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_performancecenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        viewPager.setOnPageChangeListener(new MyPagerChangeListener());
        mManager = getSupportFragmentManager();
        //初始化页面
        dayPerformanceFragment =DayPerformanceFragment.newInstance(1);//初始化日业绩fragment
        monthPerformanceFragment =DayPerformanceFragment.newInstance(2);//初始化月业绩fragment

        currentFragment=dayPerformanceFragment;//当前的fragment
        mList.add(dayPerformanceFragment);
        mList.add(monthPerformanceFragment);
        //创建适配器
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        //radiogroup 设置监听事件
        buttonRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the two radio ids move the pager; any other checkedId, such as the -1
                // reported when the group is cleared, falls through with no effect.
                switch (checkedId){
                    case R.id.radio0:
                        viewPager.setCurrentItem(0);
                        currentFragment=dayPerformanceFragment;
                        break;
                    case R.id.radio1:
                        viewPager.setCurrentItem(1);
                        currentFragment=monthPerformanceFragment;
                        break;
                }

            }
        });

    }

    @Override
    public void initListeners() {

    }
    //定义一个ViewPager页面变化的监听器
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }
        @Override
        public void onPageSelected(int i) {
            // Only indexes 0 and 1 are handled, which covers both entries in mList.
            switch (i) {
                case 0:

                    itemSelect(radio0);
                    break;
                case 1:
                    itemSelect(radio1);
                    break;
            }

        }
        @Override
        public void onPageScrollStateChanged(int i) {
        }

    }

    /**
     * 切换时修改图标样式
     */
    private void itemSelect(RadioButton item) {

        //先将两个图标设为未选中状态
        radio0.setChecked(false);
        // Clearing both buttons before checking the target leaves only the target checked,
        // whichever button was checked before.
        radio1.setChecked(false);

        //设置选中的图标为想要的图标
        item.setChecked(true);

    }

    /**
     * This page uses no presenter or view contract, so both factories return null.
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
    public void initData() {

    }
    /**
     * Clicks on the radio buttons do no work here; page switching runs through the group's check
     * listener instead.
     */
    @OnClick({R.id.radio0, R.id.radio1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radio0:
                break;
            case R.id.radio1:
                break;
        }
    }
}
