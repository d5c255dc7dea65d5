/*
 * Declares the view and presenter pair for the cart's collection tab. View extends BaseView with
 * bindLifecycle, which returns an RxJava ObservableTransformer used to tie streams to the view's
 * lifecycle, plus callbacks that take the results. Presenter is bound to that View through
 * BasePresenter and declares the requests. Parameter types differ between requests: showloading is
 * an Integer in goods_get_data and cart_add_cart but a String in goods_collect and save_picture,
 * so each caller must match its own signature.
 */
package com.zenrivan.shop.main.tab4.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.SelectSpecialForwardSaveEntity;
import com.zenrivan.shop.entitys.ActivityGoodsEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.GoodsEntity;

import io.reactivex.ObservableTransformer;

//关于商品
public interface ShopCarFragmentCollectionContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        void updateUI(String msg);

        void goods_get_data(GoodsEntity entity);


        void collect_list(BaseListEntity<ActivityGoodsEntity> result);

        void buy_now(String result);

        /**
         * Takes the share URLs as a String array.
         */
        void activity_forwarding(String[] shareUrl);

        void save_picture(BaseListEntity<SelectSpecialForwardSaveEntity> result);
    }

    /**
     * A concrete subclass must implement every request below and report back through the View
     * above.
     */
    abstract class Presenter extends BasePresenter<ShopCarFragmentCollectionContract.View> {

        public abstract void goods_get_data(Integer showloading, String id);


        //添加购物车
        public abstract void cart_add_cart(Integer showloading, String productItemId, Integer selectItemAmount, Integer id, String remark, Integer directBuy);

        //立即购买
        public abstract void cart_buy_now(String productItemId, String selectItemAmount,String id, String remark, String couponId, String isInvoice);


        //关注商品

        public abstract void goods_collect(String showloading, String id);

        //收藏列表

        public abstract void collect_list(String userId, String page);


        //转发
        public abstract void activity_forwarding(String type, String activityId, String link, String objectId);

        //分享保存
        public abstract void save_picture(String showloading, String shareId, String shareObject,  String shareType, String share_url);


    }


}
