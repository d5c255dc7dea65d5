/*
 * Pairs the address-list view, which supplies a lifecycle transformer and receives loaded pages
 * and change notices, with a presenter that loads pages and deletes addresses.
 */
package com.zenrivan.shop.main.tab5.activity.address;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface AddressListContract {
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void setData(BaseListEntity entity);

        /**
         * Called after a successful change so the view can reload.
         */
        void updateUI();
    }


    abstract class Presenter extends BasePresenter<AddressListContract.View> {
        public abstract void get_address_list(Integer pageno, String appuserid);

        public abstract void address_delete(String appuserid, String id);
    }
}
