/*
 * Pairs the login screen with its presenter. The presenter exposes the three server requests, and
 * the view receives their results through user_login and wxlogin and supplies the lifecycle
 * transformer for each request.
 */
package com.zenrivan.shop.main.login;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.UserEntity;

import io.reactivex.ObservableTransformer;

public interface LoginContract {

    interface View extends BaseView {
        void user_login( String code, UserEntity data);

        void wxlogin(String code);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void user_login(String code, String phone, String wxopenid, String wxnickname, String wxheadimgurl);

        public abstract void send_sms(String phoneCode);
        public abstract void get_user_by_openid(String openid);
    }
}
