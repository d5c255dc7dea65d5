/*
 * Shows the goods of one sales activity as a pageable, sortable and filterable list, and runs the
 * bottom sheets for buying a product, forwarding a product or the whole activity, and saving the
 * activity's pictures. Each page request sends the activity id from the arguments with pageno,
 * mSortId and screeningStr to the presenter. activity_get_data rebuilds the adapter rows from each
 * reply: a header row, a filter row, then the goods rows. The sheets write the shared fields
 * mType, mPrice and mPrview, and forward_activity reads them later to choose between preview and
 * share and between link and image. mActivityInfo is assigned only in activity_get_data, so every
 * action that reads it needs a page reply first.
 */
package com.zenrivan.shop.main.tab1.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.downloader.OnDownloadListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.gson.Gson;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.ActivityDataListEntity;
import com.zenrivan.shop.entitys.ActivityGoodsEntity;
import com.zenrivan.shop.entitys.GoodsAttributeEntity;
import com.zenrivan.shop.entitys.GoodsEntity;
import com.zenrivan.shop.entitys.SelectSpecialForwardSaveEntity;
import com.zenrivan.shop.entitys.ShareEntity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.adapter.GoodsAdpter;
import com.zenrivan.shop.main.adapter.GoodsAttributeAdpter;
import com.zenrivan.shop.main.tab1.activity.BatchForwardActivity;
import com.zenrivan.shop.main.tab1.activity.GoodsChooseActivity;
import com.zenrivan.shop.main.tab1.activity.HotPlayActivity;
import com.zenrivan.shop.main.tab1.activity.OrderActivity;
import com.zenrivan.shop.main.tab1.contract.HotFragmentContract;
import com.zenrivan.shop.main.tab1.presenter.HotFragmentPresenter;
import com.zenrivan.shop.main.tab4.activity.ShoppingCartActivity;
import com.zenrivan.shop.utils.DonwloadSaveImg;
import com.zenrivan.shop.utils.DownloadImageService;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;
import com.zenrivan.shop.utils.share.ShareManager;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.ObservableTransformer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the view of the MVP contract, the pull-to-refresh listener and the adapter's load-more
 * listener, so one object receives both user gestures and replies. Build it through newInstance,
 * because initList reads the activity id from the "id" argument on every page load.
 */
