/*
 * Declares search-result requests: a paged keyword goods search, forwarding, add-to-cart, buy-now,
 * goods detail and collecting. The View receives the goods list, forwarding strings, a
 * GoodsEntity, buy-now data and a generic update string. Apart from goods_get_list, each presenter
 * method has the same name and parameters as one in HotFragmentContract.
 */
package com.zenrivan.shop.main.tab1.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.GoodsEntity;

import io.reactivex.ObservableTransformer;

public interface SearchResultContract {
    interface View extends BaseView {
        void goods_get_list(BaseListEntity mRecommendEntity);

        /**
         * Unlike the HotFragmentContract callback of the same name, this one receives only the
         * array, with no second string.
         */
        void activity_forwarding(String[] stringList);


        void goods_get_data(GoodsEntity goodsInfoData);

        void updateUI(String data);

        void buy_now(String data);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<SearchResultContract.View> {
        public abstract void goods_get_list(String appUserId, String skuIds,String keyword, String page, String space);

        public abstract void activity_forwarding(String appUserId, String activityId, String skuIds,String whereMap);

        public abstract void cart_add_cart(Integer quantity, String skuId, Integer storeId,  Integer id, String appUserId,Integer whetherForward);

        public abstract void cart_buy_now(String appUserId, String skuId, String quantity, String whereMap, String remark,String paySource);

        public abstract void goods_get_data(Integer goodsId, String appUserId);


        public abstract void goods_collect(String activityGoodsId, String appUserId);
    }
}
