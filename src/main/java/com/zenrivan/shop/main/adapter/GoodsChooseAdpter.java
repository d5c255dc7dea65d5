/*
 * Shows attribute values as keywords and highlights one by its position rather than by an entity
 * flag. selectIndex starts at -1, which matches no row, and it is compared with each holder's
 * position. setSelectIndex rebinds every row, which clears the previous highlight.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.AttributesEntity;

import java.util.List;

public class GoodsChooseAdpter extends BaseQuickAdapter<AttributesEntity, BaseViewHolder> {

    Context mContext;
    public int selectIndex=-1;
    public void setSelectIndex( int index){
        this.selectIndex=index;
        notifyDataSetChanged();
    }

    public GoodsChooseAdpter(List<AttributesEntity> data) {
        super(R.layout.item_goodschoose, data);
    }

    public void setmContext(Context context) {
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, AttributesEntity item) {
        TextView textView=helper.getView(R.id.tvKeyword);
        textView.setText(item.getAttributes_value());

        // Every bind first resets the row to black on gray, so a reused view that was highlighted
        // is restored before the position check.
        textView.setTextColor(mContext.getResources().getColor(R.color.c_000));
        textView.setBackground(mContext.getDrawable(R.drawable.shape_gray_solid_3));
        if (helper.getPosition() == selectIndex) {

            textView.setTextColor(mContext.getResources().getColor(R.color.red2));
            textView.setBackground(mContext.getDrawable(R.drawable.shape_red_stroke_3));
        }

    }
}
