/*
 * Binds message rows whose layout is chosen by the caller, since the layout id comes in at
 * construction. The item's type string picks the content. Types "1" and "2" get fixed titles plus
 * the content. Type "3" gets a time range before the content and a cover image. The creation time
 * is set for every row.
 */
package com.zenrivan.shop.main.tab5.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.MessageEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MessageListAdpter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> {
    Context mContext;
    int type;

    public void setType(int type) {
        this.type = type;
    }

    public void setmContext(Context context) {
        mContext = context;
    }

    String imageUrl2 = "";


    public MessageListAdpter(List<MessageEntity> data, int layoutId, int type) {
        super(layoutId, data);
        setType(type);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MessageEntity item) {
        // Types other than "1", "2" and "3" set only the time.
        if (item.getType().equals("1")) {
            helper.setText(R.id.tvTitle, "系统消息");
            helper.setText(R.id.tvContent, item.getContent());
        } else if (item.getType().equals("2")) {
            helper.setText(R.id.tvTitle, "订单通知");
            helper.setText(R.id.tvContent, item.getContent());
        } else if (item.getType().equals("3")) {
            // E.g. start "10:00", end "12:00" and content "Sale" give "10:00-12:00 Sale".
            helper.setText(R.id.tvContent,
                    item.getStart_time() + "-" + item.getEnd_time() + " " + item.getContent());
            // Only type 3 touches this image view, so only layouts used for type 3 messages need
            // it.
            RoundedImageView image = helper.getView(R.id.image);


            // An empty cover string would make Picasso throw, so the default drawable is loaded
            // directly instead.
            if (!TextUtils.isEmpty(item.getCover())){
                Picasso.with(mContext).load(item.getCover())
                        .placeholder(R.mipmap.goods_default)
                        .into(image);
            }else {
                Picasso.with(mContext).load(R.mipmap.goods_default)
                        .into(image);
            }


        }

        helper.setText(R.id.tvTime, item.getCreate_time());


    }
}
