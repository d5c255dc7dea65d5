/*
 * Contract pairing the withdrawal view with its presenter. The view receives the withdrawal
 * settings and the success amount, and the presenter offers loading those settings for a user and
 * submitting a withdrawal.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * 店铺余额提现
 */
public interface WithdrawalContract {

    interface View extends BaseView {

        void updateUI(String money);

        /**
         * Every value is a string. WithdrawalActivity2 parses the ratios and amounts as floats and
         * treats an is_passwd of "0" as meaning no pay password is set.
         */
        void shop_withdrawal_data(String bankPoundageRatio, String alipayPoundageRatio, String yuePoundageRatio, String userMoney,String minWithdrawalPrice, String is_passwd);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }


    /**
     * id             银行卡id/支付宝id
     * type           类型(1、余额提现 2、支付宝提现 3、银行卡提现)
     * user_id        用户id
     * withdraw_price 提现金额
     * pay_password   支付密码(使用用余额提现是提交)
     */
    abstract static class Presenter extends BasePresenter<View> {
        public abstract void shop_withdrawal_action(String id, String type, String user_id, String withdraw_price, String pay_password);

        public abstract void shop_withdrawal_data(String user_id);

    }


}
