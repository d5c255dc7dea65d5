/*
 * Pairs a presenter call found_get_list(keyword, type, pageno), page passed as a string, with a
 * view callback receiving the BaseListEntity reply and a lifecycle transformer for the presenter's
 * streams.
 */
package com.zenrivan.shop.main.tab3.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface FindFragmentSceneContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void found_get_list(String keyword, String type, String pageno);
    }

    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void found_get_list(BaseListEntity entity);

    }
}
