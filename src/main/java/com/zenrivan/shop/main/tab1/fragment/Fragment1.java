/*
 * Runs the first tab's home screen: a horizontal strip of category chips, a popup grid of the same
 * categories, a ViewPager with one page per category, and a left drawer menu. initViews sets up
 * the drawer fragment, the strip adapter and the popup, then loadData asks the presenter for
 * categories, and the presenter answers through activity_category_list, which builds the pages and
 * refills both adapters. Strip taps, popup taps and page swipes each update the same checked flags
 * so the highlight follows the current page. Page changes scroll the strip through
 * smoothMoveToPosition, which can hand a second scroll to the strip's idle listener through
 * mShouldScroll and mToPosition.
 */
package com.zenrivan.shop.main.tab1.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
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
import com.zenrivan.shop.entitys.ActivityCategoryEntity;
import com.zenrivan.shop.main.adapter.Fragement1CategoryAdpter;
import com.zenrivan.shop.main.adapter.Fragement1CategoryMoreAdpter;
import com.zenrivan.shop.main.adapter1.TabFragmentPagerAdapter;
import com.zenrivan.shop.main.tab1.activity.QRCodeScanActivity;
import com.zenrivan.shop.main.tab1.activity.SearchActivity;
import com.zenrivan.shop.main.tab1.activity.SelectSpecialForwardingActivity;
import com.zenrivan.shop.main.tab1.contract.Fragment1Contract;
import com.zenrivan.shop.main.tab1.presenter.Fragment1Presenter;
import com.zenrivan.shop.utils.GridSpacingItemDecoration;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class Fragment1 extends BaseFragment<Fragment1Contract.View, Fragment1Contract.Presenter> implements Fragment1Contract.View {
    @BindView(R.id.mTvBrand)
    TextView mTvBrand;
    @BindView(R.id.mTvScan)
    TextView mTvScan;
    @BindView(R.id.mTvBroadcast)
    TextView mTvBroadcast;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.mToolbar)
    RelativeLayout mToolbar;
    @BindView(R.id.img_open)
    ImageView imgOpen;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.openItemBg)
    LinearLayout openItemBg;
    @BindView(R.id.nomalItemBg)
    RelativeLayout nomalItemBg;
    @BindView(R.id.menu_frg)
    FrameLayout menuFrg;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.recyclerViewCategory)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.recyclerViewMore)
    RecyclerView recyclerViewCategoryMore;
    private FragmentManager mManager;//fragment管理类
    /**
     * Drawer content, placed into menu_frg in initViews and reloaded each time the drawer opens.
     */
    private LeftMenuFrgement mLeftMenuFrgement;
    /**
     * Pages for the pager, one per category in list order, so page index and strip position match.
     */
    private List<Fragment> mList = new ArrayList<>();
    private RecyclerView catetoryrecyclerView;
    Fragement1CategoryAdpter mCategoryAdapter;
    Fragement1CategoryMoreAdpter mCategoryMoreAdapter;
    private PopupWindow mPopupWindow;
    /**
     * Latest list from the presenter; both adapters are given this same list instance, so a
     * checked flag set on one item shows in the strip and in the popup.
     */
    private List<ActivityCategoryEntity> mCategoryList;
    /**
     * Target position of a deferred strip scroll, read by the idle listener when mShouldScroll is
     * set.
     */
    private int mToPosition;
    TabFragmentPagerAdapter adapter;
    private boolean mShouldScroll;
    /**
     * Id of the category last tapped in the strip, used to restore its checked flag when a new
     * list arrives.
     */
    private String mCurrentCategoryId = "";
    /**
     * False until the pages are built; loadData clears it so the next response rebuilds pages,
     * while onRefresh leaves it set so pages are kept.
     */
    private boolean mIsRefresh = false;
    Unbinder unbinder;
    private ActionBarDrawerToggle drawerbar;

    public Fragment1() {
    }

    @Override
    public Fragment1Contract.Presenter createPresenter() {

        return new Fragment1Presenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {
        // Keeps the strip highlight and scroll position in step with swipes between pages.
        viewPager.setOnPageChangeListener(new Fragment1.MyPagerChangeListener());
        // Child manager, handed to the pager adapter so the pages are nested under this fragment.
        mManager = getChildFragmentManager();
        mLeftMenuFrgement = LeftMenuFrgement.newInstance(false);
        // The drawer fragment is placed through the enclosing fragment's manager, not through
        // mManager.
        getFragmentManager().beginTransaction()
                .replace(R.id.menu_frg, mLeftMenuFrgement)
                .commit();
        // Locked closed, so a swipe gesture does not open the drawer; it opens only through
        // openDrawer in onViewClicked.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mLeftMenuFrgement.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any drawer menu item jumps to page 1, whatever item was tapped, and then closes
                // the drawer.
                viewPager.setCurrentItem(1);
                drawerLayout.closeDrawers();
            }
        });


        /**
         * 一级类目
         */


        List<ActivityCategoryEntity> data = new ArrayList<>();
        // Starts empty; items arrive through setNewData in activity_category_list.
        mCategoryAdapter = new Fragement1CategoryAdpter(data);
        mCategoryAdapter.setmContext(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewCategory.setLayoutManager(manager);
        recyclerViewCategory.setAdapter(mCategoryAdapter);
        mCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Matches by id, so every item sharing the tapped id is checked and all others
                // cleared; the id is also kept in mCurrentCategoryId for later reloads.
                final ActivityCategoryEntity activityCategoryEntity = (ActivityCategoryEntity) mCategoryAdapter.getData().get(position);
                for (ActivityCategoryEntity categoryEntity : mCategoryAdapter.getData()) {
                    if (categoryEntity.getId().equals(activityCategoryEntity.getId())) {
                        mCurrentCategoryId = categoryEntity.getId();
                        categoryEntity.setChecked(true);
                    } else {
                        categoryEntity.setChecked(false);
                    }
                }
                // Page index equals strip position because pages are built in list order; this
                // also fires onPageSelected.
                viewPager.setCurrentItem(position);
                mCategoryAdapter.notifyDataSetChanged();
            }
        });
        //滑动停止后继续滚动到目标条目
        recyclerViewCategory.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only when a deferred scroll is pending and the strip has come to rest, so the
                // second pass can reach the target now on screen.
                if (mShouldScroll && RecyclerView.SCROLL_STATE_IDLE == newState) {
                    mShouldScroll = false;
                    smoothMoveToPosition(recyclerView, mToPosition);
                }
            }

        });
        // Must come before loadData, since the response writes into mCategoryMoreAdapter, which
        // initPopowindow creates.
        initPopowindow();
        loadData();

    }

    /**
     * Span follows text length bands: 4 to 5 characters give 2, 6 to 8 give 3, 9 to 11 give 4,
     * more than 12 give 5, anything else 1; for example a 7-character text falls in the second
     * band and spans 3.
     */
    private void setGridLayoutManagerW(GridLayoutManager gridLayoutManager) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every span is measured on a fixed list of five identical 12-character strings,
                // not on the adapter data. Length 12 matches no branch (the last needs more than
                // 12), so each cell gets span 1. Positions past 4 wrap around the fixed list.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < 5; i++) {
                    list.add("卓不凡卓不凡卓不凡卓不凡");
                }
                String text = list.get(position % list.size());
                int size = text.length();
                if (3 < size && size < 6) {
                    return 2;
                } else if (5 < size && size < 9) {
                    return 3;
                } else if (8 < size && size < 12) {
                    return 4;
                } else if (12 < size) {
                    return 5;
                } else {
                    return 1;
                }
            }
        });
    }

    /**
     * Resets mIsRefresh before the request, so the reply builds the pages anew.
     */
    public void loadData() {
        mIsRefresh = false;
        mPresenter.activity_category_list();
    }

    @Override
    public void activity_category_list(BaseListEntity entity) {
        // Pages are built only once a non-empty list arrives, as the first load reads element 0.
        mCategoryList = entity.getData().getDatalist();
        if (!mIsRefresh && !mCategoryList.isEmpty()) {
            mList.clear();
            ((ActivityCategoryEntity) entity.getData().getDatalist().get(0)).setChecked(true);
            for (ActivityCategoryEntity categoryEntity : mCategoryList) {
                // An empty id maps to page argument 0; any other id is parsed as an int, for
                // example "12" gives FragmentMain.newInstance(12), and a non-numeric id throws
                // NumberFormatException.
                if (categoryEntity.getId().equals("")) {
                    mList.add(FragmentMain.newInstance(0));
                } else {
                    mList.add(FragmentMain.newInstance(Integer.parseInt(categoryEntity.getId())));
                }
            }
            adapter = new TabFragmentPagerAdapter(mManager, mList);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(0);
            FragmentMain.newInstance(0);
            // Later replies skip the page build and only refresh the adapters and checked flags.
            mIsRefresh = true;
        }
        // Checked flags are applied to the items the strip adapter holds before the new list is
        // swapped in.
        for (ActivityCategoryEntity categoryEntity : mCategoryAdapter.getData()) {
            if (categoryEntity.getId().equals(mCurrentCategoryId)) {
                categoryEntity.setChecked(true);
            } else {
                categoryEntity.setChecked(false);
            }
        }
        mCategoryAdapter.setNewData(mCategoryList);
        mCategoryMoreAdapter.setNewData(mCategoryList);

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_1;
    }

    /**
     * Unlike loadData, this keeps mIsRefresh, so once pages exist only the adapters are refreshed.
     */
    public void onRefresh() {
        mPresenter.activity_category_list();
    }


    @Override
    public void getError(int code) {
    }

    @Override
    public Fragment1Contract.View createView() {
        return this;
    }

    /**
     * Hands the base class's lifecycle transformer to the presenter so its streams are bound to
     * this fragment's lifecycle.
     */
    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void initListeners() {
        //设置左侧菜单的滑动
        drawerbar = new ActionBarDrawerToggle(getActivity(), drawerLayout,
                null, R.string.open, R.string.close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Menu data is reloaded on every opening before the fragment is shown.
                mLeftMenuFrgement.loadData();
                FragmentTransaction transaction = mManager.beginTransaction();
                transaction.show(mLeftMenuFrgement);
                transaction.commit();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // The menu fragment is told about the close before the toggle's own handling runs.
                mLeftMenuFrgement.clickCloseMenu();
                super.onDrawerClosed(drawerView);
            }

        };
        drawerLayout.setDrawerListener(drawerbar);
        // 退出时的回调
        mLeftMenuFrgement.setLeftMenuClickListener(new LeftMenuFrgement.onLeftMenuClickListener() {
            @Override
            public void onClick() {
                drawerLayout.closeDrawer(Gravity.START);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the view fields after the base class inflates the layout; the matching unbind in
        // onDestroyView nulls them again, so no view field may be used after that.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.mTvBrand, R.id.mTvScan, R.id.mTvBroadcast, R.id.edit_search, R.id.img_open, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvBrand:
                // The brand label toggles the drawer, telling the menu fragment before closing it.
                if (drawerLayout.isDrawerOpen(menuFrg)) {
                    mLeftMenuFrgement.clickCloseMenu();
                    drawerLayout.closeDrawer(Gravity.START);
                } else {
                    drawerLayout.openDrawer(Gravity.START);
                }
                break;
            case R.id.mTvScan:
                startActivity(new Intent(getActivity(), QRCodeScanActivity.class));
                break;
            case R.id.mTvBroadcast:
                startActivity(new Intent(getActivity(), SelectSpecialForwardingActivity.class));
                break;
            case R.id.edit_search:
                // The flag tells SearchActivity that it was not opened from the third tab.
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("isFromFragment3", false));
                break;
            case R.id.img_open:
                // Centered on screen, shifted 50 pixels down; nomalItemBg only supplies the window
                // token.
                mPopupWindow.showAtLocation(nomalItemBg, Gravity.CENTER, 0, 50);
                break;
            case R.id.img_close:
                break;
        }
    }


    private void itemSelect(RadioButton checkedButton, RadioButton normalButton1, RadioButton normalButton2) {
        checkedButton.setChecked(true);
        normalButton1.setChecked(true);
        normalButton2.setChecked(true);
        openItemBg.setVisibility(View.GONE);
    }


    /**
     * 隐藏输入法
     */
    protected void closeInput() {

        // Returns early when nothing has focus or the focused view has no window token, since
        // hiding the keyboard needs that token.
        View view = getActivity().getCurrentFocus();
        if (null == view || null == view.getWindowToken()) {
            return;
        }
        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            // 关闭软件盘：
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }


    /**
     * Clears every chip, then checks the one at the selected page index and scrolls the strip to
     * it.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            for (ActivityCategoryEntity categoryEntity : mCategoryAdapter.getData()) {
                categoryEntity.setChecked(false);

            }
            // Guards against a page index beyond the strip's current list, which would otherwise
            // throw.
            if (position < mCategoryAdapter.getData().size()) {
                mCategoryAdapter.getData().get(position).setChecked(true);
                mCategoryAdapter.notifyDataSetChanged();
            }
            move(position);
            switch (position) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    break;
            }
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageScrollStateChanged(int arg0) {
        }
    }


    private void initPopowindow() {
        // Inflated without a parent, so the popup window alone sizes the content.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_category, null);
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // Full screen width, and screen height less 200 pixels.
        mPopupWindow = new PopupWindow(contentView, width, height - 200);
        // A background drawable is set so that outside touches reach the popup and dismiss it
        // together with setOutsideTouchable.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        catetoryrecyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerViewMore);
        // Starts with no data; activity_category_list fills it with the same list as the strip.
        mCategoryMoreAdapter = new Fragement1CategoryMoreAdpter(null);
        mCategoryMoreAdapter.setmContext(mContext);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        // Span sizes come from setGridLayoutManagerW on a 3-column grid.
        setGridLayoutManagerW(layoutManager);
        catetoryrecyclerView.setLayoutManager(layoutManager);
        catetoryrecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 20, true));
        catetoryrecyclerView.setAdapter(mCategoryMoreAdapter);
        mCategoryMoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Checks the tapped id in both lists, moves the pager to the tapped position,
                // repaints both adapters and closes the popup.
                final ActivityCategoryEntity activityCategoryEntity = (ActivityCategoryEntity) mCategoryMoreAdapter.getData().get(position);
                for (ActivityCategoryEntity categoryEntity : mCategoryAdapter.getData()) {
                    if (categoryEntity.getId().equals(activityCategoryEntity.getId())) {
                        categoryEntity.setChecked(true);
                    } else {
                        categoryEntity.setChecked(false);

                    }
                }
                for (ActivityCategoryEntity categoryEntity : mCategoryMoreAdapter.getData()) {
                    if (categoryEntity.getId().equals(activityCategoryEntity.getId())) {
                        categoryEntity.setChecked(true);
                    } else {
                        categoryEntity.setChecked(false);

                    }
                }
                // Changing the page also fires onPageSelected, which rechecks the strip by
                // position and scrolls it.
                viewPager.setCurrentItem(position);
                mCategoryAdapter.notifyDataSetChanged();
                mCategoryMoreAdapter.notifyDataSetChanged();
                mPopupWindow.dismiss();
            }
        });

        contentView.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Always scrolls the strip, never the popup grid.
     */
    private void move(int position) {
        smoothMoveToPosition(recyclerViewCategory, position);
    }

    // 目标在可见范围之后时先滚动，滑动停止后再次定位
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // First and last on-screen layout positions decide which of three scroll cases applies.
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // Scrolling to a position after the visible range stops once it comes on screen, so
            // the target is stored and the idle listener calls this again; for example with items
            // 2 to 5 shown and target 8, the first pass sets mToPosition to 8 and the second pass
            // handles 8 as visible.
            mRecyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }
    }

    /**
     * Lets callers outside switch the page; onPageSelected then updates the strip as for a swipe.
     */
    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }
}
