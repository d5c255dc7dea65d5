/*
 * The presenter's message_message_list takes page, page size and type. The view's message_list
 * takes the resulting BaseListEntity, so the two names differ.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface MessageListContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void message_list(BaseListEntity data);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void message_message_list(String page, String pageSize, String type);
    }

}
