/*
 * Fills each item_salegot row from a BonusListEntity: the day, the bonus with a ￥ prefix, and a
 * status text in the entity's colour.
 */
package com.zenrivan.shop.main.tab5.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.BonusListEntity;

import java.util.List;

public class SaleGotAdpter extends BaseQuickAdapter<BonusListEntity,BaseViewHolder> {

    String imageUrl2 = "";
    Context mContext;
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public SaleGotAdpter(List<BonusListEntity> data) {
        super(R.layout.item_salegot,data);
    }


    @Override
    protected void convert(BaseViewHolder helper, BonusListEntity item) {

        helper.setText(R.id.tvDate,item.getDay());
        helper.setText(R.id.tvmoney,"￥"+item.getBonus());

        helper.setText(R.id.tvStatusText,item.getStandard_str());
        // Color.parseColor accepts strings such as "#RRGGBB" and throws IllegalArgumentException
        // for an unknown or malformed value, which would abort binding this row.
        helper.setTextColor(R.id.tvStatusText, Color.parseColor(item.getColor()));


    }
}
