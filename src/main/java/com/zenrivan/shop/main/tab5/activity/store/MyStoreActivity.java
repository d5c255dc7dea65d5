/*
 * Shows the user's store summary and lets them share the store. On start and on each
 * pull-to-refresh it asks the presenter for the totals, and the presenter calls back shop_my_shop
 * to fill three text views and stop the spinner. The share button opens a bottom dialog that
 * records a content kind in mType ("1" leads to a web-link share, "2" to an image share) and a
 * target in mShareType ("1" WEIXIN, "2" WEIXIN_CIRCLE), then asks the presenter for share data.
 * The presenter calls back shop_share_shop, which reads both fields to pick one of four share
 * paths. The image path to WEIXIN_CIRCLE first downloads the image behind a cancellable progress
 * dialog.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenrivan.shop.R;
import com.zenrivan.shop.base.BaseActivity;
import com.zenrivan.shop.utils.DonwloadSaveImg;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.ToastUtil;
import com.zenrivan.shop.utils.share.ShareManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

public class MyStoreActivity extends BaseActivity<MyStoreContract.View, MyStoreContract.Presenter>
        implements MyStoreContract.View, SwipeRefreshLayout.OnRefreshListener {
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
    @BindView(R.id.text_allMoney)
    TextView textAllMoney;
    @BindView(R.id.text_todayOrder)
    TextView textTodayOrder;
    @BindView(R.id.text_todayMoney)
    TextView textTodayMoney;
    @BindView(R.id.myCommission)
    TextView myCommission;
    @BindView(R.id.storeOrder)
    TextView storeOrder;
    @BindView(R.id.storeOrder_afterSale)
    TextView storeOrderAfterSale;
    @BindView(R.id.storeSet)
    RelativeLayout storeSet;
    @BindView(R.id.share_bt)
    Button shareBt;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;


    /**
     * Content kind sent to the server as type and checked again in shop_share_shop: "2" shares
     * shop_share_img as an image, and any other value shares share_url as a web link. The share
     * dialog sets it, and because it is a field it keeps its last value between openings.
     */
    private String mType = "1";

    /**
     * Share target. "1" selects the WEIXIN paths and any other value selects the WEIXIN_CIRCLE
     * paths. It is read only when the share reply arrives, so a later tap before then changes
     * which path runs.
     */
    private String mShareType = "1";
    /**
     * Created once and reused; openShare gives it a new content view on every opening.
     */
    private Dialog mShareDialog = null;
    private AlertDialog downloadDialog;
    /**
     * Set when the download dialog is cancelled, so a pending image download request returns at
     * once. It is cleared each time the download dialog is shown again.
     */
    private boolean mCancel = false;
    /**
     * Text view inside the download dialog. shop_share_shop also uses it to post the delayed
     * download, so it is null until showDownloadDialog has run once.
     */
    private TextView mTvContent;

    @Override
    public MyStoreContract.View createView() {
        return this;
    }

    @Override
    public MyStoreContract.Presenter createPresenter() {
        // The presenter passes this context on to the model's subscribe calls.
        return new MyStorePresenter(mContext);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // titleBar(mToolbar) keeps the toolbar clear of the status bar, and turning the dark font
        // off keeps light status icons on the red bar.
        mImmersionBar.titleBar(mToolbar).statusBarColor(R.color.red2)
                .statusBarDarkFont(false, 0.2f).init();
        mToolbar.setNavigationIcon(R.mipmap.back_white);
        // The back arrow closes this screen.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTvTitle.setText("我的店铺");
        mTvTitle.setTextColor(getResources().getColor(R.color.white));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_store;
    }

    @Override
    public void initViews() {
        // The pull gesture calls onRefresh, which repeats the initial load.
        mSwipeRefresh.setOnRefreshListener(this);
        mSwipeRefresh.setColorSchemeResources(R.color.text_color);
    }

    @Override
    public void onRefresh() {
        // Same request as initData; shop_my_shop stops the spinner when the reply arrives.
        mPresenter.shop_my_shop(getAppUserId());
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData() {
        mPresenter.shop_my_shop(getAppUserId());
    }

    @Override
    public void shop_my_shop(String total_amount, String order_num, String commission) {
        // Arguments arrive in the contract's order, but commission goes to the today-money view
        // and total_amount goes to the all-money view. Keep this mapping in step with the
        // presenter.
        textTodayMoney.setText(commission);
        textTodayOrder.setText(order_num);
        textAllMoney.setText(total_amount);


        // initData's first load also lands here while no spinner is showing, hence the check.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }

    }

    @Override
    public void getError(int errorCode) {
    }

    @Override
    public void shop_share_shop(String share_img, String share_content, String share_title, String share_url, String shop_share_img) {
        // A null or empty title is treated as an unset store, so a toast is shown and nothing is
        // shared.
        if (TextUtils.isEmpty(share_title)) {
            ToastUtil.showShortToast("请先设置店铺信息");
            return;
        }
        if (mShareType.equals("1")) {
            if (mType.equals("2")) {
                // Image share to WEIXIN: the single shop_share_img is passed to ShareManager in a
                // one-item list.
                ShareManager shareManager = new ShareManager(MyStoreActivity.this);
                List<String> imgs = new ArrayList<>();
                imgs.add(shop_share_img);
                shareManager.setShareImage(0, imgs, share_title, "wchat", share_content);
            } else {
                // Link share to WEIXIN: share_url is the target, share_title and share_content are
                // the card text, and share_img is the thumbnail.
                UMImage image = new UMImage(MyStoreActivity.this, share_img);
                UMWeb web = new UMWeb(share_url);
                web.setTitle(share_title);//标题
                web.setDescription(share_content);//描述
                web.setThumb(image);
                new ShareAction(MyStoreActivity.this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .share();
            }
        } else {
            if (mType.equals("2")) {
                // The dialog must open first because it sets mTvContent, which the next line posts
                // on. The one-second delay lets the dialog show before the download starts, and a
                // cancel tapped within that second stops it through mCancel.
                showDownloadDialog();
                mTvContent.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startDownload(shop_share_img);
                    }
                }, 1000);
            } else {

                // Link share to WEIXIN_CIRCLE. Unlike the WEIXIN link path, the thumbnail here is
                // shop_share_img, not share_img.
                UMImage image = new UMImage(this, shop_share_img);
                UMWeb web = new UMWeb(share_url);
                web.setTitle(share_title);//标题
                web.setDescription(share_content);//描述
                web.setThumb(image);
                new ShareAction(this)
                        .withMedia(web)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .share();
            }
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Returns the base class's lifecycle transformer, which the presenter passes into every
        // model request.
        return this.<T>bindToLifecycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handler to this activity's layout.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.myCommission, R.id.share_bt, R.id.storeOrder, R.id.storeOrder_afterSale, R.id.storeSet})
    public void onViewClicked(View view) {
        // The five IDs handled here are the clickable views wired in the binding class; an ID
        // added to the annotation needs its own case.
        switch (view.getId()) {
            case R.id.myCommission:
                startActivity(CommissionActivity.class);//佣金
                break;
            case R.id.storeOrder:
                startActivity(StoreOrderListActivity.class);
                break;
            case R.id.storeOrder_afterSale:
                startActivity(StoreOrderAfterSaleActivity.class);//售后订单
                break;
            case R.id.storeSet:
                startActivity(StoreSettingActivity.class);
                break;
            case R.id.share_bt:
                openShare();
                break;

        }
    }

    private void openShare() {
        if (mShareDialog == null) {
            mShareDialog = new Dialog(this, R.style.BottomDialog);
        }
        // The layout is inflated again on each opening, so the listeners below are attached to
        // fresh views every time.
        LinearLayout mShareRoot = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.bottom_store_share, null);
        mShareRoot.findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        final TextView tvUrl = mShareRoot.findViewById(R.id.tvUrl);
        final TextView tvImg = mShareRoot.findViewById(R.id.tvImg);
        // The tapped option gets pic3 and the other option gets pic2. setBounds with the natural
        // size is required because setCompoundDrawables draws nothing for a drawable with empty
        // bounds.
        final Drawable pic2 = mContext.getResources().getDrawable(R.mipmap.select1);
        pic2.setBounds(0, 0, pic2.getMinimumWidth(), pic2.getMinimumHeight());

        final Drawable pic3 = mContext.getResources().getDrawable(R.mipmap.select2);
        pic3.setBounds(0, 0, pic3.getMinimumWidth(), pic3.getMinimumHeight());

        tvUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = "1";
                tvUrl.setCompoundDrawables(pic3, null, null, null);
                tvImg.setCompoundDrawables(pic2, null, null, null);
            }
        });
        tvImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mType = "2";
                tvUrl.setCompoundDrawables(pic2, null, null, null);
                tvImg.setCompoundDrawables(pic3, null, null, null);
            }
        });
        mShareRoot.findViewById(R.id.tvWeixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareType = "1";
                // Records the target and requests the share data only; the share itself runs in
                // shop_share_shop once the reply arrives.
                mPresenter.shop_share_shop(getAppUserId(), mType);
                mShareDialog.dismiss();
            }
        });
        mShareRoot.findViewById(R.id.tvWeixinCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareType = "2";
                mPresenter.shop_share_shop(getAppUserId(), mType);
                mShareDialog.dismiss();
            }
        });
        mShareDialog.setContentView(mShareRoot);
        Window dialogWindow = mShareDialog.getWindow();
        // The window is anchored to the bottom, spans the full screen width and is as tall as its
        // content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        lp.width = getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) passes UNSPECIFIED specs, so the measured height is the layout's natural
        // height, which becomes the window height.
        mShareRoot.measure(0, 0);
        lp.height = mShareRoot.getMeasuredHeight();
        lp.alpha = 9f;
        dialogWindow.setAttributes(lp);
        mShareDialog.show();
    }


    /**
     * shop_share_shop posts this a second after the dialog opens, so the UI thread is not held up
     * meanwhile. Cancelling only matters if it happened before this call.
     */
    private void startDownload(String pic) {
        if (mCancel) {
            return;
        }

        // Downloads the one image; completion comes back through downloadComplateListener.
        DonwloadSaveImg.donwloadBatchImg(this, false, new String[]{pic}, false, downloadComplateListener);
    }

    private void showDownloadDialog() {
        mCancel = false;
        downloadDialog = new AlertDialog.Builder(this, R.style.dialogStyleTrans).create();
        // Touches outside the dialog do not close it.
        downloadDialog.setCanceledOnTouchOutside(false);

        // show() comes before the window calls below because an AlertDialog sets up its window
        // content when first shown; the setContentView after it then replaces that content with
        // the custom layout.
        downloadDialog.show();

        Window window = downloadDialog.getWindow();
        // Setting FLAG_ALT_FOCUSABLE_IM and then clearing it together with FLAG_NOT_FOCUSABLE
        // leaves the window focusable without the alt-IME flag, and the soft keyboard starts
        // hidden.
        window.setFlags(android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | android.view.WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        window.setContentView(R.layout.dialog_save_image_processing);

        mTvContent = (TextView) window.findViewById(R.id.tvContent);
        mTvContent.setText("");

        TextView tvcancel = (TextView) window.findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mCancel = true;
                downloadDialog.dismiss();
            }
        });
    }

    /**
     * Progress updates are ignored. On completion it closes the dialog, if one was created, and
     * then calls StringUtils.getWechatApi with this activity.
     */
    private DonwloadSaveImg.DownloadComplateListener downloadComplateListener = new DonwloadSaveImg.DownloadComplateListener() {
        @Override
        public void onDownloadProcessing(int progress) {
        }

        @Override
        public void onDownloadComplate() {
            if (downloadDialog != null) {
                downloadDialog.dismiss();
            }
            StringUtils.getWechatApi(MyStoreActivity.this);
        }
    };


}
