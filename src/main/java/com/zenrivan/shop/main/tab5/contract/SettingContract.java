/*
 * user_is_set_pay_password takes a local user id and pairs with a view method taking status and
 * mobile strings. user_clear_forward takes a user id, and the view also exposes updateUI with a
 * message.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface SettingContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void updateUI(String msg);

        void user_is_set_pay_password(String status, String mobile);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void user_is_set_pay_password(String local_userid);

        public abstract void user_clear_forward(String localUserId);
    }

}
