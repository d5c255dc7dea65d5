/*
 * Defines both sides of the store settings screen: the view receives loaded shop data, the save
 * result and uploaded image URLs, while the presenter loads and saves by app user id and uploads a
 * Base64 image.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface StoreSettingContract {

    interface View extends BaseView{
        void shop_get_data(String qrcode, String logo, String wechatId, String isContact, String shopName);

        void updateUI();

        void imageUpload(String imgurl);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<StoreSettingContract.View> {

        public abstract void shop_get_data(String appUserId);

        public abstract void shop_shop_action(String isContact, String wechatId, String logo, String qrcode,String appUserId,String shopName);

        public abstract void files_upload(String imgstr);
    }
}
