/*
 * Pairs a presenter call found_get_data(id, type) with a view callback receiving one FoundEntity;
 * the view also supplies a lifecycle transformer the presenter can apply to its streams.
 */
package com.zenrivan.shop.main.tab3.contract;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.FoundEntity;

import io.reactivex.ObservableTransformer;

public interface FindDetailContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void found_get_data(String id,String type);
    }

    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void found_get_data(FoundEntity entity);

    }
}
