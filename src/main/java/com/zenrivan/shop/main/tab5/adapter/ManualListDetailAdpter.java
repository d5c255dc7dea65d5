/*
 * Binds one goods line inside a pick-list order: name, attributes, goods code, model number and
 * remark. It also shows the price with a yuan sign, the quantity as "x" plus the count, and the
 * product image. The pack button hands the whole entity to the hosting screen's onPacking.
 */
package com.zenrivan.shop.main.tab5.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.PickListDetailEntity;
import com.zenrivan.shop.main.tab5.activity.ManualActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ManualListDetailAdpter extends BaseQuickAdapter<PickListDetailEntity, BaseViewHolder> {
    /**
     * This context is Picasso's context and is also cast to ManualActivity on tap. It must be set
     * to that activity before rows bind; any other context makes the cast throw
     * ClassCastException.
     */
    Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    String imageUrl2 = "";


    public ManualListDetailAdpter(List<PickListDetailEntity> data) {
        super(R.layout.item_manual_detail, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, PickListDetailEntity item) {

        helper.setText(R.id.goodsname, item.getGoods_name());
        helper.setText(R.id.attributesvalue, item.getAttributes_value());
        helper.setText(R.id.number, item.getGoods_code());
        helper.setText(R.id.modelnumber, item.getModel_number());
        helper.setText(R.id.note, item.getRemark());
        helper.setText(R.id.money, "¥" + item.getMoney());
        // E.g. a num of 3 shows as "x3".
        helper.setText(R.id.count, "x" + item.getNum());


        String original_img = item.getOriginal_img();
        ImageView iv_image = helper.getView(R.id.image);

        Picasso.with(mContext).load(original_img)
                .placeholder(R.mipmap.goods_default)
                .into(iv_image);


        helper.getView(R.id.fj_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ManualActivity)mContext).onPacking(item);
            }
        });

    }
}
