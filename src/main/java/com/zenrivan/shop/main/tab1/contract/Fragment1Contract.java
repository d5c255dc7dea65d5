/*
 * Declares a one-request contract: the presenter asks for the activity category list with no
 * arguments, the View receives it as a BaseListEntity, and bindLifecycle returns an RxJava
 * ObservableTransformer.
 */
package com.zenrivan.shop.main.tab1.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface Fragment1Contract {
    interface View extends BaseView {

        void activity_category_list(BaseListEntity mRecommendEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<Fragment1Contract.View> {
        public abstract void activity_category_list();
    }
}
