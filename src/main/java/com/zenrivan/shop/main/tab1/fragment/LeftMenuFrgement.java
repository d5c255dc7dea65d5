/*
 * A side-menu fragment with two pages, a LeftMenuNewFragment and a LeftMenuTrailerFragment, shown
 * in whichever of two ViewPagers isBelongFragment3 selects. The radio group and the pager drive
 * each other, so the checked button and the shown page stay in step. Text typed in the search box
 * is sent as a filter key to both pages at once. The presenter supplies two counts, which
 * set_brand_count shows in header labels. Tapping the close image hides the soft keyboard and then
 * notifies the registered onLeftMenuClickListener.
 */
package com.zenrivan.shop.main.tab1.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.main.adapter1.TabFragmentPagerAdapter;
import com.zenrivan.shop.main.tab1.contract.LeftMenuContract;
import com.zenrivan.shop.main.tab1.presenter.LeftMenuPresenter;
import com.zenrivan.shop.utils.InputTools;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuFrgement extends BaseFragment<LeftMenuContract.View, LeftMenuContract.Presenter> implements LeftMenuContract.View {
    @BindView(R.id.img_close2)
    ImageView imgClose2;
    @BindView(R.id.slide_radio0)
    RadioButton slideRadio0;
    @BindView(R.id.slide_radio1)
    RadioButton slideRadio1;
    @BindView(R.id.slide_edit_search)
    EditText slideEditSearch;
    @BindView(R.id.buttonRg)
    RadioGroup buttonRg;
    @BindView(R.id.leftViewPager1)
    ViewPager leftViewPager1;
    @BindView(R.id.leftViewPager3)
    ViewPager leftViewPager3;
    @BindView(R.id.newcount)
    TextView tvNewcount;
    @BindView(R.id.noticecount)
    TextView tvNoticecount;
    Unbinder unbinder;
    ViewPager viewPager;

    /**
     * Must be set before initViews, which reads it once to choose the pager; newInstance sets it
     * right after construction.
     */
    public boolean isBelongFragment3;

    public void setBelongFragment3(boolean belongFragment3) {
        isBelongFragment3 = belongFragment3;
    }

    @Override
    public LeftMenuContract.Presenter createPresenter() {
        return new LeftMenuPresenter(mContext);
    }

    /**
     * Both pages are created in initViews and stored in mList in this order, so pager position 0
     * is the new-list page and position 1 is the trailer page. currentFragment tracks which page
     * the radio group last chose.
     */
    private LeftMenuNewFragment mLeftMenuNewFragment;
    private LeftMenuTrailerFragment mLeftMenuTrailerFragment;
    private Fragment currentFragment;
    private FragmentManager mManager;
    private List<Fragment> mList = new ArrayList<>();
    TabFragmentPagerAdapter adapter;

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Optional. Trailer-page item clicks are forwarded only if this is non-null at click time, so
     * it may be set before or after initViews.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    @Override
    public void initViews() {
        if (isBelongFragment3) {
            leftViewPager1.setVisibility(View.GONE);
            viewPager = leftViewPager3;
        } else {
            leftViewPager3.setVisibility(View.GONE);
            viewPager = leftViewPager1;
        }
        viewPager.setOnPageChangeListener(new MyPagerChangeListener());
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        mManager = getChildFragmentManager();
        mLeftMenuNewFragment = new LeftMenuNewFragment();
        mLeftMenuTrailerFragment = new LeftMenuTrailerFragment();
        // The wrapper reads onItemClickListener at click time instead of capturing it once, so a
        // listener set later still takes effect.
        mLeftMenuTrailerFragment.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });
        currentFragment = mLeftMenuNewFragment;
        mList.add(mLeftMenuNewFragment);
        mList.add(mLeftMenuTrailerFragment);
        adapter = new TabFragmentPagerAdapter(mManager, mList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        // Checking a radio button moves the pager. MyPagerChangeListener handles the reverse
        // direction by checking the button for a swiped-to page. Ids other than the two buttons
        // are ignored.
        buttonRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.slide_radio0:
                        viewPager.setCurrentItem(0);
                        currentFragment = mLeftMenuNewFragment;
                        break;
                    case R.id.slide_radio1:
                        viewPager.setCurrentItem(1);
                        currentFragment = mLeftMenuTrailerFragment;
                        break;
                }
            }
        });
        // The pages' initData calls go out here as well as from their own initViews;
        // LeftMenuNewFragment.initData does nothing until its presenter exists.
        loadData();
        slideEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Reads the field's full text rather than just the changed span and sends the same
                // key to both pages, so switching pages keeps the same filter. An empty box sends
                // an empty key.
                mLeftMenuNewFragment.filter(slideEditSearch.getText().toString());
                mLeftMenuTrailerFragment.filter(slideEditSearch.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void loadData() {
        mPresenter.get_brand_count();
        mLeftMenuNewFragment.initData();
        mLeftMenuTrailerFragment.initData();

    }

    /**
     * Clears both buttons before checking the chosen one, so only view is left checked of the two.
     */
    private void itemSelect(final RadioButton view) {
        slideRadio0.setChecked(false);
        slideRadio1.setChecked(false);
        view.setChecked(true);
    }

    @Override
    public void set_brand_count(String brandCount, String brandSales) {
        // brandCount goes to the new-count label and brandSales to the notice-count label.
        tvNewcount.setText(brandCount);
        tvNoticecount.setText(brandSales);

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public LeftMenuContract.View createView() {
        return this;
    }

    @Override
    public void getError(int code) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.slide_menu;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the view. ButterKnife then fills the @BindView fields and hooks
        // the @OnClick method, and the Unbinder kept here is released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws, so this must run once for each onCreateView.
        unbinder.unbind();
    }

    public static LeftMenuFrgement newInstance(boolean belongFragment3) {

        LeftMenuFrgement fragment = new LeftMenuFrgement();
        fragment.setBelongFragment3(belongFragment3);
        return fragment;
    }


    @OnClick(R.id.img_close2)
    public void onViewClicked() {
        closeInput();
        closeMunu();
    }

    /**
     * 关闭键盘事件
     */
    public void closeInput() {
        // Nothing happens if no view has focus or the focused view is not attached to a window.
        View view = getActivity().getCurrentFocus();
        if (view != null && view.getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm.isActive()) {
                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
        }
    }


    public void clickCloseMenu() {
        InputTools.KeyBoard(slideEditSearch, "");
    }

    private onLeftMenuClickListener listener;

    public void setLeftMenuClickListener(onLeftMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, the close tap only hides the keyboard.
     */
    private void closeMunu() {
        if (listener != null) {
            listener.onClick();
        }
    }

    public interface onLeftMenuClickListener {
        void onClick();
    }

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {
            // Positions other than the two pages leave the buttons unchanged.
            switch (arg0) {
                case 0:
                    itemSelect(slideRadio0);
                    break;
                case 1:
                    itemSelect(slideRadio1);
                    break;
                default:
                    break;
            }
        }

    }
}
