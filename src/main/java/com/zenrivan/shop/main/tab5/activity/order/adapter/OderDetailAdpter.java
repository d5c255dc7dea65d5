/*
 * Binds the goods lines of one order into item_order_detail rows and decides, for each row, which
 * action buttons show. Before binding, the caller sets the public OrderStatus, which is shared by
 * all rows and picks the button set. Each item's sorted, commented and after-sale flags then hide
 * buttons and show the matching done labels. Clicks are passed, with the row's entity, to the
 * OnButtonClickListener given at construction, and nothing happens when that listener is null.
 */
package com.zenrivan.shop.main.tab5.activity.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.main.tab5.activity.order.entity.OrderGoodsEntity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 订单详情
 */
public class OderDetailAdpter extends BaseQuickAdapter<OrderGoodsEntity, BaseViewHolder> {
    /**
     * Read on every bind. With the default 0, or any value outside 1 to 5, the final else keeps
     * the action buttons hidden. Rows already on screen pick up a new value only when they are
     * bound again.
     */
    public int OrderStatus = 0;
    private OnButtonClickListener mListener;
    public OderDetailAdpter(List<OrderGoodsEntity> datas,OnButtonClickListener listener) {
        super(R.layout.item_order_detail, datas);
        this.mListener = listener;
    }

    Context mContext;

    String imageUrl2 = "";

    /**
     * Set this before binding, because both image branches pass it to Picasso.
     */
    public void setmContext(Context context) {
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderGoodsEntity item) {
        //设置值
        String imageurl = item.getOriginal_img();
        ImageView imageView = holder.getView(R.id.image);
        // A null or empty URL loads the bundled placeholder directly instead of requesting a blank
        // path.
        if (!TextUtils.isEmpty(imageurl)) {
            Picasso.with(mContext).load(imageurl).placeholder(R.mipmap.goods_default).into(imageView);
        } else {
            Picasso.with(mContext).load(R.mipmap.goods_default).into(imageView);
        }
        holder.setText(R.id.goodsname, item.getGoods_name());
        holder.setText(R.id.attributesvalue, item.getAttributes_value());
        holder.setText(R.id.goodsnumber, item.getBarcode());
        holder.setText(R.id.modelnumber, item.getModel_number());
        holder.setText(R.id.money, item.getMoney());
        holder.setText(R.id.suggestprice, item.getSuggest_price());
        holder.setText(R.id.agentprice, item.getAgent_price());
        holder.setText(R.id.remark, item.getRemark());
        Button changesize = holder.getView(R.id.changesize);
        Button changeremark = holder.getView(R.id.changeremark);
        Button packing = holder.getView(R.id.packing);
        Button aftersale = holder.getView(R.id.aftersale);
        Button evaluate = holder.getView(R.id.evaluate);
        // Rows are recycled, so every button is reset to GONE first. Each status branch then shows
        // only its own buttons, and a button shown for a previous item cannot stay visible.
        changesize.setVisibility(View.GONE);
        changeremark.setVisibility(View.GONE);
        packing.setVisibility(View.GONE);
        aftersale.setVisibility(View.GONE);
        evaluate.setVisibility(View.GONE);

        // Status 1 or 2 allows only size and remark edits. For example, OrderStatus 2 shows
        // changesize and changeremark and leaves packing, aftersale and evaluate hidden.
        if (OrderStatus == 1 || OrderStatus == 2) {
            changesize.setVisibility(View.VISIBLE);
            changesize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onChangeSizeButtonClick(item);
                    }
                }
            });
            changeremark.setVisibility(View.VISIBLE);
            changeremark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onEditRemarkButtonClick(item);
                    }
                }
            });
            aftersale.setVisibility(View.GONE);
        } else if (OrderStatus == 3) {
            //此状态不显示操作按钮
        } else if (OrderStatus == 4) {
            aftersale.setVisibility(View.VISIBLE);
            aftersale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onAfterSaleClick(item);
                    }
                }
            });

            // A shipped order's goods can be sorted; the sorted flag below hides the button again.
            packing.setVisibility(View.VISIBLE);
            packing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSortingButtonClick(item);
                    }
                }
            });
            // getIs_after must not return null here, because equals is called on its result. A
            // value of "1" hides the after-sale button that was just shown above.
            if (item.getIs_after().equals("1")) {
                TextView tv = holder.getView(R.id.aftersale);
                tv.setVisibility(View.GONE);
            } else {
                TextView tv = holder.getView(R.id.aftersale);
                tv.setVisibility(View.VISIBLE);
            }

        } else if (OrderStatus == 5) {
            // In status 5 the packing button stays hidden but is still given the sorting listener.
            // Only evaluate and aftersale are shown.
            packing.setVisibility(View.GONE);
            packing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onSortingButtonClick(item);
                    }
                }
            });
            evaluate.setVisibility(View.VISIBLE);
            evaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onEvaluatButtonClick(item);
                    }
                }
            });
            aftersale.setVisibility(View.VISIBLE);
            aftersale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onAfterSaleClick(item);
                    }
                }
            });

            if (item.getIs_after().equals("1")) {
                TextView tv = holder.getView(R.id.aftersale);
                tv.setVisibility(View.GONE);
            } else {
                TextView tv = holder.getView(R.id.aftersale);
                tv.setVisibility(View.VISIBLE);
            }
        } else {
            packing.setVisibility(View.GONE);
            evaluate.setVisibility(View.GONE);
            aftersale.setVisibility(View.GONE);
        }
        // These flag checks run after the status branch, so they override it. Example: with
        // OrderStatus 4, is_sorting "1" and is_after "0", the row ends with aftersale visible,
        // packing hidden and the packinged label shown.
        if (item.getIs_sorting().equals("1")) {//是否分拣
            TextView tv = holder.getView(R.id.packinged);
            tv.setVisibility(View.VISIBLE);
            packing.setVisibility(View.GONE);
        } else {
            TextView tv = holder.getView(R.id.packinged);
            tv.setVisibility(View.GONE);
        }
        // A commented item swaps the evaluate button for the evaluated label. As with the other
        // flags, the value must be non-null.
        if (item.getIs_comment().equals("1")) { //是否评论
            TextView tv = holder.getView(R.id.evaluated);
            tv.setVisibility(View.VISIBLE);
            evaluate.setVisibility(View.GONE);
        } else {
            TextView tv = holder.getView(R.id.evaluated);
            tv.setVisibility(View.GONE);
        }
        // Hides the after-sale button for every status, not just 4 and 5. It also sets the
        // aftersaled label, which the status branches never touch.
        if (item.getIs_after().equals("1")) { //是否申请售后
            TextView tv = holder.getView(R.id.aftersaled);
            tv.setVisibility(View.VISIBLE);
            aftersale.setVisibility(View.GONE);
        } else {
            TextView tv = holder.getView(R.id.aftersaled);
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * 按钮点击事件需要的Listener
     */
    public interface OnButtonClickListener {

        /**
         * Each callback receives the bound row's OrderGoodsEntity. The size and remark callbacks
         * can fire only while OrderStatus is 1 or 2.
         */
        void onChangeSizeButtonClick(OrderGoodsEntity entity);

        void onEditRemarkButtonClick(OrderGoodsEntity entity);

        void onSortingButtonClick(OrderGoodsEntity entity);

        void onAfterSaleClick(OrderGoodsEntity entity);

        void onEvaluatButtonClick(OrderGoodsEntity entity);
    }


}
