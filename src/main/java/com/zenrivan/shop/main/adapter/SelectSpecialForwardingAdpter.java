/*
 * Lists special activities to choose for forwarding. The row at selectIndex shows a check image,
 * and each row shows the activity's logo and name. A today tag appears only when is_today is '1'.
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
import com.zenrivan.shop.entitys.SelectSpecialForwardActivityEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SelectSpecialForwardingAdpter extends BaseQuickAdapter<SelectSpecialForwardActivityEntity, BaseViewHolder> {
    Context mContext;
    String imageUrl2 = "";
    /**
     * Starts at 0, so the first row is marked until setSelectIndex is called.
     */
    int selectIndex;

    public SelectSpecialForwardingAdpter(List<SelectSpecialForwardActivityEntity> data) {
        super(R.layout.item_select_special_forwarding,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectSpecialForwardActivityEntity item) {
        ImageView select = helper.getView(R.id.img_select);
        select.setVisibility(View.INVISIBLE);
        // The mark is hidden first so a recycled row never keeps an earlier selection.
        if (helper.getPosition() == selectIndex) {
            select.setVisibility(View.VISIBLE);
        }
        ImageView logo = helper.getView(R.id.logo);
        if(!TextUtils.isEmpty(item.getPic_url())){
            Picasso.with(mContext).load(item.getPic_url()).placeholder(R.mipmap.m_default).into(logo);
        } else {
            // Cancelling stops a pending load for this recycled view from replacing the default
            // image.
            Picasso.with(mContext).cancelRequest(logo);
            logo.setImageResource(R.mipmap.m_default);
        }
        helper.setText(R.id.title,item.getActivity_name());
        if(item.getIs_today().equals("1")){
            TextView addDate = helper.getView(R.id.addDate);
            addDate.setVisibility(View.VISIBLE);
        }
        else {
            TextView addDate = helper.getView(R.id.addDate);
            addDate.setVisibility(View.GONE);
        }
    }

    public void setmContext(Context context){
        this.mContext = context;
    }
    /**
     * Rebinds every row so the old mark is hidden and the new one is shown.
     */
    public void setSelectIndex(int position) {
        this.selectIndex = position;
        notifyDataSetChanged();
    }
}
