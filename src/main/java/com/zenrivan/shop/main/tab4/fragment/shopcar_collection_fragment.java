/*
 * Shows the user's collected goods as a paged, pull-to-refresh list, and lets each row toggle its
 * collection, open a purchase sheet, open the hot-play screen, or open a forwarding sheet. Network
 * work goes through the presenter, and results come back through the contract View methods
 * implemented here. Each row button stores its goods in mGoodsEntity before acting, and the share
 * sheet reads that field later. The forwarding chain is: the forwarding sheet saves mType and
 * mPrice and calls the presenter, activity_forwarding opens the share sheet, save_picture receives
 * groups of image URLs, and a posted chain downloads one group at a time until
 * showDownloadComplete.
 */
package com.zenrivan.shop.main.tab4.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.ActivityGoodsEntity;
import com.zenrivan.shop.entitys.GoodsAttributeEntity;
import com.zenrivan.shop.entitys.GoodsEntity;
import com.zenrivan.shop.entitys.SelectSpecialForwardSaveEntity;
import com.zenrivan.shop.main.adapter.GoodsAdpter;
import com.zenrivan.shop.main.adapter.GoodsAttributeAdpter;
import com.zenrivan.shop.main.tab1.activity.HotPlayActivity;
import com.zenrivan.shop.main.tab1.activity.OrderActivity;
import com.zenrivan.shop.main.tab4.contract.ShopCarFragmentCollectionContract;
import com.zenrivan.shop.main.tab4.presenter.ShopCarFragmentCollectionPresenter;
import com.zenrivan.shop.utils.DonwloadSaveImg;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;
import com.zenrivan.shop.utils.share.ShareManager;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.util.Arrays;
import java.util.List;

/**
 * Serves as the contract View, the swipe-refresh listener and the adapter's load-more listener;
 * pageno and pageTotal carry paging state between onRefresh, onLoadMoreRequested and collect_list.
 */
