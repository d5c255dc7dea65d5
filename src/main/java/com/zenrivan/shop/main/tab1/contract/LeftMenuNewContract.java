/*
 * Declares a paged brand list request that takes an id string and Integer page and page size. The
 * result reaches the View as a BaseListEntity, and bindLifecycle supplies an RxJava transformer.
 */
package com.zenrivan.shop.main.tab1.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface LeftMenuNewContract {
    interface View extends BaseView {
        void set_brand_list(BaseListEntity mRecommendEntity);
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<LeftMenuNewContract.View> {
        public abstract void get_brand_list(String id,Integer page,Integer pagesize);
    }


}
