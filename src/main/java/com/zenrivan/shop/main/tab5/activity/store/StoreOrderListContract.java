/*
 * Pairs a view and a presenter for a paged list of store orders: the presenter requests one page
 * by user id, status and page number, all passed as strings. The view receives the parsed
 * BaseListEntity and supplies the lifecycle transformer for the request.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface StoreOrderListContract {

    interface View extends BaseView {
        void shop_order_list(BaseListEntity data);

        <T> ObservableTransformer<T, T> bindLifecycle();

    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void shop_order_list(String appUserId,String status, String page_no);

    }
}
