/*
 * Declares both sides of the after-sale list screen: a presenter that requests one page by user
 * id, status and page number, and a view that receives the parsed list and supplies the lifecycle
 * transformer for that request.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * Description：售后单列表
 */

public interface StoreOrderAfterSaleContract {
    interface View extends BaseView {

        /**
         * 店主后台-售后单列表
         */
        void shop_after_list(BaseListEntity infoEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 店主后台-售后单列表
         */
        public abstract void shop_after_list(String app_user_id,String status,String pageNo);

    }

}
