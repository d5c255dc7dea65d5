/*
 * Binds a list of invitation entries, one fixed layout per row, showing each person's avatar, user
 * name, amount with a currency sign and a level badge. The badge's background is a rounded
 * rectangle filled with the entry's level colour. setmContext must be called before binding,
 * because Picasso loads images through mContext.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.InvitationEntity;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.weight.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TakingGoodsAdpter extends BaseQuickAdapter<InvitationEntity, BaseViewHolder> {
    public int OrderStatus=0;
    String imageUrl2="";
    Context mContext;
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }
    public TakingGoodsAdpter(List<InvitationEntity> list) {
        super(R.layout.item_taking_goods, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, InvitationEntity item) {
        CircleImageView imgHead= helper.getView(R.id.imgHead);
        Picasso.with(mContext)
                .load(item.getHead_pic())
                .placeholder(R.mipmap.m_default)
                .into(imgHead);
        helper.setText(R.id.tvUserName,item.getUsername());

        helper.setText(R.id.tvAmount,"￥"+item.getUser_price());
        TextView tvBt=helper.getView(R.id.tvLevel);
        tvBt.setText(item.getLevel_name());
        // Color.parseColor throws IllegalArgumentException for colour strings it cannot parse,
        // such as an empty one. Otherwise it accepts forms like "#RRGGBB".
        tvBt.setBackground(StringUtils.getRoundRectDrawable(40,Color.parseColor(item.getLevel_color()),true,5));
    }

}
