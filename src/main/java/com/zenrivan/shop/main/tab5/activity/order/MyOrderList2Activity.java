/*
 * Shows one order list page in a ViewPager, either as a keyword search result opened from
 * MyOrderListActivity or as a list filtered by a status passed in the intent. initImmersionBar
 * reads the "from" extra to choose the mode, sets the toolbar and search bar to match, and in
 * search mode copies the type and keyword extras into mType and mKeyword. initViews then builds
 * the single OrderFragment from those same fields, so they must be filled before initViews runs or
 * the fragment starts with empty strings. The search dialog lets the user change type and keyword,
 * updates both fields and hands them to that same fragment through Search.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.app.AlertDialog;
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
import com.zenrivan.shop.main.view.MultiLineRadioGroup;
import com.zenrivan.shop.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单的二级页面
 */
public class MyOrderList2Activity extends BaseActivity {
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.drawer_layout)
    LinearLayout drawerLayout;
    private ActionBarDrawerToggle drawerbar;
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;
    private FragmentManager mManager;
    TabFragmentPagerAdapter adapter;
    /**
     * Holds only orderlist_all_fragment; the pager adapter reads its pages from this list.
     */
    private List<Fragment> mList = new ArrayList<>();
    /**
     * The only page shown, and the target of every search submitted from the dialog.
     */
    private OrderFragment orderlist_all_fragment;

    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.layHint)
    LinearLayout layHint;

    /**
     * Search type code "1" to "6", matching the six radio buttons in the search dialog; the empty
     * default matches no code, so no button is pre-checked.
     */
    private String mType = "";
    private String mKeyword = "";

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
        // Search mode is detected by comparing "from" with MyOrderListActivity's class name, which
        // that activity puts into the intent it sends here; the search bar is shown only in this
        // mode and the hint layout only in the other.
        if (getBundleValue("from").equals(MyOrderListActivity.class.getName())) {
            mType = getBundleValue("type");
            mKeyword = getBundleValue("keyword");

            editSearch.setText(getBundleValue("keyword"));
            searchBg.setVisibility(View.VISIBLE);
        } else {
            mToolbar.setTitle("订单列表");
            layHint.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViews() {
        mManager = getSupportFragmentManager();

        // Same test as in initImmersionBar; in search mode the fragment gets -1 as its status
        // along with mType and mKeyword, otherwise it gets the "status" int extra.
        if (getBundleValue("from").equals(MyOrderListActivity.class.getName())) {
            orderlist_all_fragment = OrderFragment.newInstance(-1, mType, mKeyword);
        } else {
            orderlist_all_fragment = OrderFragment.newInstance(getBundleIntValue("status"));
        }


        mList.add(orderlist_all_fragment);
        // With a one-element list the pager has a single page, so index 0 is the only valid item.
        adapter = new TabFragmentPagerAdapter(mManager, mList);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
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

    @OnClick({R.id.edit_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_search:
                openSearchCondition();
                break;
        }
    }

    //打开查询条件
    private void openSearchCondition() {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // Setting FLAG_ALT_FOCUSABLE_IM and then clearing it together with FLAG_NOT_FOCUSABLE
        // leaves the dialog window focusable, so the EditText inside it can receive the soft
        // keyboard.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // The keyboard stays hidden when the dialog opens, and the window resizes when the
        // keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.dialog_order_search);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The width is 80% of the screen height in landscape and of the screen width
            // otherwise; integer division runs first, so 1085 gives 1085 / 10 = 108, then 108 * 8
            // = 864.
            layoutParams.width = StringUtils.getScreenHeight(getApplicationContext()) / 10 * 8;
        } else {
            layoutParams.width = StringUtils.getScreenWidth(getApplicationContext()) / 10 * 8;
        }

        window.setAttributes(layoutParams);
        final EditText editResult = window.findViewById(R.id.edit_result);
        final MultiLineRadioGroup radioGroup = window.findViewById(R.id.radioGroup);
        // The listener is empty; the choice is read only when the user submits.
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

        // Pre-checks the button for the current mType, so reopening the dialog shows the last
        // submitted choice.
        if (mType.equals("1")) {
            rbBrand.setChecked(true);
        } else if (mType.equals("2")) {
            rbRemark.setChecked(true);
        } else if (mType.equals("3")) {
            rbOrderNo.setChecked(true);
        } else if (mType.equals("4")) {
            rbRecever.setChecked(true);
        } else if (mType.equals("5")) {
            rbGoogdsCode.setChecked(true);
        } else if (mType.equals("6")) {
            rbReceverPhone.setChecked(true);
        }

        TextView tvSubmit = window.findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first; editResult and radioGroup are still read
                // afterwards through the references captured above.
                dialog.dismiss();

                mKeyword = editResult.getText().toString();
                Log.w("checkid:", radioGroup.getCheckedRadioButtonId() + "");
                // Maps the checked button to its type code; if no button matches, mType keeps its
                // previous value.
                switch (radioGroup.getCheckedRadioButtonId()) {
                    case R.id.rbBrand:
                        mType = "1";
                        break;
                    case R.id.rbRemark:
                        mType = "2";
                        break;
                    case R.id.rbOrderNo:
                        mType = "3";
                        break;
                    case R.id.rbRecever:
                        mType = "4";
                        break;
                    case R.id.rbGoogdsCode:
                        mType = "5";
                        break;
                    case R.id.rbReceverPhone:
                        mType = "6";
                        break;
                }

                // The search bar shows the new keyword, and the fragment receives the new type and
                // keyword through Search.
                editSearch.setText(editResult.getText().toString());
                orderlist_all_fragment.Search(mType, mKeyword);
            }
        });


    }
}
