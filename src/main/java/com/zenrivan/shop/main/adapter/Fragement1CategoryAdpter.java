/*
 * Binds each activity category row, showing the category name and its activity count. Both views
 * take their checked state from the item's isChecked flag, so the selected category is marked on
 * every rebind.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.ActivityCategoryEntity;

import java.util.List;

public class Fragement1CategoryAdpter extends BaseQuickAdapter<ActivityCategoryEntity, BaseViewHolder> {
    Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public Fragement1CategoryAdpter(List<ActivityCategoryEntity> findEntities) {
        // Each row inflates item_fragment1_category.
        super(R.layout.item_fragment1_category, findEntities);

    }

    String imageUrl2 = "";

    @Override
    protected void convert(final BaseViewHolder helper, final ActivityCategoryEntity item) {
        helper.setText(R.id.categoryname, item.getCategory_name());
        helper.setText(R.id.count, item.getActivity_count());
        // The checked state is applied to both views on every bind, so recycled rows never keep an
        // earlier selection.
        helper.setChecked(R.id.categoryname, item.isChecked());
        helper.setChecked(R.id.count, item.isChecked());
    }

}
