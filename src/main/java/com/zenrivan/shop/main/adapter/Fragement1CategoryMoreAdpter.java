/*
 * Binds each activity category entity to a row that shows the category name. The row's root layout
 * gets a red outline shape when the entity reports checked and a gray shape otherwise. setmContext
 * must be called before rows are bound, because convert loads the drawables through that context.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.ActivityCategoryEntity;

import java.util.List;

public class Fragement1CategoryMoreAdpter extends BaseQuickAdapter<ActivityCategoryEntity, BaseViewHolder> {
    Context mContext;

    String imageUrl2="";
    public void setmContext (Context context) {
        this.mContext=context;
    }

    public Fragement1CategoryMoreAdpter(List<ActivityCategoryEntity> data) {
        super(R.layout.item_fragment1_category2, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ActivityCategoryEntity item) {

        helper.setText(R.id.categoryname,item.getCategory_name());
        TextView tvCategoryName=helper.getView(R.id.categoryname);
        LinearLayout root_layout=helper.getView(R.id.layout_root);
        // Selection is read from the entity itself, so callers change isChecked and then notify
        // the adapter to redraw.
        if (item.isChecked()){
            root_layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_stroke_5));
        }else{
            root_layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_5));
        }
    }
}
