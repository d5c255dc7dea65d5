/*
 * Shows a coin history in two row types: type 1 is a header with the coin total, and type 2 is one
 * record with its description, creation time and coin amount.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;
import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.CoinsEntity;

import java.util.List;

/**
 * 我的金币adapter
 */
public class MyGoldCoinAdapter extends BaseMultiItemQuickAdapter<CoinsEntity,BaseViewHolder> {

    Context mContext;

    public MyGoldCoinAdapter(List<CoinsEntity> data) {
        super(data);
        addItemType(1, R.layout.item_goldcoin_top);
        addItemType(2, R.layout.item_goldcoin_content);

    }

    @Override
    protected void convert(BaseViewHolder helper, CoinsEntity item) {
        switch (helper.getItemViewType()){
            case 1:
                helper.setText(R.id.tvGoldCoinCount,item.getCoins());
                break;
            case 2:
                helper.setText(R.id.tvTitle,item.getDesc());
                helper.setText(R.id.tvTime,item.getCreate_time());
                helper.setText(R.id.tvMoney,item.getCoins());

                // The amount string is parsed as a float, so it must be numeric; negative amounts
                // get one text color and zero or positive amounts get another.
                if(Float.parseFloat(item.getCoins()) < 0){
                    helper.setTextColor(R.id.tvMoney, Color.parseColor("#000000"));
                }else{
                    helper.setTextColor(R.id.tvMoney, Color.parseColor("#ff2f36"));
                }
                break;
        }
    }

    public void setmContext(Context context){
        this.mContext = context;
    }
}
