/*
 * Defines how the account list screen and its presenter talk to each other. The presenter loads
 * either kind of account list, or deletes one account, given the user id and account id. The view
 * receives the parsed list entities, and updateUI is called after a delete succeeds.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface AccountListContract {
    interface View extends BaseView {

        void shop_ali_account_list(BaseListEntity testEntity);

        void shop_bank_account_list(BaseListEntity testEntity);

        /**
         * Called after a delete succeeds, so the view can reload its list.
         */
        void updateUI();


        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void shop_ali_account_list(String app_user_id);

        public abstract void shop_bank_account_list(String app_user_id);

        public abstract void shop_ali_delete(String app_user_id, String id);

        public abstract void shop_bank_delete(String app_user_id, String id);

    }

}
