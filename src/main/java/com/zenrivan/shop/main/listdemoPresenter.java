/*
 * Forwards page requests to listdemoModel and turns each response into a call on the attached
 * view: a parsed BaseListEntity on success, and getError with 1 or 2 otherwise.
 */
package com.zenrivan.shop.main;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.MiBeanDayListEntity;

public class listdemoPresenter extends listdemoContract.Presenter {

    private listdemoModel model;
    private Context context;
    public listdemoPresenter(Context context) {
        model = new listdemoModel();
        this.context = context;
    }

    @Override
    public void count_get_list(String type, String to_user_id, String page_no) {
        // mView.bindLifecycle() is called as the request starts, so a view must be attached at
        // that moment; the callbacks check mView again because the view may be gone by the time
        // the response arrives.
        model.count_get_list(context,
                type, to_user_id, page_no,
                mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String resPonse) {
                        if (mView != null) {
                            String code = getCode(resPonse);
                            // Only code "0" is parsed, and any other code reports error 2. The
                            // TypeToken keeps the MiBeanDayListEntity element type, which a plain
                            // class literal would lose to erasure.
                            if (code.equals("0")) {
                                BaseListEntity entity = (BaseListEntity) getObject(resPonse, new TypeToken<BaseListEntity<MiBeanDayListEntity>>() {
                                }.getType());
                                mView.count_get_list(entity);
                            } else
                                mView.getError(2);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            if (e instanceof JsonSyntaxException) {// 在本工程内部我们将数据接口返回异常归结为服务器异常
                                mView.getError(2);
                            } else {
                                // Every other Throwable reports 1, which the activity shows with
                                // mErrorView.
                                mView.getError(1);
                            }
                        }
                    }
                });
    }


}