public class shopcar_collection_fragment extends BaseFragment<ShopCarFragmentCollectionContract.View, ShopCarFragmentCollectionContract.Presenter> implements ShopCarFragmentCollectionContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Set by ButterKnife in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private GoodsAdpter mAdapter;
    private GoodsAttributeAdpter mGoodsAttrAdapter;
    /**
     * Holds the row the user last acted on; each row button assigns it before its request, so the
     * share sheet's buttons use the goods from the latest forwarding.
     */
    private ActivityGoodsEntity mGoodsEntity;
    /**
     * Holds the image URL groups from the last save_picture reply; mDownIndex is the position of
     * the group being downloaded.
     */
    private List<SelectSpecialForwardSaveEntity> mSaveImages;

    @Override
    public ShopCarFragmentCollectionContract.Presenter createPresenter() {
        return new ShopCarFragmentCollectionPresenter(mContext);
    }


    /**
     * pageno is the page last requested, starting at 1; pageTotal is read from a non-empty reply's
     * page info and limits load-more.
     */
    private int pageno = 1, pageTotal = 1;
    /**
     * Holds the attribute id the purchase sheet preselects; it is reset before each order request.
     */
    private String mGoodsAttributeId = "";
    /**
     * Created once and reused; each goods_get_data call swaps in freshly inflated content.
     */
    private Dialog mBuyDailog = null;
    private TextView mTvContent;
    /**
     * The progress dialog for saving images; showDownloadDialog creates it and sets mTvContent
     * from its layout.
     */
    private AlertDialog downloadDialog;
    /**
     * Downloads run as a chain. Each completed group moves mDownIndex forward and starts the next
     * group a second later, so only one group is in flight at a time.
     */
    private DonwloadSaveImg.DownloadComplateListener downloadComplateListener = new DonwloadSaveImg.DownloadComplateListener() {
        @Override
        public void onDownloadComplate() {
            // The index also counts the groups passed so far, and showDownloadComplete prints it
            // in the success title.
            mDownIndex++;
            // Posting through mTvContent needs the view from showDownloadDialog, which
            // save_picture creates before it starts the chain.
            mTvContent.postDelayed(mStartDownload, 1000);
        }

        @Override
        public void onDownloadProcessing(int proces) {

        }
    };

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {
        // The adapter starts with no data, and collect_list fills it. The filter, sort and clear
        // callbacks do nothing on this screen.
        mAdapter = new GoodsAdpter(null, new GoodsAdpter.OnButtonClickListener() {
            @Override
            public void onClearAttrClick() {

            }

            @Override
            public void onFilterButtonClick() {

            }

            @Override
            public void onDiscountSortButtonClick(ActivityGoodsEntity item) {

            }

            @Override
            public void onInventorySortButtonClick(ActivityGoodsEntity item) {

            }

            @Override
            public void onCollectButtonClick(ActivityGoodsEntity item) {
                mGoodsEntity = item;
                // Sends the current user id and the row's goods id; mGoodsEntity keeps the row for
                // later handlers.
                mPresenter.goods_collect(PreferencesManager.getInstance(getActivity()).getAppUserId(), item.getId());
            }

            @Override
            public void onOrderButtonClick(ActivityGoodsEntity item) {
                mGoodsAttributeId = "";
                mGoodsEntity = item;
                // The presenter takes the goods id as an int, so the string id is parsed first; a
                // non-numeric id throws NumberFormatException.
                mPresenter.goods_get_data(Integer.parseInt(item.getId()), PreferencesManager.getInstance().getAppUserId());
            }

            @Override
            public void onHotPlayButtonClick(ActivityGoodsEntity item) {
                mGoodsEntity = item;
                // Passes the row's goods id to the hot-play screen as the extra "goodsid".
                Intent intent = new Intent(getActivity(), HotPlayActivity.class);
                intent.putExtra("goodsid", item.getId());
                startActivity(intent);
            }

            @Override
            public void onForwardButtonClick(ActivityGoodsEntity item) {
                mGoodsEntity = item;
                setForwardingDialog(item);
            }
        });
        // The adapter receives the context and this fragment before it is attached to the list.
        mAdapter.setmContext(mContext);
        mAdapter.setFragment(this);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        // The collection list is one vertical column, unlike the wrapping flexbox used for the
        // attribute chips.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
    }

    /**
     * Opens the hot-play screen without a goods id, unlike the row button, which passes "goodsid".
     */
    public void hotPlay() {
        startActivity(HotPlayActivity.class);
    }

    @Override
    public void initListeners() {
        // The error view and the no-data view share one retry handler, which reloads from page 1
        // with the spinner showing.
        View.OnClickListener error = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(error);
        mNoDataView.setOnClickListener(error);
    }

    public void initData() {
        // The spinner must be on before the request, because collect_list uses isRefreshing to
        // decide between replacing the rows and appending to them.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts at page 1. The swipe gesture itself turns the spinner on, so
        // the reply replaces the rows.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off until the page or error reply arrives, so a refresh and a
        // page load do not run together.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3 and page 3 already loaded, pageno is 3, so the adapter shows
        // its end state and no request is sent.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            // The page number is advanced before the request is made, so initList asks for the
            // next page.
            pageno++;
            initList();
        }
    }

    private void initList() {
        // Asks for the collection of the stored user, sending the page number as a string.
        mPresenter.collect_list(PreferencesManager.getInstance(getActivity()).getAppUserId(), pageno + "");
    }

    @Override
    public void collect_list(BaseListEntity<ActivityGoodsEntity> entity) {
        // Turns pull-to-refresh back on, after onLoadMoreRequested turned it off.
        mSwipeRefresh.setEnabled(true);
        List<ActivityGoodsEntity> mDatas = entity.getData().getDatalist();
        if (mDatas != null && mDatas.size() > 0) {
            // pageTotal is updated only from a non-empty page. Example: a reply whose page info
            // says 4 allows load-more to ask for pages 2, 3 and 4.
            pageTotal = entity.getData().getPage().getTp();
            // A showing spinner means the reply answers a refresh, so the rows are replaced;
            // otherwise it is a further page and is appended.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(mDatas);
                mSwipeRefresh.setRefreshing(false);
                // Turns load-more back on, in case an earlier loadMoreEnd ended it.
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(mDatas);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty page clears the shown rows and shows the no-data view, whether it answered
            // a refresh or a load-more.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);

            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void goods_get_data(GoodsEntity goodsEntity) {
        // The dialog object is kept between openings; its content is inflated again below, so the
        // listeners capture this goodsEntity.
        if (mBuyDailog == null) {
            mBuyDailog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.bottom_order_choose_dialog, null);

        ((TextView) root.findViewById(R.id.tvTitle)).setText(goodsEntity.getGoods_name());
        ((TextView) root.findViewById(R.id.supply_price)).setText("￥" + goodsEntity.getSupply_price());
        ((TextView) root.findViewById(R.id.agent_price)).setText("￥" + goodsEntity.getAgent_price());
        ((TextView) root.findViewById(R.id.introduce)).setText(goodsEntity.getAnnouncement());
        EditText etRemark = root.findViewById(R.id.etRemark);
        // The goods picture loads only when its URL is non-empty; until Picasso finishes, the
        // placeholder image shows.
        if (!TextUtils.isEmpty(goodsEntity.getOriginal_img())) {
            ImageView imageView = root.findViewById(R.id.img);
            Picasso.with(mContext).load(goodsEntity.getOriginal_img()).placeholder(R.mipmap.goods_default).into(imageView);
        }
        // Declared final so the plus, minus, add-to-cart and buy listeners can read it.
        final EditText etCount = root.findViewById(R.id.etCount);

        root.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBuyDailog.dismiss();
            }
        });

        root.findViewById(R.id.ivAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count field is parsed as an int; an empty field counts as 0. Text that is not
                // a number throws here.
                String countStr = etCount.getText().toString();
                int count = TextUtils.isEmpty(countStr) ? 0 : Integer.parseInt(countStr);
                count += 1;
                etCount.setText(count + "");
            }
        });
        root.findViewById(R.id.ivReduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count never goes below 1. The check compares the text, so it stops only at
                // exactly "1", or on an emptied count.
                if (etCount.getText().toString().equals("1") || TextUtils.isEmpty(etCount.getText())) {
                    return;
                }
                int count = Integer.parseInt(etCount.getText().toString());
                count -= 1;
                etCount.setText(count + "");
            }
        });

        // Adds the goods to the cart and leaves the sheet open. Unlike buy, it does not require a
        // chosen attribute.
        root.findViewById(R.id.addcart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays 0 when no attribute is chosen. If several were marked, the last chosen one
                // in list order wins.
                int activityGoodsAttributesId = 0;
                for (GoodsAttributeEntity item : mGoodsAttrAdapter.getData()) {
                    if (item.isChoose()) {
                        activityGoodsAttributesId = Integer.parseInt(item.getId());
                    }
                }
                // An empty count shows a toast and sends nothing.
                if (TextUtils.isEmpty(etCount.getText().toString())) {
                    ToastUtil.showShortToast("请输入商品数量!");
                    return;
                }
                int count = Integer.parseInt(etCount.getText().toString());
                // The activity id, goods id and count are parsed to ints, and the remark text is
                // sent as typed.
                mPresenter.cart_add_cart(Integer.parseInt(goodsEntity.getActivity_id()),
                        PreferencesManager.getInstance().getAppUserId(),
                        Integer.parseInt(goodsEntity.getId()),
                        activityGoodsAttributesId,
                        etRemark.getText().toString(),
                        count);
            }
        });

        // Buy-now passes the ids and the count as strings. Here a chosen attribute is required,
        // but the count text is not checked.
        root.findViewById(R.id.buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appUserid = PreferencesManager.getInstance(getActivity()).getAppUserId();
                String activityGoodsSpecId = goodsEntity.getId();
                String activityId = goodsEntity.getActivity_id();
                String buyNum = etCount.getText().toString();
                String activityGoodsAttributesId = "";
                for (GoodsAttributeEntity item : mGoodsAttrAdapter.getData()) {
                    if (item.isChoose()) {
                        activityGoodsAttributesId = item.getId();
                    }
                }
                String extra = etRemark.getText().toString();
                // No chosen attribute leaves the id empty, which shows a long toast and keeps the
                // sheet open.
                if (TextUtils.isEmpty(activityGoodsAttributesId)) {
                    ToastUtil.showLongToast("请选择全部商品属性!");
                    return;
                }
                // The sheet closes before the request, and buy_now later opens the order screen
                // with the returned id.
                mBuyDailog.dismiss();
                mPresenter.cart_buy_now(appUserid, activityGoodsSpecId, activityId, buyNum, activityGoodsAttributesId, extra);
            }

        });
        mBuyDailog.setContentView(root);
        // Anchors the sheet to the bottom edge at full screen width, with its height following its
        // content.
        Window dialogWindow = mBuyDailog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mBuyDailog.show();

        // Marks the attribute whose id equals mGoodsAttributeId before the adapter is built. This
        // runs after show(), and the rows appear once the adapter is set.
        for (GoodsAttributeEntity item : goodsEntity.getAttribute_list()) {
            if (item.getId().equals(mGoodsAttributeId)) {
                item.setChoose(true);
            }
        }
        // Replaces the previous sheet's adapter. The add-to-cart and buy listeners read this field
        // when they are clicked, by which time it holds this sheet's adapter.
        mGoodsAttrAdapter = new GoodsAttributeAdpter(goodsEntity.getAttribute_list());
        mGoodsAttrAdapter.setmContext(mContext);


        // Measures each attribute value with the paint of a size-14 TextView and keeps the widest
        // width.
        TextView mPerTivLabel = new TextView(getActivity());
        mPerTivLabel.setTextSize(14);
        float maxWidth = 0f;
        for (GoodsAttributeEntity item : goodsEntity.getAttribute_list()) {
            float width = mPerTivLabel.getPaint().measureText(item.getAttributes_value());
            if (width > maxWidth) {
                maxWidth = width;
            }
        }

        int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
        StringUtils.px2dip(getActivity(), width);

        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);

        // The attribute chips flow in rows that wrap and start at the left edge, so labels of
        // different lengths fit side by side.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);

        recyclerView.setLayoutManager(flexboxLayoutManager);

        recyclerView.setAdapter(mGoodsAttrAdapter);
        // Choice is single: a click marks every item whose id matches the clicked one and unmarks
        // all others, then redraws the list.
        mGoodsAttrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsAttributeEntity myitem = mGoodsAttrAdapter.getData().get(position);
                for (GoodsAttributeEntity item : mGoodsAttrAdapter.getData()) {
                    if (item.getId().equals(myitem.getId())) {
                        item.setChoose(true);
                    } else {
                        item.setChoose(false);
                    }
                }
                mGoodsAttrAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Gives each attribute cell a span based on the length of its text. Length 4–5 takes 2, 6–8
     * takes 3, 9–11 takes 4, and 13 or more takes 5. Any other length, including exactly 12, takes
     * 1.
     */
    private void setGridLayoutManagerW(GridLayoutManager gridLayoutManager, GoodsAttributeAdpter mAttrAdapter2) {
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                GoodsAttributeEntity mAttributeEntity = mAttrAdapter2.getData().get(position);
                int Len = mAttributeEntity.getAttributes_value().length();
                if (3 < Len && Len < 6) {
                    return 2;
                } else if (5 < Len && Len < 9) {
                    return 3;
                } else if (8 < Len && Len < 12) {
                    return 4;
                } else if (12 < Len) {
                    return 5;
                }
                return 1;
            }
        });

    }

    @Override
    public void buy_now(String order_id) {
        //跳入订单详情
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        // The order screen receives the new order id under the extra "id".
        intent.putExtra("id",order_id);
        startActivity(intent);
    }

    @Override
    public void updateUI(String msg) {
        // Ignores the message and reloads the list from page 1 with the spinner showing.
        initData();
    }

    @Override
    public void save_picture(BaseListEntity<SelectSpecialForwardSaveEntity> action) {
        // Resets the index and the cancel flag. The dialog must be shown before the post, because
        // showDownloadDialog is what sets mTvContent.
        mDownIndex = 0;
        mCancel = false;
        showDownloadDialog();
        mSaveImages = action.getData().getDatalist();
        mTvContent.postDelayed(mStartDownload, 1000);

    }

    // Posted a second after the dialog opens and after each group, so the pause between groups
    // does not hold up the UI thread.
    private Runnable mStartDownload = new Runnable() {
        @Override
        public void run() {
            startDownload();
        }
    };

    private void startDownload() {
        // Cancelling takes effect here at the next step. A group already downloading still
        // finishes, and its callback posts once more before stopping.
        if (mCancel) {
            return;
        }

        if (mDownIndex < mSaveImages.size()) {
            // Shows a 1-based group number, so index 0 appears as 1.
            mTvContent.setText(String.format("当前第%d号", mDownIndex + 1));
            String[] url = mSaveImages.get(mDownIndex).getPic_url();
            // A group with no images starts nothing, so it is skipped and the chain moves on.
            if (url.length > 0) {
                DonwloadSaveImg.donwloadBatchImg(getActivity(), false, url, false, downloadComplateListener);
            } else {
                downloadComplateListener.onDownloadComplate();
            }

        } else {
            // Runs once every group has been passed. If cancel already dismissed the dialog,
            // completion was shown there, so it is not shown twice.
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
                showDownloadComplete();
            }

        }
    }

    @Override
    public void activity_forwarding(String[] picUrl) {
        // Opens the share sheet with the image URLs returned for the forwarded goods.
        openShare(picUrl);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Ties the presenter's Rx streams to this fragment's lifecycle through bindToLifecycle.
        return bindToLifecycle();
    }

    @Override
    public void getError(int type) {
        // Clears the rows and turns refresh back on. Error type 1 shows the retry error view, and
        // any other type shows the no-data view; both views retry when tapped.
        mSwipeRefresh.setEnabled(true);
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment_activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layoutView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated, so they can be used from
        // initViews onward.
        unbinder = ButterKnife.bind(this, layoutView);
        return layoutView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings once the view is gone.
        unbinder.unbind();
    }

    /**
     * These values survive between dialogs. The share flow sends the mType and mPrice of the last
     * forwarding save; each sheet opens with mType "1".
     */
    private String mType = "1";
    /**
     * The added price sent with a forwarding save. It is one of "0", "5", "10" or "15", or the
     * text typed in the custom field.
     */
    private String mPrice = "0";
    private boolean mPrview = false;
    /**
     * The index of the next image group to download, and the count shown in the success message.
     */
    private int mDownIndex = 0;
    /**
     * Set by the cancel button; startDownload checks it before each group.
     */
    private boolean mCancel = false;
    private Dialog mForwardingDialog = null;

    /**
     * Builds and shows the forwarding sheet for a row. On opening, it copies the goods' duplicate
     * text to the clipboard.
     */
    public void setForwardingDialog(ActivityGoodsEntity goodsEntity) {
        if (mForwardingDialog == null) {
            mForwardingDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        mType = "1";// the sheet opens with its first choice ticked
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.bottom_special_price_forwarding_dialog, null);
        StringUtils.CopyToClip(getActivity(), goodsEntity.getDuplicate_str());

        root.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mForwardingDialog.dismiss();
            }
        });

        // The base price is the supply price plus the agent price. Example: "20.5" and "4.5" give
        // 25.0, shown as "￥25.0". Non-numeric prices throw.
        float price0 = Float.parseFloat(goodsEntity.getSupply_price()) + Float.parseFloat(goodsEntity.getAgent_price());
        TextView tvPrice = root.findViewById(R.id.tvPrice);
        tvPrice.setText("￥" + Float.toString(price0));

        RadioGroup radioGroup = root.findViewById(R.id.radioGroup);
        RadioGroup radiogroup_price = root.findViewById(R.id.radiogroup_price);
        // The preset buttons add 0, 5, 10 or 15 to the base price. Example: 25.0 with radio3 shows
        // "￥35.0".
        radiogroup_price.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                float d = 0;
                switch (radiogroup_price.getCheckedRadioButtonId()) {
                    case R.id.radio1:
                        d = 0.00f;
                        tvPrice.setText("￥" + Float.toString(price0 + d));
                        break;
                    case R.id.radio2:
                        d = 5.00f;
                        tvPrice.setText("￥" + Float.toString(price0 + d));
                        break;
                    case R.id.radio3:
                        d = 10.00f;
                        tvPrice.setText("￥" + Float.toString(price0 + d));
                        break;
                    case R.id.radio4:
                        d = 15.00f;
                        tvPrice.setText("￥" + Float.toString(price0 + d));
                        break;
                    default:
                        break;
                }
            }
        });

        LinearLayout priceBg = root.findViewById(R.id.priceBg);

        // The first mode shows the preset price buttons, and the second shows the custom price
        // area instead.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_addPrice1:
                        radiogroup_price.setVisibility(View.VISIBLE);
                        priceBg.setVisibility(View.GONE);
                        break;
                    case R.id.radio_addPrice2:
                        radiogroup_price.setVisibility(View.GONE);
                        priceBg.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        RelativeLayout chooseBg1 = root.findViewById(R.id.chooseBg1);
        RelativeLayout chooseBg2 = root.findViewById(R.id.chooseBg2);
        RelativeLayout chooseBg3 = root.findViewById(R.id.chooseBg3);
        RelativeLayout chooseBg4 = root.findViewById(R.id.chooseBg4);
        ImageView img_choose1 = root.findViewById(R.id.img_choose1);
        ImageView img_choose2 = root.findViewById(R.id.img_choose2);
        ImageView img_choose3 = root.findViewById(R.id.img_choose3);
        ImageView img_choose4 = root.findViewById(R.id.img_choose4);

        // The four choice rows set mType to "1" through "4" and leave only the matching tick
        // visible.
        chooseBg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = "1";
                img_choose1.setVisibility(View.VISIBLE);
                img_choose2.setVisibility(View.GONE);
                img_choose3.setVisibility(View.GONE);
                img_choose4.setVisibility(View.GONE);
            }
        });
        chooseBg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = "2";
                img_choose1.setVisibility(View.GONE);
                img_choose2.setVisibility(View.VISIBLE);
                img_choose3.setVisibility(View.GONE);
                img_choose4.setVisibility(View.GONE);
            }
        });
        chooseBg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = "3";
                img_choose1.setVisibility(View.GONE);
                img_choose2.setVisibility(View.GONE);
                img_choose3.setVisibility(View.VISIBLE);
                img_choose4.setVisibility(View.GONE);
            }
        });
        chooseBg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = "4";
                img_choose1.setVisibility(View.GONE);
                img_choose2.setVisibility(View.GONE);
                img_choose3.setVisibility(View.GONE);
                img_choose4.setVisibility(View.VISIBLE);
            }
        });

        final EditText edit_price = root.findViewById(R.id.edit_price);

        edit_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field counts as 0. Example: typing "3" over a base of 25.0 shows
                // "￥28.0". Text that is not a number throws.
                String addPrice = edit_price.getText().toString();
                if (addPrice.equals("")) {
                    addPrice = "0";
                }
                tvPrice.setText("￥" + Float.toString(price0 + Float.parseFloat(addPrice)));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        root.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In preset mode, mPrice comes from the checked preset; otherwise it is the custom
                // text as typed, which may be empty.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio_addPrice1) {
                    switch (radiogroup_price.getCheckedRadioButtonId()) {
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
                        default:
                            break;
                    }
                } else {
                    mPrice = edit_price.getText().toString();
                }
                mPrview = false;
                // Sends the user id, goods id, the chosen mType and mPrice. The same two values
                // are reused later by the share sheet's save request.
                mPresenter.activity_forwarding(getAppUserId(), goodsEntity.getId(), mType, mPrice);
                mForwardingDialog.dismiss();
            }
        });


        mForwardingDialog.setContentView(root);
        Window dialogWindow = mForwardingDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        // Measuring with zero specs leaves the size unconstrained, so the window height is the
        // sheet's full content height.
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mForwardingDialog.show();

    }

    private boolean mShareWxCircle = false;
    private Dialog mShareDialog = null;

    /**
     * Shows the share sheet. One button shares the images directly, and the other saves them to
     * the gallery before opening the chat app.
     */
    private void openShare(String[] imgUrl) {
        if (mShareDialog == null) {
            mShareDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.bottom_share, null);
        root.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        root.findViewById(R.id.tvWeixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the URLs, the goods' activity name and its introduce text to
                // ShareManager, then closes the sheet.
                new ShareManager(getActivity()).setShareImage(0, Arrays.asList(imgUrl), mGoodsEntity.getActivity_name(), "wchat", mGoodsEntity.getIntroduce());
                mShareDialog.dismiss();
            }
        });

        root.findViewById(R.id.tvWeixinCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This flag makes showDownloadComplete open the chat app instead of the success
                // dialog.
                mShareWxCircle = true;
                // Asks for the images to save, using the mType and mPrice left by the last
                // forwarding save; the reply arrives in save_picture.
                mPresenter.save_picture(getAppUserId(), mGoodsEntity.getId(), mGoodsEntity.getActivity_id(), "" + mType, mPrice);
                mShareDialog.dismiss();
            }
        });

        mShareDialog.setContentView(root);
        Window dialogWindow = mShareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mShareDialog.show();
    }

    private void showDownloadDialog() {
        // A new progress dialog is built each time. It cannot be closed by touching outside it, so
        // the cancel button is the way to stop.
        downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyleTrans).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Clears both focus flags, so the window can take focus.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The content is set after show(), and the text and cancel views are then looked up from
        // the window.
        window.setContentView(R.layout.dialog_save_image_processing);
        mTvContent = window.findViewById(R.id.tvContent);
        window.findViewById(R.id.tvcancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops the chain at its next step and reports the groups saved so far.
                mCancel = true;
                downloadDialog.dismiss();
                showDownloadComplete();
            }
        });
    }

    private void showDownloadComplete() {
        // After a save started from the share sheet, the flag is cleared and the chat app opens;
        // other saves show a success dialog instead.
        if (mShareWxCircle) {
            mShareWxCircle = false;
            StringUtils.getWechatApi(getActivity());
        } else {
            // The title reports mDownIndex groups. Example: cancelling after two groups finish
            // reports 2.
            new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
                    .setTitleText("已成功保存" + mDownIndex + "组图片," + '\n' + "可以在相册中查看")
                    .setConfirmText("确认")
                    .showCancelButton(false)
                    .showContentText(false)
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads from page 1 with the spinner showing each time the fragment resumes.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public ShopCarFragmentCollectionContract.View createView() {
        // The fragment itself is the contract View passed to the presenter.
        return this;
    }


}
