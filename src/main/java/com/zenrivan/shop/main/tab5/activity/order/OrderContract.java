/*
 * Pairs the order-list screen's view callbacks with a presenter whose abstract methods fetch the
 * order list and act on a single order identified by out_trade_no.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.PayEntity;
import com.zenrivan.shop.main.tab5.activity.order.entity.OrderSummaryEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface OrderContract {

    /**
     * Each action callback takes only an out_trade_no, except pay_order, which also receives a
     * PayEntity.
     */
    interface View extends BaseView {

        void set_order_list(List<OrderSummaryEntity> items);

        void pay_order(String out_trade_no, PayEntity data);

        void cancel_order(String out_trade_no);

        void sorting_goods(String out_trade_no);

        void take_order(String out_trade_no);

        void delete_order(String out_trade_no);

        <T> ObservableTransformer<T,T> bindLifecycle();
    }

    /**
     * Presenter is tied to View through BasePresenter. cancel_order, sorting_goods and
     * delete_order take out_trade_no and then app_user_id. pay_order puts app_user_id first, and
     * take_order takes only the order number.
     */
    abstract class Presenter extends BasePresenter<View> {
        /**
         * type and form are boxed Integers and keyword is a String, so callers can pass null for
         * any of them. pageSize is a primitive int and always has a value.
         */
        public abstract void get_list(String app_user_id, Integer type, String keyword, Integer form, int pageSize);
        public abstract void pay_order(String app_user_id, String out_trade_no, String aliPayUrl, String totalFee);
        public abstract void cancel_order(String out_trade_no, String app_user_id);
        public abstract void sorting_goods(String out_trade_no, String app_user_id);
        public abstract void take_order(String out_trade_no);
        public abstract void delete_order(String out_trade_no, String app_user_id);
    }

}
