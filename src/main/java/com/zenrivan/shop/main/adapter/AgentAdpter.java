/*
 * Binds each AgentEntity to an item_agent row showing the head picture, user name, order amount,
 * time, bonus and a level badge colored by the entity. setmContext must be called before rows are
 * bound, because convert hands mContext to Picasso.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.AgentEntity;
import com.zenrivan.shop.utils.StringUtils;
import com.zenrivan.shop.weight.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 代理佣金
 */
public class AgentAdpter extends BaseQuickAdapter<AgentEntity, BaseViewHolder> {
    public int OrderStatus = 0;

    public AgentAdpter(List<AgentEntity> data) {
        super(R.layout.item_agent, data);
    }
    Context mContext;
    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }
    String imageUrl2 = "";

    @Override
    protected void convert(BaseViewHolder holder, AgentEntity item) {
        CircleImageView imageView = holder.getView(R.id.imgHead);
        String headPic = item.getHead_pic();
        // Blank or whitespace-only URLs become null, because Picasso rejects an empty path but for
        // null makes no request and shows the placeholder; for example "  " shows m_default.
        Picasso.with(mContext).load(headPic == null || headPic.trim().length() == 0 ? null : headPic).placeholder(R.mipmap.m_default).into(imageView);
        holder.setText(R.id.tvUserName, item.getUsername());
        holder.setText(R.id.tvAmount,"￥"+item.getOrder_amount());
        holder.setText(R.id.tvDateTime, item.getCreate_time());
        holder.setText(R.id.tvBonus, "￥" + item.getBonus());
        TextView tvLevel = (TextView)holder.getView(R.id.tvLevel);
        tvLevel.setText(item.getLevel_name());

        // level_color must be a string Color.parseColor accepts, such as "#RRGGBB" or a named
        // color; anything else makes parseColor throw while the row is being bound.
        Drawable background = StringUtils.getRoundRectDrawable(40, Color.parseColor(item.getLevel_color()), true, 5);
        tvLevel.setBackground(background);

    }


}
