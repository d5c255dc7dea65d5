/*
 * Declares two presenter requests, each with a view method of the same name. user_get_statements
 * takes a time and pairs with a view method taking an array of date strings.
 * user_download_statements takes type, date range, paging and item id and pairs with a total
 * amount and count.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface CheckBillContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void user_get_statements(String[] dateStrings);

        void user_download_statements(String totalAmount, String totalNum);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void user_get_statements(String time);

        public abstract void user_download_statements(String type, String startDate, String endDate, String page, String pageSize, String item_id);
    }

}
