/*
 * Lists the user's activities in a pull-to-refresh list and shows the goods of the chosen activity
 * one item at a time, with previous and next stepping, saving of images to the album, forwarding
 * and sharing. Each presenter request (activity_list, get_activity_goods_list, save_picture,
 * activity_forwarding) answers through the View callback of the same name, and those callbacks
 * update the shared fields mEntity, mGoods, mCurrentGoodsIndex and mGoodsEntity. The radio group
 * sets mType and the price sheet sets mPrice, and both go out with every save and forward request.
 * Saving runs as a chain: save_picture opens a progress dialog and posts mStartDownload, and each
 * finished group advances the shown goods and posts the next step, until the groups run out or the
 * user cancels. The circle share option reuses that same save chain, marked by mShareWxCircle.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.SelectSpecialForwardActivityEntity;
import com.zenrivan.shop.entitys.SelectSpecialForwardSaveEntity;
import com.zenrivan.shop.main.adapter.SelectSpecialForwardingAdpter;
import com.zenrivan.shop.main.tab1.contract.SelectSpecialForwardingContract;
import com.zenrivan.shop.main.tab1.presenter.SelectSpecialForwardingPresenter;
import com.zenrivan.shop.utils.DonwloadSaveImg;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.share.ShareManager;
import com.squareup.picasso.Picasso;

import io.reactivex.ObservableTransformer;

import java.util.Arrays;
import java.util.List;

/**
 * Serves as its own MVP view: createView returns this instance, and the presenter calls back into
 * the activity_list, get_activity_goods_list, save_picture and activity_forwarding methods below.
 */
