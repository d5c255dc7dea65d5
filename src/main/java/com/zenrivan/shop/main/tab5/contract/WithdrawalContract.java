/*
 * Declares three presenter requests: bonus data by item id, a withdrawal taking amount, point,
 * password, verify code and item id, and an SMS send by phone. The view takes updateUI messages
 * and six bonus strings.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface WithdrawalContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void updateUI(String msg);

        /**
         * All six values are Strings, so their order here is the only thing that separates them at
         * call sites.
         */
        void person_bonus_data(String residueInCount, String totalAmount, String canWithdrawAmount, String lockAmount, String withdrawlAmount, String efficiencyBonus);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void person_bonus_data(String itemId);

        public abstract void person_get_withdrawal_data(String withdrawal_amount,String withdrawal_point,String withdrawal_password,String verify_code,String item_id);

        public abstract void send_sms(String phone);
    }

}
