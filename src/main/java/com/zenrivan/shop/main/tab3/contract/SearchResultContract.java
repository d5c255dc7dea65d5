/*
 * Pairs a presenter call found_article_list(keyword, pageno), page passed as a string, with a view
 * callback receiving the BaseListEntity reply; SearchResultActivity2 implements the view and
 * builds the page string from its int counter.
 */
package com.zenrivan.shop.main.tab3.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface SearchResultContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void found_article_list(String keyword, String pageno);
    }

    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void found_article_list(BaseListEntity entity);

    }
}
