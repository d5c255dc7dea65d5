/*
 * Builds a two-page screen for one activity id. initViews creates HotFragment and BrandFragment
 * with the id extra, puts them in mList in that order and hands the list to
 * TabFragmentPagerAdapter; HotFragment's callback writes the activity name into the toolbar title.
 * A page listener and a RadioGroup listener then keep the selected page and the checked button in
 * step in both directions.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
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

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.ActivityDataListEntity;
import com.zenrivan.shop.main.adapter1.TabFragmentPagerAdapter;
import com.zenrivan.shop.main.tab1.fragment.BrandFragment;
import com.zenrivan.shop.main.tab1.fragment.HotFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 会场：商品(HotFragment) / 素材(BrandFragment) 两个页签。
 * extra "id" 为会场(活动) id；标题在商品页每次加载完数据后设为会场名称。
 */
public class HotAndBrandActivity extends BaseActivity {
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
    @BindView(R.id.button_rg)
    RadioGroup buttonRg;
    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The index order is fixed by initViews: 0 is HotFragment and 1 is BrandFragment, and both
     * listeners below rely on that mapping.
     */
    private List<Fragment> mList = new ArrayList<>();
    private TabFragmentPagerAdapter adapter;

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
    public int getLayoutId() {
        return R.layout.activity_hot_and_brand;
    }

    @Override
    public void initViews() {
        String id = getBundleValue("id");
        // Each call overwrites the title; before the first call, nothing here sets it.
        HotFragment hotFragment = HotFragment.newInstance(id, new HotFragment.OnEventListener() {
            @Override
            public void onGetDataAfter(ActivityDataListEntity mActivityInfo) {
                mTvTitle.setText(mActivityInfo.getActivity_name());
            }
        });
        mList.add(hotFragment);
        mList.add(BrandFragment.newInstance(id));
        adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), mList);
        viewPager.setAdapter(adapter);
        // The page listener is added only after this call, so it does not check radio0 now.
        viewPager.setCurrentItem(0);
        // 滑动页面时勾选对应的按钮，按钮再切换页面；页面已显示时不会再触发，不会循环
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 checks radio1; with two pages that means position 1.
                // Example: swiping to the second page checks radio1, whose listener then calls
                // setCurrentItem(1) on the page already shown.
                if (position == 0) {
                    radio0.setChecked(true);
                } else {
                    radio1.setChecked(true);
                }
            }
        });
        buttonRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two buttons, including -1 from clearCheck, fall through and
                // leave the page as it is.
                switch (checkedId) {
                    case R.id.radio0:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.radio1:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {

    }

    /**
     * HotFragment 自己 startActivityForResult(GoodsChooseActivity, 1001)；
     * FragmentActivity 在 super 里把结果转给该 fragment，所以必须调用 super。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
