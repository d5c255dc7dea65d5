/*
 * Pairs the address screen's view callbacks with its presenter requests. On success,
 * user_address_action leads to save, user_address_info to getData, and get_address_info to the
 * view method of the same name. bindLifecycle hands the presenter a transformer that ties each
 * request to the view's lifecycle.
 */
package com.zenrivan.shop.main.tab5.activity.address;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.main.tab5.activity.address.entity.AddressEntity;

import io.reactivex.ObservableTransformer;

public interface AddressAddContract {
    interface View extends BaseView {
        void save(String id);

        void getData(AddressEntity entity);
        void get_address_info(AddressEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();


    }

    abstract class Presenter extends BasePresenter<View> {


        /**
         * All ten values are strings, in the order the activity passes them and the model forwards
         * them to the service; is_default is "Y" or "N".
         */
        public abstract void user_address_action(String address,
                                                 String area_id,
                                                 String phone,
                                                 String city_id,
                                                 String province_id,
                                                 String name,
                                                 String app_user_id,
                                                 String is_default,
                                                 String idcard,
                                                 String id);
        public abstract void user_address_info(String id);
        public abstract void get_address_info(String address);


    }
}
