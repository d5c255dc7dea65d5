/*
 * Renders each post in the scene feed as a list row that shows either a video or an image grid. It
 * also handles the row's activity link, sharing and saving. Each bind through convert picks the
 * video branch when video_url is set and the image branch otherwise, then wires the save button
 * and the text expand toggle. In the image branch, forwarding opens a bottom dialog built by
 * openShare that shares images or falls back to text. setmContext must be given the hosting
 * Activity before binding, because convert and the share paths use it and cast it to Activity.
 */
package com.zenrivan.shop.main.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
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

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.FoundEntity;
import com.zenrivan.shop.entitys.ItemEntity;
import com.zenrivan.shop.main.PhotoView2Activity;
import com.zenrivan.shop.main.adapter1.ImagesAdapter;
import com.zenrivan.shop.main.tab1.activity.HotAndBrandActivity;
import com.zenrivan.shop.main.tab1.activity.VideoPreviewActivity;
import com.zenrivan.shop.main.view.NoScrollGridView;
import com.zenrivan.shop.utils.DownloadImageService;
import com.zenrivan.shop.utils.DownloadVideoService;
import com.zenrivan.shop.utils.share.ShareManager;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FindFragmentSceneListAdpter extends BaseQuickAdapter<FoundEntity, BaseViewHolder> {
    /**
     * Read by convert, openShare and the share listener; it is only set through setmContext.
     */
    Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public FindFragmentSceneListAdpter(List<FoundEntity> findEntities) {
        // This adapter reuses the recommended feed's row layout, item_find_fragment_recommand.
        super(R.layout.item_find_fragment_recommand, findEntities);

    }

    /**
     * Shared scratch buffer that each image-branch bind overwrites while building the '|'-joined
     * URL list.
     */
    String imageUrl2 = "";

    @Override
    protected void convert(final BaseViewHolder helper, final FoundEntity item) {

        TextView tvTop = helper.getView(R.id.tvTop);

        // The pinned marker shows only when is_stick is exactly "1".
        tvTop.setVisibility((item.getIs_stick().equals("1")) ? View.VISIBLE : View.GONE);

        helper.getView(R.id.tvTo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no activity_prompt, tapping tvTo opens HotAndBrandActivity for the item's
                // activity_id. Otherwise a warning dialog shows the prompt, and both of its
                // buttons simply close it.
                if (TextUtils.isEmpty(item.getActivity_prompt())) {
                    Intent intent=new Intent(mContext, HotAndBrandActivity.class);
                    intent.putExtra("id", item.getActivity_id());
                    mContext.startActivity(intent);
                }else {
                    new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(item.getActivity_prompt())
                            .showCancelButton(false)
                            .setConfirmText("确认")
                            .showCancelButton(true)
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                }
                            })
                            .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sDialog) {
                                    sDialog.cancel();
                                }
                            })
                            .show();
                }
            }
        });

        TextView tvUserName = helper.getView(R.id.tvUserName);
        tvUserName.setText(item.getUsername());
        // Only is_choice "1" adds the brand_selected icon; setBounds is needed because
        // setCompoundDrawables uses the drawable's own bounds.
        if (item.getIs_choice().equals("1")) {

            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.brand_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvUserName.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvUserName.setCompoundDrawables(null, null, null, null);
        }
        helper.setText(R.id.tvTime, item.getCreate_time());
        helper.setText(R.id.tvTitle, item.getTitle());

        ImageView logo = helper.getView(R.id.logo);
        String url = item.getHead_pic();

        // Picasso shows the default avatar while the URL loads, or loads the default directly when
        // the URL is empty.
        if (!TextUtils.isEmpty(url))
            Picasso.with(mContext).load(url).placeholder(R.mipmap.m_default).into(logo);
        else
            Picasso.with(mContext).load(R.mipmap.m_default).into(logo);

        final NoScrollGridView gridView = helper.getView(R.id.gridView);

        // Video posts hide the image grid and the forward button, show the cover frame, and
        // relabel the save button "save video".
        if (!TextUtils.isEmpty(item.getVideo_url())) {
            gridView.setVisibility(View.GONE);
            helper.getView(R.id.layVideo).setVisibility(View.VISIBLE);
            helper.getView(R.id.tvForwarding).setVisibility(View.GONE);

            helper.setText(R.id.tvSavePicture, "保存视频");

            ImageView ivCover = helper.getView(R.id.ivCover);
            String coverUrl = item.getCover_img();
            // The cover uses goods_default as the placeholder, or loads it directly when there is
            // no cover URL.
            if (!TextUtils.isEmpty(coverUrl))
                Picasso.with(mContext).load(coverUrl).placeholder(R.mipmap.goods_default).into(ivCover);
            else
                Picasso.with(mContext).load(R.mipmap.goods_default).into(ivCover);

            helper.getView(R.id.layVideo).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the video frame opens VideoPreviewActivity with the raw video_url.
                    Intent intent = new Intent(mContext, VideoPreviewActivity.class);
                    intent.putExtra("url", item.getVideo_url());
                    mContext.startActivity(intent);
                }
            });
        } else {
            helper.getView(R.id.tvForwarding).setVisibility(View.VISIBLE);
            helper.getView(R.id.layVideo).setVisibility(View.GONE);

            // Image posts show the grid and forward button and hide the video frame.
            helper.setText(R.id.tvSavePicture, "保存图片");
            gridView.setVisibility(View.VISIBLE);
            ImagesAdapter imagesAdapter = new ImagesAdapter(mContext, null);
            gridView.setAdapter(imagesAdapter);
            gridView.setClickable(true);
            gridView.setPressed(true);
            gridView.setEnabled(true);
            List<ItemEntity> mImageUrls = new ArrayList<>();
            // pic_url is split without an emptiness check. An empty value splits to one empty
            // string, giving the grid a single cell.
            String[] urls = item.getPic_url().split(";");
            for (int i = 0; i < urls.length; i++) {
                String imgUrl = urls[i];
                ItemEntity itemEntity = new ItemEntity();
                itemEntity.setImgUrl(imgUrl);
                mImageUrls.add(itemEntity);
                // The loop also joins the URLs with '|'. For "a;b;c", imageUrl2 goes from "a" to
                // "a|b" to "a|b|c".
                if (i == 0) {
                    imageUrl2 = "" + imgUrl;
                } else {
                    imageUrl2 = imageUrl2 + "|" + imgUrl;
                }
            }
            // 每个条目保留自己的图片地址，避免点击时读到其它条目的数据
            final String imageUrl = imageUrl2;
            imagesAdapter.addList(mImageUrls);
            imagesAdapter.notifyDataSetChanged();
            // The tapped cell's position is passed as the start index into the '|'-joined list.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    Intent intent = new Intent(mContext, PhotoView2Activity.class);
                    intent.putExtra("url", imageUrl);
                    intent.putExtra("index", position);
                    mContext.startActivity(intent);
                }
            });

            helper.getView(R.id.tvForwarding).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // Forwarding passes the split URLs. An empty pic_url passes an empty
                        // array, so openShare takes its text-only path.
                        if (!TextUtils.isEmpty(item.getPic_url()))
                            openShare(item.getPic_url().split(";"), item);
                        else
                            openShare(new String[]{}, item);
                }
            });
        }

        helper.getView(R.id.tvSavePicture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same button saves a video or images, depending on whether this item has a
                // video_url.
                Log.w("startdown", "11111");
                //判断是否是视频
                if (!TextUtils.isEmpty(item.getVideo_url())) {
                    Log.w("startdown", "");
                    // Video posts download their single video_url.
                    new DownloadVideoService(mContext).download(item.getVideo_url());
                } else {
                    // Image posts download all of their ';'-separated URLs as a batch.
                    new DownloadImageService(mContext).downloadBatch(item.getPic_url().split(";"));
                }
            }
        });

        final TextView tvExpan = helper.getView(R.id.tvExpan);
        final TextView tvContent = helper.getView(R.id.tvContent);

        // The Layout exists only after measuring, so the check runs after the layout pass. The
        // toggle shows when there are more than four lines or the last line is ellipsized; for
        // example, five lines show it.
        tvContent.post(new Runnable() {
            @Override
            public void run() {
                int l = tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1);
                boolean b = !(tvContent.getLineCount() <= 4 && l == 0);
                tvExpan.setVisibility(b ? View.VISIBLE : View.GONE);
            }
        });
        tvExpan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null ellipsize means the text is expanded. The click then collapses it to four
                // ellipsized lines labelled "expand full text". Otherwise it lifts the cap to one
                // screen height, which replaces the line limit, and labels the toggle "collapse".
                if (tvContent.getEllipsize() == null) {
                    tvExpan.setText("展开全文");
                    tvContent.setMaxLines(4);
                    tvContent.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    tvContent.setMaxHeight(mContext.getResources().getDisplayMetrics().heightPixels);
                    tvExpan.setText("收起");
                    tvContent.setEllipsize(null);
                }
            }
        });
    }

    /**
     * One dialog is kept per adapter and reused; openShare replaces its content on every call.
     */
    private Dialog mShareDialog = null;

    private void openShare(final String[] images, final FoundEntity item) {
        if(mShareDialog==null)
            mShareDialog = new Dialog(mContext, R.style.BottomDialog);

        // The content is inflated fresh so that its listeners use this call's images and item
        // rather than those of an earlier row.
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

                if(images.length>0){
                    new ShareManager(mContext).setShareImage(0, Arrays.asList(images),"","wchat","");
                }else{
                    new ShareAction((Activity) mContext).withText("@所有人 " + item.getContents()).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                            .setCallback(umShareListener).open();
                }
                // The sheet closes after either share path starts.
                mShareDialog.dismiss();
            }
        });
        contentView.findViewById(R.id.tvWeixinCircle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    if(images.length>0){
                        new ShareManager(mContext).setShareImage(1, Arrays.asList(images),"","wchat","");
                    }else{
                        new ShareAction((Activity) mContext).withText("@所有人 " + item.getContents()).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN)
                                .setCallback(umShareListener).open();
                    }
                mShareDialog.dismiss();
            }
        });
        mShareDialog.setContentView(contentView);
        Window window = mShareDialog.getWindow();
        // The sheet sits at the bottom edge and spans the screen width.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = mContext.getResources().getDisplayMetrics().widthPixels;
        // measure(0, 0) is an UNSPECIFIED measure, so the window gets the content's natural
        // height.
        contentView.measure(0, 0);
        params.height = contentView.getMeasuredHeight();
        params.alpha = 9f;
        window.setAttributes(params);
        mShareDialog.show();
    }

    /**
     * Only onError acts: it shows a long toast with "share failed" and the error message.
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
