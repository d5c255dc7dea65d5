/*
 * Binds FoundEntity items to item_find_fragment_brand rows showing a logo taken from head_pic, a
 * rounded cover image, author, time and title. The context arrives through the constructor, so no
 * setmContext call is needed before binding, although setmContext can still replace it.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.FoundEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FindFragmentBrandListAdpter extends BaseQuickAdapter<FoundEntity, BaseViewHolder> {


    public FindFragmentBrandListAdpter(List<FoundEntity> data, Context mContext) {
        super(R.layout.item_find_fragment_brand, data);
        this.mContext = mContext;
    }
    Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }
    String imageUrl2 = "";

    @Override
    protected void convert(BaseViewHolder holder, FoundEntity item) {
        String logo = item.getHead_pic();
        ImageView ivLogo = holder.getView(R.id.ivLogo);
        // The logo and the cover follow the same rule: a non-empty URL loads with m_default as its
        // placeholder, while an empty or null one loads m_default itself and so never passes
        // Picasso an empty path.
        if (!TextUtils.isEmpty(logo)) {
            Picasso.with(mContext).load(logo).placeholder(R.mipmap.m_default).into(ivLogo);
        } else {
            Picasso.with(mContext).load(R.mipmap.m_default).into(ivLogo);
        }

        String image = item.getCover_img();
        RoundedImageView imageView = holder.getView(R.id.image);
        if (!TextUtils.isEmpty(image)) {

            Picasso.with(mContext).load(image).placeholder(R.mipmap.m_default).into(imageView);
        } else {
            Picasso.with(mContext).load(R.mipmap.m_default).into(imageView);
        }

        holder.setText(R.id.tvUserName, item.getUsername());
        holder.setText(R.id.tvTime, item.getCreate_time());
        holder.setText(R.id.tvTitle, item.getTitle());

    }

}