public class HotFragment extends BaseFragment<HotFragmentContract.View, HotFragmentContract.Presenter> implements HotFragmentContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    Unbinder unbinder;
    @BindView(R.id.tvDiscount)
    TextView tvDiscount;
    @BindView(R.id.tvInventory)
    TextView tvInventory;
    @BindView(R.id.lblShoppingCartCount)
    TextView lblShoppingCartCount;
    @BindView(R.id.tvScreening)
    TextView tvScreening;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.tvSelectKey)
    TextView tvSelectKey;
    @BindView(R.id.screeningBg)
    RelativeLayout screeningBg;
    @BindView(R.id.discount)
    LinearLayout discount;
    @BindView(R.id.inventory)
    LinearLayout inventory;
    @BindView(R.id.screening)
    LinearLayout screening;
    @BindView(R.id.layShopCart)
    RelativeLayout layShopCart;
    @BindView(R.id.item_hot2)
    LinearLayout itemHot2;
    /**
     * The 1-based page that was last requested. onRefresh sets it back to 1 and
     * onLoadMoreRequested raises it by one before it asks for the next page.
     */
    private int pageno = 1;
    /**
     * The total page count taken from each reply's page info. It starts at 1, so a load-more
     * request made before any reply ends the list at once.
     */
    private int pageTotal = 1;
    /**
     * Cleared before each product fetch. goods_get_data pre-ticks any attribute whose id equals
     * this value.
     */
    private String mGoodsAttributeId = "";
    int inventoryState = 0;
    int discountState = 0;
    /**
     * Sent as a string with every page request and copied onto the filter row by setAdapterSort.
     * onInventorySort and onDiscountSort cycle it.
     */
    int mSortId = 0;  //0默认，1、2库存排序，3、4降价排序
    /**
     * Holds the id of the first goods row from the first reply that had any goods. A refresh does
     * not reset it, and the one-key save request sends it.
     */
    private String mFirstGoodsId = "";
    /**
     * The filter text that GoodsChooseActivity returns. It is sent with each page request, handed
     * back to the chooser as "value", and copied onto the filter row, where an empty value means
     * no filter is applied.
     */
    String screeningStr = "";
    private Dialog mSaveDialog = null;
    /**
     * Forward or save type chosen in the dialogs. "1" and "2" also decide, in forward_activity,
     * between a link (web page) and an image. The value is shared by all dialogs; each sheet sets
     * it to the first choice that it opens with.
     */
    private String mType = "1";
    /**
     * The markup sent with save and forward requests. It is "0", "5", "10" or "15" when a preset
     * is picked, or the raw text of the price box, passed along without being parsed.
     */
    private String mPrice = "0";
    /**
     * True after the special sheet's preview button and false after any forward button.
     * forward_activity reads it when the reply comes in, to decide between showing a preview and
     * opening the share panel.
     */
    private boolean mPrview = false;
    @OnClick({R.id.img_delete, R.id.inventory, R.id.discount, R.id.screening})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_delete:
                clearAttr();
                break;
            case R.id.inventory:
                onInventorySort();
                break;
            case R.id.discount:
                onDiscountSort();
                break;
            case R.id.screening:
                Intent intent = new Intent(getActivity(),GoodsChooseActivity.class);
                intent.putExtra("value",screeningStr);
                intent.putExtra("id",mActivityInfo.getId());
                // Request code 1001 is the only one that onActivityResult handles, so the two must
                // stay the same.
                startActivityForResult(intent,1001);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // The chip is hidden first and shown again only in the non-empty branch, so an empty
            // result also ends with the chip hidden.
            screeningBg.setVisibility(View.GONE);
            String result = data.getStringExtra("attributes_value");
            if (TextUtils.isEmpty(result)) {
                clearAttr();
            } else {
                screeningBg.setVisibility(View.VISIBLE);
                tvSelectKey.setText(result);
                mAdapter.setHaveScreening(true);
                tvScreening.setTextColor(getResources().getColor(R.color.red2));
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.screening);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvScreening.setCompoundDrawables(null, null, drawable, null); //设置右图标
                screeningStr = result;
                // The spinner is turned on before the reload because activity_get_data uses
                // isRefreshing() to choose between replacing the rows and appending them. Without
                // it, the filtered page would be added below the old rows.
                mSwipeRefresh.setRefreshing(true);
                this.onRefresh();
            }

        }
    }

    /**
     * Called with the activity info each time a page reply arrives, load-more pages included. The
     * host uses it to show activity-level data.
     */
    public interface OnEventListener {
        void onGetDataAfter(ActivityDataListEntity mActivityInfo);
    }

    /**
     * The listener is kept in a plain field and not in the Bundle. If the system recreates the
     * fragment through its default constructor, mListener is null, and activity_get_data checks
     * for that before calling it.
     */
    public static HotFragment newInstance(String id, OnEventListener mListener) {
        Bundle args = new Bundle();
        args.putString("id", id);
        HotFragment fragment = new HotFragment();
        fragment.setArguments(args);
        fragment.mListener = mListener;
        return fragment;
    }

    private OnEventListener mListener;
    private ActivityDataListEntity mActivityInfo;

    private GoodsAdpter mAdapter;
    private Dialog buyDialog = null;
    private GoodsAttributeAdpter mGoodsAttrAdapter;
    private Dialog mForwardingDailog = null;

    @Override
    public HotFragmentContract.Presenter createPresenter() {
        // The presenter is given the base class's mContext, so mContext must already be set when
        // the base calls this.
        return new HotFragmentPresenter(mContext);
    }

    @Override
    public HotFragmentContract.View createView() {
        return this;
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    public void initViews() {
        // The adapter starts with no rows. Its button callbacks only forward to the presenter or
        // to the sort and filter helpers below, and the rows arrive with the first page reply.
        mAdapter = new GoodsAdpter(null, new GoodsAdpter.OnButtonClickListener() {
            @Override
            public void onCollectButtonClick(ActivityGoodsEntity item) {
                // The collect toggle is shown only when updateUI flips is_collect for this id.
                // Nothing changes on screen here.
                mPresenter.goods_collect(PreferencesManager.getInstance(getActivity()).getAppUserId(),
                        item.getId());
            }

            @Override
            public void onOrderButtonClick(ActivityGoodsEntity item) {
                // The attribute id is cleared so that the sheet built in goods_get_data starts
                // with no attribute pre-ticked from an earlier product. Integer.parseInt throws
                // NumberFormatException if the goods id is not numeric.
                mGoodsAttributeId = "";
                mPresenter.goods_get_data(Integer.parseInt(item.getId()), PreferencesManager.getInstance().getAppUserId());
            }

            @Override
            public void onHotPlayButtonClick(ActivityGoodsEntity item) {
                Intent intent = new Intent(getActivity(), HotPlayActivity.class);
                intent.putExtra("goodsid", item.getId());
                startActivity(intent);
            }


            @Override
            public void onForwardButtonClick(ActivityGoodsEntity item) {
                // The tapped row is kept in mGoodsEntity before the per-goods forwarding sheet
                // opens.
                mGoodsEntity = item;
                setForwardingDialog(item);
            }

            @Override
            public void onFilterButtonClick() {
                // Same path as the header's screening button: request 1001, with the current
                // filter text and the activity id passed in.
                Intent intent = new Intent(getActivity(),GoodsChooseActivity.class);
                intent.putExtra("value",screeningStr);
                intent.putExtra("id",mActivityInfo.getId());
                startActivityForResult(intent,1001);
            }

            @Override
            public void onInventorySortButtonClick(ActivityGoodsEntity item) {
             onInventorySort();
            }

            @Override
            public void onDiscountSortButtonClick(ActivityGoodsEntity item) {
                onDiscountSort();
            }

            @Override
            public void onClearAttrClick() {
                clearAttr();
            }
        });
        mAdapter.setmContext(mContext);
        mAdapter.setFragment(this);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        // Must stay a LinearLayoutManager, because the scroll listener only works with one and
        // getScollYDistance casts to it.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView
                .setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);

        // Shows the `top` view whenever the first visible position is above 0, that is, once the
        // header row has scrolled off. Scrolling up or down gives the same result.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    int itemPostion = linearLayoutManager
                            .findFirstVisibleItemPosition();
                    if (dy < 0) {

                        top.setVisibility(itemPostion > 0 ? View.VISIBLE : View.GONE);
                    } else {

                        top.setVisibility(itemPostion > 0 ? View.VISIBLE : View.GONE);
                    }

                }
            }
        });
        // The first load runs without the spinner. Its reply takes the append branch in
        // activity_get_data with pageno 1, so the full row list, header and filter rows included,
        // is added to the empty adapter.
        initData();

    }

    /**
     * Builds the one-key save sheet. The Dialog object is reused, but a fresh layout is inflated
     * and set on every call, so earlier choices on the sheet are not kept.
     */
    public void setOneKeySaveDialog() {
        if (mSaveDialog == null) {
            mSaveDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        mType = "1";// the sheet opens with its first choice ticked
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_onekey_save_dialog, null);
        root.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSaveDialog.dismiss();
            }
        });
        // Picking the first option shows the preset markup group, and the second shows the
        // free-text price box. The save button reads the same group to know which one applies.
        RadioGroup group = (RadioGroup) root.findViewById(R.id.radioGroup);
        RadioGroup price_group = (RadioGroup) root.findViewById(R.id.radiogroup_price);
        LinearLayout priceBg = (LinearLayout) root.findViewById(R.id.priceBg);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_addPrice1://加价价格选择
                        price_group.setVisibility(View.VISIBLE);
                        priceBg.setVisibility(View.GONE);
                        break;
                    case R.id.radio_addPrice2://因子价格选择
                        price_group.setVisibility(View.GONE);
                        priceBg.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        RelativeLayout chooseBg1 = (RelativeLayout) root.findViewById(R.id.chooseBg1);
        RelativeLayout chooseBg2 = (RelativeLayout) root.findViewById(R.id.chooseBg2);
        RelativeLayout chooseBg3 = (RelativeLayout) root.findViewById(R.id.chooseBg3);
        RelativeLayout chooseBg4 = (RelativeLayout) root.findViewById(R.id.chooseBg4);
        ImageView img_choose1 = (ImageView) root.findViewById(R.id.img_choose1);
        ImageView img_choose2 = (ImageView) root.findViewById(R.id.img_choose2);
        ImageView img_choose3 = (ImageView) root.findViewById(R.id.img_choose3);
        ImageView img_choose4 = (ImageView) root.findViewById(R.id.img_choose4);
        // Each of the four choices sets mType and shows only its own tick. The ticks never read
        // mType back, so the screen and the field stay matched only through these handlers.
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

        EditText edit_price = (EditText) root.findViewById(R.id.edit_price);
        // Works out mPrice from whichever price input is active, then asks for the pictures to be
        // saved. If no preset button is checked, no switch case matches and mPrice keeps whatever
        // an earlier sheet left in it.
        root.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (group.getCheckedRadioButtonId() == R.id.radio_addPrice1) {
                    //加价
                    switch (price_group.getCheckedRadioButtonId()) {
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
                    //因子
                    mPrice = edit_price.getText().toString();
                }

                // Sends mFirstGoodsId, so it relies on a reply that contained at least one goods
                // row.
                mPresenter.save_picture(getAppUserId(), mFirstGoodsId,
                        mActivityInfo.getId(), mType + "", mPrice);

                mSaveDialog.dismiss();
            }
        });

        // The sheet sits at the bottom and spans the full screen width. measure(0, 0) measures
        // with an UNSPECIFIED spec, so the measured height is the height the content asks for, and
        // that becomes the window height.
        mSaveDialog.setContentView(root);
        Window dialogWindow = mSaveDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mSaveDialog.show();
    }

    /**
     * Created once and reused. Each call to setSpecialForwardingDialog gives it a freshly inflated
     * layout.
     */
    private Dialog forwardDialog = null;

    /**
     * Forwards the whole activity. The title and picture come from mActivityInfo. Preview sets
     * mPrview to true and keeps the sheet open, so the user can check the result and then forward
     * from the same sheet. Forward sets mPrview to false and dismisses the sheet.
     */
    public void setSpecialForwardingDialog() {
        if (forwardDialog == null) {
            forwardDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        mType = "1";// the sheet opens with 链接 ticked
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_special_forwarding_dialog, null);
        root.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forwardDialog.dismiss();
            }
        });

        TextView title = (TextView) root.findViewById(R.id.tvTitle);
        title.setText(mActivityInfo.getActivity_name());

        // Each checkbox is sent as "1" when checked and "2" when not.
        CheckBox chkStockOut = (CheckBox) root.findViewById(R.id.chkStockOut);
        CheckBox chkReserve = (CheckBox) root.findViewById(R.id.chkReserve);

        RadioGroup group = (RadioGroup) root.findViewById(R.id.radioGroup);
        ImageView img = (ImageView) root.findViewById(R.id.img);

        // Shows the placeholder until the picture loads and keeps it if the load fails.
        Picasso.with(mContext)
                .load(mActivityInfo.getPic_url())
                .placeholder(R.mipmap.goods_default)
                .into(img);
        RadioGroup price_group = (RadioGroup) root.findViewById(R.id.radiogroup_price);
        LinearLayout priceBg = (LinearLayout) root.findViewById(R.id.priceBg);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_addPrice1://加价价格选择
                        price_group.setVisibility(View.VISIBLE);
                        priceBg.setVisibility(View.GONE);
                        break;
                    case R.id.radio_addPrice2://因子价格选择
                        price_group.setVisibility(View.GONE);
                        priceBg.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        TextView tvUrl = (TextView) root.findViewById(R.id.tvUrl);
        TextView tvImg = (TextView) root.findViewById(R.id.tvImg);

        EditText edit_price = (EditText) root.findViewById(R.id.edit_price);

        // select2 marks the current choice and select1 the other one. Both get bounds here,
        // because setCompoundDrawables draws nothing for a drawable without bounds.
        Drawable select1 = mContext.getResources().getDrawable(R.mipmap.select1);
        select1.setBounds(0, 0, select1.getMinimumWidth(), select1.getMinimumHeight());

        Drawable select2 = mContext.getResources().getDrawable(R.mipmap.select2);
        select2.setBounds(0, 0, select2.getMinimumWidth(), select2.getMinimumHeight());


        // Only the two click handlers change the icons, so before any tap the icons are whatever
        // the layout sets, while mType is already "1".
        tvUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mType = "1";
                tvUrl.setCompoundDrawables(select2, null, null, null);
                tvImg.setCompoundDrawables(select1, null, null, null);
            }
        });
        tvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mType = "2";
                tvUrl.setCompoundDrawables(select1, null, null, null);
                tvImg.setCompoundDrawables(select2, null, null, null);
            }
        });
        root.findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same price rule as the save sheet. mPrice is read on every tap, so a
                // preview and a later forward can send different markups if the user changes them
                // in between.
                if (group.getCheckedRadioButtonId() == R.id.radio_addPrice1) {
                    //加价
                    switch (price_group.getCheckedRadioButtonId()) {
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
                    //因子
                    mPrice = edit_price.getText().toString();
                }
                mPrview = true;
                // The reply goes to forward_activity, which reads mPrview and mType when it runs,
                // so changing either between the request and the reply changes what is shown.
                mPresenter.activity_forward_activity(getAppUserId(), mActivityInfo.getId(),
                        chkStockOut.isChecked() ? "1" : "2", mPrice,
                        mType, chkReserve.isChecked() ? "1" : "2");
            }
        });
        root.findViewById(R.id.forwarding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (group.getCheckedRadioButtonId() == R.id.radio_addPrice1) {
                    //加价
                    switch (price_group.getCheckedRadioButtonId()) {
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
                    //因子
                    mPrice = edit_price.getText().toString();
                }
                mPrview = false;
                mPresenter.activity_forward_activity(getAppUserId(), mActivityInfo.getId(),
                        chkStockOut.isChecked() ? "1" : "2", mPrice,
                        mType, chkReserve.isChecked() ? "1" : "2");
                forwardDialog.dismiss();
            }
        });


        forwardDialog.setContentView(root);
        Window dialogWindow = forwardDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        forwardDialog.show();

    }

    /**
     * Estimates the list's vertical scroll offset by assuming every row is as tall as the first
     * visible one. For example, first visible position 3, height 200 and top -50 give 3 × 200 + 50
     * = 650. It needs at least one laid-out row, because with no rows the position is -1 and
     * findViewByPosition returns null.
     */
    public int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }


    @Override
    public void initListeners() {
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(mOnClickListener);
        mNoDataView.setOnClickListener(mOnClickListener);
    }

    public void initData() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled to avoid starting a refresh mid-request. It is enabled again
        // when the page or error reply arrives.
        mSwipeRefresh.setEnabled(false);
        // With pageTotal 3, the requests go to pages 2 and 3, and the next request ends the list.
        // The pull gesture is enabled again right away here, because no request goes out.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno += 1;
            initList();
        }
    }

    /**
     * Every page load also asks for the cart count again, so the badge is refreshed by pull, sort,
     * filter and load-more alike. getArguments() is null if the fragment was not built through
     * newInstance.
     */
    private void initList() {
        Bundle bundle = getArguments();
        String mActivityId = bundle.getString("id");
        mPresenter.activity_get_data(PreferencesManager.getInstance().getAppUserId(),
                mActivityId, pageno + "", mSortId + "",screeningStr);
        mPresenter.cart_get_cart_num(getAppUserId());
    }

    @Override
    public void activity_get_data(BaseListEntity info, ActivityDataListEntity activity) {
        mSwipeRefresh.setEnabled(true);
        this.mActivityInfo = activity;
        if (mListener != null) {
            mListener.onGetDataAfter(mActivityInfo);
        }
        List<ActivityGoodsEntity> mDatas = new ArrayList<>();
        // Stores the milliseconds left until end_time, parsed in the device's default time zone.
        // An end two hours after now gives 7,200,000, and a past end gives a negative value. If
        // parsing fails, the stack trace is printed and totalTime is left as the entity already
        // had it.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            activity.setTotalTime(simpleDateFormat.parse(activity.getEnd_time()).getTime() - System.currentTimeMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 1: activity header, 2: filter bar, 3: goods item
        ActivityGoodsEntity mGoodsEntity = new ActivityGoodsEntity();
        mGoodsEntity.setActivity_info(activity);
        mGoodsEntity.setItemType(1);
        mDatas.add(mGoodsEntity);

        ActivityGoodsEntity filterEntity = new ActivityGoodsEntity();
        filterEntity.setItemType(2);
        // The filter row carries the current filter text, so the adapter can show the active
        // filter inside the list as well as in the header chip.
        filterEntity.setAttributes_value(screeningStr);
        mDatas.add(filterEntity);

        // Every goods row gets type 3, which updateUI and setAdapterSort use to tell goods rows
        // apart from the header and filter rows.
        List<ActivityGoodsEntity> list = info.getData().getDatalist();
        for (ActivityGoodsEntity entity : list) {
            entity.setItemType(3);
            mDatas.add(entity);
        }

        if (mDatas.size() > 0) {
            // Set only while it is still empty and the reply has goods, so later pages and
            // refreshes keep the first id found.
            if (mFirstGoodsId.equals("") && list.size() > 0) {
                mFirstGoodsId = list.get(0).getId();
            }
            pageTotal = info.getData().getPage().getTp();
            // The spinner state tells a refresh from a load-more. While refreshing, the data
            // replaces the list and load-more is re-enabled; otherwise it is appended (later pages
            // without the header and filter rows) and the load-more footer is completed.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(mDatas);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(pageno > 1 ? list : mDatas);
                mAdapter.loadMoreComplete();
            }
        } else {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
        // Runs after each reply so the new filter row gets the current sort id, even when a sort
        // change caused the reload.
        setAdapterSort();
    }

    @Override
    public void forward_activity(ShareEntity item) {
        if (mPrview) {
            if (mType.equals("1")) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", item.getPreview_url());
                startActivity(intent);
            } else if (mType.equals("2")) {
                showImageDialog(item.getPreview_img());
            }
        } else {
            if (mType.equals("1")) {
                UMImage image = new UMImage(getActivity(), item.getShare_img());
                UMWeb web = new UMWeb(item.getShare_url());
                web.setTitle(item.getShare_title());
                web.setThumb(image);
                web.setDescription(item.getShare_content());
                new ShareAction(getActivity()).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .open();
            } else if (mType.equals("2")) {
                UMImage image = new UMImage(getActivity(), item.getPreview_img());
                new ShareAction(getActivity()).withMedia(image)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .open();
            }
        }

    }


    /**
     * The picture groups to save. Each entry holds an array of picture URLs, and each group is
     * downloaded in one batch.
     */
    private List<SelectSpecialForwardSaveEntity> mSaveImages;
    /**
     * Index of the group being processed. After a run it equals the number of groups finished,
     * which showDownloadComplete puts in its success title.
     */
    private int mDownIndex = 0;

    @Override
    public void save_picture(BaseListEntity item) {
        mDownIndex = 0;
        mCancel = false;
        showDownloadDialog();
        mSaveImages = item.getData().getDatalist();
        mTvContent.postDelayed(mStartDownload, 1000);
    }

    @Override
    public void cart_get_cart_num(String item) {
        if (Integer.parseInt(item) > 0) {
            lblShoppingCartCount.setText(item);
            lblShoppingCartCount.setVisibility(View.VISIBLE);
        } else {
            lblShoppingCartCount.setVisibility(View.GONE);
        }
    }

    /**
     * The progress label in the save dialog. Its postDelayed also serves as the timer that
     * schedules each download step.
     */
    private TextView mTvContent;
    /**
     * Set by the dialog's cancel button. startDownload checks it at the start of each step, so a
     * batch already downloading still finishes and calls back, but no further group starts.
     */
    private boolean mCancel = false;

    // Posted a second after the dialog opens and after each group, so the pause between groups
    // does not hold up the UI thread.
    private Runnable mStartDownload = new Runnable() {
        @Override
        public void run() {
            startDownload();
        }
    };

    /**
     * One step of the save loop. It labels the group with mDownIndex + 1, so index 0 shows as
     * group 1. It then downloads that group's pictures, or moves on at once if the group has none.
     * When the index passes the end, it closes the dialog and reports success, but only if the
     * dialog is still showing.
     */
    private void startDownload() {
        if (mCancel) {
            return;
        }
        if (mDownIndex < mSaveImages.size()) {
            mTvContent.setText(String.format("当前第%d号", mDownIndex + 1));
            String[] imgs = mSaveImages.get(mDownIndex).getPic_url();
            // A group with no images starts nothing, so it is skipped and the chain moves on.
            if (imgs.length > 0) {
                DonwloadSaveImg.donwloadBatchImg(getActivity(), false, imgs, false, downloadComplateListener);
            } else {
                downloadComplateListener.onDownloadComplate();
            }
        } else {
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
                showDownloadComplete();
            }

        }
    }

    /**
     * Moves the loop forward: each finished batch raises the index and schedules the next step a
     * second later. Progress updates are ignored.
     */
    private DonwloadSaveImg.DownloadComplateListener downloadComplateListener = new DonwloadSaveImg.DownloadComplateListener() {
        @Override
        public void onDownloadProcessing(int progress) {

        }

        @Override
        public void onDownloadComplate() {
            mDownIndex++;
            mTvContent.postDelayed(mStartDownload, 1000);
        }
    };

    @Override
    public void goods_get_data(GoodsEntity entity) {
        if (buyDialog == null) {
            buyDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_order_choose_dialog, null);
        ((TextView) root.findViewById(R.id.tvTitle)).setText(entity.getGoods_name());
        ((TextView) root.findViewById(R.id.supply_price)).setText("￥" + entity.getSupply_price());
        ((TextView) root.findViewById(R.id.agent_price)).setText("￥" + entity.getAgent_price());
        ((TextView) root.findViewById(R.id.introduce)).setText(mActivityInfo.getAnnouncement());
        EditText etRemark = (EditText) root.findViewById(R.id.etRemark);
        ImageView img = (ImageView) root.findViewById(R.id.img);

        // Falls back to loading the default picture resource when the URL is null or empty.
        if (!TextUtils.isEmpty(entity.getOriginal_img())) {
            Picasso.with(mContext)
                    .load(entity.getOriginal_img())
                    .placeholder(R.mipmap.goods_default)
                    .into(img);
        } else {
            Picasso.with(mContext)
                    .load(R.mipmap.goods_default)
                    .into(img);
        }

        final EditText etCount = (EditText) root.findViewById(R.id.etCount);
        root.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                buyDialog.dismiss();
            }
        });
        root.findViewById(R.id.ivAdd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String countStr = etCount.getText().toString();
                // An empty field counts as 0, so the first tap gives "1". "4" becomes "5".
                // Integer.parseInt throws if the field holds text that is not a number.
                int value = TextUtils.isEmpty(countStr) ? 0 : Integer.parseInt(countStr);
                etCount.setText((value + 1) + "");
            }
        });

        root.findViewById(R.id.ivReduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count never goes below 1 through this button, and an emptied count stays
                // empty. A typed value such as "0" is still lowered further.
                if (etCount.getText().toString().equals("1") || TextUtils.isEmpty(etCount.getText())) {
                    return;
                }
                int value = Integer.parseInt(etCount.getText().toString());
                etCount.setText((value - 1) + "");
            }
        });

        root.findViewById(R.id.addcart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //加入购物车
                String attr_id = "";

                // Keeps the id of the last ticked attribute. The item click handler below keeps at
                // most one ticked, so this is the single choice.
                for (GoodsAttributeEntity item : mGoodsAttrAdapter.getData()) {
                    if (item.isChoose()) {
                        attr_id = item.getId();
                    }
                }
                // A size must be chosen before the quantity is checked, so the size toast wins
                // when both are missing.
                if (TextUtils.isEmpty(attr_id)) {
                    ToastUtil.showShortToast("请选择商品尺码!");
                    return;
                }

                if (TextUtils.isEmpty(etCount.getText().toString())) {
                    ToastUtil.showShortToast("请输入商品数量!");
                    return;
                }
                int num = Integer.parseInt(etCount.getText().toString());
                // The activity, goods and attribute ids are parsed to int here, so any id that is
                // not numeric throws before the request is sent.
                mPresenter.cart_add_cart(Integer.parseInt(mActivityInfo.getId()),
                        PreferencesManager.getInstance().getAppUserId(),
                        Integer.parseInt(entity.getId()),
                        Integer.parseInt(attr_id),
                        etRemark.getText().toString(),
                        num);
            }
        });

        root.findViewById(R.id.buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the same choices as add-to-cart but sends them as strings, with the
                // quantity as the raw text of the count field. The sheet closes before the
                // request. The reply with the new order id goes to buy_now.
                String user_id = PreferencesManager.getInstance(getActivity()).getAppUserId();
                String id = entity.getId();
                String activity_id = mActivityInfo.getId();
                String number = etCount.getText().toString();
                String attribute_id = "";
                for (GoodsAttributeEntity item : mGoodsAttrAdapter.getData()) {
                    if (item.isChoose()) {
                        attribute_id = item.getId();
                    }
                }
                String remark = etRemark.getText().toString();
                if (TextUtils.isEmpty(attribute_id)) {
                    ToastUtil.showShortToast("请选择商品尺码!");
                    return;
                }
                buyDialog.dismiss();
                mPresenter.cart_buy_now(user_id, id, activity_id, number, attribute_id, remark);
            }
        });

        buyDialog.setContentView(root);
        Window dialogWindow = buyDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        // Unlike the other sheets, the height here is WRAP_CONTENT, so the window grows with the
        // attribute list after it loads. The measure call above does not set the height.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        buyDialog.show();

        // Pre-ticks the attributes whose id matches mGoodsAttributeId. This runs before the
        // adapter is built, so the ticks show on the first draw.
        for (GoodsAttributeEntity item : entity.getAttribute_list()) {
            if (item.getId().equals(mGoodsAttributeId)) {
                item.setChoose(true);
            }
        }

        mGoodsAttrAdapter = new GoodsAttributeAdpter(entity.getAttribute_list());
        mGoodsAttrAdapter.setmContext(mContext);


        TextView textView = new TextView(getActivity());
        textView.setTextSize(14);
        // Holds the width in pixels of the widest attribute text at size 14. Each width is cut to
        // an int, so widths of 40.6 and 55.2 leave 55.
        int maxWidth = 0;
        for (GoodsAttributeEntity item : entity.getAttribute_list()) {
            float valueWidth = textView.getPaint().measureText(item.getAttributes_value());
            if (valueWidth > maxWidth) {
                maxWidth = (int) valueWidth;
            }
        }


        Display display = getActivity().getWindowManager().getDefaultDisplay();
        StringUtils.px2dip(getActivity(), display.getWidth());
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        // The attribute chips run left to right and wrap to a new line when the row is full, so
        // chips of any width fit without a fixed column count.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getActivity());
        //主轴为水平方向，起点在左端
        layoutManager.setFlexDirection(FlexDirection.ROW);
        //按正常方向换行
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //主轴起点对齐
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mGoodsAttrAdapter);
        // Single choice: ticks every entry that has the tapped id, clears the rest, and redraws
        // the whole list.
        mGoodsAttrAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                GoodsAttributeEntity mAttrEntity = mGoodsAttrAdapter.getData().get(position);

                for (GoodsAttributeEntity item : mGoodsAttrAdapter.getData()) {
                    if (item.getId().equals(mAttrEntity.getId())) {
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
     * Makes longer attribute text take more grid columns. A length of 4–5 takes 2 spans, 6–8 takes
     * 3, 9–11 takes 4, 13 or more takes 5, and fewer than 4 characters take 1. For example, "XXL"
     * takes 1 span and a 7-character value takes 3.
     */
    private void setGridLayoutManagerW(GridLayoutManager mLayoutManager, GoodsAttributeAdpter mGoodsAttrAdapter) {
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                int size = mGoodsAttrAdapter.getData().get(i).getAttributes_value().length();
                if (3 < size && size < 6) {
                    return 2;
                } else {
                    if (5 < size && size < 9) {
                        return 3;
                    } else {
                        if (8 < size && size < 12) {
                            return 4;
                        } else {
                            if (12 < size) {
                                return 5;
                            }
                            return 1;
                        }
                    }
                }

            }
        });
    }


    @Override
    public void buy_now(String order_id) {
        Intent intent = new Intent(getActivity(), OrderActivity.class);
        intent.putExtra("id", order_id);
        startActivity(intent);
    }

    @Override
    public void updateUI(String id) {
        for (ActivityGoodsEntity item : mAdapter.getData()) {
            if (item.getItemType() == 3) {
                if (item.getId().equals(id)) {
                    item.setIs_collect(item.getIs_collect().equals("1")?"0":"1");
                    break;
                }
            }
        }
        mAdapter.notifyDataSetChanged();
        mPresenter.cart_get_cart_num(getAppUserId());

    }

    @Override
    public void activity_forwarding(String[] img, String content) {
        StringUtils.CopyToClip(getActivity(), content);
        openShare(img);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void getError(int type) {
        mSwipeRefresh.setEnabled(true);
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (type == 1) {
            mAdapter.setEmptyView(mErrorView);
        } else if (type == 3) {
            getActivity().finish();
        } else {
            mAdapter.setEmptyView(mNoDataView);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot;
    }

    /**
     * Forwards one product. The product's duplicate text is copied to the clipboard as soon as the
     * sheet opens. The price label shows supply plus agent price and updates with the chosen
     * preset or typed markup. Save sends the goods id with mType and mPrice, and its reply goes to
     * activity_forwarding.
     */
    public void setForwardingDialog(ActivityGoodsEntity data) {
        if (mForwardingDailog == null) {
            mForwardingDailog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        mType = "1";// the sheet opens with its first choice ticked
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_special_price_forwarding_dialog, null);

        StringUtils.CopyToClip(getActivity(), data.getDuplicate_str());

        root.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mForwardingDailog.dismiss();
            }
        });
        // For example, supply "80" and agent "20" give 100.0, shown as "￥100.0", and the "+10"
        // preset shows "￥110.0". Float.parseFloat throws if either price is not numeric.
        float forwardingprice = Float.parseFloat(data.getSupply_price()) + Float.parseFloat(data.getAgent_price());
        TextView tPrice = (TextView) root.findViewById(R.id.tvPrice);
        tPrice.setText("￥" + Float.toString(forwardingprice));
        RadioGroup group = (RadioGroup) root.findViewById(R.id.radioGroup);
        RadioGroup price_group = (RadioGroup) root.findViewById(R.id.radiogroup_price);
        price_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Reads the checked id from the group instead of using the listener argument. Both
                // give the same button inside this callback.
                switch (price_group.getCheckedRadioButtonId()) {
                    case R.id.radio1:
                        tPrice.setText("￥" + Float.toString(forwardingprice));
                        break;
                    case R.id.radio2:
                        tPrice.setText("￥" + Float.toString(forwardingprice + 5));
                        break;
                    case R.id.radio3:
                        tPrice.setText("￥" + Float.toString(forwardingprice + 10));
                        break;
                    case R.id.radio4:
                        tPrice.setText("￥" + Float.toString(forwardingprice + 15));
                        break;
                }
            }
        });
        LinearLayout priceBg = (LinearLayout) root.findViewById(R.id.priceBg);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radio_addPrice1://加价价格选择
                        price_group.setVisibility(View.VISIBLE);
                        priceBg.setVisibility(View.GONE);
                        break;
                    case R.id.radio_addPrice2://因子价格选择
                        price_group.setVisibility(View.GONE);
                        priceBg.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        RelativeLayout chooseBg1 = (RelativeLayout) root.findViewById(R.id.chooseBg1);
        RelativeLayout chooseBg2 = (RelativeLayout) root.findViewById(R.id.chooseBg2);
        RelativeLayout chooseBg3 = (RelativeLayout) root.findViewById(R.id.chooseBg3);
        RelativeLayout chooseBg4 = (RelativeLayout) root.findViewById(R.id.chooseBg4);
        ImageView img_choose1 = (ImageView) root.findViewById(R.id.img_choose1);
        ImageView img_choose2 = (ImageView) root.findViewById(R.id.img_choose2);
        ImageView img_choose3 = (ImageView) root.findViewById(R.id.img_choose3);
        ImageView img_choose4 = (ImageView) root.findViewById(R.id.img_choose4);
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
        EditText edit_price = (EditText) root.findViewById(R.id.edit_price);
        edit_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field counts as 0 markup. Text that does not parse yet, such as ".",
                // also counts as 0.
                String p = edit_price.getText().toString();
                if (p.equals("")) {
                    p = "0";
                }

                float add;
                try {
                    add = Float.parseFloat(p);
                } catch (NumberFormatException e) {
                    add = 0;
                }
                // With a base of 100.0, typing "12.5" shows "￥112.5". The label changes only while
                // the price box is being typed in, not when the price mode is switched.
                tPrice.setText("￥" + Float.toString(forwardingprice + add));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        root.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same price rule as the other sheets. When no preset is checked, mPrice
                // keeps the value an earlier sheet left.
                if (group.getCheckedRadioButtonId() == R.id.radio_addPrice1) {
                    //加价
                    switch (price_group.getCheckedRadioButtonId()) {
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
                    //因子
                    mPrice = edit_price.getText().toString();
                }
                // Cleared so that a later forward_activity reply, triggered from the special
                // sheet's forward button, is not treated as a preview.
                mPrview = false;
                mPresenter.activity_forwarding(getAppUserId(), data.getId(),
                        mType, mPrice);

                mForwardingDailog.dismiss();
            }
        });

        mForwardingDailog.setContentView(root);
        Window dialogWindow = mForwardingDailog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mForwardingDailog.show();
    }

    private Dialog mShareDialog = null;
    /**
     * When true, showDownloadComplete calls getWechatApi instead of showing the success dialog,
     * and sets this back to false.
     */
    private boolean mShareWxCircle = false;

    /**
     * Offers two targets for the forwarded pictures. The first passes the pictures, the activity
     * name and the announcement to ShareManager. The second downloads every picture through
     * DownloadImageService and calls getWechatApi when the download completes. The sheet is
     * dismissed without waiting for the download, and download errors are ignored.
     */
    private void openShare(final String[] img) {
        if (mShareDialog == null) {
            mShareDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_share, null);
        root.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mShareDialog.dismiss();
            }
        });
        root.findViewById(R.id.tvWeixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareManager(getActivity()).setShareImage(0, Arrays.<String>asList(img),
                        mActivityInfo.getActivity_name(), "wchat", mActivityInfo.getAnnouncement());
                mShareDialog.dismiss();

            }
        });
        root.findViewById(R.id.tvWeixinCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DownloadImageService service = new DownloadImageService(mContext, new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        //下载完成，打开微信
                        StringUtils.getWechatApi((Activity) mContext);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {

                    }
                });
                service.downloadBatch(img);

                mShareDialog.dismiss();
            }
        });
        mShareDialog.setContentView(root);
        Window dialogWindow = mShareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = (int) getResources().getDisplayMetrics().widthPixels;
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mShareDialog.show();
    }

    private AlertDialog downloadDialog;

    /**
     * Builds a new progress dialog each time and stores it in downloadDialog. It cannot be
     * dismissed by touching outside it. setFlags followed by clearFlags leaves both
     * FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM cleared on the window. The custom layout is set
     * after show(), once the dialog's own layout is installed, so the custom one replaces it.
     */
    private void showDownloadDialog() {
        downloadDialog = new AlertDialog.Builder(getActivity(), R.style.dialogStyleTrans).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();
        Window window = downloadDialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.dialog_save_image_processing);
        mTvContent = (TextView) window.findViewById(R.id.tvContent);
        TextView tvcancel = window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops further groups and reports how many were saved so far, using the current
                // mDownIndex.
                mCancel = true;
                downloadDialog.dismiss();
                showDownloadComplete();
            }
        });
    }

    /**
     * Shared end of the save loop, reached when the last group finishes or when the user cancels.
     * Its title reports mDownIndex as the number of groups saved.
     */
    private void showDownloadComplete() {
        //保存完毕,打开微信
        if (mShareWxCircle) {
            mShareWxCircle = false;
            StringUtils.getWechatApi(getActivity());
        } else {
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

    /**
     * Cycles the inventory sort: 0 → 1 → 2 → 0, and a discount sort (3 or 4) jumps to 1. For
     * example, three taps from the default go to 1 (inventorybottom icon), 2 (inventorytop icon)
     * and back to 0. The discount icon is reset first, because only one sort can be active at a
     * time. The list then reloads with the spinner on.
     */
    private void onInventorySort() {
        //重置降价排序图标
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.discount);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvDiscount.setCompoundDrawables(null, null, drawable, null); //设置右图标
        switch (mSortId) {
            case 0:
                mSortId = 1;
                Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.inventorybottom);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvInventory.setCompoundDrawables(null, null, drawable1, null); //设置右图标
                break;
            case 1:
                mSortId = 2;
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.inventorytop);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvInventory.setCompoundDrawables(null, null, drawable2, null); //设置右图标
                break;
            case 2:
                mSortId = 0;
                Drawable drawable3 = mContext.getResources().getDrawable(R.mipmap.inventory);
                drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                tvInventory.setCompoundDrawables(null, null, drawable3, null); //设置右图标
                break;
            case 3:
                mSortId = 1;
                Drawable drawable4 = mContext.getResources().getDrawable(R.mipmap.inventorybottom);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                tvInventory.setCompoundDrawables(null, null, drawable4, null); //设置右图标
                break;
            case 4:
                mSortId = 1;
                Drawable drawable5 = mContext.getResources().getDrawable(R.mipmap.inventorybottom);
                drawable5.setBounds(0, 0, drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                tvInventory.setCompoundDrawables(null, null, drawable5, null); //设置右图标
                break;
            default:
                break;

        }
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * Cycles the discount sort: any of 0, 1 or 2 goes to 3, 3 goes to 4, and 4 goes to 0. The
     * inventory icon is reset first. The list then reloads with the spinner on, and the reply
     * replaces the rows.
     */
    private void onDiscountSort() {
        //重置库存排序图标
        Drawable drawable3 = mContext.getResources().getDrawable(R.mipmap.inventory);
        drawable3.setBounds(0, 0, drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
        tvInventory.setCompoundDrawables(null, null, drawable3, null); //设置右图标
        switch (mSortId) {
            case 0:
                mSortId = 3;
                Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.discountbottom);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                tvDiscount.setCompoundDrawables(null, null, drawable1, null); //设置右图标
                break;
            case 1:
                mSortId = 3;
                Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.discountbottom);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvDiscount.setCompoundDrawables(null, null, drawable2, null); //设置右图标
                break;
            case 2:
                mSortId = 3;
                Drawable drawable21 = mContext.getResources().getDrawable(R.mipmap.discountbottom);
                drawable21.setBounds(0, 0, drawable21.getMinimumWidth(), drawable21.getMinimumHeight());
                tvDiscount.setCompoundDrawables(null, null, drawable21, null); //设置右图标
                break;
            case 3:
                mSortId = 4;
                Drawable drawable3c = mContext.getResources().getDrawable(R.mipmap.discounttop);
                drawable3c.setBounds(0, 0, drawable3c.getMinimumWidth(), drawable3c.getMinimumHeight());
                tvDiscount.setCompoundDrawables(null, null, drawable3c, null); //设置右图标
                break;
            case 4:
                mSortId = 0;
                Drawable drawable4 = mContext.getResources().getDrawable(R.mipmap.discount);
                drawable4.setBounds(0, 0, drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                tvDiscount.setCompoundDrawables(null, null, drawable4, null); //设置右图标
                break;
            default:
                break;

        }
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * Copies mSortId onto each filter row so the adapter can draw the in-list sort icons. It
     * redraws the whole list.
     */
    private void setAdapterSort() {
        for (ActivityGoodsEntity item : mAdapter.getData()) {
            if (item.getItemType() == 2) {
                item.setSortId(mSortId);
            }
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Copies the introduction from the row's own activity info, then passes the activity id and
     * the Gson JSON of mActivityInfo to BatchForwardActivity.
     */
    public void batchForward(ActivityGoodsEntity item) {
        StringUtils.CopyToClip(getActivity(), item.getActivity_info().getIntroduce());
        ToastUtil.showShortToast("活动描述信息已复制");
        Intent intent = new Intent(getActivity(), BatchForwardActivity.class);
        intent.putExtra("id", mActivityInfo.getId());
        intent.putExtra("activityinfo", new Gson().toJson(mActivityInfo));
        startActivity(intent);
    }

    @OnClick(R.id.layShopCart)
    public void onViewClicked() {
        startActivity(ShoppingCartActivity.class);
    }

    /**
     * Resets the filter chip, the label colour and the icon, empties screeningStr, and reloads
     * page 1 with the spinner on so the unfiltered reply replaces the rows.
     */
    public void clearAttr() {
        screeningBg.setVisibility(View.GONE);
        mAdapter.setHaveScreening(false);
        tvScreening.setTextColor(getResources().getColor(R.color.c_333));
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.screening);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvScreening.setCompoundDrawables(null, null, drawable, null); //设置右图标
        screeningStr = "";
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    /**
     * The goods row whose forward button was tapped most recently.
     */
    ActivityGoodsEntity mGoodsEntity;

    /**
     * Shows a picture in a dialog 80% of the screen width wide, using the screen height helper in
     * landscape. The division is integer, so a width of 1085 gives 1085 / 10 × 8 = 864. Touching
     * outside closes the dialog.
     */
    public void showImageDialog(String pic_url) {
        AlertDialog dialog = new AlertDialog.Builder(getContext(), R.style.dialogStyle).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final WindowManager.LayoutParams params = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            params.width = StringUtils.getScreenHeight(getActivity()) / 10 * 8;
        } else {
            params.width = StringUtils.getScreenWidth(getActivity()) / 10 * 8;
        }
        window.setAttributes(params);
        window.setContentView(R.layout.dialog_share_image);
        ImageView img = window.findViewById(R.id.ivShare);
        Picasso.with(mContext)
                .load(pic_url)
                .placeholder(R.mipmap.goods_default)
                .into(img);
    }
}
