/*
 * Shows the goods found for a search keyword as a paged, pull-to-refresh list, and lets the user
 * sort, filter, order, buy, collect and forward each item. List requests go through the presenter
 * with the current sort id, page number, keyword and filter string. Replies come back through the
 * contract view methods goods_get_list, goods_get_data, buy_now, updateUI and activity_forwarding.
 * Each sort or filter change marks the swipe layout as refreshing and calls onRefresh, and
 * goods_get_list relies on that refreshing flag to choose between replacing and appending rows.
 * The order, forwarding and share bottom sheets are each kept in a field and reused, with their
 * content inflated anew on every opening, while mActivityGoodsEntity records the row last acted on
 * so later replies can read it.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.ActivityGoodsEntity;
import com.zenrivan.shop.entitys.GoodsAttributeEntity;
import com.zenrivan.shop.entitys.GoodsEntity;
import com.zenrivan.shop.main.adapter.GoodsAdpter;
import com.zenrivan.shop.main.adapter.GoodsAttributeAdpter;
import com.zenrivan.shop.main.tab1.contract.SearchResultContract;
import com.zenrivan.shop.main.tab1.presenter.SearchResultPresenter;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;
import com.zenrivan.shop.utils.share.ShareManager;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own contract view and as the listener for both pull-to-refresh and adapter
 * load-more, so both paging paths end in initList and meet again in goods_get_list.
 */
