/*
 * Binds each store order row with the activity title, order number, buyer name, avatar and
 * creation time. It then fills the row's embedded list with that order's goods. Each bind builds a
 * new StoreOrderDetailAdapter over getGoods_list() and hands it this adapter's context.
 * setmContext must therefore be called before binding, for Picasso and for the nested layout
 * manager.
 */
package com.zenrivan.shop.main.tab5.activity.store.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.StoreOrderEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StoreOrderListAdapter extends BaseQuickAdapter<StoreOrderEntity, BaseViewHolder> {
    Context mContext;
    public int OrderStatus = 0;
    public void setmContext(Context context){
        mContext = context;
    }
    String imageUrl2 = "";

    public StoreOrderListAdapter(List<StoreOrderEntity> data) {
        super(R.layout.item_store_order_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreOrderEntity item) {
        helper.setText(R.id.tvtitle,item.getActivity_name());
        helper.setText(R.id.tvOrderNo,"订单号："+item.getOrder_number());

        helper.setText(R.id.ivname,item.getUsername());
        helper.setText(R.id.tvtime,item.getCreate_time());


        ImageView imageView = helper.getView(R.id.ivhead);
        Picasso.with(mContext).load(item.getHead_pic())
                .placeholder(R.mipmap.m_default)
                .into(imageView);


        // A fresh adapter and layout manager on each bind keeps a recycled row from showing the
        // goods of the order it held before.
        StoreOrderDetailAdapter adapter = new StoreOrderDetailAdapter(item.getGoods_list());
        adapter.setmContext(mContext);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager  (new LinearLayoutManager(mContext));
        // Tells RecyclerView that adapter changes do not alter the nested list's own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);





    }

}
