/*
 * Binds GoodsEntity items to item_goods rows showing the image, name, texture, model number,
 * supply and line prices, a selection tick and a forwarded tag. The selection state is kept on the
 * entity, so flipping isSelect and refreshing the row is enough to redraw the tick. setmContext
 * has to be called before binding, because Picasso uses mContext.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.GoodsEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BatchForwardAdpter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {
    public int OrderStatus = 0;

    public BatchForwardAdpter(List<GoodsEntity> data) {
        super(R.layout.item_goods, data);
    }
    Context mContext;
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }
    String imageUrl2 = "";

    @Override
    protected void convert(BaseViewHolder holder, GoodsEntity item) {
        ImageView imageView = holder.getView(R.id.img);
        String image = item.getOriginal_img();
        // A missing image loads the default resource rather than an empty path, which Picasso
        // would reject; either into call also replaces any request still pending on this recycled
        // view.
        if (!TextUtils.isEmpty(image)) {
            Picasso.with(mContext).load(image).placeholder(R.mipmap.goods_default).into(imageView);
        } else {
            Picasso.with(mContext).load(R.mipmap.goods_default).into(imageView);
        }


        holder.setText(R.id.tvTitle, item.getGoods_name());
        holder.setText(R.id.tvTexture,"款式："+item.getTexture());
        holder.setText(R.id.tvModelNumber,"款号："+item.getModel_number());

        holder.setText(R.id.supply_price, "￥" + item.getSupply_price());
        holder.setText(R.id.line_price, "￥" + item.getLine_price());

        //上次选中状态
        ImageView imgSelect = (ImageView)holder.getView(R.id.imgSelect);

        imgSelect.setImageResource(item.isSelect()?R.mipmap.select2 : R.mipmap.select_gray);

        TextView tvForward = (TextView)holder.getView(R.id.tvForward);
        // Only the exact string "1" counts as forwarded, and every other value hides the tag, so a
        // recycled row never keeps the tag from its previous item.
        if (item.getIs_forward().equals("1")) {
            //已转发
            tvForward.setVisibility(View.VISIBLE);
        } else {
            tvForward.setVisibility(View.GONE);
        }
    }


}
