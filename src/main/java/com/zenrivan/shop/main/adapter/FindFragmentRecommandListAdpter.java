/*
 * Renders each post in the recommended feed as a list row and handles the row's image, sharing and
 * saving actions. The adapter calls convert once per bind. Each bind fills the text fields, builds
 * an image grid from the ';'-separated pic_url, and sets up an expand and collapse toggle for long
 * text. It also wires the forward and save buttons for that item. Forwarding a post with images
 * opens a bottom dialog that openShare builds, and both convert and openShare depend on the
 * Context given to setmContext.
 */
package com.zenrivan.shop.main.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.downloader.OnDownloadListener;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.FoundEntity;
import com.zenrivan.shop.entitys.ItemEntity;
import com.zenrivan.shop.main.PhotoView2Activity;
import com.zenrivan.shop.main.adapter1.ImagesAdapter;
import com.zenrivan.shop.main.view.NoScrollGridView;
import com.zenrivan.shop.utils.DownloadImageService;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.utils.share.ShareManager;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FindFragmentRecommandListAdpter extends BaseQuickAdapter<FoundEntity, BaseViewHolder> {
    /**
     * When true, rows measure their text and show a toggle to expand or collapse it. When false,
     * the text is shown in full and the toggle stays hidden.
     */
    public boolean showExplan = true;

    /**
     * Every row inflates item_find_fragment_recommand, and the list passed in becomes the
     * adapter's data.
     */
    public FindFragmentRecommandListAdpter(List<FoundEntity> findEntities) {
        super(R.layout.item_find_fragment_recommand, findEntities);

    }

    /**
     * Must be called with the hosting Activity before any row binds. convert uses this context for
     * resources, Picasso and starting activities, and the share paths cast it to Activity.
     */
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    Context mContext;
    String imageUrl2 = "";

    /**
     * Row views are recycled, so every visibility, text, adapter and listener is set again on each
     * bind, in both branches of each check; otherwise a row would keep state from the item it
     * showed before.
     */
    @Override
    protected void convert(BaseViewHolder helper, final FoundEntity item) {
        // This list never shows tvTo, whatever the item holds.
        helper.setVisible(R.id.tvTo,false);
        TextView tvTop = helper.getView(R.id.tvTop);
        // The pinned marker shows only when is_stick is exactly "1".
        tvTop.setVisibility((item.getIs_stick().equals("1")) ? View.VISIBLE : View.GONE);

        TextView tvUserName = helper.getView(R.id.tvUserName);
        tvUserName.setText(item.getUsername());
        // Posts whose is_choice is "1" get the brand_selected icon to the right of the user name;
        // other rows clear it so a recycled row does not keep it.
        if (item.getIs_choice().equals("1")) {
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.brand_selected);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set first
            // or the icon takes no space.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvUserName.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvUserName.setCompoundDrawables(null, null, null, null);
        }
        helper.setText(R.id.tvTime, item.getCreate_time());
        helper.setText(R.id.tvTitle, item.getTitle());

        final TextView tvContent = helper.getView(R.id.tvContent);

        tvContent.setText(item.getContents());

        ImageView logo = helper.getView(R.id.logo);
        String url = item.getHead_pic();

        // When there is a URL, the default avatar shows as a placeholder while Picasso loads it;
        // with no URL the default is loaded directly.
        if (!TextUtils.isEmpty(url))
            Picasso.with(mContext).load(url).placeholder(R.mipmap.m_default).into(logo);
        else
            Picasso.with(mContext).load(R.mipmap.m_default).into(logo);
        final TextView tvSavePicture = helper.getView(R.id.tvSavePicture);
        final NoScrollGridView gridView = helper.getView(R.id.gridView);

        if (!TextUtils.isEmpty(item.getPic_url())) {

            // A new ImagesAdapter is made on each bind so the grid shows only this item's images.
            ImagesAdapter imagesAdapter = new ImagesAdapter(mContext, null);
            gridView.setAdapter(imagesAdapter);
            gridView.setClickable(true);
            gridView.setPressed(true);
            gridView.setEnabled(true);
            gridView.setVisibility(View.VISIBLE);
            List<ItemEntity> mImageUrls = new ArrayList<>();
            // The URL list is ';'-separated. "a.jpg;b.jpg" becomes two ItemEntity cells, one per
            // image, in order.
            String[] urls = item.getPic_url().split(";");
            for (int i = 0; i < urls.length; i++) {
                String imgUrl = urls[i];
                ItemEntity itemEntity = new ItemEntity();
                itemEntity.setImgUrl(imgUrl);
                mImageUrls.add(itemEntity);
            }
            imagesAdapter.addList(mImageUrls);
            imagesAdapter.notifyDataSetChanged();
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(mContext, PhotoView2Activity.class);
                    // The viewer takes the same list with '|' in place of ';' ("a.jpg|b.jpg") plus
                    // the tapped cell's position, so it opens on that image.
                    intent.putExtra("url", item.getPic_url().replace(";","|"));
                    intent.putExtra("index", position);
                    mContext.startActivity(intent);
                }
            });
            // Save picture is offered only when the post has images.
            tvSavePicture.setText("保存图片");
            tvSavePicture.setVisibility(View.VISIBLE);
        } else {
            tvSavePicture.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
        }

        final TextView tvExpan = helper.getView(R.id.tvExpan);

        if (showExplan) {
            // The TextView has no Layout until it has been measured, so the check is posted to run
            // after the layout pass.
            tvContent.post(new Runnable() {
                @Override
                public void run() {
                    // l is the number of characters cut off with an ellipsis on the last visible
                    // line.
                    int l = tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1);
                    // The toggle shows when the text lays out to more than four lines or its last
                    // line is cut. Six lines show it; three uncut lines hide it.
                    boolean b = !(tvContent.getLineCount() <= 4 && l == 0);
                    tvExpan.setVisibility(b ? View.VISIBLE : View.GONE);
                }
            });
            tvExpan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null ellipsize means the text is expanded. The click then collapses it
                    // back to four ellipsized lines and labels the toggle "expand full text".
                    // Otherwise it expands the text and labels the toggle "collapse".
                    if (tvContent.getEllipsize() == null) {
                        tvExpan.setText("展开全文");
                        tvContent.setMaxLines(4);
                        tvContent.setEllipsize(TextUtils.TruncateAt.END);
                    } else {
                        // setMaxHeight replaces the four-line limit with a cap of one screen
                        // height, which lets the text grow.
                        tvContent.setMaxHeight(mContext.getResources().getDisplayMetrics().heightPixels);
                        tvExpan.setText("收起");
                        tvContent.setEllipsize(null);
                    }
                }
            });

        } else {
            // With the toggle off, the text may grow to one screen height and the toggle stays
            // hidden.
            tvContent.setMaxHeight(mContext.getResources().getDisplayMetrics().heightPixels);
            tvExpan.setVisibility(View.GONE);
        }
        helper.getView(R.id.tvForwarding).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts with images go to the custom share dialog. Text-only posts open the Umeng
                // share panel for WeChat and WeChat Moments with the post text.
                if (!TextUtils.isEmpty(item.getPic_url()))
                    openShare(item.getPic_url().split(";"), item);
                else{
                    new ShareAction((Activity) mContext).withText(item.getContents()).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(umShareListener).open();
                }
            }
        });
        tvSavePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Downloads every image URL of this post in one batch.
                new DownloadImageService(mContext).downloadBatch(item.getPic_url().split(";"));
            }
        });
    }
    /**
     * The dialog is created once and reused for each forward, but its content is rebuilt on each
     * call.
     */
    private Dialog mShareDialog = null;
    /**
     * Builds and shows a full-width bottom sheet with three actions: cancel, WeChat and WeChat
     * Moments. Each action dismisses the sheet.
     */
    private void openShare(final String[] images,final FoundEntity item) {
        if(mShareDialog==null)
            mShareDialog = new Dialog(mContext, R.style.BottomDialog);
        // The content view is inflated again on each call so that its listeners capture this
        // call's images and item.
        LinearLayout contentView = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.bottom_share, null);
        contentView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShareDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tvWeixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A pic_url made only of separators, such as ";", splits to an empty array, so
                // nothing is shared.
                if(images.length>0){
                    new ShareManager(mContext).setShareImage(0, Arrays.asList(images),"","wchat","");
                }
                mShareDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tvWeixinCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(images.length>0) {
                    // For Moments, all images are downloaded first, and StringUtils.getWechatApi
                    // runs only when the batch completes. Errors are ignored.
                    DownloadImageService dis=new DownloadImageService(mContext, new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            StringUtils.getWechatApi((Activity) mContext);
                        }
                        @Override
                        public void onError(com.downloader.Error error) {

                        }
                    });
                      dis.downloadBatch(item.getPic_url().split(";"));
                }
                mShareDialog.dismiss();
            }
        });
        mShareDialog.setContentView(contentView);
        Window window = mShareDialog.getWindow();
        // The window is anchored to the bottom edge and stretched to the screen width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        // Measuring with 0 specs (UNSPECIFIED) gives the content's natural height, which becomes
        // the window height.
        contentView.measure(0, 0);
        params.height = contentView.getMeasuredHeight();
        params.alpha = 9f;
        window.setAttributes(params);
        mShareDialog.show();
    }
    /**
     * Only failures get feedback: a long toast with "share failed" and the error message. Results,
     * cancels and starts do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(mContext, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };
}
