/*
 * Declares requests to list a user's activities, load an activity's goods, request forwarding and
 * save pictures. The View receives forwarding as a string array and each of the other results as a
 * BaseListEntity.
 */
package com.zenrivan.shop.main.tab1.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface SelectSpecialForwardingContract {
    interface View extends BaseView {
        void activity_list(BaseListEntity mRecommendEntity);

        void activity_forwarding(String[] stringList);

        void save_picture(BaseListEntity mBaseListEntity);

        void get_activity_goods_list(BaseListEntity mBaseListEntity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<SelectSpecialForwardingContract.View> {
        public abstract void save_picture(String appUserId, String spec,String type,String cartIds,String activityId);

        public abstract void activity_list(String appUserId);

        public abstract void activity_forwarding(String appUserId, String id, String skuIds,String whereMap);

        public abstract void get_activity_goods_list(String skuId, String appUserId);
    }
}
