/*
 * Pairs the store screen's view and presenter. The presenter takes the user id, plus a type when
 * sharing, and the view receives the reply's fields as strings in the parameter order shown.
 * bindLifecycle lets the presenter attach each request to the view's lifecycle.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * @package com.zenrivan.shop.main.tab5.activity.store
 */

public interface MyStoreContract {
    interface View extends BaseView {
        void shop_my_shop(String total_amount, String order_num, String commission);

        void shop_share_shop(String share_img, String share_content, String share_title, String share_url, String shop_share_img);


        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void shop_my_shop(String app_user_id);

        /**
         * type is the content kind the view chose, sent on to the server unchanged.
         */
        public abstract void shop_share_shop(String app_user_id, String type);

    }
}
