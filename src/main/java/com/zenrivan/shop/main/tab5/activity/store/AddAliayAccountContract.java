/*
 * Declares the contract between the add-account screen and its presenter. The presenter loads or
 * saves an account, and the view is called back through updateUI after a save or through
 * shop_get_ali_account_data with the loaded entity.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.WithdrawalAccountEntity;

import io.reactivex.ObservableTransformer;

public interface AddAliayAccountContract {
    interface View extends BaseView {

        void updateUI();

        /**
         * Receives the parsed account so the form can show it.
         */
        void shop_get_ali_account_data(WithdrawalAccountEntity mEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();

    }
    abstract class Presenter extends BasePresenter<AddAliayAccountContract.View> {

        public abstract void shop_ali_action(String id,String  app_user_id,String  name,String  account);
        public abstract void shop_get_ali_account_data(String app_user_id,String  id);
    }
}
