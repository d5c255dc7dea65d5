/*
 * Shows one category's activity list in a paged, pull-to-refresh RecyclerView and lets the user
 * reserve, open or forward each activity. initViews builds the adapter and calls initData, which
 * turns on the spinner and runs onRefresh. initList then asks the presenter for the page, fetching
 * banners first for category 0. Replies arrive through activity_get_list, getError,
 * activity_appointment and forward_activity. These share pageno, pageTotal and the spinner state
 * to decide whether to replace or append rows. The forwarding sheet stores its choices in mType,
 * mPrice and mPrview before each request, and forward_activity reads them back when the reply
 * comes.
 */
package com.zenrivan.shop.main.tab1.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseFragment;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.ActivityDataListEntity;
import com.zenrivan.shop.entitys.BannerEntity;
import com.zenrivan.shop.entitys.MainListEntity;
import com.zenrivan.shop.entitys.ShareEntity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.adapter.MainListAdapter;
import com.zenrivan.shop.main.tab1.activity.HotAndBrandActivity;
import com.zenrivan.shop.main.tab1.contract.FragmentMainContract;
import com.zenrivan.shop.main.tab1.presenter.FragmentMainPresenter;
import com.zenrivan.shop.utils.PreferencesManager;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.ObservableTransformer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 构建首页商品列表
 */
