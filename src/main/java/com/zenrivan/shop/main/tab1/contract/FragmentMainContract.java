/*
 * Declares requests for banners, an activity list, an appointment and share data for forwarding,
 * each with a matching View callback. Banners arrive together with a brand id, a brand name and an
 * activity id, and the appointment result arrives as plain text.
 */
package com.zenrivan.shop.main.tab1.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.ShareEntity;

import io.reactivex.ObservableTransformer;

public interface FragmentMainContract {
    interface View extends BaseView {
        void banner_get_list(BaseListEntity bannerList,String brandId,String brandName,String activityId);

        void activity_appointment(String result);

        void activity_get_list(BaseListEntity recommendEntity);

        void forward_activity(ShareEntity share);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<FragmentMainContract.View> {
        public abstract void activity_appointment(String userId, String activityId);

        public abstract void banner_get_list(Integer position, String appUserId);

        /**
         * Paging parameters mix types: page and pageSize are strings while page1 is an Integer, so
         * each must be passed in its own form.
         */
        public abstract void activity_get_list(String page, Integer page1, String pageSize);

        public abstract void activity_forward_activity(String activityId,String forwardId,String goodsId,String cartIds,String paySource,String type);
    }
}
