/*
 * Binds each after-sale record into an item_aftersales_list row. The service number, apply time,
 * return name and status text come from the record itself. The goods picture, name, attributes,
 * model number and price come only from the first entry of its order-goods list.
 */
package com.zenrivan.shop.main.tab5.activity.order.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.AfterSaleEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AfterSalesAdapter extends BaseQuickAdapter<AfterSaleEntity, BaseViewHolder> {
    public int OrderStatus = 0;

    public AfterSalesAdapter(List<AfterSaleEntity> datas) {
        super(R.layout.item_aftersales_list, datas);
    }

    Context mContext;

    String imageUrl2 = "";

    /**
     * Call this before any row binds, because convert passes mContext to Picasso to load the goods
     * image.
     */
    public void setmContext(Context context) {
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, AfterSaleEntity entity) {

        //设置值
        holder.setText(R.id.service_num, "服务编号：" + entity.getService());
        holder.setText(R.id.supply_time, "申请时间：" + entity.getCreate_time());
        holder.setText(R.id.tvAfterReturnName, entity.getAfter_return_name());
        ImageView imageView = holder.getView(R.id.image);
        // Every record needs at least one order-goods entry, since get(0) on an empty list throws
        // IndexOutOfBoundsException.
        holder.setText(R.id.goodsname, entity.getOrder_goods().get(0).getGoods_name());
        Picasso.with(mContext).load(entity.getOrder_goods().get(0).getOriginal_img()).placeholder(R.mipmap.goods_default).into(imageView);
        holder.setText(R.id.attributesvalue, entity.getOrder_goods().get(0).getAttributes_value());
        holder.setText(R.id.modelnumber, entity.getOrder_goods().get(0).getModel_number());
        holder.setText(R.id.money, "￥" + entity.getOrder_goods().get(0).getMoney());
        holder.setText(R.id.tvStatusText, entity.getStatus_str());

    }


}
