/*
 * Declares a single screening-list request filtered by user and category id as strings, whose
 * result the View receives as a BaseListEntity, with bindLifecycle supplying an RxJava
 * transformer.
 */
package com.zenrivan.shop.main.tab1.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface GoodsChooseContract {
    interface View extends BaseView {
        void screen_list(BaseListEntity recommendEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<GoodsChooseContract.View> {
        public abstract void activity_screen_list(String userId, String categoryId);
    }
}
