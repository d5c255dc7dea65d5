/*
 * Declares the view and presenter halves for batch forwarding. The presenter asks for activity
 * goods, batch forwarding, forward deletion, share data and a forward log. The View receives goods
 * lists, forwarding strings, a ShareEntity and plain update signals, and every presenter argument
 * is a String.
 */
package com.zenrivan.shop.main.tab1.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.ShareEntity;

import io.reactivex.ObservableTransformer;

public interface BatchForwardContract {
    interface View extends BaseView {
        void get_goods_list(BaseListEntity mRecommendEntity);

        void updateUI();

        void batch_forward(String[] stringList,String str);

        void forward_activity(ShareEntity mShareEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();

        /**
         * Unlike the presenter method of the same name, which takes three ids, this callback has
         * no parameters, so it can carry no result data back to the view.
         */
        void activity_goods_forward_log();
    }

    abstract class Presenter extends BasePresenter<BatchForwardContract.View> {
        public abstract void activity_goods_list(String userId,String scene,String activityGoodsIds);

        public abstract void activity_batch_forward(String cartId, String remark,String activityId,String materialId,String paySource);

        public abstract void activity_delete_forward(String appUserId, String forwardId);

        public abstract void activity_forward_activity(String activityId,String forwardId,String goodsId,String cartIds,String paySource,String type);

        public abstract void activity_goods_forward_log(String activityId, String activityGoodsId,String goodsId);
    }
}
