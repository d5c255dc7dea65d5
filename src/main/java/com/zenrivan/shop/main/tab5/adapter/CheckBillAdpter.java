/*
 * Shows selectable date chips for a bill filter. Every row is first reset to the gray unselected
 * look. The row whose position equals selectIndex is then repainted white on red.
 */
package com.zenrivan.shop.main.tab5.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;

import java.util.List;

public class CheckBillAdpter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context mContext;
    /**
     * This starts at 0, so the first chip looks selected until setSelectIndex is called. The list
     * must be refreshed afterwards for a new selection to show.
     */
    int selectIndex;
    public void setSelectIndex(int i){
        selectIndex = i;
    }
    public void setmContext(Context context){
        mContext = context;
    }
    String imageUrl2 = "";


    public CheckBillAdpter(List<String> data) {
        super(R.layout.item_checkbill, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, String item) {
        TextView tvDate = helper.getView(R.id.date_text);
        tvDate.setText(item);
        // The reset comes first because rows are recycled; without it a reused view could keep the
        // red selected style.
        tvDate.setTextColor(mContext.getResources().getColor(R.color.c_333));
        tvDate.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_solid_3));
        if(helper.getPosition() == selectIndex){
            tvDate.setTextColor(mContext.getResources().getColor(R.color.white));
            tvDate.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_3));
        }
    }
}
