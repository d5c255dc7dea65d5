/*
 * Binds one row per day of performance: the date, that day's sales figure and its commission, both
 * with a yuan sign in front.
 */
package com.zenrivan.shop.main.tab5.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.PerformanceEntity;

import java.util.List;

public class DayPerformanceAdapter extends BaseQuickAdapter<PerformanceEntity, BaseViewHolder> {
    Context mContext;
    public void setmContext(Context context){
        mContext = context;
    }

    public DayPerformanceAdapter(List<PerformanceEntity> data) {
        super(R.layout.item_day_performance, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PerformanceEntity item) {
        helper.setText(R.id.tvDate,item.getDay());
        //销售额
        helper.setText(R.id.tvcost,"￥"+item.getTake_goods());

        //分佣
        helper.setText(R.id.tvEarnings,"￥"+item.getAgency());
    }

}
