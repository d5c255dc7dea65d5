/*
 * Pairs the after-sales list screen with its presenter: the presenter takes user id, status and
 * page as strings, and the view receives parsed pages and supplies a lifecycle transformer.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface AfterSalesContract {
    interface View extends BaseView {
        void get_list(BaseListEntity entity);
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void get_list(String app_user_id, String status, String page_no);
    }
}
