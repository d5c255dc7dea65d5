/*
 * Runs the after-sale list request for its view: it calls the model with the view's lifecycle
 * transformer, then turns the string response into either a parsed list or an error code. Code 2
 * means the response code was not "0" or the body failed JSON parsing; 1 means any other failure.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.StoreOrderAfterSaleEntity;

/**
 * Description：售后单列表
 */

public class StoreOrderAfterSalePresenter extends StoreOrderAfterSaleContract.Presenter {

    private Context context;
    private StoreOrderAfterSaleModel model = new StoreOrderAfterSaleModel();

    public StoreOrderAfterSalePresenter(Context context) {
        this.context = context;
    }

    // 店主后台-售后单列表
    @Override
    public void shop_after_list(String app_user_id, String status, String pageNo) {
        // A view must be attached before calling this, because mView is dereferenced here to get
        // bindLifecycle.
        model.shop_after_list(context, app_user_id, status, pageNo, ((StoreOrderAfterSaleContract.View) mView).bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Callbacks run after the request returns, so each checks mView before using it.
                if (mView != null) {
                    if (mView != null && getCode(response).equals("0")) {
                        TypeToken<BaseListEntity<StoreOrderAfterSaleEntity>> typeToken = new TypeToken<BaseListEntity<StoreOrderAfterSaleEntity>>() {
                        };
                        BaseListEntity infoEntity = (BaseListEntity) getObject(response, typeToken.getType());
                        mView.shop_after_list(infoEntity);
                    } else {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

}
