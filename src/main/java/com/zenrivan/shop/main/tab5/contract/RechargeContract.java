/*
 * user_recharge_list takes a type and pairs with a view method taking an array of amount strings
 * and a remark. user_recharge takes channel, money and remark and pairs with a view method taking
 * a PayEntity.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.PayEntity;

import io.reactivex.ObservableTransformer;

public interface RechargeContract {

    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void user_recharge_list(String[] money,String remark);

        void user_recharge(PayEntity data);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void user_recharge_list(String type);

        public abstract void user_recharge(String channel,String money,String remark);
    }

}
