/*
 * Shows one image per ItemEntity, loaded with Picasso and scaled to the width of its ImageView
 * while keeping the aspect ratio. mContext must be set through setmContext before binding.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.ItemEntity;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.List;

public class RecyclerViewImagesAdapter extends BaseQuickAdapter<ItemEntity, BaseViewHolder> {
    Context mContext;
    String imageUrl2 = "";
    public RecyclerViewImagesAdapter(List<ItemEntity> data) {
        super(R.layout.item_hot_image,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemEntity item) {
        final ImageView view = helper.getView(R.id.img_list_item);
        Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                // The view's width is read when Picasso runs the transformation; before layout it
                // is 0, and the bitmap is then returned unscaled.
                int targetWidth = view.getWidth();

                if (source.getWidth() == 0) {
                    return source;
                }

                //按照控件宽度等比例缩放
                int targetHeight = (int) (targetWidth * ((double) source.getHeight() / (double) source.getWidth()));

                //宽或高为0时不缩放
                if (targetHeight == 0 || targetWidth == 0) {
                    return source;
                }

                Bitmap result = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, false);
                // When a new bitmap is created, Picasso's transformation contract requires the
                // source to be recycled.
                if (result != source) {
                    //如果没有缩放，那么不回收
                    source.recycle();
                }
                return result;
            }

            @Override
            public String key() {
                // Picasso uses this fixed string to tell this transformation apart in its cache
                // key.
                return "transformation desiredWidth";
            }
        };
        Picasso.with(mContext).load(item.getImgUrl()).transform(transformation).into(view);
    }

    public void setmContext(Context context){
        this.mContext = context;
    }
}
