/*
 * Shows the user's shopping cart as a pull-to-refresh, load-more list of activity header rows
 * (item type 1) and goods rows (item type 2), and handles selection, deletion, remarks and
 * checkout. In normal mode each check change goes to the presenter and the list is fetched again.
 * In edit mode checks stay local in the rows' "1"/"0" selected flags and only feed the delete
 * button. The presenter answers through get_list, updateUI, deleteAfter and getError, which reload
 * pages, swap the empty view and recompute the totals bar via calcTotal. mIsEditMode must be set
 * before onRefresh runs, since it decides between fetching page 1 and just clearing selections.
 */
package com.zenrivan.shop.main.tab4.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.CartDataEntity;
import com.zenrivan.shop.entitys.ShoppingCartEntity;
import com.zenrivan.shop.main.adapter.ShopCarFragmentListAdpter;
import com.zenrivan.shop.main.tab1.activity.OrderActivity;
import com.zenrivan.shop.main.tab4.contract.ShopCarFragmentListContract;
import com.zenrivan.shop.main.tab4.presenter.ShopCarFragmentListPresenter;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.utils.ToastUtil;
import com.sunfusheng.marqueeview.MarqueeView;

import io.reactivex.ObservableTransformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own contract View (createView returns this), as the swipe refresh listener and as
 * the adapter's load-more listener.
 */
