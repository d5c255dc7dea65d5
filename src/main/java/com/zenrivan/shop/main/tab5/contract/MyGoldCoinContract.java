package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * Coin log; each page also carries the current scores total.
 */
public interface MyGoldCoinContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void get_coins_log(BaseListEntity data, String scores);

    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * The user id and the page number are passed; the page size is not set by the caller.
         */
        public abstract void user_get_coins_log(String app_user_id, String page);
    }

}
