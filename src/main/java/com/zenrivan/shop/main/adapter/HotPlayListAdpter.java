/*
 * Shows a list of hot-play images, each with select, share and download buttons and, on some rows,
 * a delete button; all of these actions call back into the HotPlayActivity that mContext must be.
 * Tapping an image opens PhotoView2Activity with every item's picture URL joined by "|" and the
 * position of the tapped item. Selection is toggled on the entity itself, and a tap that would
 * select a tenth item is ignored. After each change the list is redrawn and the activity
 * recomputes its result.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.HotPlayEntity;
import com.zenrivan.shop.main.PhotoView2Activity;
import com.zenrivan.shop.main.tab1.activity.HotPlayActivity;
import com.zenrivan.shop.utils.PreferencesManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HotPlayListAdpter extends BaseQuickAdapter<HotPlayEntity, BaseViewHolder> {
    String imageUrl2 = "";
    Context mContext;
    public HotPlayListAdpter( Context context, List<HotPlayEntity> data) {
        super(R.layout.item_hot_play, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HotPlayEntity item) {
        String url = item.getPic_url();
        RoundedImageView imageView = helper.getView(R.id.image);
        Picasso.with(mContext).load(url).placeholder(R.mipmap.brand_default).into(imageView);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String urls = "";
                int a = 0;
                int index = 0;
                // The position is found by matching ids, so the last entity with the tapped item's
                // id wins. URLs are joined in list order, e.g. three items give "u1|u2|u3".
                for (HotPlayEntity entity : getData()) {
                    if(entity.getId().equals(item.getId())){
                        index = a;
                    }
                    if (a == 0) {
                        urls = "" + entity.getPic_url();
                    } else {
                        urls = urls + "|" + entity.getPic_url();
                    }
                    a++;
                }
                Intent intent = new Intent(mContext, PhotoView2Activity.class);
                intent.putExtra("url", urls);
                intent.putExtra("index", index);
                mContext.startActivity(intent);
            }
        });

        ImageView press = helper.getView(R.id.img_select);
        // The check icon follows the entity's selected flag and is redrawn after every toggle
        // through notifyDataSetChanged.
        Drawable drawable = mContext.getResources().getDrawable(item.isSelect()? R.mipmap.select2 : R.mipmap.select_gray);
        press.setImageDrawable(drawable);
        helper.setOnClickListener(R.id.img_select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counts the other selected entities, and the tapped item counts as -1 if it is
                // already selected. E.g. selecting with 9 others selected gives 9 and is ignored,
                // while deselecting with 8 others selected gives 7 and goes through.
                int selectCount = 0;
                for (HotPlayEntity entity : getData()) {
                    if (entity.getId().equals(item.getId()) && item.isSelect()) {
                        selectCount--;
                    } else {
                        if (entity.isSelect()) {
                            selectCount++;
                        }
                    }
                }
                if (selectCount == 9) {
                    return;
                }
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
                ((HotPlayActivity) mContext).updateResult();
            }
        });

        helper.setOnClickListener(R.id.img_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HotPlayActivity) mContext).share(item);
            }
        });
        helper.setOnClickListener(R.id.img_down, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HotPlayActivity) mContext).download(item);
            }
        });
        ImageView delete = helper.getView(R.id.img_delete);
        // Only rows whose active_user is "1" show the delete button, and getActive_user() must not
        // be null. The request carries the stored app user id and the item id.
        if(item.getActive_user().equals("1")){
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((HotPlayActivity) mContext).mPresenter.activity_material_delete(PreferencesManager.getInstance(mContext).getAppUserId(),item.getId());
                }
            });
        }else{
            delete.setVisibility(View.GONE);
        }
    }
}
