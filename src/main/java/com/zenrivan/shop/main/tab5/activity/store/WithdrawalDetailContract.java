/*
 * Pairs the withdrawal-detail view and presenter. The view receives a parsed page or an error
 * code, and the presenter takes a user id and a page number, both as strings.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface WithdrawalDetailContract {
    interface View extends BaseView {
        /**
         * Receives one parsed page of withdrawal records from the presenter.
         */
        void shop_get_commission_withdrawal(BaseListEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void shop_get_commission_withdrawal(String app_user_id, String page_no);
    }
}
