/*
 * Lists the goods of one shop activity, whose id comes from the "id" extra, and lets the user
 * select some, set a markup and forward them. Loading goes out through the presenter and comes
 * back through the view callbacks. get_goods_list fills or extends the list, batch_forward copies
 * the text and opens the share sheet, forward_activity previews or shares the whole activity, and
 * the forward-log and update callbacks reload page one. Bottom-sheet dialogs pass the user's
 * choices into fields that later requests and callbacks read: mPrice, mTmpPrice, mType, mPrview
 * and mIDs.
 */
package com.zenrivan.shop.main.tab1.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.downloader.OnDownloadListener;
import com.google.gson.Gson;
import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.ActivityDataListEntity;
import com.zenrivan.shop.entitys.GoodsEntity;
import com.zenrivan.shop.entitys.ShareEntity;
import com.zenrivan.shop.main.WebViewActivity;
import com.zenrivan.shop.main.adapter.BatchForwardAdpter;
import com.zenrivan.shop.main.adapter1.TabFragmentPagerAdapter;
import com.zenrivan.shop.main.tab1.contract.BatchForwardContract;
import com.zenrivan.shop.main.tab1.presenter.BatchForwardPresenter;
import com.zenrivan.shop.main.view.MultiLineRadioGroup;
import com.zenrivan.shop.utils.DownloadImageService;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.share.ShareManager;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BatchForwardActivity extends BaseActivity<BatchForwardContract.View, BatchForwardContract.Presenter> implements BatchForwardContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener  {

    @BindView(R.id.mIvTitle)
    ImageView mIvTitle;
    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mIvRight)
    ImageButton mIvRight;
    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.mLayTitle)
    LinearLayout mLayTitle;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mTvConfirm)
    TextView mTvConfirm;
    @BindView(R.id.mIvShare)
    ImageButton mIvShare;
    @BindView(R.id.tvChooseText)
    TextView tvChooseText;
    @BindView(R.id.rgType)
    MultiLineRadioGroup rgType;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rb4)
    RadioButton rb4;
    @BindView(R.id.btnPriceSet)
    Button btnPriceSet;
    @BindView(R.id.btnAddPrice)
    Button btnAddPrice;
    @BindView(R.id.layBottom)
    LinearLayout layBottom;

    /**
     * Holds the loaded GoodsEntity rows across all pages; each row's select flag is the only
     * record of the user's selection.
     */
    private BatchForwardAdpter mAdapter;

    private List<Fragment> mList = new ArrayList<>();
    TabFragmentPagerAdapter adapter;
    /**
     * pageno is the page last requested and pageTotal is the page count from the most recent
     * non-empty response. Both start at 1, so load-more stops until a first page has arrived.
     */
    private int pageno=1,pageTotal=1;
    /**
     * Comma-separated ids sent with the last batch forward; the share sheet sends them again when
     * it logs the forward.
     */
    private String mIDs = "";
    /**
     * Markup in yuan, kept as text and sent as is; "0" means no markup. mTmpPrice is the pending
     * choice while the price sheets are open.
     */
    private String mPrice="10",mTmpPrice="10";
    /**
     * Each dialog is created on first use and then reused, but its content view is inflated again
     * every time it opens.
     */
    private Dialog mPriceDialog=null,mAddPriceDialog=null,mShareDialog=null;
    /**
     * "1" means the activity is forwarded as a link and "2" as an image; forward_activity branches
     * on it.
     */
    private String mType="1";
    /**
     * Set just before each activity forward request, so that its callback knows whether to preview
     * or to open the share panel.
     */
    private boolean mPrview=false;
    /**
     * Parsed from the "activityinfo" extra; the special forwarding sheet reads its name, picture
     * and id.
     */
    private ActivityDataListEntity mActivityInfo;
    private Dialog mSpecialForwardingDialog=null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_forward;
    }

    @Override
    public BatchForwardContract.Presenter createPresenter() {
        return new BatchForwardPresenter(mContext);
    }

    @Override
    public BatchForwardContract.View createView() {
        return this;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(mToolbar).statusBarDarkFont(true, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.icon_back_gray);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTvTitle.setText("批量转发");
        mTvConfirm.setText("删除转发记录");
        //转发记录删除
        mTvConfirm.setVisibility(View.VISIBLE);
        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks the presenter to delete this user's forward records for the activity id
                // passed in the "id" extra.
                mPresenter.activity_delete_forward(getAppUserId(),getBundleValue("id"));
            }
        });
        Gson gson = new Gson();
        mActivityInfo = gson.fromJson(getBundleValue("activityinfo"),ActivityDataListEntity.class);
    }

    @Override
    public void initViews() {
        // Starts with no data; rows arrive through get_goods_list.
        mAdapter = new BatchForwardAdpter(null);
        mAdapter.setmContext(mContext);
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row flips its select flag and redraws the list. The count is then
                // rebuilt over every loaded page, not tracked step by step, so it stays right
                // after load-more appends rows. For example, three rows selected and a selected
                // one tapped gives 2.
                mAdapter.getData().get(position).setSelect(!mAdapter.getData().get(position).isSelect());
                mAdapter.notifyDataSetChanged();
                int selectCount  = 0 ;
                for (GoodsEntity entity : mAdapter.getData()){
                    if (entity.isSelect()){
                        selectCount++;
                    }
                }
                tvChooseText.setText(String.format("当前已选中%d款商品",selectCount));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initListeners() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            // Tapping the error or no-data view retries from page one, with the spinner shown
            // first so that the response replaces the list.
            @Override
            public void onClick(View v) {
                mSwipeRefresh.setRefreshing(true);
                onRefresh();
            }
        };
        mErrorView.setOnClickListener(onClickListener);
        mNoDataView.setOnClickListener(onClickListener);
    }

    @Override
    public void initData() {
        // The spinner must be on before the request, because get_goods_list uses isRefreshing() to
        // choose between replacing and appending rows.
        mSwipeRefresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh already shows the spinner, so the page-one response lands in the
        // replace path.
        pageno = 1;
        initList();
    }

    @Override
    public void onLoadMoreRequested() {
        mSwipeRefresh.setEnabled(false);
        if (pageno >= pageTotal) {
            mAdapter.loadMoreEnd();
        } else {
            pageno++;
            initList();
        }
        mSwipeRefresh.setEnabled(true);
    }

    private void initList() {
        // The page number goes to the presenter as a string, together with the user id and the
        // activity id.
        mPresenter.activity_goods_list(getAppUserId() , getBundleValue("id"),pageno+"");
    }

    @Override
    public void get_goods_list(BaseListEntity list) {
        // A page with rows replaces the list while the spinner shows and is appended otherwise. An
        // empty or missing datalist clears the adapter and shows the no-data view, for a refresh
        // or a load-more alike.
        List<GoodsEntity> datalist = list.getData().getDatalist();
        if (datalist!=null && datalist.size()>0) {
            pageTotal = list.getData().getPage().getTp();
            if (mSwipeRefresh.isRefreshing()) {
                // preselect up to nine goods that were not forwarded yet
                int count = 0 ;
                for (GoodsEntity entity : datalist){
                    if (entity.getIs_forward().equals("0")){
                        entity.setSelect(true);
                        count++;
                    }
                    if (count == 9){
                        break;
                    }
                }
                tvChooseText.setText(String.format("当前已选中%d款商品",count));
                mAdapter.setNewData(datalist);
                mSwipeRefresh.setRefreshing(false);
                // Load-more is turned on again after each refresh, so paging can start over after
                // an earlier loadMoreEnd.
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.addData(datalist);
                mAdapter.loadMoreComplete();
            }
        }
        else {
            mSwipeRefresh.setRefreshing(false);
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @Override
    public void batch_forward(String[] images,String content) {
        // The text goes to the clipboard before the share sheet opens, so it is ready to paste
        // once the user reaches the share target.
        StringUtils.CopyToClip(getApplicationContext(),content);
        openShare(images);
    }

    @Override
    public void forward_activity(ShareEntity entity) {

        // Four outcomes. A preview with type "1" opens the preview URL in the web view, and a
        // preview with type "2" shows the preview image in a dialog. Sharing with type "1" sends a
        // web card with title, thumbnail and description to the WeChat targets, and sharing with
        // type "2" sends the preview image. Any other mType does nothing.
        if (mPrview){
            if (mType.equals("1")){
                Intent intent = new Intent(this,WebViewActivity.class);
                intent.putExtra("url",entity.getPreview_url());
                startActivity(intent);
            }else if (mType.equals("2")){
                showImageDialog(entity.getPreview_img());
            }
        }else {
            if (mType.equals("1")){
                UMImage image = new UMImage(this,entity.getShare_img());
                UMWeb web = new UMWeb(entity.getShare_url());
                web.setTitle(entity.getShare_title());
                web.setThumb(image);
                web.setDescription(entity.getShare_content());
                new ShareAction(this).withMedia(web)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .open();
            }else if (mType.equals("2")){
                UMImage image = new UMImage(this,entity.getPreview_img());
                new ShareAction(this).withMedia(image)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .open();
            }
        }
    }

    @Override
    public void updateUI() {
        // The presenter's update request becomes a full reload from page one.
        initData();
    }

    @Override
    public void activity_goods_forward_log() {
        // After a forward is logged, page one is fetched again with the spinner on, so the list
        // replaces the old rows and the preselection is worked out anew from fresh is_forward
        // flags.
        mSwipeRefresh.setRefreshing(true);
        pageno = 1;
        mPresenter.activity_goods_list(getAppUserId() , getBundleValue("id"),pageno+"");
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void getError(int error) {
        // A failed load clears the list. For any error code other than 1 an empty view is
        // attached; for code 1 none is.
        mSwipeRefresh.setRefreshing(false);
        mAdapter.setNewData(null);
        if (error != 1) {
            mAdapter.setEmptyView(mErrorView);
            mAdapter.setEmptyView(mNoDataView);
        }
    }

    @OnClick({R.id.btnAddPrice,R.id.btnPriceSet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAddPrice:
                // The checked radio button picks the forward type; with none of the four matched,
                // the type stays "2".
                String type = "2";
                switch (rgType.getCheckedRadioButtonId()){
                    case R.id.rb1:
                        type = "1";
                        break;
                    case R.id.rb2:
                        type = "2";
                        break;
                    case R.id.rb3:
                        type = "3";
                        break;
                    case R.id.rb4:
                        type = "4";
                        break;
                }
                // Type "4" skips the batch request and opens the special forwarding sheet, which
                // forwards the whole activity.
                if (type.equals("4")){
                    setSpecialForwardingDialog();
                }else {
                    // Ids are joined with a comma after each one, so selected ids 12 and 15 give
                    // "12,15,". With nothing selected the string is empty.
                    String ids = "";
                    for (GoodsEntity entity : mAdapter.getData()){
                        if (entity.isSelect()){
                            ids +=  entity.getId() + ",";
                        }
                    }
                    mIDs = ids;
                    // Sends mPrice, the last submitted markup, not the pending mTmpPrice.
                    mPresenter.activity_batch_forward(type,getAppUserId() , ids , mPrice , getBundleValue("id"));
                }
                break;
            case R.id.btnPriceSet:
                showAddPriceSet();
                break;
        }
    }

    public void showAddPriceSet(){
        // Only the Dialog object is reused; the layout is inflated fresh on each call, so the
        // listeners below always point at the views on screen.
        if (mPriceDialog==null){
            mPriceDialog = new Dialog(this, R.style.BottomDialog);
        }
        LinearLayout root = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.bottom_price_set_dialog, null);
        final TextView tvPriceText = root.findViewById(R.id.tvPriceText);
        root.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPriceDialog.dismiss();
            }
        });
        // Opening the sheet resets the pending price to the current one, so a choice made earlier
        // and never submitted is dropped.
        mTmpPrice = mPrice;
        // The label shows the markup, or the no-markup text when the price is "0".
        if (!mPrice.equals("0"))
            tvPriceText.setText(String.format("加价%s元",mPrice));
        else
            tvPriceText.setText("不加价");
        RelativeLayout layAddPrice = root.findViewById(R.id.layAddPrice);
        layAddPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddPrice(tvPriceText);
            }
        });
        root.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mTmpPrice holds the pending choice from the markup sheets. Only this submit
                // copies it into mPrice, which later requests send. Closing the sheet keeps the
                // old price, and reopening it starts the pending choice from mPrice again.
                mPrice = mTmpPrice;
                if (mPrice.equals("0")){
                    btnAddPrice.setText("一键分享");
                }else {
                    btnAddPrice.setText(String.format("一键分享（加价%s元）",mPrice));
                }
                mPriceDialog.dismiss();
            }
        });

        mPriceDialog.setContentView(root);
        // Each sheet is pinned to the bottom at full screen width.
        Window dialogWindow = mPriceDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // Measuring with UNSPECIFIED gives the content's natural height before it is attached, and
        // the window uses that height.
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mPriceDialog.show();
    }

    public void showAddPrice(final TextView tvPriceText){
        // Takes the parent sheet's price label so that each choice here updates it at once. The
        // options change only mTmpPrice; mPrice waits for the parent's submit.
        if (mAddPriceDialog==null){
            mAddPriceDialog = new Dialog(this, R.style.BottomDialog);
        }
        LinearLayout root = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.bottom_add_price, null);
        root.findViewById(R.id.layNoPrice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTmpPrice = "0";
                tvPriceText.setText("不加价");
                mAddPriceDialog.dismiss();
            }
        });
        root.findViewById(R.id.layAddPrice5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTmpPrice = "5";
                tvPriceText.setText(String.format("加价%s元",mTmpPrice));
                mAddPriceDialog.dismiss();
            }
        });
        root.findViewById(R.id.layAddPrice10).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTmpPrice = "10";
                tvPriceText.setText(String.format("加价%s元",mTmpPrice));
                mAddPriceDialog.dismiss();
            }
        });
        root.findViewById(R.id.layAddPrice15).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTmpPrice = "15";
                tvPriceText.setText(String.format("加价%s元",mTmpPrice));
                mAddPriceDialog.dismiss();
            }
        });
        root.findViewById(R.id.layAddPriceCustomer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The custom option opens the input dialog and closes this sheet; the input dialog
                // then writes to the same label.
                showAddPriceDialog(tvPriceText);
                mAddPriceDialog.dismiss();
            }
        });
        root.findViewById(R.id.layCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAddPriceDialog.dismiss();
            }
        });

        mAddPriceDialog.setContentView(root);
        Window dialogWindow = mAddPriceDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mAddPriceDialog.show();
    }

    private void showAddPriceDialog(final TextView tvPriceText) {
        // The content view is set on the window after show(), which replaces the alert dialog's
        // default layout.
        final AlertDialog dialog = new AlertDialog.Builder(this,R.style.dialogStyle).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        // Clearing FLAG_ALT_FOCUSABLE_IM and FLAG_NOT_FOCUSABLE lets the EditText in this custom
        // alert dialog take focus and bring up the soft keyboard.
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.dialog_add_price);
        final EditText etPrice = (EditText) window.findViewById(R.id.etPrice);

        TextView tvSure =(TextView)window.findViewById(R.id.tvSure);
        tvSure.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The typed text is stored as is. An empty field stores "", and a later submit
                // copies that into mPrice.
                mTmpPrice = etPrice.getText().toString();
                tvPriceText.setText(String.format("加价%s元",mTmpPrice));
                dialog.dismiss();
            }
        });

        TextView tvCancel =(TextView)window.findViewById(R.id.tvcancel);
        tvCancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void openShare(final String[] images){
        // The image URLs are captured for both share options; choosing either one closes the
        // sheet.
        if (mShareDialog==null){
            mShareDialog = new Dialog(this, R.style.BottomDialog);
        }
        LinearLayout root = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.bottom_share, null);
        root.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        root.findViewById(R.id.tvWeixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For WeChat the ShareManager shares the images, and the forward is logged right
                // away with the ids from the last batch request.
                new ShareManager(BatchForwardActivity.this).setShareImage(0, Arrays.asList(images),"","wchat","");
                mPresenter.activity_goods_forward_log(getAppUserId(),mIDs,getBundleValue("id"));
                mShareDialog.dismiss();
            }
        });
        root.findViewById(R.id.tvWeixinCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For Moments the images are downloaded first. Only a completed download opens
                // WeChat and logs the forward; on a download error nothing is opened or logged.
                // The sheet closes at once while the download goes on.
                new DownloadImageService(mContext, new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        StringUtils.getWechatApi(((Activity)mContext));
                        mPresenter.activity_goods_forward_log(getAppUserId(),mIDs,getBundleValue("id"));
                    }

                    @Override
                    public void onError(com.downloader.Error error) {

                    }
                }).downloadBatch(images);
                mShareDialog.dismiss();
            }
        });
        mShareDialog.setContentView(root);
        Window dialogWindow = mShareDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mShareDialog.show();
    }

    public void setSpecialForwardingDialog(){
        if (mSpecialForwardingDialog==null){
            mSpecialForwardingDialog = new Dialog(this, R.style.BottomDialog);
        }
        mType = "1";// the sheet opens with 链接 ticked
        LinearLayout root = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.bottom_special_forwarding_dialog, null);
        root.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSpecialForwardingDialog.dismiss();
            }
        });
        // Shows the activity's name and picture from mActivityInfo, with a placeholder until the
        // picture loads.
        TextView tvTitle = root.findViewById(R.id.tvTitle);
        tvTitle.setText(mActivityInfo.getActivity_name());
        final CheckBox chkStockOut = root.findViewById(R.id.chkStockOut);
        final CheckBox chkReserve = root.findViewById(R.id.chkReserve);
        final RadioGroup radioGroup = root.findViewById(R.id.radioGroup);
        final ImageView img = root.findViewById(R.id.img);
        Picasso.with(mContext)
                .load(mActivityInfo.getPic_url())
                .placeholder(R.mipmap.goods_default)
                .into(img);

        final RadioGroup radiogroup_price = root.findViewById(R.id.radiogroup_price);
        final LinearLayout priceBg = root.findViewById(R.id.priceBg);
        // The pricing mode switches between the fixed-markup radio group and the custom price
        // field, showing one and hiding the other.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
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
        final TextView tvUrl = root.findViewById(R.id.tvUrl);
        final TextView tvImg = root.findViewById(R.id.tvImg);
        final EditText edit_price = root.findViewById(R.id.edit_price);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set here
        // first. select2 marks the chosen format and select1 the other one.
        final Drawable select1 = mContext.getResources().getDrawable(R.mipmap.select1); /// 要调整的图片
        select1.setBounds(0, 0, select1.getMinimumWidth(), select1.getMinimumHeight());
        final Drawable select2 = mContext.getResources().getDrawable(R.mipmap.select2); /// 要调整的图片
        select2.setBounds(0, 0, select2.getMinimumWidth(), select2.getMinimumHeight());
        tvUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = "1";
                tvUrl.setCompoundDrawables(select2,null,null,null);
                tvImg.setCompoundDrawables(select1,null,null,null);
            }
        });

        tvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = "2";
                tvUrl.setCompoundDrawables(select1,null,null,null);
                tvImg.setCompoundDrawables(select2,null,null,null);
            }
        });

        root.findViewById(R.id.preview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview and forward buttons work out the price the same way. With fixed mode
                // on and no fixed option checked, mPrice keeps its earlier value. This path writes
                // mPrice directly, bypassing mTmpPrice, so later batch forwards send the same
                // price, while the batch button label stays unchanged.
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio_addPrice1){
                    switch (radiogroup_price.getCheckedRadioButtonId()){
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
                }else {
                    mPrice = edit_price.getText().toString();
                }
                // Preview leaves the sheet open so the user can change the options and preview
                // again. Both checkbox flags are sent as "1" when checked and "2" when not.
                mPrview = true;
                mPresenter.activity_forward_activity(getAppUserId(),mActivityInfo.getId(),
                        (chkStockOut.isChecked())?"1":"2",
                        mPrice,mType,(chkReserve.isChecked())?"1":"2");

            }
        });


        root.findViewById(R.id.forwarding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radioGroup.getCheckedRadioButtonId() == R.id.radio_addPrice1){
                    switch (radiogroup_price.getCheckedRadioButtonId()){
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
                }else {
                    mPrice = edit_price.getText().toString();
                }
                // Forwarding clears the preview flag before sending, so the callback opens the
                // share panel, and then closes the sheet.
                mPrview = false;
                mPresenter.activity_forward_activity(getAppUserId(),mActivityInfo.getId(),
                        (chkStockOut.isChecked())?"1":"2",
                        mPrice,mType,(chkReserve.isChecked())?"1":"2");
                mSpecialForwardingDialog.dismiss();
            }
        });

        mSpecialForwardingDialog.setContentView(root);
        Window dialogWindow = mSpecialForwardingDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        lp.height = root.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mSpecialForwardingDialog.show();
    }

    /**
     * Shows the activity preview image in a dialog that closes on an outside touch.
     */
    public void showImageDialog(String imageUrl){
        final AlertDialog dialog = new AlertDialog.Builder(this,R.style.dialogStyle).create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN|
                        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置大小
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width is eight tenths of the screen width, or of the screen height in landscape,
        // with the division done first in integers. For example, 1080 gives 108 * 8 = 864, and so
        // does 1085.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            lp.width = StringUtils.getScreenHeight(this) / 10 * 8;
        } else {
            //竖屏
            lp.width = StringUtils.getScreenWidth(this) / 10 * 8;
        }
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_share_image);
        ImageView ivShare = (ImageView) window.findViewById(R.id.ivShare);
        Picasso.with(mContext)
                .load(imageUrl)
                .placeholder(R.mipmap.goods_default)
                .into(ivShare);
    }
}