public class SearchResultActivity extends BaseActivity<SearchResultContract.View, SearchResultContract.Presenter> implements SearchResultContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Holds the ActivityGoodsEntity rows; goods_get_list tags every row it receives with item type
     * 3 before handing it over.
     */
    private GoodsAdpter mAdapter;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * One-based page to request next; onRefresh resets it to 1 and onLoadMoreRequested advances it
     * one page at a time.
     */
    private int pageno = 1;
    /**
     * Last page number, taken from the reply; it starts at 1, so load-more ends at once until a
     * non-empty reply has set it.
     */
    private int pageTotal = 1;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays the toolbar out under the status bar and asks for dark status bar icons.
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public SearchResultContract.Presenter createPresenter() {
        return new SearchResultPresenter(mContext);
    }

    @Override
    public SearchResultContract.View createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.searchBg)
    RelativeLayout searchBg;
    @BindView(R.id.item_hot2)
    LinearLayout itemHot2;
    @BindView(R.id.mTvCancel)
    TextView mTvCancel;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.inventory)
    LinearLayout inventory;
    @BindView(R.id.discount)
    LinearLayout discount;
    @BindView(R.id.tvInventory)
    TextView tvInventory;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    int inventoryState = 0;
    int discountState = 0;

    @BindView(R.id.tvSelectKey)
    TextView tvSelectKey;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.screeningBg)
    RelativeLayout screeningBg;
    @BindView(R.id.screening)
    LinearLayout screening;
    @BindView(R.id.tvScreening)
    TextView tvScreening;
    /**
     * Filter value from the GoodsChooseActivity result extra "attributes_value"; empty means no
     * filter, it goes into every list request and is handed back to the filter screen as "value".
     */
    String screeningStr;
    /**
     * Search keyword from the launching intent, shown in the search box at the top.
     */
    String keyword;

    @Override
    public void initViews() {
        // Starts with no filter, so the first page request from initData is unfiltered.
        screeningStr = "";
        keyword = getIntent().getStringExtra("keyword");
        tvSearch.setText(keyword);
        // Starts with no data. Each row callback stores its entity in mActivityGoodsEntity before
        // acting, because later presenter replies such as activity_forwarding carry no row and the
        // share sheet reads that field.
        mAdapter = new GoodsAdpter(null, new GoodsAdpter.OnButtonClickListener() {
            @Override
            public void onInventorySortButtonClick(ActivityGoodsEntity entity) {
                mActivityGoodsEntity = entity;
                onInventorySort();
            }

            @Override
            public void onDiscountSortButtonClick(ActivityGoodsEntity entity) {
                mActivityGoodsEntity = entity;
                onDiscountSort();
            }

            @Override
            public void onForwardButtonClick(ActivityGoodsEntity entity) {
                mActivityGoodsEntity = entity;
                setForwardingDialog(entity);
            }

            // Opens the same filter screen as the header's screening button, under request code
            // 1001, which onActivityResult handles.
            @Override
            public void onFilterButtonClick() {
                Intent intent = new Intent(SearchResultActivity.this, GoodsChooseActivity.class);
                intent.putExtra("value", screeningStr);
                startActivityForResult(intent, 1001);
            }

            @Override
            public void onCollectButtonClick(ActivityGoodsEntity entity) {
                mActivityGoodsEntity = entity;
                mPresenter.goods_collect(getAppUserId(), entity.getId());
            }

            // Clears the preselected attribute so the order dialog opened by goods_get_data starts
            // with no choice; parseInt throws if the row id is not numeric.
            @Override
            public void onOrderButtonClick(ActivityGoodsEntity entity) {
                mActivityGoodsEntity = entity;
                mGoodsAttributeId = "";
                mPresenter.goods_get_data(Integer.parseInt(entity.getId()), getAppUserId());
            }

            // Opens HotPlayActivity for this row, keyed by goods id under "goodsid".
            @Override
            public void onHotPlayButtonClick(ActivityGoodsEntity entity) {
                mActivityGoodsEntity = entity;
                Intent intent = new Intent(SearchResultActivity.this, HotPlayActivity.class);
                intent.putExtra("goodsid", entity.getId());
                startActivity(intent);
            }

            @Override
            public void onClearAttrClick() {

            }
        });
        mAdapter.setNoTop1(true);
        mAdapter.setmContext(mContext);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on a row opens HotAndBrandActivity for the row's activity id, not its
                // goods id.
                Intent intent = new Intent(SearchResultActivity.this, HotAndBrandActivity.class);
                intent.putExtra("id", mAdapter.getData().get(position).getActivity_id());
                startActivity(intent);
            }
        });
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // Ties load-more to this recycler view, so onLoadMoreRequested fires when the list is
        // scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                final RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                }
            }
        });
    }

    @Override
    public void initListeners() {
        // The error and empty views both restart from page 1; setRefreshing(true) comes first so
        // goods_get_list replaces the list instead of appending to it.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }

    @Override
    public void initData() {
        // Sets the refreshing flag before the first request so its reply takes the replace branch
        // in goods_get_list.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Only the page counter is reset here; the rows already shown stay until the reply arrives
        // and setNewData swaps them.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off while the next page is requested so a refresh cannot
        // start before it arrives; the page or error reply switches it back on.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3, a request at pageno 2 moves to 3 and fetches it, and the next
        // request at 3 calls loadMoreEnd and turns refresh back on itself, since no reply will
        // come.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    private void initList() {
        // Sends sort id and page as strings; mSortId is 0 to 4 as set by onInventorySort and
        // onDiscountSort, and screeningStr is empty when no filter is set.
        mPresenter.goods_get_list(mSortId + "", pageno + "", getAppUserId(), getBundleValue("keyword"), screeningStr);
    }

    @Override
    public void goods_get_list(BaseListEntity baseEntity) {
        // Turns pull-to-refresh back on after onLoadMoreRequested turned it off, on every reply,
        // empty or not.
        mSwipeRefresh.setEnabled(true);
        // Casts the untyped page list; the code expects getData() to be present in each reply.
        List<ActivityGoodsEntity> list = (List<ActivityGoodsEntity>) baseEntity.getData().getDatalist();
        if (list != null) {
            for (ActivityGoodsEntity entity : list) {
                // Every row is tagged type 3; updateUI only changes rows with this type.
                entity.setItemType(3);
            }
        }
        if (list != null && list.size() > 0) {
            // pageTotal is updated only from non-empty replies, so an empty reply keeps the
            // earlier count.
            pageTotal = baseEntity.getData().getPage().getTp();
            // The refreshing flag tells a page-1 reload, set by onRefresh callers or the swipe
            // gesture, apart from a load-more page, which arrives with the flag off and is
            // appended.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                // Turns load-more back on after fresh data, in case loadMoreEnd had closed it for
                // the previous list.
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty or null list, for any page, clears all rows and shows the no-data view,
            // whose click reloads from page 1.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * Order sheet, created once and reused; its content is replaced on every goods_get_data call.
     */
    private Dialog mBuyDialog = null;
    /**
     * Attribute chips of the order sheet now open; rebuilt per opening and read at click time by
     * the add-to-cart and buy buttons.
     */
    private GoodsAttributeAdpter mGoodsAttrAdapter;
    /**
     * Attribute id to preselect when the order sheet opens; onOrderButtonClick resets it before
     * each detail request.
     */
    private String mGoodsAttributeId = "";

    @Override
    public void goods_get_data(final GoodsEntity entity) {
        LinearLayout layout;
        if (mBuyDialog == null) {
            mBuyDialog = new Dialog(this, R.style.BottomDialog);
        }
        // Inflated each time so that listeners and fields belong to this entity and not to the
        // previous opening.
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_order_choose_dialog, null);
        ((TextView) layout.findViewById(R.id.tvTitle)).setText(entity.getGoods_name());
        ((TextView) layout.findViewById(R.id.supply_price)).setText("￥" + entity.getSupply_price());
        ((TextView) layout.findViewById(R.id.agent_price)).setText("￥" + entity.getAgent_price());
        ((TextView) layout.findViewById(R.id.introduce)).setText(entity.getAnnouncement());
        final EditText etRemark = layout.findViewById(R.id.etRemark);
        // The image is loaded only when a URL is present; otherwise the layout's own image stays.
        if (!TextUtils.isEmpty(entity.getOriginal_img())) {
            ImageView view = layout.findViewById(R.id.img);
            Picasso.with(mContext).load(entity.getOriginal_img()).placeholder(R.mipmap.goods_default).into(view);
        }
        final EditText etCount = layout.findViewById(R.id.etCount);
        layout.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBuyDialog.dismiss();
            }
        });
        layout.findViewById(R.id.ivAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty count field counts as 0; parseInt throws if it holds non-numeric text.
                String countStr = etCount.getText().toString();
                // Example: "3" becomes "4", and an empty field becomes "1".
                int count = TextUtils.isEmpty(countStr) ? 0 : Integer.parseInt(countStr);
                ++count;
                etCount.setText(count + "");
            }
        });
        layout.findViewById(R.id.ivReduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count never goes below 1; pressing reduce at "1" or on an emptied count does
                // nothing.
                if (etCount.getText().toString().equals("1") || TextUtils.isEmpty(etCount.getText())) {
                    return;
                }
                int count = Integer.parseInt(etCount.getText().toString());
                --count;
                etCount.setText(count + "");
            }
        });
        layout.findViewById(R.id.addcart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stays 0 when no attribute is chosen; if more than one were chosen the last in
                // list order would win, though the chip click handler keeps at most one chosen.
                int attributes_id = 0;
                for (GoodsAttributeEntity entityItem : mGoodsAttrAdapter.getData()) {
                    if (entityItem.isChoose()) {
                        attributes_id = Integer.parseInt(entityItem.getId());
                    }
                }
                // An empty count is rejected with a short toast before parseInt could throw on it.
                if (TextUtils.isEmpty(etCount.getText().toString())) {
                    ToastUtil.showShortToast("请输入商品数量!");
                    return;
                }
                int count = Integer.parseInt(etCount.getText().toString());
                // Activity id and goods id are parsed to ints here, and the user id comes from
                // PreferencesManager rather than getAppUserId; the sheet stays open after adding.
                mPresenter.cart_add_cart(Integer.parseInt(entity.getActivity_id()), PreferencesManager.getInstance().getAppUserId(), Integer.parseInt(entity.getId()), attributes_id, etRemark.getText().toString(), count);
            }
        });
        layout.findViewById(R.id.buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike add-to-cart, buying sends all values as strings and requires a chosen
                // attribute, but does not check the count field.
                String user_id = getAppUserId();
                String goods_id = entity.getId();
                String activity_id = entity.getActivity_id();
                String count = etCount.getText().toString();
                String attributes_id = "";
                for (GoodsAttributeEntity entityItem : mGoodsAttrAdapter.getData()) {
                    if (entityItem.isChoose()) {
                        attributes_id = entityItem.getId();
                    }
                }
                String remark = etRemark.getText().toString();
                // Without a chosen attribute, shows a long toast and keeps the sheet open.
                if (TextUtils.isEmpty(attributes_id)) {
                    ToastUtil.showLongToast("请选择全部商品属性!");
                    return;
                }
                // Closes the sheet before the request; the reply arrives in buy_now, which opens
                // the order screen.
                mBuyDialog.dismiss();
                mPresenter.cart_buy_now(user_id, goods_id, activity_id, count, attributes_id, remark);
            }
        });
        mBuyDialog.setContentView(layout);
        // Pins the sheet to the bottom edge at full screen width, with its height wrapping the
        // content.
        Window window = mBuyDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.width = this.getResources().getDisplayMetrics().widthPixels;
        layout.measure(0, 0);
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.alpha = 9.0f;
        window.setAttributes(wl);
        mBuyDialog.show();


        // Marks as chosen any attribute whose id equals mGoodsAttributeId; this runs before the
        // adapter is built so the chip starts in its chosen state.
        for (GoodsAttributeEntity entityItem : entity.getAttribute_list()) {
            if (entityItem.getId().equals(mGoodsAttributeId)) {
                entityItem.setChoose(true);
            }
        }
        // A new adapter per opening, which is why the button listeners above read
        // mGoodsAttrAdapter when clicked rather than when set.
        mGoodsAttrAdapter = new GoodsAttributeAdpter(entity.getAttribute_list());
        mGoodsAttrAdapter.setmContext(mContext);
        TextView textView = new TextView(this);
        textView.setTextSize(14);
        float width = 0.000f;
        for (GoodsAttributeEntity entityItem : entity.getAttribute_list()) {
            float widths = textView.getPaint().measureText(entityItem.getAttributes_value());
            if (widths > width) {
                width = widths;
            }
        }
        StringUtils.px2dip(this, getWindowManager().getDefaultDisplay().getWidth());
        RecyclerView recyclerView = layout.findViewById(R.id.recyclerView);

        // Lays the attribute chips out in rows that wrap to the next line and start at the left
        // edge.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(com.google.android.flexbox.FlexDirection.ROW);
        manager.setFlexWrap(com.google.android.flexbox.FlexWrap.WRAP);
        manager.setJustifyContent(com.google.android.flexbox.JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mGoodsAttrAdapter);
        mGoodsAttrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the tapped chip and any chip sharing its id become chosen, all
                // others are cleared, and the whole list is redrawn.
                GoodsAttributeEntity entity = mGoodsAttrAdapter.getData().get(position);
                for (GoodsAttributeEntity entityItem : mGoodsAttrAdapter.getData()) {
                    if (entityItem.getId().equals(entity.getId())) {
                        entityItem.setChoose(true);
                    } else {
                        entityItem.setChoose(false);
                    }
                }
                mGoodsAttrAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setGridLayoutManagerW(GridLayoutManager manager, final GoodsAttributeAdpter adpter) {
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int size = 1;
                GoodsAttributeEntity entity = (GoodsAttributeEntity) adpter.getData().get(position);
                int length = entity.getAttributes_value().length();
                if (3 < length && length < 6) {
                    size = 2;
                } else if (5 < length && length < 9) {
                    size = 3;
                } else if (8 < length && length < 12) {
                    size = 4;
                } else if (12 < length) {
                    size = 5;
                }
                return size;
            }
        });
    }

    @Override
    public void buy_now(String order_id) {
        Intent intent = new Intent(this, OrderActivity.class);
        intent.putExtra("id", order_id);
        startActivity(intent);
    }

    @Override
    public void updateUI(String id) {
        for (ActivityGoodsEntity entity : mAdapter.getData()) {
            if (entity.getItemType() == 3 && entity.getId().equals(id)) {
                entity.setIs_collect(entity.getIs_collect().equals("1") ? "0" : "1");
                break;
            }
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Current sort sent with each list request: 0 means no sort, 1 and 2 are the two inventory
     * states, and 3 and 4 the two discount states.
     */
    int mSortId = 0;

    @Override
    public void activity_forwarding(String[] imgUrls) {
        openShare(imgUrls);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int errorCode) {
        mSwipeRefresh.setEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to the views of this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.mTvCancel, R.id.tvSearch, R.id.screening, R.id.inventory, R.id.discount, R.id.img_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvCancel:
                finish();
                break;
            case R.id.tvSearch:
                // Closes this screen and opens SearchActivity with "isFromFragment3" false, so the
                // user edits the search rather than stacking a second result screen.
                finish();
                startActivity(new Intent(this, SearchActivity.class).putExtra("isFromFragment3", false));
                break;
            case R.id.screening:
                Intent intent = new Intent(this, GoodsChooseActivity.class);
                intent.putExtra("value", screeningStr);
                startActivityForResult(intent, 1001);
                break;
            case R.id.inventory:
                onInventorySort();
                break;
            case R.id.discount:
                onDiscountSort();
                break;
            case R.id.img_delete:
                clearAttr();
                break;
        }
    }

    /**
     * Removes the filter: hides the filter chip, restores the default colour and icon, empties
     * screeningStr and reloads from page 1.
     */
    private void clearAttr() {
        screeningBg.setVisibility(View.GONE);
        mAdapter.setHaveScreening(false);
        tvScreening.setTextColor(getResources().getColor(R.color.c_333));
        Drawable drawables = mContext.getResources().getDrawable(R.mipmap.screening);
        drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
        tvScreening.setCompoundDrawables(null, null, drawables, null);
        screeningStr = "";
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            screeningBg.setVisibility(View.GONE);
            // An empty "attributes_value" result counts as clearing the filter, through the same
            // path as the delete button.
            if (TextUtils.isEmpty(data.getStringExtra("attributes_value"))) {
                clearAttr();
            } else {
                // A non-empty result shows the chip with the chosen value, highlights the filter
                // label, stores the value and reloads from page 1.
                screeningBg.setVisibility(View.VISIBLE);
                tvSelectKey.setText(data.getStringExtra("attributes_value"));
                mAdapter.setHaveScreening(true);
                tvScreening.setTextColor(getResources().getColor(R.color.red2));
                Drawable drawables = mContext.getResources().getDrawable(R.mipmap.screening);
                drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
                tvScreening.setCompoundDrawables(null, null, drawables, null);
                screeningStr = data.getStringExtra("attributes_value");
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        }
    }

    /**
     * Forwarding sheet, created once and reused with fresh content each time.
     */
    private Dialog mForwardingDialog = null;

    /**
     * Builds and shows the forwarding sheet for one row: it picks a share type and a price markup,
     * then asks the presenter to forward the row.
     */
    public void setForwardingDialog(ActivityGoodsEntity item) {
        LinearLayout layout;
        if (mForwardingDialog == null) {
            mForwardingDialog = new Dialog(this, R.style.BottomDialog);
        }
        mType = "1";// the sheet opens with its first choice ticked
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_special_price_forwarding_dialog, null);
        // The row's duplicate_str is copied to the clipboard as soon as the sheet opens, before
        // any choice is made.
        StringUtils.CopyToClip(this, item.getDuplicate_str());
        layout.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mForwardingDialog.dismiss();
            }
        });
        // Base forwarding price is supply plus agent price; example "10.5" and "4" give 14.5,
        // shown as "￥14.5". parseFloat throws if either price is not numeric.
        final float forwardingprice = Float.parseFloat(item.getSupply_price()) + Float.parseFloat(item.getAgent_price());
        final TextView tvPrice = layout.findViewById(R.id.tvPrice);
        tvPrice.setText("￥" + Float.toString(forwardingprice));
        RadioGroup radioGroup = layout.findViewById(R.id.radioGroup);
        final RadioGroup priceRadioGroup = layout.findViewById(R.id.radiogroup_price);
        // Preset markups of 0, 5, 10 and 15 are added to the base; with a base of 14.5, radio3
        // shows "￥24.5".
        priceRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (priceRadioGroup.getCheckedRadioButtonId()) {
                    case R.id.radio1:
                        tvPrice.setText("￥" + Float.toString(forwardingprice));
                        break;
                    case R.id.radio2:
                        tvPrice.setText("￥" + Float.toString(forwardingprice + 5f));
                        break;
                    case R.id.radio3:
                        tvPrice.setText("￥" + Float.toString(forwardingprice + 10f));
                        break;
                    case R.id.radio4:
                        tvPrice.setText("￥" + Float.toString(forwardingprice + 15f));
                        break;
                }
            }
        });
        final LinearLayout priceBg = layout.findViewById(R.id.priceBg);
        // Switches between the preset markup buttons and the custom price field; only one of them
        // is shown.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_addPrice1:
                        priceRadioGroup.setVisibility(View.VISIBLE);
                        priceBg.setVisibility(View.GONE);
                        break;
                    case R.id.radio_addPrice2:
                        priceRadioGroup.setVisibility(View.GONE);
                        priceBg.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        RelativeLayout chooseBg1 = layout.findViewById(R.id.chooseBg1);
        RelativeLayout chooseBg2 = layout.findViewById(R.id.chooseBg2);
        RelativeLayout chooseBg3 = layout.findViewById(R.id.chooseBg3);
        RelativeLayout chooseBg4 = layout.findViewById(R.id.chooseBg4);
        final ImageView img_choose1 = layout.findViewById(R.id.img_choose1);
        final ImageView img_choose2 = layout.findViewById(R.id.img_choose2);
        final ImageView img_choose3 = layout.findViewById(R.id.img_choose3);
        final ImageView img_choose4 = layout.findViewById(R.id.img_choose4);
        // mType stores the share type chosen in the dialog as "1" to "4". It is "1" each time the
        // dialog opens, as its first choice is ticked.
        chooseBg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mType = "1";
                img_choose1.setVisibility(View.VISIBLE);
                img_choose2.setVisibility(View.GONE);
                img_choose3.setVisibility(View.GONE);
                img_choose4.setVisibility(View.GONE);
            }
        });
        chooseBg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mType = "2";
                img_choose1.setVisibility(View.GONE);
                img_choose2.setVisibility(View.VISIBLE);
                img_choose3.setVisibility(View.GONE);
                img_choose4.setVisibility(View.GONE);
            }
        });
        chooseBg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mType = "3";
                img_choose1.setVisibility(View.GONE);
                img_choose2.setVisibility(View.GONE);
                img_choose3.setVisibility(View.VISIBLE);
                img_choose4.setVisibility(View.GONE);
            }
        });
        chooseBg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mType = "4";
                img_choose1.setVisibility(View.GONE);
                img_choose2.setVisibility(View.GONE);
                img_choose3.setVisibility(View.GONE);
                img_choose4.setVisibility(View.VISIBLE);
            }
        });
        final EditText edit_price = layout.findViewById(R.id.edit_price);
        edit_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the base plus the typed markup as the user types: an empty field counts as
                // 0, and text that will not parse leaves the last shown price. Example: base 14.5
                // and "3" show "￥17.5".
                String s = edit_price.getText().toString();
                if (s.equals("")) {
                    s = "0";
                }
                float markup;
                try {
                    markup = Float.parseFloat(s);
                } catch (NumberFormatException e) {
                    return;
                }
                tvPrice.setText("￥" + Float.toString(forwardingprice + markup));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        layout.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mPrice holds the markup, not the total: the preset buttons map to "0", "5", "10"
                // or "15", and the custom field is sent as typed, possibly empty. If no preset is
                // checked the switch leaves the previous mPrice.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio_addPrice1) {
                    switch (priceRadioGroup.getCheckedRadioButtonId()) {
                        case R.id.radio1:
                            mPrice = "0";
                            break;
                        case R.id.radio2:
                            mPrice = "5";
                            break;
                        case R.id.radio3:
                            mPrice = "10";
                            break;
                        case R.id.radio4:
                            mPrice = "15";
                            break;
                    }
                } else {
                    mPrice = edit_price.getText().toString();
                }
                mPrview = false;
                // The reply to this request arrives in activity_forwarding, which opens the share
                // sheet.
                mPresenter.activity_forwarding(getAppUserId(), item.getId(), mType, mPrice);
                mForwardingDialog.dismiss();
            }
        });
        mForwardingDialog.setContentView(layout);
        Window window = mForwardingDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.width = this.getResources().getDisplayMetrics().widthPixels;
        layout.measure(0, 0);
        // Unlike the order sheet, this height is the measured height of the content.
        wl.height = layout.getMeasuredHeight();
        wl.alpha = 9.0f;
        window.setAttributes(wl);
        mForwardingDialog.show();
    }

    private String mType = "1";
    /**
     * Markup string from the last save of the forwarding sheet.
     */
    private String mPrice = "0";
    private boolean mPrview = false;
    /**
     * Share sheet, created once and reused.
     */
    private Dialog mPayDialog = null;
    /**
     * Row last acted on from the list; onForwardButtonClick sets it before the forwarding request,
     * so the share sheet reads that row's name and introduction.
     */
    private ActivityGoodsEntity mActivityGoodsEntity;

    /**
     * Offers two share targets for the returned images: tvWeixin passes 0 and tvWeixinCircle
     * passes 1 to setShareImage, each with the row's activity name and introduction; either choice
     * closes the sheet.
     */
    private void openShare(final String[] imgUrls) {
        LinearLayout layout;
        if (mPayDialog == null) {
            mPayDialog = new Dialog(this, R.style.BottomDialog);
        }
        layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_share, null);
        layout.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPayDialog.dismiss();
            }
        });
        layout.findViewById(R.id.tvWeixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareManager shareManager = new ShareManager(SearchResultActivity.this);
                shareManager.setShareImage(0, Arrays.asList(imgUrls), mActivityGoodsEntity.getActivity_name(), "wchat", mActivityGoodsEntity.getIntroduce());
                mPayDialog.dismiss();
            }
        });
        layout.findViewById(R.id.tvWeixinCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareManager shareManager = new ShareManager(SearchResultActivity.this);
                shareManager.setShareImage(1, Arrays.asList(imgUrls), mActivityGoodsEntity.getActivity_name(), "wchat", mActivityGoodsEntity.getIntroduce());
                mPayDialog.dismiss();
            }
        });
        mPayDialog.setContentView(layout);
        Window window = mPayDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;
        wl.width = this.getResources().getDisplayMetrics().widthPixels;
        layout.measure(0, 0);
        wl.height = layout.getMeasuredHeight();
        wl.alpha = 9.0f;
        window.setAttributes(wl);
        mPayDialog.show();
    }

    /**
     * Resets the discount icon, then cycles the inventory sort: 0, 3 or 4 go to 1, 1 goes to 2 and
     * 2 goes back to 0, with the icon changed to match; it then reloads from page 1. Example:
     * after a discount sort at 3, a tap gives 1.
     */
    private void onInventorySort() {
        Drawable drawables = mContext.getResources().getDrawable(R.mipmap.discount);
        drawables.setBounds(0, 0, drawables.getMinimumWidth(), drawables.getMinimumHeight());
        tvDiscount.setCompoundDrawables(null, null, drawables, null);
        switch (mSortId) {
            case 3:
            case 4:
            case 0:
                mSortId = 1;
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.inventorybottom);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvInventory.setCompoundDrawables(null, null, drawable2, null);
                break;
            case 1:
                mSortId = 2;
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.inventorytop);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvInventory.setCompoundDrawables(null, null, drawable, null);
                break;
            case 2:
                mSortId = 0;
                Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.inventory);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvInventory.setCompoundDrawables(null, null, drawable1, null);
                break;
        }
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * Resets the inventory icon, then cycles the discount sort: 0, 1 or 2 go to 3, 3 goes to 4 and
     * 4 goes back to 0, with the icon changed to match; it then reloads from page 1. Example: from
     * an inventory sort at 2, a tap gives 3.
     */
    private void onDiscountSort() {
        Drawable drawables2 = mContext.getResources().getDrawable(R.mipmap.inventory);
        drawables2.setBounds(0, 0, drawables2.getMinimumWidth(), drawables2.getMinimumHeight());
        tvInventory.setCompoundDrawables(null, null, drawables2, null);
        switch (mSortId) {
            case 0:
            case 1:
            case 2:
                mSortId = 3;
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.discountbottom);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvDiscount.setCompoundDrawables(null, null, drawable2, null);
                break;
            case 3:
                mSortId = 4;
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.discounttop);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvDiscount.setCompoundDrawables(null, null, drawable, null);
                break;
            case 4:
                mSortId = 0;
                Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.discount);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvDiscount.setCompoundDrawables(null, null, drawable1, null);
                break;
        }
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    private void setAdapterSort() {
        List<ActivityGoodsEntity> list = mAdapter.getData();
        for (ActivityGoodsEntity entity : list) {
            if (entity.getItemType() == 2) {
                entity.setSortId(mSortId);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
