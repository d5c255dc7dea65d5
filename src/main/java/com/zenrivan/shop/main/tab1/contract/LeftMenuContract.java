/*
 * Declares a no-argument brand count request whose result reaches the View as two strings, a brand
 * name and a count, rather than as an entity.
 */
package com.zenrivan.shop.main.tab1.contract;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface LeftMenuContract {
    interface View extends BaseView {

        void set_brand_count(String brandName,String brandCount);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<LeftMenuContract.View> {
        public abstract void get_brand_count();
    }
}
