/*
 * Declares two requests: goods data fetched by a string goods id and delivered as a GoodsEntity,
 * and a forwarding request keyed by user, sku, activity and pay source.
 */
package com.zenrivan.shop.main.tab1.contract;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.GoodsEntity;

import io.reactivex.ObservableTransformer;

public interface GoodsInfoContract {
    interface View extends BaseView {

        /**
         * The forwarding result comes back as a plain string array rather than as an entity.
         */
        void activity_forwarding(String[] stringList);

        void goods_screen_goods(GoodsEntity mGoodsInfoEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<GoodsInfoContract.View> {
        public abstract void activity_forwarding(String appUserId, String skuId, String activityId,String paySource);

        public abstract void goods_screen_goods(String goods_id);
    }
}
