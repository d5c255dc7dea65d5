/*
 * Declares the contract for the help-and-service screen: the presenter fetches help data and hands
 * a HelpEntity back to the view, which also supplies a lifecycle-bound stream transformer.
 */
package com.zenrivan.shop.main.tab2.contract;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.HelpEntity;

import io.reactivex.ObservableTransformer;

public interface Fragment2Contract {
    interface View extends BaseView {
        void help_service_data(HelpEntity mEntity);
        <T> ObservableTransformer<T,T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View>{
        public abstract void help_service_data();
    }
}
