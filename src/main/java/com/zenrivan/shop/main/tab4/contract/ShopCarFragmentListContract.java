/*
 * Declares the view and presenter pair for the cart goods-list tab. get_list delivers one page of
 * cart items together with the paging data and a String array of totals. Every Presenter request
 * takes only String arguments, including page numbers, counts and states, so callers convert
 * numbers to text before calling.
 */
package com.zenrivan.shop.main.tab4.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.ShoppingCartEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface ShopCarFragmentListContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();

        /**
         * The list, the page data and the totals arrive in one call so the view can update them
         * together.
         */
        void get_list(List<ShoppingCartEntity> data, BaseListEntity.DataBean.PageBean page, String[] totalPrice);

        void updateUI(String msg);

        void deleteAfter(String msg);
    }

    abstract class Presenter extends BasePresenter<ShopCarFragmentListContract.View> {

        //获取购物车列表
        public abstract void cart_get_list(String userId, String page);

        //修改数量
        public abstract void cart_readd(String id, String count);

        public abstract void cart_add_remark(String id, String remark, String type);

        //选中全部
        public abstract void cart_select_all(String id);

        //确认选中状态
        public abstract void cart_check_status(String id, String state);

        //取消选中全部
        public abstract void cart_cancel_select_all(String id);

        //选中某一活动全部商品
        public abstract void cart_select_activity_all(String id, String shop_id);

        //取消选中某一活动全部商品
        public abstract void cart_cancel_activity_all(String id, String shop_id);

        //删除购物车
        public abstract void cart_cart_delete(String id, String cart_id);

    }


}
