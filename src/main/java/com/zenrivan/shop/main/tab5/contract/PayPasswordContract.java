/*
 * The presenter declares send_sms for a phone number and user_set_pay_password taking the
 * password, its repeat, a code and the phone. The view exposes only an argument-free updateUI.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface PayPasswordContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void updateUI();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void user_set_pay_password(String password, String re_password, String code,String phone);

        public abstract void send_sms(String phone);
    }

}
