/*
 * Declares a presenter whose get_user_data takes a user id and a view whose setPersonInfo takes a
 * Fragment5Entity. The view also exposes bindLifecycle, an RxJava ObservableTransformer.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.Fragment5Entity;

import io.reactivex.ObservableTransformer;

public interface Fragment5Contract {

    interface View extends BaseView{
        <T> ObservableTransformer<T, T> bindLifecycle();

        void setPersonInfo(Fragment5Entity entity);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void get_user_data(String userId);
    }
}
