/*
 * Pairs an argument-free presenter call found_get_type with a view callback receiving a
 * BaseListEntity of FoundCategoryEntity items; the view also supplies a lifecycle transformer the
 * presenter can apply to its streams.
 */
package com.zenrivan.shop.main.tab3.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.FoundCategoryEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface Fragment3Contract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void found_get_type();
    }

    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void found_get_type(BaseListEntity<FoundCategoryEntity> entity);
    }
}
