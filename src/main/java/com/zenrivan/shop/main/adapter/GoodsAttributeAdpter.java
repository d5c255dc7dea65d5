/*
 * Binds each goods attribute value to a pill with a red outline background when the entity's
 * isChoose flag is set and gray otherwise. Selection lives in the entities, so callers change the
 * flags and notify the adapter to redraw. setmContext must be called before binding, because
 * convert loads the drawables through it.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.GoodsAttributeEntity;

import java.util.List;

public class GoodsAttributeAdpter extends BaseQuickAdapter<GoodsAttributeEntity, BaseViewHolder> {
    Context mContext;

    String imageUrl2="";
    public void setmContext (Context context) {
        this.mContext=context;
    }

    public GoodsAttributeAdpter(List<GoodsAttributeEntity> data) {
        super(R.layout.item_goods_attribute, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final GoodsAttributeEntity item) {
        LinearLayout layout=helper.getView(R.id.root_view);

        helper.setText(R.id.attrname,item.getAttributes_value());

        if (item.isChoose()){
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_stroke_15));
        }else{
            layout.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_15));
        }

    }
}
