/*
 * Pairs the view, which supplies a lifecycle transformer and a success callback, with a presenter
 * that offers the bind and SMS-send actions.
 */
package com.zenrivan.shop.main.login;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface BindPhoneContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void bind_phone();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void bind_phone(String phone, String appid, String code);

        public abstract void send_sms(String phone);

    }
}
