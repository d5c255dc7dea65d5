/*
 * Binds a shopping-cart list that mixes two row kinds: type 1 is an activity group header and type
 * 2 is a single goods row, each with its own layout. Flags on the entities are strings compared to
 * "1" or "0", so a null flag throws when a row binds. Selection, remark, delete and repeat-add
 * clicks are passed to an OnCheckedListener supplied by the caller. Goods rows toggle their own
 * selection and redraw the whole list, while header clicks only report the requested state.
 * setmContext must be called before the first bind, because convert reads colours and loads images
 * through mContext.
 */
package com.zenrivan.shop.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.entitys.CartDataEntity;
import com.zenrivan.shop.entitys.CartGoodsEntity;
import com.zenrivan.shop.entitys.ShoppingCartEntity;
import com.zenrivan.shop.main.tab4.fragment.shopcar_goodslist_fragment;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShopCarFragmentListAdpter extends BaseMultiItemQuickAdapter<ShoppingCartEntity, BaseViewHolder> {
    private boolean mIsNew = false;
    private OnCheckedListener mListener;
    Context mContext ;
    shopcar_goodslist_fragment fragment;
    public void setFragment(com.zenrivan.shop.main.tab4.fragment.shopcar_goodslist_fragment shopcar_goodslist_fragment) {
        this.fragment=shopcar_goodslist_fragment;
    }

    /**
     * Registers the two row layouts: view type 1 uses the header layout and type 2 uses the goods
     * layout. The listener may be null, and every click path checks for that before calling it.
     */
    public ShopCarFragmentListAdpter(List<ShoppingCartEntity> data, OnCheckedListener listener) {
        super(data);
        mListener = listener;
        addItemType(1, R.layout.item_shopcar_fragment_list_top);
        addItemType(2, R.layout.item_shopcar_fragment_list_content);
    }

    public void setmContext(Context context) {
        mContext=context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ShoppingCartEntity item) {
        // Recycled rows keep old listeners and colours, so each branch sets the icon, the text
        // colour and the click handler (or clears it) every time.
        switch (holder.getItemViewType()) {
            case 1:
                holder.setText(R.id.tvItemTopTitle, item.getHeard().getActivity_name());

                if (item.getHeard().getIs_end().equals("1")) {
                    holder.setVisible(R.id.tvActivityStatus, true);
                } else {
                    holder.setVisible(R.id.tvActivityStatus, false);
                }

                // The group counts as fully timed out only when no goods entry has is_timeout "0".
                // An empty goods list leaves it true. For example, flags "1","0" stop at the
                // second entry and give false.
                boolean isAllTimeout = true;
                for (CartGoodsEntity childEntity : item.getHeard().getGoods_list()) {
                    if (childEntity.getIs_timeout().equals("0")) {
                        isAllTimeout = false;
                        break;
                    }
                }

                    ImageView imgSelect = holder.getView(R.id.imgSelect);
                    // When every item has timed out and the row is not in edit mode, the group
                    // checkbox shows the disabled icon, cannot be clicked and the title is greyed.
                    // Edit mode always keeps it clickable.
                    if (isAllTimeout && !item.isEditMode()) {
                        imgSelect.setImageResource(R.mipmap.select4);
                        imgSelect.setOnClickListener(null);
                        holder.setTextColor(R.id.tvItemTopTitle,mContext.getResources().getColor(R.color.c_999));

                    } else {
                        holder.setTextColor(R.id.tvItemTopTitle,mContext.getResources().getColor(R.color.c_333));
                        imgSelect.setImageResource(item.getHeard().getSelected().equals("1") ? R.mipmap.select2 : R.mipmap.select_gray);
                        imgSelect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The header does not change its own state here. It passes the
                                // opposite of the current header selection ("1" gives false) and
                                // leaves updating the goods and refreshing to the listener.
                                boolean flag = item.getHeard().getSelected().equals("1") ? false : true;
                                if (mListener != null) {
                                    mListener.onActivityCheckedAfter(item.getHeard(), flag);
                                }
                            }
                        });
                    }


                break;
            case 2:

                String dfsd = item.getOriginal_img();
                ImageView imgGoods = holder.getView(R.id.img);
                Picasso.with(mContext)
                        .load(dfsd)
                        .placeholder(R.mipmap.goods_default)
                        .into( imgGoods);
                holder.setText(R.id.tvTitle, item.getGoods_name());
                // Builds one line from colour, attribute value and quantity, for example "Red L
                // x2".
                holder.setText(R.id.tvColor,
                        item.getColor()+" "+item.getAttributes_value() +" x"+ item.getNum());
                holder.setText(R.id.tvnum,
                      "款号："+item.getModel_number());
                holder.setText(R.id.tvPrice, "￥"+item.getPrice());
                // A non-empty remark is shown after a remark prefix. Otherwise the label shows the
                // add-remark prompt, which is also the click target bound further down.
                if (!TextUtils.isEmpty(item.getRemark())){
                    holder.setText(R.id.tvAddNote, "备注："+item.getRemark());
                }else {
                    holder.setText(R.id.tvAddNote, "添加备注");
                }

                imgSelect = holder.getView(R.id.imgSelect);

                // Timed-out goods outside edit mode get the disabled icon and no click handler,
                // just like the all-timed-out header.
                if (item.getIs_timeout().equals("1") && !item.isEditMode()) {
                    imgSelect.setImageResource(R.mipmap.select4);
                    imgSelect.setOnClickListener(null);
                } else {
                    imgSelect.setImageResource(item.getSelected().equals("1") ? R.mipmap.select2 : R.mipmap.select_gray);
                    imgSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the row's own selected flag in place, redraws every row so
                            // other rows can reflect the change, then reports the new state as a
                            // boolean.
                            String flag = item.getSelected().equals("1") ? "0" : "1";

                            item.setSelected(flag);
                            notifyDataSetChanged();
                            if (mListener != null) {
                                mListener.onSingleCheckedAfter(item, flag.equals("1"));
                            }
                        }
                    });
                }


                LinearLayout layButton = holder.getView(R.id.layButton);
                TextView tvAddNote = holder.getView(R.id.tvAddNote);
                // The ended-activity state of the group header comes before the item's own timeout
                // state. Both gray the texts and disable the remark label, but only a timed-out
                // item ends with the repeat-add button visible.
                if (item.getHeard().getIs_end().equals("1")) {
                    layButton.setVisibility(View.GONE);
                    holder.setTextColor(R.id.tvTitle,mContext.getResources().getColor(R.color.c_999));
                    holder.setTextColor(R.id.tvColor,mContext.getResources().getColor(R.color.c_999));
                    holder.setTextColor(R.id.tvnum,mContext.getResources().getColor(R.color.c_999));
                    holder.setTextColor(R.id.tvPrice,mContext.getResources().getColor(R.color.c_999));
                    tvAddNote.setOnClickListener(null);



                } else if (item.getIs_timeout().equals("1")) {


                    layButton.setVisibility(View.GONE);
                    holder.setTextColor(R.id.tvTitle,mContext.getResources().getColor(R.color.c_999));
                    holder.setTextColor(R.id.tvColor,mContext.getResources().getColor(R.color.c_999));
                    holder.setTextColor(R.id.tvnum,mContext.getResources().getColor(R.color.c_999));
                    holder.setTextColor(R.id.tvPrice,mContext.getResources().getColor(R.color.c_999));
                    tvAddNote.setOnClickListener(null);


                    layButton.setVisibility(View.VISIBLE);
                    holder.getView(R.id.btnRptAdd).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onRptAddButtonClick(item);
                            }
                        }
                    });
                } else {

                    // Only active items get the normal colours, a hidden repeat-add bar and a
                    // clickable remark label.
                    holder.setTextColor(R.id.tvTitle,mContext.getResources().getColor(R.color.c_000));
                    holder.setTextColor(R.id.tvColor,mContext.getResources().getColor(R.color.c_666));
                    holder.setTextColor(R.id.tvnum,mContext.getResources().getColor(R.color.c_666));
                    holder.setTextColor(R.id.tvPrice,mContext.getResources().getColor(R.color.red2));
                    layButton.setVisibility(View.GONE);

                    tvAddNote.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mListener != null) {
                                mListener.onRemarkButtonClick(item);
                            }
                        }
                    });
                }

                // Delete is bound in all three states, so ended and timed-out goods can still be
                // removed.
                ImageView imgDelete = holder.getView(R.id.img_delete);
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onDeleteButtonClick(item);
                        }
                    }
                });

                break;
            default:
                break;
        }
    }


    /**
     * Callbacks from cart rows. None of them is called when the adapter was built with a null
     * listener.
     */
    public interface OnCheckedListener {

        /**
         * Receives the group header and the selection state the user asked for, which is the
         * opposite of its current "selected" flag.
         */
        void onActivityCheckedAfter(CartDataEntity data, boolean checked);

        void onSingleCheckedAfter(ShoppingCartEntity data, boolean checked);

        void onRemarkButtonClick(ShoppingCartEntity data);

        void onDeleteButtonClick(ShoppingCartEntity data);

        void onRptAddButtonClick(ShoppingCartEntity data);
    }

}
