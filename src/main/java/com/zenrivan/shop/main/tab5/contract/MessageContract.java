/*
 * The presenter's get_message_data takes one item id. The view method of the same name takes nine
 * strings in a fixed order, and because all of them are Strings, swapping two arguments still
 * compiles.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface MessageContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void get_message_data(String id, String ordersn, String amount, String cancel_time, String ship_city, String time, String id_size, String shipping_area_name, String goods_name);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void get_message_data(String item_id);
    }

}
