/*
 * Connects the order-list view to the model. Each call forwards to the model with the view's
 * lifecycle transformer and a listener that turns the outcome into view calls. A response with
 * code "0" is parsed into BaseListEntity<StoreOrderEntity> and delivered to the view. Any other
 * code, or a JSON syntax error, becomes getError(2), and any other failure becomes getError(1).
 * Callbacks are skipped when mView is null.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.StoreOrderEntity;

import java.lang.reflect.Type;

public class StoreOrderListPresenter extends StoreOrderListContract.Presenter {

    private StoreOrderListModel model;
    private Context context;

    public StoreOrderListPresenter(Context context) {
        // Each presenter makes its own model and keeps the context to pass with every request.
        model = new StoreOrderListModel();
        this.context = context;
    }

    @Override
    public void shop_order_list(String appUserId,String status, String page_no) {
        model.shop_order_list(context,appUserId,status,page_no,
                mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (null != mView) {
                    if (null == mView) {
                        return;
                    }
                    // The code is compared as the string "0"; any other value counts as a data
                    // error.
                    if (getCode(response).equals("0")) {
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // can parse the list rows as StoreOrderEntity.
                        Type type = new TypeToken<BaseListEntity<StoreOrderEntity>>() {
                        }.getType();
                        BaseListEntity data = (BaseListEntity) getObject(response, type);
                        mView.shop_order_list(data);
                    } else {

                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (null != mView) {
                    if (e instanceof JsonSyntaxException) {//json解析错误
                        // A parse failure is reported with code 2, like a bad response code, so
                        // the view shows the no-data view rather than the network error view.
                        mView.getError(2);
                    } else {
                        mView.getError(1);//1 网络异常
                    }
                }
            }
        });
    }



}
