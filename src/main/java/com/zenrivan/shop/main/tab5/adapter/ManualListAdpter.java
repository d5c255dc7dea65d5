/*
 * Binds pick-list orders. Each row shows the order number and order time, then hosts a nested list
 * of that order's goods rendered by ManualListDetailAdpter. The context given through setmContext
 * is passed down to the nested adapter. Its pack button casts that context to ManualActivity, so
 * the context must be that activity.
 */
package com.zenrivan.shop.main.tab5.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.PickListEntity;

import java.util.List;

public class ManualListAdpter extends BaseQuickAdapter<PickListEntity, BaseViewHolder> {
    Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    String imageUrl2 = "";


    public ManualListAdpter(List<PickListEntity> data) {
        super(R.layout.item_manual, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PickListEntity item) {

        helper.setText(R.id.order_num, "订单编号：" + item.getOrder_number());
        helper.setText(R.id.order_time, "下单时间：" + item.getCreate_time());

        // A new nested adapter is built on each bind, so a recycled row shows only the current
        // order's goods.
        ManualListDetailAdpter adpter = new ManualListDetailAdpter(item.getGoods_list());
        adpter.setmContext(mContext);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adpter);
    }
}
