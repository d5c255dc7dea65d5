/*
 * The presenter's person_get_results_list takes page, page size, type, keyword and item id. The
 * matching view method is get_results_list, which takes list data plus money and amount strings;
 * because the two names differ, searching for one does not find the other.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface DayPerformanceContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void get_results_list(BaseListEntity data, String money, String amount);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void person_get_results_list(String page, String pageSize,String type,String keyword,String item_id);
    }

}
