/*
 * Fills each item_salegot_detail row from a WithdrawalEntity: the type label, the arrival amount
 * with a leading minus, the status text in the entity's status colour, and the creation time.
 */
package com.zenrivan.shop.main.tab5.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.WithdrawalEntity;

import java.util.List;

public class SaleGotDetailAdpter extends BaseQuickAdapter<WithdrawalEntity,BaseViewHolder> {

    String imageUrl2 = "";
    Context mContext;
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public SaleGotDetailAdpter(List<WithdrawalEntity> data) {
        super(R.layout.item_salegot_detail,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, WithdrawalEntity item) {

        helper.setText(R.id.title_text,item.getType_str());
        // The minus is added in front of the raw string, so "50.00" displays as "-50.00".
        helper.setText(R.id.tvMoney,"-"+item.getArrival_amount());
        helper.setText(R.id.statustext,item.getStatus_str());
        // A malformed status_color makes parseColor throw IllegalArgumentException while binding.
        helper.setTextColor(R.id.statustext, Color.parseColor(item.getStatus_color()));

        helper.setText(R.id.tvTime,item.getCreate_time());


    }
}
