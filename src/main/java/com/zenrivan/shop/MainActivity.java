/*
 * Hosts the five bottom tabs. Users with no stored user id or without the registered flag go to
 * LoginActivity; everyone else gets the tab fragments, which are created or recovered and then
 * switched by RadioGroup checks. BaseActivity's onCreate runs initViews, initListeners and
 * initData in that order, so mManager exists before the tabs are looked up. showFragment tags each
 * tab with its class name when it first adds it, and initData looks tabs up by that tag after the
 * activity is recreated.
 */
package com.zenrivan.shop;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.socialize.UMShareAPI;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.main.login.LoginActivity;
import com.zenrivan.shop.main.tab1.fragment.Fragment1;
import com.zenrivan.shop.main.tab2.fragment.Fragment2;
import com.zenrivan.shop.main.tab3.fragment.Fragment3;
import com.zenrivan.shop.main.tab4.fragment.Fragment4;
import com.zenrivan.shop.main.tab5.fragment.Fragment5;
import com.zenrivan.shop.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

/**
 * 主界面：首页、客服、发现、购物车、我的五个 tab，由底部 RadioGroup 切换。
 * The tabs are added to one container and hidden or shown, so each keeps its views (Fragment1 and
 * Fragment3 keep their drawer menus in this activity's fragment manager).
 */
public class MainActivity extends BaseActivity<MainContract.View, MainContract.Presenter> implements MainContract.View {

    @BindView(R.id.main_frag)
    FrameLayout mainFrag;
    @BindView(R.id.button_rg)
    RadioGroup buttonRg;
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

    /**
     * Filled in initData; they stay null when initData sends the user to login instead.
     */
    private Fragment1 mFragment1;
    private Fragment2 mFragment2;
    private Fragment3 mFragment3;
    private Fragment4 mFragment4;
    private Fragment5 mFragment5;
    private FragmentManager mManager;
    /**
     * The tab now on screen, which the next showFragment call hides.
     */
    private Fragment currentFragment;

    @Override
    protected void initImmersionBar() {
        // The super call creates mImmersionBar, which must exist before it is configured below.
        super.initImmersionBar();
        // No title bar here: each tab has its own.
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainContract.Presenter createPresenter() {
        return new MainPresenter(mContext);
    }

    @Override
    public MainContract.View createView() {
        return this;
    }

    @Override
    public void initViews() {
        // Runs before initData, so the manager is ready when the tabs are looked up.
        mManager = getSupportFragmentManager();
    }

    @Override
    public void initListeners() {
        // The tab fields are read only when a radio is checked, and they are filled by initData,
        // which runs after this registration.
        buttonRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio0:
                        showFragment(mFragment1);
                        break;
                    case R.id.radio1:
                        showFragment(mFragment2);
                        break;
                    case R.id.radio2:
                        showFragment(mFragment3);
                        break;
                    case R.id.radio3:
                        showFragment(mFragment4);
                        break;
                    case R.id.radio4:
                        showFragment(mFragment5);
                        // 每次切到"我的"都刷新用户数据
                        mFragment5.loadData();
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // 未登录（没有用户 id，或还没填邀请码）先去登录
        if (getAppUserId().isEmpty() || !PreferencesManager.getInstance().isRegister()) {
            startActivity(LoginActivity.class);
            // finish and return skip all tab setup, so no fragment is created for this instance.
            finish();
            return;
        }
        // 重建时复用 fragment manager 已恢复的 tab
        mFragment1 = (Fragment1) mManager.findFragmentByTag(Fragment1.class.getName());
        if (mFragment1 == null) mFragment1 = new Fragment1();
        mFragment2 = (Fragment2) mManager.findFragmentByTag(Fragment2.class.getName());
        if (mFragment2 == null) mFragment2 = new Fragment2();
        mFragment3 = (Fragment3) mManager.findFragmentByTag(Fragment3.class.getName());
        if (mFragment3 == null) mFragment3 = new Fragment3();
        mFragment4 = (Fragment4) mManager.findFragmentByTag(Fragment4.class.getName());
        // Fragment4 comes from its factory with false, unlike the other tabs' plain constructors.
        if (mFragment4 == null) mFragment4 = Fragment4.newInstance(false);
        mFragment5 = (Fragment5) mManager.findFragmentByTag(Fragment5.class.getName());
        if (mFragment5 == null) mFragment5 = new Fragment5();
        // After recreation, recovered tabs are already added; hiding every added one makes the tab
        // shown below the only visible one.
        FragmentTransaction restored = mManager.beginTransaction();
        for (Fragment tab : new Fragment[]{mFragment1, mFragment2, mFragment3, mFragment4, mFragment5}) {
            if (tab.isAdded()) restored.hide(tab);
        }
        restored.commit();
        // 发现页侧拉栏里点预告品牌，同首页侧拉栏：回到首页的预告页
        mFragment3.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checking radio0 fires the RadioGroup listener, which shows Fragment1; its page
                // at index 1 is then selected.
                radio0.setChecked(true);
                mFragment1.setCurrentItem(1);
            }
        });

        // Set before showFragment, which hides currentFragment first.
        currentFragment = mFragment1;
        // currentFragment is already mFragment1, so this hides and shows the same tab in one
        // transaction, which leaves it shown; on a fresh start it is added here first.
        showFragment(mFragment1);
    }

    /**
     * Hides the current tab and shows the given one in a single transaction. If fragment is the
     * current tab, the hide and the show cancel out.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = mManager.beginTransaction();
        ft.hide(currentFragment);
        currentFragment = fragment;
        //判断该fragment是否已经被添加过
        if (!fragment.isAdded()) {
            // The class-name tag is the one initData passes to findFragmentByTag.
            ft.add(R.id.main_frag, fragment, fragment.getClass().getName()).show(fragment).commit();
        } else {
            ft.show(fragment).commit();
        }
    }

    @Override
    public void getError(int code) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Ties subscriptions made through this view to the activity's lifecycle.
        return bindToLifecycle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // super hands the results of startActivityForResult calls made by the tabs back to them.
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to the Umeng share SDK, which needs it to complete flows it
        // started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
