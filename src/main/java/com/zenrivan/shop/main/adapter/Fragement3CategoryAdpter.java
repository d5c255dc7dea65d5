/*
 * Shows each found-category name and marks selection by putting the entity's checked flag onto the
 * name view, not by swapping backgrounds.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.FoundCategoryEntity;

import java.util.List;

public class Fragement3CategoryAdpter extends BaseQuickAdapter<FoundCategoryEntity, BaseViewHolder> {
    Context mContext;

    String imageUrl2="";
    public void setmContext (Context context) {
        this.mContext=context;
    }

    public Fragement3CategoryAdpter(List<FoundCategoryEntity> data) {
        super(R.layout.item_fragment3_category, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final FoundCategoryEntity item) {

        helper.setText(R.id.categoryname,item.getName());

        // setChecked acts on the categoryname view itself, so that view in the layout must be
        // checkable for the flag to show.
        helper.setChecked(R.id.categoryname,item.isChecked());

    }
}
