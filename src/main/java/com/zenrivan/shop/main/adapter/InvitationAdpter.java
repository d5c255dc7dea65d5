/*
 * Binds one invited-user row: a Picasso-loaded avatar, the user name, the registration time and a
 * level badge whose text and rounded background color come from the entity.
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

public class InvitationAdpter extends BaseQuickAdapter<InvitationEntity, BaseViewHolder> {


    Context mContext;

    /**
     * mContext is not set here; setmContext must be called before rows are bound, because
     * Picasso.with needs it.
     */
    public InvitationAdpter(List<InvitationEntity> data) {
        super(R.layout.item_invitation, data);
    }
    String imageUrl2 = "";

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public int OrderStatus = 0;

    @Override
    protected void convert(BaseViewHolder helper, InvitationEntity item) {
        CircleImageView icon = helper.getView(R.id.imgHead);
        Picasso.with(mContext).load(item.getHead_pic()).placeholder(R.mipmap.m_default).into(icon);
        helper.setText(R.id.tvUserName, item.getUsername());
        helper.setText(R.id.tvTime, "注册时间：" + item.getCreate_time());
        TextView text = helper.getView(R.id.tvLevel);
        text.setText(item.getLevel_name());
        // Color.parseColor throws IllegalArgumentException for a level_color string it cannot
        // parse, so the server value must be a valid color.
        text.setBackground(StringUtils.getRoundRectDrawable(40,Color.parseColor(item.getLevel_color()),true,5));
    }
}
