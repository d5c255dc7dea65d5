/*
 * Lists MiBeanDayListEntity rows with the item_list layout; convert binds nothing, so every row
 * shows the layout exactly as inflated.
 */
package com.zenrivan.shop.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.MiBeanDayListEntity;

import java.util.List;

/**
 * 米豆列表
 */
public class MyMiBeanListAdapter extends BaseQuickAdapter<MiBeanDayListEntity,BaseViewHolder> {

    public MyMiBeanListAdapter(List<MiBeanDayListEntity> data) {
        super(R.layout.item_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MiBeanDayListEntity item) {

    }
}