public class FragmentMain extends BaseFragment<FragmentMainContract.View, FragmentMainContract.Presenter> implements FragmentMainContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * so both views are only usable between those two calls.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    private MainListAdapter mAdapter;
    /**
     * Page being requested: onRefresh resets it to 1 and each accepted load-more raises it by one.
     */
    private int pageno = 1;
    /**
     * Page count taken from the last non-empty reply (getTp). Starting at 1 means load-more ends
     * at once until a reply says there are more pages.
     */
    private int pageTotal = 1;
    Unbinder unbinder;
    /**
     * Banner list from banner_get_list; it stays null unless category 0 fetched it.
     */
    private List<BannerEntity> mBanners = null;
    /**
     * Read from the "categoryid" argument in initViews; 0 selects the banner-first request path in
     * initList.
     */
    private int mCategoryId = 0;
    /**
     * Both private URLs are copied into the banner row built in activity_get_list.
     */
    private String mSecurity_url = "";
    private String mRegulatory_url = "";
    public String mTeam_url = "";
    private MainListEntity mSelectItem;
    /**
     * Forward format: "1" sends a link and "2" sends an image. The sheet's two text views set it,
     * and forward_activity reads it when the reply arrives.
     */
    private String mType = "1";
    /**
     * Mark-up sent with a forward, taken either from a step radio or from the typed price text.
     */
    private String mPrice = "0";
    /**
     * True when the last forward request came from the preview button, so forward_activity shows
     * the result instead of opening the share panel.
     */
    private boolean mPrview = false;

    /**
     * The id is stored in the arguments Bundle, which Android keeps when it recreates the
     * fragment, so initViews can always read it back.
     */
    public static FragmentMain newInstance(int categoryId) {
        Bundle args = new Bundle();
        args.putInt("categoryid", categoryId);
        FragmentMain fragment = new FragmentMain();
        fragment.setArguments(args);
        return fragment;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    int type;

    @Override
    public FragmentMainContract.Presenter createPresenter() {
        return new FragmentMainPresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }


    /**
     * Precondition: the fragment must have been made by newInstance, since getArguments is read
     * without a null check and getInt on a null bundle would throw.
     */
    @Override
    public void initViews() {

        Bundle bundle = getArguments();
        mCategoryId = bundle.getInt("categoryid");
        // The adapter starts empty; rows arrive only through setNewData or addData in the reply
        // callbacks.
        mAdapter = new MainListAdapter(null, mCategoryId, new MainListAdapter.OnButtonClickListener() {
            @Override
            public void onForwardButtonClick(MainListEntity item) {
                setSpecialForwardingDialog(item);
            }

            @Override
            public void onBuyButtonClick(MainListEntity item) {
                Intent intent = new Intent(getActivity(), HotAndBrandActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            }

            @Override
            public void onAppointmentButtonClick(MainListEntity item) {
                // The reply comes back through activity_appointment(id), which toggles the
                // matching row's flag.
                mPresenter.activity_appointment(PreferencesManager.getInstance(getActivity()).getAppUserId(), item.getId());
            }
        });
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        //设置固定大小
        mRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row whose id is null or empty is ignored; the banner row built in
                // activity_get_list never gets an id set.
                if (!TextUtils.isEmpty(mAdapter.getData().get(position).getId())) {
                    if (mCategoryId == 1) {
                    } else {
                        Intent intent = new Intent(getActivity(), HotAndBrandActivity.class);
                        intent.putExtra("id", mAdapter.getData().get(position).getId());
                        startActivity(intent);
                    }
                }
            }
        });

        initData();
    }

    @Override
    public void initListeners() {
        // A tap on the error or no-data view retries from page 1 with the spinner on, so the reply
        // replaces the list rather than appending to it.
        View.OnClickListener retryListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(retryListener);
        mNoDataView.setOnClickListener(retryListener);
    }

    public void initData() {
        // The spinner must be on before onRefresh, because activity_get_list checks isRefreshing
        // to choose setNewData over addData.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Only the page number resets; pageTotal keeps its old value until the next non-empty
        // reply.
        pageno = 1;
        //获取商品列表
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off until the page or error reply arrives, which turns it
        // back on.
        mSwipeRefresh.setEnabled(false);
        // Example: with pageTotal 3, once page 3 has loaded pageno is 3, so the next call ends
        // loading instead of asking for page 4.
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
            mSwipeRefresh.setEnabled(true);
        } else {
            pageno++;
            initList();
        }
    }

    private void initList() {
        // Category 0 asks for banners first, and banner_get_list then requests the activities. Any
        // other category requests its own id directly.
        if (mCategoryId == 0) {
            mPresenter.banner_get_list(0, getAppUserId());
        } else {
            mPresenter.activity_get_list(PreferencesManager.getInstance().getAppUserId(), pageno, Integer.toString(mCategoryId));
        }
    }

    @Override
    public void activity_get_list(BaseListEntity entity) {
        mSwipeRefresh.setEnabled(true);
        // getDatalist is read here as activity items, while banner_get_list reads the same getter
        // as banners.
        List<ActivityDataListEntity> dataList = (List<ActivityDataListEntity>) entity.getData().getDatalist();
        List<MainListEntity> temp = new ArrayList();
        // mBanners stays null outside category 0, so other categories get no banner row; later
        // pages of category 0 add none either.
        if (mBanners != null && pageno == 1) {
            MainListEntity item = new MainListEntity();
            item.setItemType(1);
            item.setBanners(mBanners);
            item.setSecurity_url(mSecurity_url);
            item.setRegulatory_url(mRegulatory_url);
            temp.add(item);
        }
        // End times are parsed in this pattern, using the device's default time zone.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (ActivityDataListEntity json : dataList) {
            MainListEntity item = new MainListEntity();
            item.setItemType(2);
            item.setId(json.getId());
            item.setActivity_name(json.getActivity_name());
            item.setIntroduce(json.getIntroduce());
            item.setPic_url(json.getPic_url());
            item.setPhoto_album(json.getPhoto_album());
            item.setStart_time(json.getStart_time());
            item.setEnd_time(json.getEnd_time());
            item.setGoods_count(json.getGoods_count());
            item.setIs_appointment(json.getIs_appointment());
            item.setActivity_time(json.getActivity_time());
            item.setAgent_price(json.getAgent_price());
            try {
                // Milliseconds left until the end time, negative once it has passed. If parsing
                // fails, totalTime is not set for that row but the row is still added.
                item.setTotalTime(sDateFormat.parse(json.getEnd_time()).getTime() - System.currentTimeMillis());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            temp.add(item);
        }

        // The banner row counts, so a category-0 first page with banners but no activities still
        // takes this branch. A showing spinner marks a fresh first page: the list is replaced and
        // load-more is re-armed. Otherwise the page is appended and the load-more footer is
        // released.
        if (temp.size() > 0) {
            pageTotal = entity.getData().getPage().getTp();
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(temp);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(temp);
                mAdapter.loadMoreComplete();
            }
        } else {
            // An empty result clears the list and shows the no-data view, whose click handler
            // retries.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void banner_get_list(BaseListEntity entity, String security_url, String regulatory_url, String team_url) {
        // Keeps the banners and links so activity_get_list can put them in the first row.
        mBanners = entity.getData().getDatalist();
        mSecurity_url = security_url;
        mRegulatory_url = regulatory_url;
        mTeam_url = team_url;
        // Asks for activities with an empty category string at the current pageno, which is 1
        // after onRefresh.
        mPresenter.activity_get_list(PreferencesManager.getInstance().getAppUserId(), pageno, "");
    }

    @Override
    public void activity_appointment(String id) {
        // Only the first list row (type 2) whose id matches is toggled. A "1" becomes "0" with the
        // 取消预约 toast; any other value becomes "1" with 已预约.
        for (MainListEntity item : mAdapter.getData()) {
            if (item.getItemType() == 2 && item.getId().equals(id)) {
                ToastUtil.showLongToast(item.getIs_appointment().equals("1") ? "取消预约" : "已预约");
                item.setIs_appointment(item.getIs_appointment().equals("1") ? "0" : "1");
                break;
            }
        }
        // The whole list is redrawn because the loop changes the row in place without tracking its
        // position.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void forward_activity(ShareEntity itemData) {
        // Preview reply: a link opens in WebViewActivity and an image opens in showImageDialog. An
        // mType other than "1" or "2" does nothing.
        if (mPrview) {
            if (mType.equals("1")) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", itemData.getPreview_url());
                startActivity(intent);
            } else if (mType.equals("2")) {
                showImageDialog(itemData.getPreview_img());
            }
        } else {
            // Forward reply: opens the share panel with the WEIXIN and WEIXIN_CIRCLE targets.
            // Links are sent as a web card built from the share title, image and text; images are
            // sent as the preview image alone.
            if (mType.equals("1")) {
                UMImage image = new UMImage(getActivity(), itemData.getShare_img());
                UMWeb web = new UMWeb(itemData.getShare_url());
                web.setTitle(itemData.getShare_title());//标题
                web.setThumb(image);  //缩略图
                web.setDescription(itemData.getShare_content());//描述
                new ShareAction(getActivity()).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).open();
            } else if (mType.equals("2")) {
                UMImage image = new UMImage(getActivity(), itemData.getPreview_img());
                new ShareAction(getActivity()).withMedia(image).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).open();
            }
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Lets the presenter tie its requests to this fragment's lifecycle.
        return this.bindToLifecycle();
    }

    /**
     * 获取首页商品数据失败
     */
    @Override
    public void getError(int code) {
        // Turns pull-to-refresh back on, which onLoadMoreRequested had turned off.
        mSwipeRefresh.setEnabled(true);
        // With pageTotal at 10, load-more keeps requesting pages until pageno reaches 10.
        pageTotal = 10;
        List<MainListEntity> temp = new ArrayList();

        // Five entities with no fields set are added under the same replace-or-append rule that
        // activity_get_list uses.
        for (int i = 0; i < 5; i++) {
            MainListEntity item = new MainListEntity();
            temp.add(item);
        }
        if (mSwipeRefresh.isRefreshing()) {
            mAdapter.setNewData(temp);
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setEnableLoadMore(true);
        } else {
            mAdapter.addData(temp);
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_fragment_recommend;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after the base class has inflated the root, and keeps the Unbinder so
        // onDestroyView can clear the two views.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, and a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }


    /**
     * The dialog is reused across openings; each call only swaps in a new content view.
     */
    private Dialog forwardingDialog = null;

    /**
     * Each call inflates a fresh sheet. Its listeners capture this call's views and item, so every
     * request carries the id of the item opened last.
     */
    public void setSpecialForwardingDialog(MainListEntity item) {
        mSelectItem = item;
        mType = "1";// the sheet opens with 链接 ticked

        if (forwardingDialog == null) {
            forwardingDialog = new Dialog(getActivity(), R.style.BottomDialog);
        }
        // Inflated with no parent, so the layout's root params are not applied; the window size is
        // set by hand below.
        LinearLayout root = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bottom_special_forwarding_dialog, null);
        root.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forwardingDialog.dismiss();
            }
        });

        TextView tvTitle = (TextView) root.findViewById(R.id.tvTitle);
        tvTitle.setText(item.getActivity_name());
        CheckBox chkStockOut = (CheckBox) root.findViewById(R.id.chkStockOut);
        CheckBox chkReserve = (CheckBox) root.findViewById(R.id.chkReserve);
        RadioGroup radioGroup = (RadioGroup) root.findViewById(R.id.radioGroup);
        ImageView img = (ImageView) root.findViewById(R.id.img);
        if (!TextUtils.isEmpty(item.getPic_url())) {
            Picasso.with(mContext).load(item.getPic_url()).placeholder(R.mipmap.m_default).into(img);
        } else {
            Picasso.with(mContext).load(R.mipmap.m_default).into(img);
        }

        RadioGroup priceRadioGroup = (RadioGroup) root.findViewById(R.id.radiogroup_price);
        LinearLayout priceBg = (LinearLayout) root.findViewById(R.id.priceBg);
        // The step radios and the free-text price box are shown one at a time, depending on which
        // add-price option is checked.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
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

        TextView tvUrl = (TextView) root.findViewById(R.id.tvUrl);
        TextView tvImg = (TextView) root.findViewById(R.id.tvImg);
        EditText edit_price = (EditText) root.findViewById(R.id.edit_price);
        // select2 marks the chosen format and select1 marks the other one.
        final Drawable select1 = mContext.getResources().getDrawable(R.mipmap.select1);
        // 这一步必须要做,否则不会显示.
        select1.setBounds(0, 0, select1.getMinimumWidth(), select1.getMinimumHeight());
        final Drawable select2 = mContext.getResources().getDrawable(R.mipmap.select2);
        // 这一步必须要做,否则不会显示.
        select2.setBounds(0, 0, select2.getMinimumWidth(), select2.getMinimumHeight());
        tvUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = "1";
                tvUrl.setCompoundDrawables(select2, null, null, null);
                tvImg.setCompoundDrawables(select1, null, null, null);
            }
        });
        tvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = "2";
                tvUrl.setCompoundDrawables(select1, null, null, null);
                tvImg.setCompoundDrawables(select2, null, null, null);
            }
        });


        root.findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With radio_addPrice1 checked, the mark-up is 0, 5, 10 or 15 from the step
                // radios; if no step is checked, mPrice keeps its previous value. Otherwise the
                // typed text is sent as is, even when it is empty.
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
                // Set before the request so that forward_activity treats the reply as a preview;
                // the sheet stays open.
                mPrview = true;
                // Each tick box is sent as "1" when ticked and "2" when not.
                mPresenter.activity_forward_activity(getAppUserId(), item.getId(),
                        chkStockOut.isChecked() ? "1" : "2",
                        mPrice, mType, chkReserve.isChecked() ? "1" : "2");
            }
        });

        root.findViewById(R.id.forwarding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Same request as preview, but marked as a real forward, and the sheet closes at
                // once.
                mPrview = false;
                mPresenter.activity_forward_activity(getAppUserId(), item.getId(),
                        chkStockOut.isChecked() ? "1" : "2",
                        mPrice, mType, chkReserve.isChecked() ? "1" : "2");
                forwardingDialog.dismiss();
            }
        });

        forwardingDialog.setContentView(root);
        Window dialogWindow = forwardingDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0; // 新位置X坐标  
        lp.y = 0; // 新位置Y坐标  
        // Full screen width. measure(0, 0) uses unspecified specs, so the height is the sheet's
        // natural height.
        lp.width = (int) getResources().getDisplayMetrics().widthPixels; // 宽度  
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f; // 透明度  
        dialogWindow.setAttributes(lp);
        forwardingDialog.show();
    }

    /**
     * 显示分享图片的预览对话框
     *
     * @param imgUrl 图片地址
     */
    public void showImageDialog(String imgUrl) {
        // AlertDialog sets up its own layout on show(), so the window size and content view are
        // changed only after it.
        AlertDialog shareImageDialog = new AlertDialog.Builder(getContext(), R.style.dialogStyle).create();
        shareImageDialog.setCanceledOnTouchOutside(true);
        shareImageDialog.show();
        Window window = shareImageDialog.getWindow();
        // Setting and then clearing FLAG_ALT_FOCUSABLE_IM, together with FLAG_NOT_FOCUSABLE,
        // leaves the window focusable for text input; the keyboard starts hidden and resizes the
        // window.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        WindowManager.LayoutParams lp = window.getAttributes();
        Configuration mCurrentConfig = getResources().getConfiguration();
        //横屏
        if (mCurrentConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lp.width = (StringUtils.getScreenHeight(getActivity()) / 10) * 8;

        } else {
            lp.width = (StringUtils.getScreenWidth(getActivity()) / 10) * 8;
        }
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_share_image);
        ImageView mImgQR = (ImageView) window.findViewById(R.id.ivShare);
        Picasso.with(mContext).load(imgUrl).placeholder(R.mipmap.goods_default).into(mImgQR);
    }

    @Override
    public FragmentMainContract.View createView() {
        return this;
    }
}