public class shopcar_goodslist_fragment extends BaseFragment<ShopCarFragmentListContract.View, ShopCarFragmentListContract.Presenter>
        implements ShopCarFragmentListContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    /**
     * Page last requested: reset to 1 on refresh and raised by load-more. pageTotal is the page
     * count from the last non-empty reply, so while both are 1 load-more ends at once.
     */
    private int pageno = 1;
    private int pageTotal = 1;
    private ShopCarFragmentListAdpter mAdapter;
    Unbinder unbinder;
    @BindView(R.id.tvSettlement)
    TextView tvSettlement;
    @BindView(R.id.allCount)
    TextView tvAmount;
    @BindView(R.id.count)
    TextView tvCount;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    /**
     * Edit mode keeps checks local for a batch delete, while normal mode sends them to the
     * presenter. mSelectAll tracks the select-all icon and is overwritten by every selectAll call.
     */
    private boolean mIsEditMode = false;
    private boolean mSelectAll = false;
    @BindView(R.id.chkAll)
    TextView chkAll;
    /**
     * Optional hooks for the hosting code. DeleteClickListener is called with a null view after
     * each updateUI, and RefreshListener after each list load outside edit mode.
     */
    public View.OnClickListener DeleteClickListener;
    public SwipeRefreshLayout.OnRefreshListener RefreshListener;
    @BindView(R.id.nomalStatus)
    RelativeLayout nomalStatus;

    @Override
    public ShopCarFragmentListContract.Presenter createPresenter() {
        return new ShopCarFragmentListPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int i, TextView textView) {

            }
        });
        // The adapter starts empty; rows arrive only through get_list.
        ArrayList<ShoppingCartEntity> dataList = new ArrayList<>();
        mAdapter = new ShopCarFragmentListAdpter(dataList, new ShopCarFragmentListAdpter.OnCheckedListener() {
            @Override
            public void onSingleCheckedAfter(ShoppingCartEntity bean, boolean checked) {

                if (mIsEditMode) {//是否开启编辑模式
                    // Only the first goods row with the same id is marked; the loop stops there.
                    for (ShoppingCartEntity entity : mAdapter.getData()) {
                        if (entity.getItemType() == 2 && entity.getId().equals(bean.getId())) {
                            entity.setSelected(checked ? "1" : "0");
                            break;
                        }
                    }

                    //根据当前选择是否是同一个活动
                    boolean selectAll = true;
                    // Each header row is recomputed as selected only when every goods row of its
                    // activity is selected, so a header with no goods rows of its own ends up "1".
                    // Select-all holds only if no goods row is unselected: with rows A selected
                    // and B not, it ends false.
                    for (ShoppingCartEntity entity : mAdapter.getData()) {
                        if (entity.getItemType() == 1) {
                            boolean activity_selected = true;
                            for (ShoppingCartEntity shoppingCartEntity : mAdapter.getData()) {
                                if (shoppingCartEntity.getItemType() != 2 || !shoppingCartEntity.getActivity_id().equals(entity.getHeard().getActivity_id()))
                                    continue;
                                if (shoppingCartEntity.getSelected().equals("0")) {
                                    activity_selected = false;
                                }
                            }
                            entity.getHeard().setSelected(activity_selected ? "1" : "0");
                        }
                        if (entity.getItemType() == 2 && entity.getSelected().equals("0")) {
                            selectAll = false;
                        }
                    }
                    // is_end is passed as false here, so chkAll stays enabled in edit mode
                    // whatever the rows' timeout state.
                    selectAll(selectAll, false);
                    mAdapter.notifyDataSetChanged();

                    //更新删除按钮的状态
                    updateDeleteState();
                } else {
                    // Totals are recomputed from the rows' flags as they stand, then the toggle
                    // for this row id is sent to the presenter.
                    calcTotal();//底部金额显示
                    mPresenter.cart_check_status(PreferencesManager.getInstance(getActivity()).getAppUserId(), bean.getId());
                }

            }

            @Override
            public void onDeleteButtonClick(ShoppingCartEntity bean) {
                // Confirming sends just this row's id to cart_cart_delete; cancelling only closes
                // the dialog.
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("确定要删除这1种商品吗？")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                mPresenter.cart_cart_delete(PreferencesManager.getInstance(getActivity()).getAppUserId(), bean.getId());
                                sDialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        }).show();
            }

            @Override
            public void onRemarkButtonClick(ShoppingCartEntity bean) {
                addNote(bean);
            }

            @Override
            public void onRptAddButtonClick(ShoppingCartEntity bean) {
                // Only the row id goes to cart_readd; nothing changes locally.
                mPresenter.cart_readd(PreferencesManager.getInstance(getActivity()).getAppUserId(), bean.getId());
            }

            @Override
            public void onActivityCheckedAfter(CartDataEntity caldata, boolean checked) {
                if (mIsEditMode) {//是否开启编辑模式
                    // Every goods row and header of this activity is set to the new state, and
                    // select-all is worked out in the same pass, so rows of other activities still
                    // count toward it.
                    boolean selectAll = true;
                    for (ShoppingCartEntity item : mAdapter.getData()) {
                        if (item.getItemType() == 2 && item.getActivity_id().equals(caldata.getActivity_id())) {
                            item.setSelected(checked ? "1" : "0");
                        }
                        if (item.getItemType() == 1 && item.getHeard().getActivity_id().equals(caldata.getActivity_id())) {
                            item.getHeard().setSelected(checked ? "1" : "0");
                        }
                        if (item.getItemType() == 2 && item.getSelected().equals("0")) {
                            selectAll = false;
                        }
                    }
                    selectAll(selectAll, false);
                    mAdapter.notifyDataSetChanged();

                    //更新删除按钮的状态
                    updateDeleteState();

                } else {
                    calcTotal();//底部金额显示
                    // Checking selects the whole activity through the presenter and unchecking
                    // cancels it. Both calls pass the activity id before the user id, the reverse
                    // of the other calls.
                    if (checked)
                        mPresenter.cart_select_activity_all(caldata.getActivity_id(), PreferencesManager.getInstance(getActivity()).getAppUserId());
                    else
                        mPresenter.cart_cancel_activity_all(caldata.getActivity_id(), PreferencesManager.getInstance(getActivity()).getAppUserId());


                }

            }
        });
        mAdapter.setmContext(mContext);
        mAdapter.setFragment(this);
        //init SwipeRefreshLayout
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);

        //init RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        // init Adapter
        mRecyclerView.setAdapter(mAdapter);
        // Load-more is bound to this RecyclerView, so reaching the end of the list calls
        // onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    @Override
    public void initListeners() {
        // The error view and the no-data view retry the same way. The spinner is shown first so
        // that get_list treats the reply as a fresh first page rather than an appended one.
        View.OnClickListener mRetryClickLisener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(mRetryClickLisener);
        mNoDataView.setOnClickListener(mRetryClickLisener);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            }
        });
    }


    /**
     * Called with true to enter edit mode and false to leave it. The field is set first so that
     * the onRefresh below takes its fetch branch when leaving. Entering only clears selections
     * locally; leaving fetches page 1 and drops the local checks.
     */
    public void clickEditBtn(boolean mIsEditMode) {
        this.mIsEditMode = mIsEditMode;
        if (mIsEditMode) {
            tvDelete.setVisibility(View.VISIBLE);
            nomalStatus.setVisibility(View.GONE);
            selectAll(false, false);
        } else {
            tvDelete.setVisibility(View.GONE);
            nomalStatus.setVisibility(View.VISIBLE);
            mSwipeRefresh.setRefreshing(true);
            onRefresh();
        }
        // Every row gets the mode flag, but the goods and header flags are reset to "0" only on
        // entering.
        for (ShoppingCartEntity item : mAdapter.getData()) {
            item.setEditMode(mIsEditMode);
            if (mIsEditMode) {
                if (item.getItemType() == 2) {
                    item.setSelected("0");
                }
                if (item.getItemType() == 1) {
                    item.getHeard().setSelected("0");
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        // Called again after the rows are reset, so the select-all icon ends up cleared either
        // way; with nothing picked the delete button starts disabled.
        if (mIsEditMode) {
            selectAll(false, false);
            updateDeleteState();
        }
    }

    @OnClick({R.id.chkAll, R.id.tvDelete, R.id.tvSettlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDelete:
                // The selected row ids are joined with commas and no trailing comma. The button is
                // enabled only while a row is selected, so the string is never empty here.
                String product_ids = "";
                for (ShoppingCartEntity item : mAdapter.getData()) {
                    if (item.getItemType() == 2 && item.getSelected().equals("1")) {
                        if (product_ids.equals(""))
                            product_ids = item.getId();
                        else
                            product_ids = product_ids + "," + item.getId();
                    }
                }
                final String finalIds = product_ids;
                // The count in the title comes from splitting the joined ids, so "7,9" gives 2.
                // finalIds keeps the string as it was when the dialog opened.
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("确定要删除这" + product_ids.split(",").length + "种商品吗？")
                        .setCancelText("取消")
                        .setConfirmText("确认")
                        .showCancelButton(true)
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                mPresenter.cart_cart_delete(PreferencesManager.getInstance(getActivity()).getAppUserId(), finalIds);
                                sDialog.dismiss();

                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        }).show();
                break;
            case R.id.chkAll:
                // The stored flag is flipped rather than read from the rows, so the icon toggles
                // even when the rows disagree with it.
                mSelectAll = !mSelectAll;
                selectAll(mSelectAll, false);
                if (mIsEditMode) {
                    for (ShoppingCartEntity item : mAdapter.getData()) {
                        if (item.getItemType() == 2) {
                            item.setSelected(mSelectAll ? "1" : "0");
                        }
                        if (item.getItemType() == 1) {
                            item.getHeard().setSelected(mSelectAll ? "1" : "0");
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                    //更新删除按钮的状态
                    updateDeleteState();
                } else {
                    // Outside edit mode no row is changed here; only the select-all or cancel
                    // request goes to the presenter for this user.
                    if (mSelectAll) {
                        mPresenter.cart_select_all(PreferencesManager.getInstance(getActivity()).getAppUserId());
                    }else {
                        mPresenter.cart_cancel_select_all(PreferencesManager.getInstance(getActivity()).getAppUserId());
                    }

                }
                break;
            case R.id.tvSettlement:
                // Only selected goods rows with is_timeout "0" are checked out. Unlike the delete
                // string, every id carries a trailing comma: rows 7 and 9 give "7,9,", which is
                // passed to OrderActivity as the "id" extra. An empty string shows a toast instead
                // of opening the order screen.
                String ids = "";
                for (ShoppingCartEntity item : mAdapter.getData()) {
                    if (item.getItemType() == 2 && item.getSelected().equals("1") && item.getIs_timeout().equals("0")) {
                        ids = ids + item.getId() + ",";
                    }
                }
                Log.w("ids", ids);
                if (ids.equals("")) {
                    ToastUtil.showLongToast("还没有任何商品可结算！");
                } else {
                    Intent in = new Intent(getActivity(), OrderActivity.class);
                    in.putExtra("id", ids);
                    startActivity(in);
                }


                break;
        }
    }

    //设置全选图标并更新标志
    private void selectAll(boolean isSelected, boolean is_end) {
        // is_end takes precedence over isSelected: it shows the select4 icon and disables chkAll,
        // while mSelectAll still takes isSelected. Otherwise chkAll is enabled, with select2 for
        // selected and select_gray for not selected.
        Drawable drawableLeft;
        if (is_end) {
            drawableLeft = this.getResources().getDrawable(R.mipmap.select4);
            chkAll.setEnabled(false);
        } else {
            chkAll.setEnabled(true);
            if (isSelected) {
                drawableLeft = this.getResources().getDrawable(R.mipmap.select2);

            } else {
                drawableLeft = this.getResources().getDrawable(R.mipmap.select_gray);

            }
        }
        mSelectAll = isSelected;
        chkAll.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        chkAll.setCompoundDrawablePadding(10);
    }

    /**
     * Starts the first load the same way as a pull, so get_list replaces the data instead of
     * appending it.
     */
    public void initData() {
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Outside edit mode page 1 is fetched. In edit mode nothing is fetched; the spinner is
        // stopped and every check and the select-all icon are cleared instead.
        if (!mIsEditMode) {
            pageno = 1;
            initList();
        } else {
            mSwipeRefresh.setRefreshing(false);
            for (ShoppingCartEntity item : mAdapter.getData()) {
                if (item.getItemType() == 2) {
                    item.setSelected("0");
                }
                if (item.getItemType() == 1) {
                    item.getHeard().setSelected("0");
                }
            }
            mAdapter.notifyDataSetChanged();
            selectAll(false, false);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off until the page or error reply arrives, which turns it
        // back on.
        mSwipeRefresh.setEnabled(false);
        // With pageno 2 and pageTotal 3, page 3 is requested; at pageno 3 the adapter is told that
        // no more pages exist.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    /**
     * Every fetch through here hides the delete button and shows the normal bar, so it is used
     * only outside edit mode. pageno is sent as a string.
     */
    private void initList() {
        tvDelete.setVisibility(View.GONE);
        nomalStatus.setVisibility(View.VISIBLE);
        mPresenter.cart_get_list(PreferencesManager.getInstance(getActivity()).getAppUserId(), pageno + "");
    }

    @Override
    public void get_list(List<ShoppingCartEntity> list, BaseListEntity.DataBean.PageBean pageBean, String[] msg) {
        mSwipeRefresh.setEnabled(true);
        // In edit mode the list is replaced outright and none of the refresh, load-more, footer or
        // marquee handling below runs; the new rows are set up as on entering edit mode (none
        // picked, select-all cleared) and the delete button follows them.
        if (mIsEditMode) {
            pageTotal = pageBean.getTp();
            mAdapter.setNewData(list);
            clickEditBtn(true);
        } else {
            // A fetch started by a refresh still has the spinner on, which is how a page-1 reply
            // replaces the list while a load-more reply is appended. pageTotal changes only when a
            // non-empty page arrives.
            if (list != null && list.size() > 0) {
                pageTotal = pageBean.getTp();
                if (mSwipeRefresh.isRefreshing()) {
                    mAdapter.setNewData(list);
                    mSwipeRefresh.setRefreshing(false);
                    mAdapter.setEnableLoadMore(true);
                } else {
                    mAdapter.addData(list);
                    mAdapter.loadMoreComplete();
                }
            } else {
                // An empty reply clears the list and shows the no-data view, whichever page was
                // asked for.
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setNewData(null);
                mAdapter.setEmptyView(mNoDataView);
            }
            calcTotal();
            // Arrays.asList needs a non-null array, so the reply must carry msg even when it has
            // no lines.
            List<String> topMsg = Arrays.asList(msg);
            marqueeView.startWithList(topMsg, R.anim.anim_bottom_in, R.anim.anim_top_out);
            if (RefreshListener != null) {
                RefreshListener.onRefresh();
            }
        }
    }

    @Override
    public void updateUI(String msg) {
        // Reloads from page 1 outside edit mode, or just clears the checks in edit mode, then
        // notifies DeleteClickListener with a null view; msg is not used.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
        if (DeleteClickListener != null) {
            DeleteClickListener.onClick(null);
        }

    }

    @Override
    public void deleteAfter(String msg) {
        // In edit mode page 1 is fetched straight from the presenter rather than through initList,
        // so the delete button stays visible; get_list then resets the rows for edit mode.
        if (!mIsEditMode) {
            updateUI("");
        } else {
            mPresenter.cart_get_list(PreferencesManager.getInstance(getActivity()).getAppUserId(), "1");
        }

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Gives the presenter a transformer that ties its streams to this fragment's lifecycle.
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int type) {
        // Turns pull-to-refresh back on, since load-more may have turned it off, and clears the
        // list. Type 1 shows the error view and any other type shows the no-data view; both retry
        // when clicked.
        mSwipeRefresh.setEnabled(true);
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (type == 1)
            mAdapter.setEmptyView(mErrorView);
        else
            mAdapter.setEmptyView(mNoDataView);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The @BindView fields are bound to this root view here, and the Unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void addNote(ShoppingCartEntity item) {
        final android.app.AlertDialog noteDialog = new android.app.AlertDialog.Builder(this.getContext(), R.style.dialogStyle).create();
        noteDialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before its window is set up, because the content view and flags are
        // applied to the window of the shown dialog.
        noteDialog.show();
        Window window = noteDialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Clearing FLAG_ALT_FOCUSABLE_IM and FLAG_NOT_FOCUSABLE lets the EditText take the soft
        // keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        window.setContentView(R.layout.dialog_add_note);
        final EditText editResult = (EditText) window.findViewById(R.id.edit_result);
        // 设置输入框可聚集
        editResult.setFocusable(true);
        editResult.setFocusableInTouchMode(true);
        // 请求获得焦点
        editResult.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editResult, 0);
        TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard through the dialog's focused view, then closes the dialog
                // before sending the remark text for this row's id. The text may be empty.
                inputManager.hideSoftInputFromWindow(noteDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                noteDialog.dismiss();
                mPresenter.cart_add_remark(PreferencesManager.getInstance(getActivity()).getAppUserId(), item.getId(),editResult.getText().toString());
            }
        });
        TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(noteDialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                noteDialog.dismiss();
            }
        });
    }

    private void calcTotal() {
        // Only goods rows whose header has is_end "0" and that have is_timeout "0" count. Selected
        // ones add to the count and the price, and any unselected one clears select-all. With no
        // such row, is_end stays true and chkAll is shown disabled. Example: selected prices
        // "12.50" and " 3.5 " sum to 16.00, shown as "￥16.0" and "(共2件)".
        BigDecimal totalPrice = BigDecimal.ZERO;
        int totalCount = 0;
        boolean selectAll = true;
        boolean is_end = true;
        for (ShoppingCartEntity item : mAdapter.getData()) {
            if (item.getItemType() == 2 && item.getHeard().getIs_end().equals("0") && item.getIs_timeout().equals("0")) {
                if (item.getSelected().equals("1")) {
                    totalCount++;
                    totalPrice = totalPrice.add(new BigDecimal(item.getPrice().trim()));
                } else {
                    selectAll = false;
                }
                if (item.getHeard().getIs_end().equals("0") && item.getIs_timeout().equals("0")) {
                    is_end = false;
                }
            }
        }
        tvAmount.setText("￥" + Float.toString(totalPrice.floatValue()));
        tvCount.setText(String.format("(共%d件)", totalCount));
        selectAll(selectAll, is_end);
    }

    private void updateDeleteState() {
        // Delete is enabled once any goods row is selected; header rows are not counted.
        boolean hasChecked = false;
        for (ShoppingCartEntity item : mAdapter.getData()) {
            if (item.getItemType() == 2 && item.getSelected().equals("1")) {
                hasChecked = true;
                break;
            }
        }
        tvDelete.setEnabled(hasChecked);
    }

    private void updateSelectAllState() {
        for (ShoppingCartEntity item : mAdapter.getData()) {
            if (item.getItemType() == 2 && item.getIs_timeout().equals("0")) {

                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen reloads page 1 outside edit mode; in edit mode the list and
        // the local checks are kept.
        if (!mIsEditMode) {
            mSwipeRefresh.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public ShopCarFragmentListContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopcar_goodslist;
    }
}
