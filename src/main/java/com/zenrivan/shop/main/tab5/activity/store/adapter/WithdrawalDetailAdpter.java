/*
 * Lists withdrawal records: type text, arrival amount with a leading minus, status text tinted
 * with the record's own color string, and creation time.
 */
package com.zenrivan.shop.main.tab5.activity.store.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.StoreWithdrawalEntity;

import java.util.List;

public class WithdrawalDetailAdpter extends BaseQuickAdapter<StoreWithdrawalEntity, BaseViewHolder> {
    Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    String imageUrl2 = "";

    public WithdrawalDetailAdpter(List<StoreWithdrawalEntity> data) {
        super(R.layout.item_salegot_detail, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, StoreWithdrawalEntity item) {
        helper.setText(R.id.title_text,item.getType_str());
        // The minus is added as text, e.g. an arrival amount of 100.00 shows as -100.00.
        helper.setText(R.id.tvMoney,"-"+item.getArrival_amount());

        helper.setText(R.id.statustext,item.getStatus_str());

        // parseColor throws for a string it cannot parse, so status_color must be a valid color
        // such as "#RRGGBB".
        helper.setTextColor(R.id.statustext, Color.parseColor(item.getStatus_color()));

        helper.setText(R.id.tvTime,item.getCreate_time());

    }
}
