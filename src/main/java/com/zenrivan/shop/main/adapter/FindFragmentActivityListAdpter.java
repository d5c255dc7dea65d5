/*
 * Binds FoundEntity posts to item_find_fragment_activity rows showing the cover image, a pinned
 * tag, author, time, title, body and follow-up count. Picasso uses mContext, so setmContext must
 * be called before the list is shown.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.FoundEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FindFragmentActivityListAdpter extends BaseQuickAdapter<FoundEntity, BaseViewHolder> {

    public FindFragmentActivityListAdpter(List<FoundEntity> data) {
        super(R.layout.item_find_fragment_activity, data);
    }

    Context mContext;

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    String imageUrl2 = "";

    @Override
    protected void convert(BaseViewHolder holder, FoundEntity item) {

        String image = item.getCover_img();
        // With an empty cover the image view is reset to the default picture.
        ImageView imageView = holder.getView(R.id.image);
        if (!TextUtils.isEmpty(image)) {
            Picasso.with(mContext).load(image).placeholder(R.mipmap.m_default).into(imageView);
        } else {
            // Cancelling first stops a load started for this row's previous item from finishing
            // later and overwriting the default picture set on the next line.
            Picasso.with(mContext).cancelRequest(imageView);
            imageView.setImageResource(R.mipmap.m_default);
        }
        TextView tvTop = holder.getView(R.id.tvTop);
        // The pinned tag is shown only when is_stick is the string "1"; both branches set the
        // visibility, so a recycled row is always reset.
        tvTop.setVisibility(item.getIs_stick().equals("1") ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tvUserName, item.getUsername());
        holder.setText(R.id.tvTime, item.getCreate_time());
        holder.setText(R.id.tvTitle, item.getTitle());
        TextView tvContent = holder.getView(R.id.tvContent);
        tvContent.setText(item.getContents());
        // The follow count is shown as "+N" followed by the suffix; for example a count of 12
        // gives "+12跟帖".
        holder.setText(R.id.tvFllow, String.format("+%s跟帖", item.getFollow_count()));
    }

}
