/*
 * Connects the order view to OrderModel: each presenter method starts a model request bound to the
 * view's lifecycle. In the response callback it checks the server code, shows the server message
 * as a toast on failure, and on success forwards a result to the view. Listing flattens each order
 * and its goods into one list of OrderSummaryEntity rows tagged by item type. Payment parses only
 * the data part into a PayEntity. mView must be attached when a method is called, because
 * bindLifecycle is invoked on it before the request starts.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.PayEntity;
import com.zenrivan.shop.main.tab5.activity.order.entity.OrderEntity;
import com.zenrivan.shop.main.tab5.activity.order.entity.OrderGoodsEntity;
import com.zenrivan.shop.main.tab5.activity.order.entity.OrderSummaryEntity;
import com.zenrivan.shop.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OrderPresenter extends OrderContract.Presenter {

    /**
     * Context handed to the model on every request and kept for the presenter's lifetime.
     */
    private Context context;
    /**
     * Raw OrderModel, so its type parameter is unchecked and the view's lifecycle transformer is
     * accepted as is.
     */
    private OrderModel model = new OrderModel();

    public OrderPresenter(Context context) {
        this.context = context;
    }

    /**
     * status is compared to 99 by unboxing, so it must be non-null here. 99 is sent to the server
     * as 4, and every other value passes through unchanged, for example 2 stays 2.
     */
    @Override
    public void get_list(String app_user_id, Integer type, String keyword, Integer status, final int page) {
        model.get_list(context, app_user_id, type,keyword, status == 99 ? 4 : status, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            // Errors delivered here are not handled, so the view is not updated and no toast is
            // shown.
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String json) {

                // A code other than "0" means failure: the server message is toasted and nothing
                // reaches the view. The same path is taken if the view has detached while the
                // request ran.
                if (mView == null || !getCode(json).equals("0")) {
                    ToastUtil.showShortToast(getMessage(json));
                    return;
                }
                Log.w("json", getData(json));
                // The whole response is parsed with a type token so the generic
                // BaseListEntity<OrderEntity> keeps its element type; the orders come from
                // data.datalist.
                BaseListEntity<OrderEntity> response = getObject(json, new TypeToken<BaseListEntity<OrderEntity>>(){}.getType());
                // Rows are built in display order: for each order one header row (itemType 1), one
                // row per goods item (itemType 2), then one footer row (itemType 3). Two orders
                // with 3 and 1 goods give 5 + 3 = 8 rows.
                List<OrderSummaryEntity> list = new ArrayList<>();
                // Orders are taken in the order the server returns them, and all rows of one order
                // are appended before the next order starts, so each order's rows stay contiguous.
                for (OrderEntity entity:response.getData().getDatalist()){
                    OrderSummaryEntity summaryEntity1 = new OrderSummaryEntity();
                    summaryEntity1.setId(entity.getId());
                    summaryEntity1.setOrder_number(entity.getOrder_number());
                    summaryEntity1.setParent_no(entity.getParent_no());
                    summaryEntity1.setActivity_id(entity.getActivity_id());
                    summaryEntity1.setMerchant_id(entity.getMerchant_id());
                    summaryEntity1.setReceiver_id(entity.getReceiver_id());
                    summaryEntity1.setUser_id(entity.getUser_id());
                    summaryEntity1.setLogistics_number(entity.getLogistics_number());
                    summaryEntity1.setCoupons(entity.getCoupons());
                    summaryEntity1.setAddress_id(entity.getAddress_id());
                    summaryEntity1.setReceiver_name(entity.getReceiver_name());
                    summaryEntity1.setReceiver_phone(entity.getReceiver_phone());
                    summaryEntity1.setReceiver_address(entity.getReceiver_address());
                    summaryEntity1.setPayment(entity.getPayment());
                    summaryEntity1.setMoney(entity.getMoney());
                    summaryEntity1.setOrder_price(entity.getOrder_price());
                    summaryEntity1.setStatus(entity.getStatus());
                    summaryEntity1.setIs_delete(entity.getIs_delete());
                    summaryEntity1.setCoins(entity.getCoins());
                    summaryEntity1.setDiscount_price(entity.getDiscount_price());
                    summaryEntity1.setPay_time(entity.getPay_time());
                    summaryEntity1.setShipping_price(entity.getShipping_price());
                    summaryEntity1.setTrade_no(entity.getTrade_no());
                    summaryEntity1.setTrade_status(entity.getTrade_status());
                    summaryEntity1.setTrade_app_id(entity.getTrade_app_id());
                    summaryEntity1.setCreate_time(entity.getCreate_time());
                    summaryEntity1.setUpdate_time(entity.getUpdate_time());
                    summaryEntity1.setStatus_str(entity.getStatus_str());
                    summaryEntity1.setGoods_num(entity.getGoods_num());
                    summaryEntity1.setStatus_color(entity.getStatus_color());
                    summaryEntity1.setCancel_status_str(entity.getCancel_status_str());
                    summaryEntity1.setCancel_status(entity.getCancel_status());
                    summaryEntity1.setEnd_pay_time(entity.getEnd_pay_time());
                    summaryEntity1.setPic_url(entity.getPic_url());
                    summaryEntity1.setActivity_name(entity.getActivity_name());
                    summaryEntity1.setActivity_time(entity.getActivity_time());
                    summaryEntity1.setNo_sorting_sum(entity.getNo_sorting_sum());
                    summaryEntity1.setUser_money(entity.getUser_money());
                    summaryEntity1.setStatements_url(entity.getStatements_url());
                    summaryEntity1.setIs_comment(entity.getIs_comment());
                    summaryEntity1.setIs_set_password(entity.getIs_set_password());
                    // The header copies the full set of order fields, including status colour,
                    // cancel state, payment deadline and activity info.
                    summaryEntity1.setItemType(1);
                    list.add(summaryEntity1);

                    // goods_list is iterated directly, so it must be non-null for every order; an
                    // empty list yields just the header and the footer.
                    for (OrderGoodsEntity orderGoodsEntity:entity.getGoods_list()){
                        // Goods rows repeat the order's basic fields such as id, status and
                        // prices, but leave out status colour, cancel fields, activity info and
                        // the payment deadline.
                        OrderSummaryEntity summaryEntity = new OrderSummaryEntity();
                        summaryEntity.setId(entity.getId());
                        summaryEntity.setOrder_number(entity.getOrder_number());
                        summaryEntity.setParent_no(entity.getParent_no());
                        summaryEntity.setActivity_id(entity.getActivity_id());
                        summaryEntity.setMerchant_id(entity.getMerchant_id());
                        summaryEntity.setReceiver_id(entity.getReceiver_id());
                        summaryEntity.setUser_id(entity.getUser_id());
                        summaryEntity.setLogistics_number(entity.getLogistics_number());
                        summaryEntity.setCoupons(entity.getCoupons());
                        summaryEntity.setAddress_id(entity.getAddress_id());
                        summaryEntity.setReceiver_name(entity.getReceiver_name());
                        summaryEntity.setReceiver_phone(entity.getReceiver_phone());
                        summaryEntity.setReceiver_address(entity.getReceiver_address());
                        summaryEntity.setPayment(entity.getPayment());
                        summaryEntity.setMoney(entity.getMoney());
                        summaryEntity.setOrder_price(entity.getOrder_price());
                        summaryEntity.setStatus(entity.getStatus());
                        summaryEntity.setIs_delete(entity.getIs_delete());
                        summaryEntity.setCoins(entity.getCoins());
                        summaryEntity.setDiscount_price(entity.getDiscount_price());
                        summaryEntity.setPay_time(entity.getPay_time());
                        summaryEntity.setShipping_price(entity.getShipping_price());
                        summaryEntity.setTrade_no(entity.getTrade_no());
                        summaryEntity.setTrade_status(entity.getTrade_status());
                        summaryEntity.setTrade_app_id(entity.getTrade_app_id());
                        summaryEntity.setCreate_time(entity.getCreate_time());
                        summaryEntity.setUpdate_time(entity.getUpdate_time());
                        summaryEntity.setStatus_str(entity.getStatus_str());
                        summaryEntity.setGoods_num(entity.getGoods_num());
                        summaryEntity.setIs_comment(entity.getIs_comment());

                        // Goods fields whose names clash with order fields are stored under
                        // separate names. The goods entity's own id becomes goodsid while its
                        // goods_id stays goods_id, and its activity_id, status, money, reach,
                        // coins and times get a goods prefix.
                        summaryEntity.setGoodsid(orderGoodsEntity.getId());
                        summaryEntity.setGoods_id(orderGoodsEntity.getGoods_id());
                        summaryEntity.setOrder_id(orderGoodsEntity.getOrder_id());
                        summaryEntity.setGoodsactivity_id(orderGoodsEntity.getActivity_id());
                        summaryEntity.setBrand_id(orderGoodsEntity.getBrand_id());
                        summaryEntity.setGoods_name(orderGoodsEntity.getGoods_name());
                        summaryEntity.setGoods_code(orderGoodsEntity.getGoods_code());
                        summaryEntity.setOriginal_img(orderGoodsEntity.getOriginal_img());
                        summaryEntity.setNum(orderGoodsEntity.getNum());
                        summaryEntity.setAttributes(orderGoodsEntity.getAttributes());
                        summaryEntity.setAttributes_value(orderGoodsEntity.getAttributes_value());
                        summaryEntity.setGoodsstatus(orderGoodsEntity.getStatus());
                        summaryEntity.setGoodsmoney(orderGoodsEntity.getMoney());
                        summaryEntity.setGoodsreach(orderGoodsEntity.getReach());
                        summaryEntity.setGoodscoins(orderGoodsEntity.getCoins());
                        summaryEntity.setRemark(orderGoodsEntity.getRemark());
                        summaryEntity.setAgent_price(orderGoodsEntity.getAgent_price());
                        summaryEntity.setModel_number(orderGoodsEntity.getModel_number());
                        summaryEntity.setIs_sorting(orderGoodsEntity.getIs_sorting());
                        summaryEntity.setGoodscreate_time(orderGoodsEntity.getCreate_time());
                        summaryEntity.setGoodsupdate_time(orderGoodsEntity.getUpdate_time());
                        summaryEntity.setIs_set_password(summaryEntity.getIs_set_password());
                        summaryEntity.setItemType(2);
                        list.add(summaryEntity);
                    }
                    // The footer repeats the header's order fields and adds after_text and, for
                    // unpaid orders, totalTime, which no other row type receives.
                    OrderSummaryEntity summaryEntity2 = new OrderSummaryEntity();
                    summaryEntity2.setId(entity.getId());
                    summaryEntity2.setOrder_number(entity.getOrder_number());
                    summaryEntity2.setParent_no(entity.getParent_no());
                    summaryEntity2.setActivity_id(entity.getActivity_id());
                    summaryEntity2.setMerchant_id(entity.getMerchant_id());
                    summaryEntity2.setReceiver_id(entity.getReceiver_id());
                    summaryEntity2.setUser_id(entity.getUser_id());
                    summaryEntity2.setLogistics_number(entity.getLogistics_number());
                    summaryEntity2.setCoupons(entity.getCoupons());
                    summaryEntity2.setAddress_id(entity.getAddress_id());
                    summaryEntity2.setReceiver_name(entity.getReceiver_name());
                    summaryEntity2.setReceiver_phone(entity.getReceiver_phone());
                    summaryEntity2.setReceiver_address(entity.getReceiver_address());
                    summaryEntity2.setPayment(entity.getPayment());
                    summaryEntity2.setMoney(entity.getMoney());
                    summaryEntity2.setOrder_price(entity.getOrder_price());
                    summaryEntity2.setStatus(entity.getStatus());
                    summaryEntity2.setIs_delete(entity.getIs_delete());
                    summaryEntity2.setCoins(entity.getCoins());
                    summaryEntity2.setDiscount_price(entity.getDiscount_price());
                    summaryEntity2.setPay_time(entity.getPay_time());
                    summaryEntity2.setShipping_price(entity.getShipping_price());
                    summaryEntity2.setTrade_no(entity.getTrade_no());
                    summaryEntity2.setTrade_status(entity.getTrade_status());
                    summaryEntity2.setTrade_app_id(entity.getTrade_app_id());
                    summaryEntity2.setCreate_time(entity.getCreate_time());
                    summaryEntity2.setUpdate_time(entity.getUpdate_time());
                    summaryEntity2.setStatus_str(entity.getStatus_str());
                    summaryEntity2.setGoods_num(entity.getGoods_num());
                    summaryEntity2.setStatus_color(entity.getStatus_color());
                    summaryEntity2.setCancel_status_str(entity.getCancel_status_str());
                    summaryEntity2.setCancel_status(entity.getCancel_status());
                    summaryEntity2.setEnd_pay_time(entity.getEnd_pay_time());
                    summaryEntity2.setPic_url(entity.getPic_url());
                    summaryEntity2.setActivity_name(entity.getActivity_name());
                    summaryEntity2.setActivity_time(entity.getActivity_time());
                    summaryEntity2.setNo_sorting_sum(entity.getNo_sorting_sum());
                    summaryEntity2.setUser_money(entity.getUser_money());
                    // The footer takes the id of the first goods item. An empty goods_list leaves
                    // goods_id unset.
                    if (!entity.getGoods_list().isEmpty()) {
                        summaryEntity2.setGoods_id(entity.getGoods_list().get(0).getId());
                    }
                    summaryEntity2.setStatements_url(entity.getStatements_url());
                    summaryEntity2.setIs_comment(entity.getIs_comment());
                    summaryEntity2.setAfter_text(entity.getAfter_text());
                    summaryEntity2.setIs_set_password(entity.getIs_set_password());
                    summaryEntity2.setItemType(3);
                    // Only status "1" gets a countdown: totalTime is the milliseconds from now
                    // until end_pay_time, read as yyyy-MM-dd HH:mm:ss in the device's default time
                    // zone. A deadline 90 seconds ahead gives 90000, and a deadline already passed
                    // gives a negative value. A value that does not parse leaves totalTime unset,
                    // and the footer is still added. getStatus must be non-null for this check.
                    if (entity.getStatus().equals("1")) {
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date seddate = null;
                        try {
                            seddate = df.parse(entity.getEnd_pay_time());
                            long bolen = seddate.getTime() - new Date().getTime();
                            summaryEntity2.setTotalTime(bolen);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    list.add(summaryEntity2);
                }

                // The view receives the complete flattened list for this response in a single
                // call.
                mView.set_order_list(list);
            }
        });
    }

    /**
     * On success the view gets the server message through its delete_order callback.
     */
    @Override
    public void delete_order(String app_user_id, String id) {
        model.delete_order(context, app_user_id, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String json) {

                if (mView == null || !getCode(json).equals("0")) {
                    ToastUtil.showShortToast(getMessage(json));
                    return;
                }
                mView.delete_order(getMessage(json));
            }
        });
    }

    /**
     * Takes an order by id alone; success is reported through the view's delete_order callback,
     * the same one that deletion and cancellation use.
     */
    @Override
    public void take_order(String id) {
        model.take_order(context, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String json) {

                if (mView == null || !getCode(json).equals("0")) {
                    ToastUtil.showShortToast(getMessage(json));
                    return;
                }
                mView.delete_order(getMessage(json));
            }
        });
    }

    @Override
    public void cancel_order(String app_user_id, String id) {
        model.cancel_order(context, app_user_id, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String json) {

                if (mView == null || !getCode(json).equals("0")) {
                    ToastUtil.showShortToast(getMessage(json));
                    return;
                }
                mView.delete_order(getMessage(json));
            }
        });
    }

    /**
     * On success the server message is passed to the view's sorting_goods callback.
     */
    @Override
    public void sorting_goods(String app_user_id, String id) {
        model.sorting_goods(context, app_user_id, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String json) {

                if (mView == null || !getCode(json).equals("0")) {
                    ToastUtil.showShortToast(getMessage(json));
                    return;
                }
                mView.sorting_goods(getMessage(json));
            }
        });
    }

    /**
     * pay_type is final so the callback can capture it and hand it back to the view alongside the
     * parsed result.
     */
    @Override
    public void pay_order(final String pay_type, String app_user_id, String id, final String pay_password) {
        model.pay_order(context, pay_type, app_user_id, id,pay_password, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(final String json) {

                // Same success rule as the other calls: only code "0" continues, and anything else
                // toasts the message and stops before parsing.
                if (mView == null || !getCode(json).equals("0")) {
                    ToastUtil.showShortToast(getMessage(json));
                    return;
                }
                Log.w("json=",getData(json));
                // Unlike the list call, only the data part of the response is parsed here,
                // straight into a PayEntity.
                PayEntity response = getObject(getData(json), new TypeToken<PayEntity>(){}.getType());
                mView.pay_order(pay_type,response);
            }
        });
    }
}
