/*
 * Defines the two sides of the commission screen. The view receives four amount strings and
 * supplies a lifecycle transformer, and the presenter loads the amounts for a given app user id.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface CommissionContract {
    interface View extends BaseView {
        void shop_my_commission(String total_commission,String wait_settlement, String settled_price, String withdraw_price);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<CommissionContract.View> {
        public abstract void shop_my_commission(String app_user_id);
    }
}
