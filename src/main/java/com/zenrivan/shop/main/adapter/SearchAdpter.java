/*
 * Shows search keywords, with a hot icon to the left of the text only when setHot(true) has been
 * called.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.ItemEntity;

import java.util.List;

public class SearchAdpter extends BaseQuickAdapter<ItemEntity, BaseViewHolder> {
    Context mContext;
    String imageUrl2 = "";
    boolean isHot;
    public SearchAdpter(List<ItemEntity> data) {
        super(R.layout.item_search,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemEntity item) {
        TextView menuChoiceHeader = helper.getView(R.id.tvKeyword);
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.search_hot);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        menuChoiceHeader.setCompoundDrawables(drawable, null, null, null);

        menuChoiceHeader.setText(item.getName());
        // The icon is always set and then removed for lists that are not hot, so a recycled row
        // never keeps an icon it should not have.
        if (!isHot) {
            menuChoiceHeader.setCompoundDrawables(null, null, null, null);
        }
    }

    public void setmContext(Context context){
        this.mContext = context;
    }
    /**
     * Takes effect on the next bind, since this setter does not refresh the list.
     */
    public void setHot(boolean isHot) {
        this.isHot = isHot;
    }
}
