/*
 * Fills after-sale service rows with the buyer's avatar and name, the service type, and status
 * text tinted with a color supplied by each record. Each row also shows the service number, the
 * application time and the ordered goods' details. Tapping the contact text hands the row's
 * username to the listener given at construction. setmContext supplies the context that Picasso
 * loads both images with, so it is needed before rows bind.
 */
package com.zenrivan.shop.main.tab5.activity.store.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.StoreOrderAfterSaleEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StoreAfterSalesAdapter extends BaseQuickAdapter<StoreOrderAfterSaleEntity, BaseViewHolder> {
    Context mContext;
    public int OrderStatus = 0;
    public void setmContext(Context context){
        mContext = context;
    }
    String imageUrl2 = "";


    private OnButtonClickListener mListener;
    /**
     * The adapter passes the row's username as the argument.
     */
    public interface OnButtonClickListener {
        void onCopyWxAccount(String id);
    }
    public StoreAfterSalesAdapter(List<StoreOrderAfterSaleEntity> data, OnButtonClickListener listener) {
        super(R.layout.item_store_aftersales_list, data);
        mListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, StoreOrderAfterSaleEntity item) {


        //  设置下划线
        TextView contact = helper.getView(R.id.text_contact);
        // The text is read back from the view itself, so a recycled row may already carry the
        // underline span. Html.fromHtml returns spanned text whose toString drops the tags, so
        // wrapping it again does not stack markup.
        String s = contact.getText().toString();

        s= "<u>"+s+"</u>";
        contact.setText(Html.fromHtml(s));
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the tap does nothing.
                if (mListener != null) {
                    mListener.onCopyWxAccount(item.getUsername());
                }
            }
        });



        //头像
        ImageView imageView = helper.getView(R.id.headimage);
       Picasso.with(mContext).load(item.getHead_pic())
                .placeholder(R.mipmap.m_default)
                .into(imageView);


        helper.setText(R.id.textname,item.getUsername());
        //售后类型
        helper.setText(R.id.tvAfterReturnName,item.getAfter_service());
        //提交售后状态
        helper.setText(R.id.tvStatusText,item.getStatus_str());
        String htmlColor = item.getStatus_color();
        // Color.parseColor throws for a string it cannot parse, so status_color must be a valid
        // color such as "#RRGGBB".
        helper.setTextColor(R.id.tvStatusText, Color.parseColor(htmlColor));

        //服务单号
        helper.setText(R.id.service_num,"服务编号："+item.getService());
        //创建时间
        helper.setText(R.id.supply_time,"申请时间："+item.getCreate_time());
        // Every goods field below is read through getOrder_goods(), so each item needs that nested
        // object present.
        helper.setText(R.id.goodsname,item.getOrder_goods().getGoods_name());
        ImageView image = helper.getView(R.id.image);
        Picasso.with(mContext).load(item.getOrder_goods().getOriginal_img())
                .placeholder(R.mipmap.goods_default)
                .into(image);

        helper.setText(R.id.goodsnumber,item.getOrder_goods().getGoods_code());
        helper.setText(R.id.modelnumber,item.getOrder_goods().getModel_number());
        helper.setText(R.id.attributesvalue,item.getOrder_goods().getAttributes_value());
        helper.setText(R.id.money,"￥"+item.getOrder_goods().getMoney());



    }





}