public class SelectSpecialForwardingActivity extends
        BaseActivity<SelectSpecialForwardingContract.View, SelectSpecialForwardingContract.Presenter>
        implements SelectSpecialForwardingContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mIvShare)
    ImageButton mIvShare;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.button_rg)
    RadioGroup buttonRg;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle1)
    TextView subTitle1;
    @BindView(R.id.subTitle2)
    TextView subTitle2;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.radio4)
    RadioButton radio4;
    @BindView(R.id.last)
    TextView last;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.save)
    TextView save;
    @BindView(R.id.forwarding)
    TextView forwarding;
    @BindView(R.id.addPrice)
    TextView addPrice;
    @BindView(R.id.tvGoodsCount)
    TextView tvGoodsCount;
    /**
     * Created with no data in initViews and filled only by activity_list, through setNewData on a
     * refresh or addData otherwise.
     */
    private SelectSpecialForwardingAdpter mAdapter;

    /**
     * Reset to 1 by every onRefresh.
     */
    private int pageno = 1;
    /**
     * Copied from the page info of each non-empty activity_list reply.
     */
    private int pageTotal = 1;
    private String user_id = "";
    private static final int FAST_CLICK_DELAY_TIME = 1000;  // 快速点击间隔
    private long lastClickTime=0;
    /**
     * Adapter position of the last tapped activity, passed to the adapter so it can mark that row.
     */
    int selectIndex = 0;
    /**
     * Goods item on screen. It stays null until setGoodsInfo first runs, and while it is null the
     * save and forward clicks do nothing.
     */
    private SelectSpecialForwardActivityEntity.SelectSpecialForwardGoodsEntity mGoodsEntity;
    /**
     * Goods of the current activity. activity_list takes them from the first activity's
     * goods_list, and get_activity_goods_list replaces them with a fresh list.
     */
    private List<SelectSpecialForwardActivityEntity.SelectSpecialForwardGoodsEntity> mGoods;
    /**
     * -1 means no goods item has been shown yet, and onNextGoods refuses to move from it. Labels
     * display the value plus one, so index 0 shows as number 1.
     */
    private int mCurrentGoodsIndex = -1;
    /**
     * 1 to 4, set by the radio group. It is sent as text with save and forward requests and also
     * chooses the wording of the save dialog.
     */
    private int mType = 1;
    /**
     * Groups returned by save_picture, each carrying one pic_url array, walked in order by
     * mDownIndex.
     */
    private List<SelectSpecialForwardSaveEntity> mSaveImages;
    /**
     * Added price kept as text, where "0" means no markup. It is set by the price sheet or the
     * custom price dialog.
     */
    private String mPrice = "0";
    /**
     * Index of the next group to save. Because it rises by one per finished group, it also gives
     * the count shown in the completion message.
     */
    private int mDownIndex = 0;
    private AlertDialog downloadDialog;
    /**
     * Set by the progress dialog's cancel button and tested first in startDownload, so the next
     * posted step ends the chain.
     */
    private boolean mCancel = false;
    /**
     * Label inside the progress dialog, bound again on each showDownloadDialog. It is also the
     * view used to post the delayed download steps.
     */
    private TextView mTvContent;
    /**
     * Activity whose goods are shown: the first item of each non-empty activity_list reply, or the
     * row the user last tapped.
     */
    private SelectSpecialForwardActivityEntity mEntity;
    /**
     * The order matters: the shown goods move on first, then the group counter, then the next step
     * is posted a second later. The progress label therefore follows the goods on screen. For
     * example, with three groups starting at index 0, the first completion shows goods number 2
     * and sets mDownIndex to 1. At the last goods onNextGoods does nothing, so the label stops
     * advancing while the groups continue.
     */
    private DonwloadSaveImg.DownloadComplateListener downloadComplateListener = new DonwloadSaveImg.DownloadComplateListener() {
        @Override
        public void onDownloadComplate() {
            onNextGoods();
            mDownIndex++;
            mTvContent.postDelayed(mStartDownload, 1000);
        }

        // Progress sizes are ignored; only whole-group completion drives the chain.
        @Override
        public void onDownloadProcessing(int size) {

        }
    };

    @Override
    public SelectSpecialForwardingContract.Presenter createPresenter() {
        return new SelectSpecialForwardingPresenter(mContext);
    }

    @Override
    public SelectSpecialForwardingContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the toolbar below the status bar and switches the status bar to dark icons.
        mImmersionBar.titleBar(mToolbar)
                .statusBarDarkFont(true, 0.2f)
                .init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("选择专场转发");
    }

    @Override
    public void initViews() {
        mAdapter = new SelectSpecialForwardingAdpter(null);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(
                R.color.text_color
        );
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        // A tap marks the row, makes that item mEntity and requests its goods. The count label is
        // filled at once from the tapped item, before its goods arrive.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectIndex = position;
                mAdapter.setSelectIndex(selectIndex);
                mEntity = ((SelectSpecialForwardActivityEntity) mAdapter.getData().get(position));
                mPresenter.get_activity_goods_list(getAppUserId(), mEntity.getId());
                tvGoodsCount.setText(String.format("本活动共%s款商品", mEntity.getGoods_count()));
            }
        });
    }

    @Override
    public void initListeners() {
        // Both the error view and the empty view start the spinner before refreshing, so that
        // activity_list treats the reply as a new list to replace rather than a page to append.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(listener);
        mNoDataView.setOnClickListener(listener);

        // Each option sets mType and moves the save button down 0, 25, 50 or 75 dp, which keeps
        // the button lined up with the checked option.
        buttonRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) save.getLayoutParams();
                // If checkedId matches no case, the margin falls back to 0 and mType keeps its old
                // value.
                int mar = 0;
                float density = mContext.getResources().getDisplayMetrics().density;
                switch (checkedId) {
                    case R.id.radio1:
                        mType = 1;
                        mar = 0;
                        break;
                    case R.id.radio2:
                        mType = 2;
                        mar = 25;
                        break;
                    case R.id.radio3:
                        mType = 3;
                        mar = 50;
                        break;
                    case R.id.radio4:
                        mType = 4;
                        mar = 75;
                        break;
                }

                // Converts dp to px with rounding. For example, 25 dp at density 3.0 gives 75.5,
                // which truncates to 75 px.
                layoutParams.setMargins(0, (int) (mar * density + 0.5f), 0, 0);
                save.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void initData() {
        // The spinner is set first for the same reason as in the retry listener: activity_list
        // replaces the list only while refreshing.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Ties the presenter's streams to this activity's lifecycle.
        return this.bindToLifecycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the views of the layout.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_electspecial_forwarding;
    }

    @Override
    public void onRefresh() {
        // initList sends only the user id, so each refresh asks for the whole activity list again.
        pageno = 1;
        initList();
    }

    private void initList() {
        mPresenter.activity_list(getAppUserId());
    }

    @Override
    public void getError(int errorType) {

    }

    @Override
    public void activity_list(BaseListEntity entity) {
        // The reply is a raw List, and its items are cast to SelectSpecialForwardActivityEntity
        // below.
        List list = entity.getData().getDatalist();
        if (list != null && list.size() > 0) {
            pageTotal = entity.getData().getPage().getTp();
            // The refresh state picks the action: replace the list while refreshing, otherwise
            // append and end the load-more state.
            if (mSwipeRefresh.isRefreshing()) {
                mAdapter.setNewData(list);
                mSwipeRefresh.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            }
            // After every non-empty reply, whether replaced or appended, the first item becomes
            // the current activity and its first goods item is shown.
            mEntity = (SelectSpecialForwardActivityEntity) list.get(0);
            tvGoodsCount.setText(String.format("本活动共%s款商品",mEntity.getGoods_count()));
            mGoods = mEntity.getGoods_list();
            // When that activity has no goods, mGoods still takes the empty or null list, while
            // mCurrentGoodsIndex and the shown goods stay as they were.
            if (mGoods != null && mGoods.size() > 0) {
                mCurrentGoodsIndex = 0;
                setGoodsInfo(mGoods.get(mCurrentGoodsIndex));
            }
        } else {
            // An empty reply clears the list and shows the no-data view in its place.
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    /**
     * Puts one goods item on screen and copies its duplicate_str to the clipboard, which also
     * happens on every step of the save chain. goods_img is split on ';' and only the first four
     * parts are used; slots with no part get the default image. For example, "a.jpg;b.jpg" fills
     * img1 and img2, and img3 and img4 show the default. The number label reads
     * mCurrentGoodsIndex, so callers must set the index before calling this.
     */
    private void setGoodsInfo(SelectSpecialForwardActivityEntity.SelectSpecialForwardGoodsEntity goodsEntity) {
        mGoodsEntity = goodsEntity;
       StringUtils.CopyToClip(getApplicationContext(), mGoodsEntity.getDuplicate_str());
        String[] strs = mGoodsEntity.getGoods_img().split(";");
        if (strs.length > 0)
            Picasso.with(mContext).load(strs[0]).placeholder(R.mipmap.goods_default).into(img1);
        else {
            Picasso.with(mContext).load(R.mipmap.goods_default).into(img1);
        }
        if (strs.length > 1)
            Picasso.with(mContext).load(strs[1]).placeholder(R.mipmap.goods_default).into(img2);
        else {
            Picasso.with(mContext).load(R.mipmap.goods_default).into(img2);
        }
        if (strs.length > 2)
            Picasso.with(mContext).load(strs[2]).placeholder(R.mipmap.goods_default).into(img3);
        else {
            Picasso.with(mContext).load(R.mipmap.goods_default).into(img3);
        }
        if (strs.length > 3)
            Picasso.with(mContext).load(strs[3]).placeholder(R.mipmap.goods_default).into(img4);
        else {
            Picasso.with(mContext).load(R.mipmap.goods_default).into(img4);
        }
        title.setText(mGoodsEntity.getGoods_name());
        subTitle1.setText("款式 " + mGoodsEntity.getTexture());
        subTitle2.setText("款号 " + mGoodsEntity.getModel_number());
        number.setText(String.format("第  %d  号", mCurrentGoodsIndex + 1));
    }

    @Override
    public void save_picture(BaseListEntity entity) {
        // The counter and the cancel flag are reset before the dialog opens. The dialog has to
        // exist before the post, because mTvContent is bound inside showDownloadDialog.
        mDownIndex = 0;
        mCancel = false;
        showDownloadDialog();
        mSaveImages = entity.getData().getDatalist();
        mTvContent.postDelayed(mStartDownload, 1000);
    }

    @Override
    public void get_activity_goods_list(BaseListEntity entity) {
        // Only a non-empty reply replaces the goods; an empty one leaves the previous goods on
        // screen.
        List<SelectSpecialForwardActivityEntity.SelectSpecialForwardGoodsEntity> goods = entity.getData().getDatalist();
        if (goods != null && goods.size() > 0) {
            mGoods = goods;
            mCurrentGoodsIndex = 0;
            // Starting at index 0 disables the previous button. Next is enabled only when there is
            // more than one item, and otherwise keeps whatever state it had.
            last.setEnabled(false);
            if (mGoods.size() > 1) {
                next.setEnabled(true);
            }
            setGoodsInfo(mGoods.get(mCurrentGoodsIndex));
        }
    }

    @Override
    public void activity_forwarding(String[] imgs) {
        // The image URLs from the forward reply go straight to the share sheet.
        openShare(imgs);
    }

    // Posted a second after the dialog opens and after each group, so the pause between groups
    // does not hold up the UI thread.
    private Runnable mStartDownload = new Runnable() {
        @Override
        public void run() {
            startDownload();
        }
    };

    /**
     * Drives the save chain one group at a time. The completion listener posts this again a second
     * after every group, so the chain ends when mCancel is set or when mDownIndex passes the last
     * entry of mSaveImages. mTvContent must already be bound by showDownloadDialog before the first
     * call, because the label is written here.
     */
    private void startDownload() {
        if (mCancel) {
            return;
        }
        if (mDownIndex < mSaveImages.size()) {
            // The label shows the goods number on screen, which the completion listener advances
            // after each group.
            mTvContent.setText(String.format("当前第%d号", mCurrentGoodsIndex + 1));
            String[] urls = mSaveImages.get(mDownIndex).getPic_url();
            // A group with no images starts nothing, so it is skipped and the chain moves on.
            if (urls.length > 0) {
                DonwloadSaveImg.donwloadBatchImg(this, false, urls, false, downloadComplateListener);
            } else {
                downloadComplateListener.onDownloadComplate();
            }
        } else {
            // The dialog is closed and the summary shown only if the dialog is still open. After a
            // cancel, the cancel handler has already done both.
            if (downloadDialog != null && downloadDialog.isShowing()) {
                downloadDialog.dismiss();
                showDownloadComplete();
            }
        }
    }

    @OnClick({R.id.addPrice, R.id.forwarding, R.id.save, R.id.last, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.last:
                onPrevGoods();
                break;
            case R.id.next:
                onNextGoods();
                break;
            case R.id.save:
                // Saving and forwarding both need a goods item on screen.
                if (mGoodsEntity != null) {
                    onSave();
                }
                break;
            case R.id.forwarding:
                if (mGoodsEntity != null) {
                    // Sends the goods id with the type and price. The reply comes back through
                    // activity_forwarding, which opens the share sheet.
                    mPresenter.activity_forwarding(getAppUserId(), mGoodsEntity.getId(), mType + "", mPrice);
                }
                break;
            case R.id.addPrice:
                showAddPrice();
                break;
        }
    }

    private void onNextGoods() {
        // Moves forward only from a valid index that is not the last one. At the end it does
        // nothing, which is also how the download chain stays on the last goods.
        if (mCurrentGoodsIndex >= 0 && (mCurrentGoodsIndex < mGoods.size() - 1) && mCurrentGoodsIndex < mGoods.size()) {
            mCurrentGoodsIndex++;
            mGoodsEntity = mGoods.get(mCurrentGoodsIndex);
            setGoodsInfo(mGoodsEntity);

            Log.w("goodssize:", mGoods.size() + "");
            Log.w("mCurrentGoodsIndex:", mCurrentGoodsIndex + "");
            // Reaching the last item disables next; the previous button is enabled in both
            // branches.
            if (mCurrentGoodsIndex == mGoods.size() - 1) {
                next.setEnabled(false);
                last.setEnabled(true);
            } else {
                last.setEnabled(true);
            }
        }
    }

    private void onPrevGoods() {

        // Needs a goods list and an index above 0, so at the first item it does nothing.
        if (mGoods != null && mCurrentGoodsIndex < mGoods.size() && mCurrentGoodsIndex < mGoods.size() && mCurrentGoodsIndex > 0) {
            mCurrentGoodsIndex--;
            mGoodsEntity = mGoods.get(mCurrentGoodsIndex);
            setGoodsInfo(mGoodsEntity);
            if (mCurrentGoodsIndex == 0) {
                last.setEnabled(false);
                next.setEnabled(true);
            } else {
                next.setEnabled(true);
            }
        }
    }

    private void onSave() {
        // Confirmation dialog before saving. Its wording depends on mType, and its start number is
        // the goods on screen, counted from 1.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        final Window window = dialog.getWindow();

        // Setting and then clearing FLAG_ALT_FOCUSABLE_IM together with FLAG_NOT_FOCUSABLE leaves
        // the dialog window focusable, so its fields can take text input. The keyboard starts
        // hidden and resizes the window when it shows.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.dialog_save_image);

        TextView tvContent = (TextView) window.findViewById(R.id.tvContent);
        TextView tvStartNo = (TextView) window.findViewById(R.id.tvStartNo);

        // An mType outside 1 to 4 leaves the layout's own text in place.
        if (mType == 1)
            tvContent.setText(String.format("将本场活动的所有商品以【%s】的方式保存至手机相册", "全部宝贝"));
        if (mType == 2)
            tvContent.setText(String.format("将本场活动的所有商品以【%s】的方式保存至手机相册", "商品主图+信息图"));
        if (mType == 3)
            tvContent.setText(String.format("将本场活动的所有商品以【%s】的方式保存至手机相册", "商品四图+信息图"));
        if (mType == 4)
            tvContent.setText(String.format("将本场活动的所有商品以【%s】的方式保存至手机相册", "全部宝贝+信息图"));

        tvStartNo.setText(String.format("【开始序号：%d】", mCurrentGoodsIndex + 1));

        EditText etResult = (EditText) window.findViewById(R.id.edit_result);
        TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the save request for the current goods and activity. The reply arrives in
                // save_picture, which starts the download chain.
                dialog.dismiss();
                mPresenter.save_picture(getAppUserId(), mGoodsEntity.getId(), mEntity.getId(), mType + "", mPrice);
            }
        });
        TextView tvCancel = (TextView) window.findViewById(R.id.tvcancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showDownloadDialog() {
        // Outside touches cannot close it; only the cancel button or the end of the chain
        // dismisses it.
        downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyleTrans).create();
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.show();

        final Window window = downloadDialog.getWindow();

        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.dialog_save_image_processing);

        // Rebound on every open, because startDownload writes to this label and posts its steps on
        // it.
        mTvContent = (TextView) window.findViewById(R.id.tvContent);

        TextView tvCancel = (TextView) window.findViewById(R.id.tvcancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before dismissing. A group already downloading can still finish
                // and post one more step, and that step then returns at the mCancel check.
                mCancel = true;
                downloadDialog.dismiss();
                showDownloadComplete();
            }
        });
    }

    /**
     * When the save was started from the circle share option, the flag is cleared and
     * StringUtils.getWechatApi runs instead of the summary. Otherwise the summary reports
     * mDownIndex, the number of groups finished before the chain ended or was cancelled.
     */
    private void showDownloadComplete() {
        if(mShareWxCircle){
            mShareWxCircle=false;
            StringUtils.getWechatApi(this);
        }else{
            new SweetAlertDialog(mContext, SweetAlertDialog.SUCCESS_TYPE)
            .setTitleText("已成功保存" + mDownIndex + "组图片,\n" +
                    "可以在相册中查看")
            .setConfirmText("确认")
            .showCancelButton(false)
            .showContentText(false)
            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            }).show();
        }

    }
    /**
     * Set by the circle option in openShare and read, then cleared, by showDownloadComplete.
     */
    private boolean mShareWxCircle=false;

    private Dialog mPriceDialog = null;

    public void showAddPrice() {
        // The dialog object is made once and reused, but its content is inflated again and its
        // listeners are attached again on every call.
        if (mPriceDialog == null) {
            mPriceDialog = new Dialog(this, R.style.BottomDialog);
        }

        //设置布局
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_add_price, null);

        // The no-price option resets mPrice to "0" and the plain button label. The fixed options
        // below set their amount and show it in the label.
        root.findViewById(R.id.layNoPrice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrice = "0";
                forwarding.setText("转发");
                mPriceDialog.dismiss();
            }
        });
        root.findViewById(R.id.layAddPrice5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrice = "5";
                forwarding.setText(String.format("转发（+%s元）", mPrice));
                mPriceDialog.dismiss();
            }
        });
        root.findViewById(R.id.layAddPrice10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrice = "10";
                forwarding.setText(String.format("转发（+%s元）", mPrice));
                mPriceDialog.dismiss();
            }
        });
        root.findViewById(R.id.layAddPrice15).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPrice = "15";
                forwarding.setText(String.format("转发（+%s元）", mPrice));
                mPriceDialog.dismiss();
            }
        });
        // The custom option opens the input dialog and then closes this sheet.
        root.findViewById(R.id.layAddPriceCustomer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPriceDialog();
                mPriceDialog.dismiss();
            }
        });
        root.findViewById(R.id.layCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPriceDialog.dismiss();
            }
        });
        // Anchors the sheet at the bottom edge at full screen width. measure(0, 0) measures the
        // root unconstrained, and that height becomes the window height.
        mPriceDialog.setContentView(root);
        Window dialogWindow = mPriceDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = (int) getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        mPriceDialog.show();
    }

    private void showAddPriceDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialogStyle).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        final Window window = dialog.getWindow();

        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.dialog_add_price);

        EditText etPrice = (EditText) window.findViewById(R.id.etPrice);

        TextView tvSure = (TextView) window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text is stored as entered and put straight into the label; no parsing
                // happens here.
                mPrice = etPrice.getText().toString();
                forwarding.setText(String.format("转发（+%s元）", mPrice));
                dialog.dismiss();
            }
        });
        TextView tvCancel = (TextView) window.findViewById(R.id.tvcancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void openShare(String[] imgs) {
        // A new dialog is built on each call, and its buttons capture imgs from this forward
        // reply.
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);

        //设置布局
        LinearLayout root = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_share, null);

        root.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        root.findViewById(R.id.tvWeixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareManager shareManager = new ShareManager(SelectSpecialForwardingActivity.this);
                // Shares the reply images with the activity name as both title and text, using the
                // "wchat" target.
                shareManager.setShareImage(0, Arrays.asList(imgs), mEntity.getActivity_name(),"wchat", mEntity.getActivity_name() );
                dialog.dismiss();
            }
        });
        root.findViewById(R.id.tvWeixinCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The circle option flags the save first and then requests it. The images reach
                // the album through the download chain, and when it finishes, showDownloadComplete
                // sees the flag.
                mShareWxCircle=true;
                mPresenter.save_picture(getAppUserId(), mGoodsEntity.getId(), mEntity.getId(), mType + "", mPrice);
                dialog.dismiss();
            }
        });
        dialog.setContentView(root);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.x = 0; // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        lp.width = (int) getResources().getDisplayMetrics().widthPixels; // 宽度
        root.measure(0, 0);
        lp.height = root.getMeasuredHeight();

        lp.alpha = 9f; // 透明度
        dialogWindow.setAttributes(lp);
        dialog.show();
    }
}
