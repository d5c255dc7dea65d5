/*
 * Renders an order list as a flat sequence of rows, where each entity's item type picks one of
 * four layouts: order head, goods line, order footer with action buttons, or delivery activity
 * row. The footer buttons turn the order's numeric status into labels, and on click Button1Click
 * and Button2Click route them to OnButtonClickListener callbacks. A Timer created in the
 * constructor ticks once a second. It subtracts a second from each footer's remaining time on the
 * UI thread and re-binds that footer, so pending-payment footers show a live countdown through
 * setTime. setmContext must receive an Activity.
 */
package com.zenrivan.shop.main.tab5.activity.order.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenrivan.shop.R;
import com.zenrivan.shop.main.QRCodeScanActivity;
import com.zenrivan.shop.main.tab5.activity.order.AfterSalesActivity;
import com.zenrivan.shop.main.tab5.activity.order.entity.OrderSummaryEntity;
import com.zenrivan.shop.weight.RadiusImageView;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderSummaryEntity, BaseViewHolder> {
    /**
     * Set through setmContext. It is used for Picasso, for starting activities and, cast to
     * Activity, by the timer task.
     */
    Context mContext;

    /**
     * May be null; every click path checks it before calling.
     */
    private OnButtonClickListener mListener;

    public void setmContext(Context context) {
        this.mContext = context;
    }

    public OrderListAdapter(List<OrderSummaryEntity> datas, OnButtonClickListener
            listener) {
        super(datas);
        //每一个layout都需要设置类型
        this.mListener = listener;
        // These numbers must match what the entities return from getItemType, and convert switches
        // on the same values.
        addItemType(1, R.layout.item_order_head);
        addItemType(2, R.layout.item_order_item);
        addItemType(3, R.layout.item_order_footer);
        addItemType(4, R.layout.item_order_delivery_item);

        // The countdown timer starts at construction and is cancelled once the hosting Activity
        // is finishing or destroyed.
        startTime();


    }
    /**
     * Runs on the Timer's own background thread, so it only checks the Activity state there and
     * posts every read and write of mData to the UI thread through runOnUiThread. Until
     * setmContext is called, each tick returns without doing anything.
     */
    private void startTime() {
        final Timer timer = new Timer();
        TimerTask mTask = new TimerTask() {
            @Override
            public void run() {
                if (mContext == null) {
                    return;
                }
                if (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed()) {
                    timer.cancel();
                    return;
                }
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only footer rows (type 3) carry a countdown. Trace: totalTime 3000
                        // becomes 2000 and sets timeFlag true. On the next tick 2000 becomes 1000,
                        // and because timeFlag is true the flag turns false. Later ticks skip the
                        // row because 1000 is not above 1000. Each changed row is re-bound with
                        // notifyItemChanged, which redraws its countdown text.
                        for (int i = 0; i < mData.size(); i++) {
                            if (mData.get(i).getItemType() == 3) {
                                long totaltime = mData.get(i).getTotalTime();
                                if (totaltime > 1000) {
                                    totaltime = totaltime - 1000;
                                    mData.get(i).setTotalTime(totaltime);
                                    if (totaltime <= 1000 && mData.get(i).isTimeFlag()) {
                                        mData.get(i).setTimeFlag(false);
                                        notifyItemChanged(i);
                                    } else {
                                        mData.get(i).setTimeFlag(true);
                                        notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }
                });

            }
        };
        //立即开始，每秒执行一次倒计时
        timer.schedule(mTask, 0, 1000);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderSummaryEntity item) {
        //通过获取item的ItemViewType来确定要处理的layout
        switch (holder.getItemViewType()) {
            case 1:
                //设置值
                holder.setText(R.id.orderno, item.getOrder_number());
                holder.setText(R.id.ordertime, item.getCreate_time());
                holder.setText(R.id.statustext, item.getStatus_str());
                // getStatus_color must be a string that Color.parseColor accepts, such as
                // "#FF0000"; otherwise it throws IllegalArgumentException.
                holder.setTextColor(R.id.statustext, Color.parseColor(item.getStatus_color()));
                break;
            case 2:
                //设置值
                String imageurl = item.getOriginal_img();
                ImageView imageView = holder.getView(R.id.image);
                // A null or empty URL loads the placeholder resource directly.
                if (!TextUtils.isEmpty(imageurl)) {
                    Picasso.with(mContext).load(imageurl).placeholder(R.mipmap.goods_default).into(imageView);
                } else {
                    Picasso.with(mContext).load(R.mipmap.goods_default).into(imageView);
                }
                holder.setText(R.id.goodsname, item.getGoods_name());
                holder.setText(R.id.goodsmode, item.getAttributes_value());
                // Both branches set visibility, so a recycled row never keeps another order's
                // remark.
                if (item.getRemark() != null && !item.getRemark().equals("")) {
                    TextView tv = holder.getView(R.id.remark);
                    tv.setVisibility(View.VISIBLE);
                    holder.setText(R.id.remark, item.getRemark());
                } else {
                    TextView tv = holder.getView(R.id.remark);
                    tv.setVisibility(View.GONE);
                }
                holder.setText(R.id.price, "￥" + item.getGoodsmoney());
                holder.setText(R.id.quantity, "x" + item.getNum());
                TextView sortinged = holder.getView(R.id.sortinged);
                Button sorting = holder.getView(R.id.sorting);

                int status = Integer.parseInt(item.getStatus());
                // Shows the sorted label only when is_sorting is "1". The value must be non-null,
                // because equals is called on it.
                if (item.getIs_sorting().equals("1")) {//是否分拣
                    sortinged.setVisibility(View.VISIBLE);
                } else {
                    sortinged.setVisibility(View.GONE);
                }

                break;
            case 3:
                // Footer text example: goods count 2 and shipping 10 render as "共2件商品" and
                // "(含运费￥10)".
                holder.setText(R.id.quantity, String.format("共%s件商品", item.getGoods_num()));
                holder.setText(R.id.totalamount, "￥" + item.getOrder_price());
                holder.setText(R.id.freight, String.format("(含运费￥%s)", item.getShipping_price()));
                Button opt1 = holder.getView(R.id.button1);
                Button opt2 = holder.getView(R.id.button2);
                LinearLayout layopt = holder.getView(R.id.layopt);
                TextView tvAfterSales = holder.getView(R.id.tvAfterText);
                // The after-sale link shows only when its text is non-empty. Its click listener is
                // set either way and opens AfterSalesActivity without extras.
                if (!TextUtils.isEmpty(item.getAfter_text())) {
                    tvAfterSales.setVisibility(View.VISIBLE);
                    tvAfterSales.setText(item.getAfter_text());
                } else {
                    tvAfterSales.setVisibility(View.GONE);
                }

                tvAfterSales.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, AfterSalesActivity.class);
                        mContext.startActivity(intent);
                    }
                });

                // Both listeners are attached again on every bind, so each click routes the row's
                // current item. Button1Click and Button2Click choose the callback from the status,
                // matching the labels set below.
                opt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Button1Click(item);
                    }
                });
                opt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Button2Click(item);
                    }
                });
                // Status must parse as a decimal integer, or Integer.parseInt throws
                // NumberFormatException. Unknown values reach default, which changes nothing, so
                // the buttons keep the visibility and text the recycled row last had.
                int status2 = Integer.parseInt(item.getStatus());
                switch (status2) {
                    case 1://待支付
                        layopt.setVisibility(View.VISIBLE);
                        opt1.setVisibility(View.VISIBLE);
                        opt2.setVisibility(View.VISIBLE);
                        opt1.setText("撤销订单");
                        // setTime replaces button2's text with the countdown only while more than
                        // one second remains.
                        setTime(holder, item);
                        break;
                    case 2://已支付
                        layopt.setVisibility(View.VISIBLE);
                        opt1.setVisibility(View.VISIBLE);
                        opt2.setVisibility(View.GONE);
                        opt1.setText("撤销订单");
                        break;
                    case 3://装箱
                        layopt.setVisibility(View.GONE);
                        opt1.setVisibility(View.GONE);
                        opt2.setVisibility(View.GONE);
                        break;
                    case 4://发货
                        layopt.setVisibility(View.VISIBLE);
                        opt1.setVisibility(View.VISIBLE);
                        opt1.setText("对账单");
                        opt2.setVisibility(View.VISIBLE);
                        opt2.setText("确认收货");
                        break;
                    case 5://完成
                        opt1.setVisibility(View.GONE);
                        // Only an is_comment of "0" shows the gold-coin button; any other value
                        // hides the whole button bar.
                        if (item.getIs_comment().equals("0")) {//是否评论过
                            layopt.setVisibility(View.VISIBLE);
                            opt2.setVisibility(View.VISIBLE);
                            opt2.setText("晒单赢金币");
                        } else {
                            opt2.setVisibility(View.GONE);
                            layopt.setVisibility(View.GONE);
                        }
                        break;
                    case 6://删除
                        layopt.setVisibility(View.VISIBLE);
                        opt1.setVisibility(View.VISIBLE);
                        opt2.setVisibility(View.GONE);
                        opt1.setText("删除订单");
                        break;
                    default:
                        break;

                }
                break;
            case 4:

                // 设置数据
                holder.setText(R.id.tvActivityName, item.getActivity_name());
                // Delivery rows put counts into fixed texts; for example, a no-sorting sum of 3
                // shows as "未分拣:3件".
                holder.setText(R.id.tvNoSortingNum, String.format("未分拣:%s件", item.getNo_sorting_sum()));
                holder.setText(R.id.tvGoodsNum, String.format("商品总计:%s件", item.getGoods_num()));
                holder.setText(R.id.tvActivityTime, String.format("活动日期：%s", item.getActivity_time()));
                String imageurl3 = item.getPic_url();
                RadiusImageView imageView3 = holder.getView(R.id.image);
                if (!TextUtils.isEmpty(imageurl3)) {
                    Picasso.with(mContext).load(imageurl3).placeholder(R.mipmap.goods_default).into(imageView3);
                } else {
                    Picasso.with(mContext).load(R.mipmap.goods_default).into(imageView3);
                }

                holder.getView(R.id.btnScan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                          Intent intent = new Intent(mContext, QRCodeScanActivity.class);
                        // The scan screen receives the order id under the extra key "orderid".
                        intent.putExtra("orderid",item.getId());
                        mContext.startActivity(intent);
                    }
                });

                break;
        }
    }

    /**
     * Splits the remaining milliseconds into days, hours, minutes and seconds, but prints only
     * minutes and seconds, without zero padding. Example: 3,725,000 ms gives 3725 s, 62 total
     * minutes and 1 hour, so minutes is 2, seconds is 5, and the text is "支付:2:5".
     */
    private void setTime(BaseViewHolder holder, OrderSummaryEntity item) {
        if (item.getTotalTime() > 1000) {
            //倒计时  天/小时/分钟/秒
            long totaltime = item.getTotalTime();
            long allday = totaltime / 1000 / 60 / 60 / 24;
            long allhours = totaltime / 1000 / 60 / 60;
            long allminutes = totaltime / 1000 / 60;
            long miao = totaltime / 1000;
            long day = allday;
            long hours = allhours - (day * 24);
            long minutes = allminutes - (day * 24 * 60) - (hours * 60);
            long miao2 = miao - (day * 24 * 60 * 60) - (hours * 60 * 60) - (minutes * 60);
            ((Button) holder.getView(R.id.button2)).setText(String.format("支付:%s:%s", minutes + "", miao2 + ""));
        }
    }

    /**
     * Chooses button1's callback by status: 1 or 2 cancels, 4 opens the statement, 6 deletes, and
     * any other status does nothing. The status is parsed again at click time instead of being
     * reused from binding.
     */
    private void Button1Click(OrderSummaryEntity item) {
        int status = Integer.parseInt(item.getStatus());
        if (status == 1 || status == 2) {//待支付
            if (mListener != null) {
                mListener.onCancelButtonClick(item);
            }
        }
        if (status == 6) {//删除
            if (mListener != null) {
                mListener.onDeleteButtonClick(item);
            }
        }
        if (status == 4) {//对账单
            if (mListener != null) {
                mListener.onStatementsButtonClick(item);
            }
        }
    }

    /**
     * Chooses button2's callback by status: 1 pays, 4 confirms receipt, and 5 opens the gold-coin
     * share. Each call is skipped when the listener is null.
     */
    private void Button2Click(OrderSummaryEntity item) {
        int status = Integer.parseInt(item.getStatus());
        if (status == 1) {//待支付
            if (mListener != null) {
                mListener.onPayButtonClick(item);
            }
        }
        if (status == 4) {//确认收货
            if (mListener != null) {
                mListener.onReceivingButtonClick(item);
            }
        }
        if (status == 5) {//晒单赢金币
            if (mListener != null) {
                mListener.onWinGoldCoinButtonClick(item);
            }
        }
    }


    /**
     * 按钮点击事件需要的Listener
     */
    public interface OnButtonClickListener {

        void onDeleteButtonClick(OrderSummaryEntity entity);

        void onCancelButtonClick(OrderSummaryEntity entity);

        void onSortingButtonClick(OrderSummaryEntity entity);//分拣

        void onPayButtonClick(OrderSummaryEntity entity);

        void onStatementsButtonClick(OrderSummaryEntity entity);//对账单

        void onReceivingButtonClick(OrderSummaryEntity entity);//确认收货

        void onWinGoldCoinButtonClick(OrderSummaryEntity entity);//晒单赢金币
    }
}
