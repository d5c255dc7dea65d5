/*
 * Declares order confirmation and order creation requests. Confirmation delivers a CartOrderEntity
 * to the View and creation delivers a PayEntity, while a separate callback receives a time-out
 * message as text.
 */
package com.zenrivan.shop.main.tab1.contract;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.CartOrderEntity;
import com.zenrivan.shop.entitys.PayEntity;

import io.reactivex.ObservableTransformer;

public interface OrderContract {
    interface View extends BaseView {
        void cart_confirm_order(CartOrderEntity mCartOrderEntity);

        void cart_create_order(PayEntity payinfo);

        void goods_time_out(String content);
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<OrderContract.View> {
        public abstract void cart_confirm_order(String ids, String ids1,String cartIds,String paySource);

        /**
         * couponList and cartIds are single strings, so when several ids are sent the caller has
         * to pack them into one string.
         */
        public abstract void cart_create_order(String userId, String remark, String addressId, String couponList, String cartIds,String paySource,String type);

    }
}
