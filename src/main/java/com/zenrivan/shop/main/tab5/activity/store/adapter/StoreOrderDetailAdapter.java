/*
 * Binds one row per ordered goods line: name, quantity, attributes and status text. It also shows
 * the unit price and commission, each with a yuan sign, and the product image. It serves as the
 * nested list inside each store order row, where the outer adapter passes its own context through
 * setmContext for Picasso.
 */
package com.zenrivan.shop.main.tab5.activity.store.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.StoreOrderDetailEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StoreOrderDetailAdapter extends BaseQuickAdapter<StoreOrderDetailEntity, BaseViewHolder> {
    Context mContext;
    public int OrderStatus = 0;
    public void setmContext(Context context){
        mContext = context;
    }
    String imageUrl2 = "";


    public StoreOrderDetailAdapter(List<StoreOrderDetailEntity> data) {
        super(R.layout.item_store_goods, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, StoreOrderDetailEntity item) {
       helper.setText(R.id.goodsname,item.getGoods_name());
       helper.setText(R.id.tvmoney,"¥"+item.getMoney());
        helper.setText(R.id.tvcount,item.getNum());
        //属性
        helper.setText(R.id.tvattributesvalue,item.getAttributes_value());
        helper.setText(R.id.tvstatus,item.getStatus_str());
        //分销价
        helper.setText(R.id.tvcommission,"¥"+item.getCommission_price());
        // The image loads asynchronously, and the placeholder is shown while it loads.
        ImageView imageView = helper.getView(R.id.ivimage);

        Picasso.with(mContext).load(item.getOriginal_img())
                .placeholder(R.mipmap.m_default)
                .into(imageView);

    }

}
