/*
 * Builds a tab screen with a horizontal category strip above a ViewPager of five list pages, plus
 * a side drawer that holds a LeftMenuFrgement. initViews creates the pages with type ids "1" to
 * "5" and wires the drawer, the search box and an empty category adapter; it then asks the
 * presenter for categories, which arrive in found_get_type. Category taps and pager swipes keep
 * each other in step by position, so strip entry i must match page i. initListeners uses
 * mLeftMenuFrgement, which initViews creates, so it depends on initViews having run first.
 */
package com.zenrivan.shop.main.tab3.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.FoundCategoryEntity;
import com.zenrivan.shop.main.adapter.Fragement3CategoryAdpter;
import com.zenrivan.shop.main.adapter1.TabFragmentPagerAdapter;
import com.zenrivan.shop.main.tab1.activity.SearchActivity;
import com.zenrivan.shop.main.tab1.fragment.LeftMenuFrgement;
import com.zenrivan.shop.main.tab3.contract.Fragment3Contract;
import com.zenrivan.shop.main.tab3.presenter.Fragment3Presenter;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class Fragment3 extends BaseFragment<Fragment3Contract.View, Fragment3Contract.Presenter> implements Fragment3Contract.View {

    @BindView(R.id.mTvBrand)
    TextView mTvBrand;
    @BindView(R.id.edit_search)
    TextView editSearch;
    /**
     * Child fragment manager of this fragment; it backs the pager adapter, so the five pages
     * belong to this fragment rather than its host.
     */
    private FragmentManager mManager;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.mToolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.menu_frg3)
    FrameLayout menuFrg;
    @BindView(R.id.drawer_layout3)
    DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerbar;
    private LeftMenuFrgement mLeftMenuFrgement;
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;
    @BindView(R.id.recyclerViewCategory)
    RecyclerView recyclerViewCategory;

    TabFragmentPagerAdapter adapter;
    private Fragment currentFragment;
    /**
     * Page order here fixes the pager positions 0 to 4, which category strip positions are matched
     * against.
     */
    private List<Fragment> mList = new ArrayList<>();
    private find_fragment_recommend mFindFragmentRecommend;
    private find_fragment_activity mFindFragmentActivity;
    private find_fragment_scene mFindFragmentScene;
    private find_fragment_brand mfindFragmentBrand;
    private find_fragment_notice mFindFragmentNotice;
    Unbinder unbinder;
    Fragement3CategoryAdpter mCategoryAdapter;
    /**
     * Receives drawer menu clicks after the drawer has closed; when null, a menu click only closes
     * the drawer.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public Fragment3Contract.Presenter createPresenter() {
        return new Fragment3Presenter(mContext);
    }

    /**
     * Read at click time, so it may be set before or after initViews.
     */
    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void initViews() {
        viewPager.setOnPageChangeListener(new MyPagerChangeListener());
        mManager = getChildFragmentManager();
        // The type id strings become each page's "typeid" argument; for find_fragment_activity
        // that id is sent with every list request.
        mFindFragmentRecommend = find_fragment_recommend.newInstance("1");
        ((find_fragment_recommend) mFindFragmentRecommend).mContext = mContext;
        mFindFragmentActivity = find_fragment_activity.newInstance("2");
        mFindFragmentScene = find_fragment_scene.newInstance("3");
        mfindFragmentBrand = find_fragment_brand.newInstance("4");
        mFindFragmentNotice = find_fragment_notice.newInstance("5");

        currentFragment = mFindFragmentRecommend;
        mList.add(mFindFragmentRecommend);
        mList.add(mFindFragmentActivity);
        mList.add(mFindFragmentScene);
        mList.add(mfindFragmentBrand);
        mList.add(mFindFragmentNotice);
        adapter = new TabFragmentPagerAdapter(mManager, mList);
        viewPager.setAdapter(adapter);
        // Starts on the first page, matching found_get_type, which checks the first category.
        viewPager.setCurrentItem(0);


//侧拉栏
        mLeftMenuFrgement = LeftMenuFrgement.newInstance(true);
        getFragmentManager().beginTransaction().replace(R.id.menu_frg3, mLeftMenuFrgement).commit();
        mLeftMenuFrgement.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The drawer closes before the click is passed on, so the host sees the click with
                // the menu already dismissed.
                drawerLayout.closeDrawers();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(adapter, view, position);
                }
            }
        });

        editSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isFromFragment3 extra tells SearchActivity which screen opened it.
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("isFromFragment3", true));
            }
        });

        ArrayList<FoundCategoryEntity> list = new ArrayList<>();
        // Starts empty, so the strip shows nothing until found_get_type replaces the list.
        mCategoryAdapter = new Fragement3CategoryAdpter(list);
        mCategoryAdapter.setmContext(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCategory.setLayoutManager(manager);
        recyclerViewCategory.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //切换tab。。。。。。。。。。。。。。。。。。
                FoundCategoryEntity lastEntity = mCategoryAdapter.getData().get(position);
                for (FoundCategoryEntity entity : mCategoryAdapter.getData()) {
                    // Entries are matched by id, not position, so if two entries share an id both
                    // end up checked.
                    if (entity.getId().equals(lastEntity.getId())) {
                        entity.setChecked(true);
                    } else {
                        entity.setChecked(false);
                    }
                }
                // Moving the pager also fires onPageSelected, which rechecks the same position
                // through itemSelect.
                viewPager.setCurrentItem(position);
                mCategoryAdapter.notifyDataSetChanged();
            }
        });
        // Runs last so mCategoryAdapter exists before the category response can arrive.
        loadData();
    }

    private void loadData() {
        mPresenter.found_get_type();
    }

    /**
     * Clears every check, then checks pos only if it is within the list. With five pages but three
     * categories, selecting page 4 leaves all entries unchecked, and no redraw is requested for
     * that case.
     */
    private void itemSelect(int pos) {
        for (FoundCategoryEntity entity : mCategoryAdapter.getData()) {
            entity.setChecked(false);
        }
        if (pos < mCategoryAdapter.getData().size()) {
            mCategoryAdapter.getData().get(pos).setChecked(true);
            mCategoryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Only page selection matters here; scroll callbacks are ignored.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int i) {
            itemSelect(i);
        }
    }

    @Override
    public void found_get_type(BaseListEntity<FoundCategoryEntity> result) {
        // The first entry is checked before the list is handed over, matching page 0; an empty
        // list makes get(0) throw.
        result.getData().getDatalist().get(0).setChecked(true);
        mCategoryAdapter.setNewData(result.getData().getDatalist());

    }

    @Override
    public void getError(int code) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter the transformer from bindToLifecycle so its streams can be tied to
        // this fragment.
        return bindToLifecycle();
    }

    @Override
    public void initListeners() {
        // The toggle has no toolbar and serves only as the drawer listener that reports open and
        // close.
        drawerbar = new ActionBarDrawerToggle(getActivity(), drawerLayout, null,
                R.string.open, R.string.close) {
            /**
             * 侧拉栏完全关闭时调用此方法
             */
            @Override
            public void onDrawerClosed(View view) {
                // The menu is told it closed before the base handling runs.
                mLeftMenuFrgement.clickCloseMenu();
                super.onDrawerClosed(view);
            }

            /**
             * 侧拉栏完全打开时调用此方法
             */
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Menu data is reloaded each time the drawer finishes opening.
                mLeftMenuFrgement.loadData();
                FragmentTransaction transaction = mManager.beginTransaction();
                transaction.show(mLeftMenuFrgement);
                transaction.commit();
            }

        };

        drawerLayout.setDrawerListener(drawerbar);
        // Lets the menu close the start drawer through its own close action.
        mLeftMenuFrgement.setLeftMenuClickListener(new LeftMenuFrgement.onLeftMenuClickListener() {
            @Override
            public void onClick() {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views that the base class inflated; the unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public Fragment3Contract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_3;
    }

    @OnClick(R.id.mTvBrand)
    public void onViewClicked() {
        // menuFrg is the drawer's content view, so this checks whether the menu is showing; the
        // keyboard is hidden before closing.
        if (drawerLayout.isDrawerOpen(menuFrg))
        {
            closeInput();
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        else
        {
            drawerLayout.openDrawer(GravityCompat.START);
        }
    }
    protected void closeInput() {
        InputMethodManager manager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
        // The window token comes from the focused view, so with nothing focused there is no
        // keyboard to hide.
        if (getActivity().getCurrentFocus() != null)
            manager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
