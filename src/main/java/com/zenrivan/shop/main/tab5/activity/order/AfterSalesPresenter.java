/*
 * Runs the after-sales list request through the model and turns each outcome into a view callback,
 * skipping all of them while mView is null. A reply whose code is "0" is parsed as a list of
 * AfterSaleEntity and passed to get_list; any other code gives getError(2).
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.AfterSaleEntity;

public class AfterSalesPresenter extends AfterSalesContract.Presenter {
    private AfterSalesModel model = new AfterSalesModel<>();
    private Context context;

    public AfterSalesPresenter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public void get_list(String appUserId, String status, String pageNo) {
        model.get_list(context, appUserId, status, pageNo, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null) {
                    if (getCode(s).equals("0")) {
                        BaseListEntity entity = (BaseListEntity) getObject(s, new TypeToken<BaseListEntity<AfterSaleEntity>>() {
                        }.getType());
                        mView.get_list(entity);

                    } else {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // A JSON syntax error counts as error 2, like a bad reply code; any other
                    // failure is error 1, which the fragment shows as the error view.
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);//接口失败
                    }
                }
            }
        });
    }
}
