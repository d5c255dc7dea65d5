/*
 * Declares two request pairs. order_pick_list takes paging and a start/end date and pairs with a
 * view method taking list data. sorting_goods takes an item id and a recommend value and pairs
 * with a view method taking a message string.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface ManualContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void order_pick_list(BaseListEntity data);

        void sorting_goods(String msg);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void order_pick_list(String page, String pageSize, String startDate, String endDate);

        public abstract void sorting_goods(String item_id,String recommend);
    }

}
