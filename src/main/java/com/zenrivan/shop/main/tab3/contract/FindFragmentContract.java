/*
 * Pairs a presenter call found_get_list(keyword, type, pageno), page passed as an int, with a view
 * callback receiving a BaseListEntity of FoundEntity items; the view also supplies a lifecycle
 * transformer for the presenter's streams.
 */
package com.zenrivan.shop.main.tab3.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.FoundEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface FindFragmentContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void found_get_list(String keyword, String type,int pageno);
    }

    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void found_get_list(BaseListEntity<FoundEntity> entity);

    }
}
