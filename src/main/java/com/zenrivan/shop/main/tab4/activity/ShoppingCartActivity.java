/*
 * Hosts the shopping-cart screen: it sets up a toolbar with back navigation and an edit/done
 * label, then places a Fragment4, created with its top bar hidden, into main_frag. Tapping the
 * toolbar label calls Fragment4.edit with the activity's own TextView, so the fragment flips that
 * label's text. The refresh listener handed to the fragment puts the label back to the edit text
 * when the goods list refreshes. The label's click handler uses mFragment4, which initViews
 * assigns.
 */
package com.zenrivan.shop.main.tab4.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zenrivan.shop.MainContract;
import com.zenrivan.shop.MainPresenter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.main.tab4.fragment.Fragment4;

public class ShoppingCartActivity extends BaseActivity {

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
    @BindView(R.id.main_frag)
    FrameLayout mainFrag;

    private Fragment4 mFragment4;
    private FragmentManager mManager;
    private Fragment currentFragment;

    /**
     * Builds the only fragment this screen shows and wires it to the toolbar label before it is
     * displayed.
     */
    @Override
    public void initViews() {
        mManager = getSupportFragmentManager();
        mFragment4 = Fragment4.newInstance(true);

        // currentFragment is set to the same fragment before the first showFragment call, so that
        // call hides and then shows the same fragment in one transaction, and the show wins.
        currentFragment = mFragment4;

        // Fragment4 calls this after it has cleared its own edit flag, so the activity's label
        // must return to the edit text as well or it would still read done while edit mode is off.
        mFragment4.RefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mTvConfirm.setText("编辑");
            }
        };

        showFragment(mFragment4);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Asks ImmersionBar to fit the toolbar below the status bar and to use dark status-bar
        // text; init() applies both settings.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mTvTitle.setText("购物车");
        mTvConfirm.setText("编辑");
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Passes the activity's label rather than the fragment's, so Fragment4 toggles the
                // text the user actually sees here.
                mFragment4.edit(mTvConfirm);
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
    public MainContract.Presenter createPresenter() {
        return new MainPresenter(mContext);
    }

    /**
     * Swaps the visible fragment inside main_frag: it hides the current one, records the new one,
     * adds it the first time and otherwise only shows it, so an already-added fragment is never
     * added twice.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction ft = mManager.beginTransaction();
        ft.hide(currentFragment);
        currentFragment = fragment;
        //判断该fragment是否已经被添加过
        if (!fragment.isAdded()) {
            ft.add(R.id.main_frag, fragment).show(fragment).commit();
        } else {
            ft.show(fragment).commit();
        }
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_shoppingcart;
    }

    @Override
    public void initData() {

    }

}
