/*
 * Shows recharge amounts as selectable tiles. The row at selectIndex is painted red with white
 * text, and every other row is gray with gray text.
 */
package com.zenrivan.shop.main.tab5.activity.order.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.ItemEntity;

import java.util.List;

public class RechargeAdapter extends BaseQuickAdapter<ItemEntity, BaseViewHolder> {
    /**
     * Defaults to 0, so the first tile is highlighted until another index is set.
     */
    int selectIndex;

    /**
     * Only stores the index; tiles change colour when they are next bound.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    Context mContext;

    String imageUrl2 = "";

    public void setmContext(Context context) {
        this.mContext = context;
    }

    public RechargeAdapter(List<ItemEntity> datas) {
        super(R.layout.item_recharge, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ItemEntity entity) {

        //设置值
        TextView textView = holder.getView(R.id.tvMoney);
        // The item name gets a yuan suffix; for example, name "50" gives "50元".
        textView.setText(entity.getName() + "元");
        if (holder.getPosition() == selectIndex){
            // mContext must be set before binding, because it supplies the drawables and colours.
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_5));
            textView.setTextColor(mContext.getResources().getColor(R.color.white));
        }
        else{
            textView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_5));
            textView.setTextColor(mContext.getResources().getColor(R.color.c_666));
        }

    }


}
