/*
 * Declares the invite-code contract. The view offers lifecycle binding and the invite_code_bind
 * callback, and the presenter takes the code plus the app user id.
 */
package com.zenrivan.shop.main.login;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface InviteContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void invite_code_bind();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void invite_code_bind(String invite_code, String appid);

    }
}
