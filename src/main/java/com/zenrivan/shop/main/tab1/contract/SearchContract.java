/*
 * Declares a single no-argument request for hot search entries, returned to the View as a
 * BaseListEntity, plus a bindLifecycle hook that supplies an RxJava transformer.
 */
package com.zenrivan.shop.main.tab1.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface SearchContract {
    interface View extends BaseView {
        void goods_hot_search(BaseListEntity mRecommendEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<SearchContract.View> {
        public abstract void goods_hot_search();
    }
}
