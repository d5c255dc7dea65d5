/*
 * Declares a wide contract. The presenter covers cart count, activity data, forwarding,
 * add-to-cart, buy-now, picture saving, goods detail, collecting and share requests. The View has
 * callbacks for cart count, buy-now, forwarding, saved pictures, goods data, activity data and a
 * generic updateUI string. No View method is named after goods_collect or cart_add_cart.
 */
package com.zenrivan.shop.main.tab1.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.ActivityDataListEntity;
import com.zenrivan.shop.entitys.GoodsEntity;
import com.zenrivan.shop.entitys.ShareEntity;

import io.reactivex.ObservableTransformer;

public interface HotFragmentContract {
    interface View extends BaseView {
        void forward_activity(ShareEntity mShareEntity);

        void activity_forwarding(String[] stringList,String str);

        void cart_get_cart_num(String data);

        void buy_now(String data);

        void updateUI(String string);

        void save_picture(BaseListEntity mSaveBatchGoodsEntity);

        void goods_get_data(GoodsEntity mGoodsInfoEntity);

        /**
         * Activity data arrives as two objects in one call: the list entity and an
         * ActivityDataListEntity.
         */
        void activity_get_data(BaseListEntity mRecommendEntity, ActivityDataListEntity mActivityDataEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<HotFragmentContract.View> {
        public abstract void cart_get_cart_num(String appUserId);

        public abstract void activity_get_data(String appUserId,String page, String whereMap, String sort, String isSort);

        public abstract void activity_forwarding(String appUserId, String activityId, String skuIds,String whereMap);

        /**
         * quantity, storeId, id and whetherForward are boxed Integers, so they can be null if a
         * caller passes null.
         */
        public abstract void cart_add_cart(Integer quantity, String skuId, Integer storeId, Integer id, String appUserId,Integer whetherForward);

        /**
         * Here quantity is a String, unlike cart_add_cart, where it is an Integer.
         */
        public abstract void cart_buy_now(String appUserId, String skuId, String quantity, String whereMap,  String remark,String paySource);

        public abstract void save_picture(String userPhotoUrl, String appUserId,String pictureUrl,String activityGoodsIds,String whereMap);

        public abstract void goods_get_data(Integer goodsId, String appUserId);


        public abstract void goods_collect(String activityGoodsId, String appUserId);


        public abstract void activity_forward_activity(String activityId,String forwardId,String goodsId,String cartIds,String paySource,String type);
    }
}
