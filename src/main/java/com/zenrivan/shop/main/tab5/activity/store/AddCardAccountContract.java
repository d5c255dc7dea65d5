/*
 * Declares the contract between the bank card account screen and its presenter. The presenter
 * loads an account by id or saves the form's values, and the view is called back through
 * shop_get_bank_account_data with the loaded entity or through updateUI after a save.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.WithdrawalAccountEntity;

import io.reactivex.ObservableTransformer;

public interface AddCardAccountContract {
    interface View extends BaseView {

        void updateUI();

        void shop_get_bank_account_data(WithdrawalAccountEntity mEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();

    }
    abstract class Presenter extends BasePresenter<AddCardAccountContract.View> {

        /**
         * All values are positional strings, and the activity passes the card number as bank_card
         * and the bank text as bank_name.
         */
        public abstract void shop_bank_action(String app_user_id,String  name,String  bank_card,String  bank_name,String  phone,String  id);
        public abstract void shop_get_bank_account_data(String app_user_id,String  id);
    }
}
