/*
 * Shows a two-tab cart screen: a ViewPager holding a goods-list fragment and a collection
 * fragment, kept in step with a two-button RadioGroup, under a title bar whose label toggles edit
 * mode on the goods list. Checking a radio moves the pager, and swiping the pager checks the
 * matching radio through itemSelect, which fires the check listener again for the page already
 * shown. A host can set DeleteClickListener and RefreshListener, and the fragment relays those
 * events from the goods list after doing its own handling. isEditStatus is the single edit flag:
 * edit flips it and a goods-list refresh clears it. The fragment must be created through
 * newInstance, because initViews reads the "hide" argument.
 */
package com.zenrivan.shop.main.tab4.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.main.adapter1.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class Fragment4 extends BaseFragment {


    @BindView(R.id.radio0)
    RadioButton radio0;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.button_rg)
    RadioGroup buttonRg;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.layTop)
    RelativeLayout layTop;
    Unbinder unbinder;

    private List<Fragment> mList = new ArrayList<>();
    private shopcar_goodslist_fragment mShopcar_goodslist_fragment;
    private shopcar_collection_fragment mShopcar_collection_fragment;
    TabFragmentPagerAdapter adapter;
    private FragmentManager mManager;
    private Fragment currentFragment;
    /**
     * Set by the host; read at click time, so it may be assigned after initViews, and a null value
     * just drops the click.
     */
    public View.OnClickListener DeleteClickListener;
    public SwipeRefreshLayout.OnRefreshListener RefreshListener;
    /**
     * Starts false, so the first edit call switches to the done label.
     */
    boolean isEditStatus = false;

    /**
     * Stores hide in the arguments so it survives the fragment being recreated by the system; true
     * hides layTop.
     */
    public static Fragment4 newInstance(boolean hide) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hide", hide);
        Fragment4 fragment = new Fragment4();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_4;
    }

    @Override
    public void initViews() {


        mTvTitle.setText("购物车");
        mTvConfirm.setText("编辑");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                edit(mTvConfirm);
            }
        });

        // getArguments() is null when the fragment is built with its plain constructor, which
        // would throw here.
        if (getArguments().getBoolean("hide", false)) {
            layTop.setVisibility(View.GONE);
        }

        viewPager.setOnPageChangeListener(new MyPagerChangeListener());
        mManager = getChildFragmentManager();
        mShopcar_goodslist_fragment = new shopcar_goodslist_fragment();
        mShopcar_goodslist_fragment.DeleteClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check means a host that never sets DeleteClickListener gets no callback
                // instead of a crash.
                if (DeleteClickListener != null) {
                    DeleteClickListener.onClick(v);
                }
            }
        };

        mShopcar_goodslist_fragment.RefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag and label are reset before the host is told, so a host reading state in
                // its own callback already sees edit mode off.
                isEditStatus = false;
                mTvConfirm.setText("编辑");
                if (RefreshListener != null) {
                    RefreshListener.onRefresh();
                }
            }
        };
        mShopcar_collection_fragment = new shopcar_collection_fragment();
        currentFragment = mShopcar_goodslist_fragment;

        // Clearing first keeps the list at exactly two pages if initViews runs again for a
        // recreated view.
        mList.clear();
        mList.add(mShopcar_goodslist_fragment);
        mList.add(mShopcar_collection_fragment);

        // Uses the child fragment manager so the pages live inside this fragment and are removed
        // along with it.
        adapter = new TabFragmentPagerAdapter(mManager, mList);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);


        buttonRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // For example, tapping radio1 moves to page 1 and hides the edit label, because
                // the collection page has no edit mode here.
                switch (checkedId) {
                    case R.id.radio0:
                        viewPager.setCurrentItem(0);
                        currentFragment = mShopcar_goodslist_fragment;
                        mTvConfirm.setVisibility(View.VISIBLE);
                        break;
                    case R.id.radio1:
                        viewPager.setCurrentItem(1);
                        currentFragment = mShopcar_collection_fragment;
                        mTvConfirm.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

    }


    @Override
    public void initListeners() {

    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    /**
     * Toggles edit mode and tells the goods list the new state: on the first call the label reads
     * done and clickEditBtn(true) runs, and on the second it reads edit and clickEditBtn(false)
     * runs. The label is a parameter so a host can pass its own TextView, as ShoppingCartActivity
     * does.
     */
    public void edit(TextView view) {
        //编辑
        isEditStatus = !isEditStatus;
        if (isEditStatus) {
            view.setText("完成");

        } else {
            view.setText("编辑");
        }
        mShopcar_goodslist_fragment.clickEditBtn(isEditStatus);
    }


    /**
     * 屏蔽掉两个RadioButton的选择状态
     *
     * @param itemButton
     */
    private void itemSelect(RadioButton itemButton) {

        // Both buttons are cleared first so exactly one stays checked; checking itemButton then
        // makes the RadioGroup fire its listener, which selects the page already shown.
        radio0.setChecked(false);
        radio1.setChecked(false);


        itemButton.setChecked(true);
    }

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        /**
         * Mirrors the radio listener so swiping gives the same label visibility as tapping: the
         * edit label shows only on page 0.
         */
        @Override
        public void onPageSelected(int pageId) {
            switch (pageId) {
                case 0:
                    itemSelect(radio0);
                    mTvConfirm.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    itemSelect(radio1);
                    mTvConfirm.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.view.View view = super.onCreateView(inflater, container, savedInstanceState);
        // The unbinder is kept so onDestroyView can release these views when the view hierarchy
        // goes away.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after super so the base class still has the bound views while it tears down; a
        // second unbind would throw.
        unbinder.unbind();
    }
}
