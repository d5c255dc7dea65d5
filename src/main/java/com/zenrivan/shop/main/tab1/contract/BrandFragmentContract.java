/*
 * Pairs a material-list callback with a presenter that requests that list by user, category and
 * page, all as strings. BrandFragment below implements the View and passes its brand id as
 * category_id.
 */
package com.zenrivan.shop.main.tab1.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface BrandFragmentContract {
    interface View extends BaseView {
        void get_material_list(BaseListEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    /**
     * The page number is passed as text, starting at "1".
     */
    abstract class Presenter extends BasePresenter<BrandFragmentContract.View> {
        public abstract void get_material_list(String userId, String category_id, String page_no);
    }
}
