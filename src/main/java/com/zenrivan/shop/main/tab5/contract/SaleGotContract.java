/*
 * The presenter's person_get_bonus_list takes page and page size. The view method of the same name
 * takes the list data and a money string.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface SaleGotContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void person_get_bonus_list(BaseListEntity data,String money);


    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void person_get_bonus_list(String page,String pageSize);
    }

}
