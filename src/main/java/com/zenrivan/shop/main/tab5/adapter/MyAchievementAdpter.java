/*
 * Binds achievement rows showing a date, a description and a money amount, each taken as-is from
 * the entity with no formatting.
 */
package com.zenrivan.shop.main.tab5.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.MyAchievementEntity;

import java.util.List;

public class MyAchievementAdpter extends BaseQuickAdapter<MyAchievementEntity, BaseViewHolder> {
    Context mContext;
    public  void setmContext(Context context){
        mContext = context;
    }
    String imageUrl2 = "";


    public MyAchievementAdpter(List<MyAchievementEntity> data) {
        super(R.layout.item_achievement, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MyAchievementEntity item) {
        helper.setText(R.id.date,item.getDate());


        helper.setText(R.id.text,item.getText());

        // The money string is shown raw, with no currency sign added.
        helper.setText(R.id.money,item.getMoney());

    }
}
