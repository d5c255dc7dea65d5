/*
 * Presenter that loads the screening attributes for an id and hands them to its view.
 * activity_screen_list sends the user id and the id through GoodsChooseModel, bound with the
 * view's lifecycle. A reply with code "0" is deserialised whole as
 * BaseListEntity<AttributesEntity> and delivered through screen_list.
 */
package com.zenrivan.shop.main.tab1.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.AttributesEntity;
import com.zenrivan.shop.main.tab1.contract.GoodsChooseContract;
import com.zenrivan.shop.main.tab1.model.GoodsChooseModel;

public class GoodsChoosePresenter extends GoodsChooseContract.Presenter {

    private GoodsChooseModel model;
    private Context context;

    public GoodsChoosePresenter(Context context) {
        this.model=new GoodsChooseModel();
        this.context=context;
    }

    @Override
    public void activity_screen_list(String app_user_id, String id) {
        model.activity_screen_list(context, app_user_id, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String httpResultBean) {
                if (mView != null) {
                    if (mView != null) {
                        if (getCode(httpResultBean).equals("0")){
                            BaseListEntity<AttributesEntity> baseListEntity = getObject(httpResultBean, new TypeToken<BaseListEntity<AttributesEntity>>() {}.getType());
                            mView.screen_list(baseListEntity);
                        }
                        else{
                            // A non-zero code gives getError(2) with no toast, the same value
                            // onError uses for a Gson parse error.
                            mView.getError(2);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) {
                    // JsonSyntaxException maps to 2, and any other throwable maps to 1.
                    if(throwable instanceof JsonSyntaxException){
                        mView.getError(2);
                    }
                    else {
                        mView.getError(1);
                    }
                }
            }
        });
    }
}
