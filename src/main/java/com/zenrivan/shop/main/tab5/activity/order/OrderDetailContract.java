/*
 * Declares the order-detail screen's contract: a View that receives one OrderEntity along with the
 * results of per-order actions, and a Presenter that loads an order by its numeric id and changes
 * its address, goods, payment or state.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.PayEntity;
import com.zenrivan.shop.main.tab5.activity.order.entity.OrderEntity;

import io.reactivex.ObservableTransformer;

public interface OrderDetailContract {

    /**
     * updateUI is the only View callback without an argument. The others carry either the loaded
     * OrderEntity or an out_trade_no.
     */
    interface View extends BaseView {

        void set_order_detail(OrderEntity data);

        void pay_order(String out_trade_no, PayEntity data);

        void cancel_order(String out_trade_no);

        void sorting_goods(String out_trade_no);

        void take_order(String out_trade_no);

        void delete_order(String out_trade_no);

        void updateUI();

        <T> ObservableTransformer<T,T> bindLifecycle();

    }

    /**
     * get_data takes the order as an Integer orderId, whereas address_action and
     * order_goods_action take a String id. OrderDetailModel sends both under the same "id"
     * parameter name.
     */
    abstract class Presenter extends BasePresenter<View> {
        public abstract void get_data(Integer orderId, String app_user_id);
        public abstract void address_action(String address_id, String app_user_id, String id);
        public abstract void order_goods_action(String app_user_id, String id, String goods_id, String attributes, String remark, String type);
        /**
         * pay_order here takes out_trade_no before app_user_id, the reverse of
         * OrderContract.Presenter.pay_order. Both are Strings, so arguments swapped between the
         * two still compile.
         */
        public abstract void pay_order(String out_trade_no, String app_user_id, String aliPayUrl, String totalFee);
        public abstract void cancel_order(String out_trade_no, String app_user_id);
        public abstract void sorting_goods(String out_trade_no, String app_user_id);
        public abstract void take_order(String out_trade_no);
        public abstract void delete_order(String out_trade_no, String app_user_id);
    }

}
