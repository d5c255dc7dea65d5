/*
 * The presenter's withdrawal_list takes page and page size. The view method of the same name takes
 * the resulting BaseListEntity and nothing else.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface SaleGotDetailContract {

    interface View extends BaseView {


        <T> ObservableTransformer<T, T> bindLifecycle();

        void withdrawal_list(BaseListEntity data);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void withdrawal_list(String page,String pageSize);

    }

}
