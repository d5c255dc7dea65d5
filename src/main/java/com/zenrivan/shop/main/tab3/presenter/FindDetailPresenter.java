/*
 * Fetches a single found entry for a detail view. found_get_data passes the user id and entry id
 * to FindFragmentModel. On code "0" it parses only the data part of the reply, taken through
 * getData, into a FoundEntity and hands it to the view. Other codes and JSON parse failures report
 * error 2, and any other failure reports error 1.
 */
package com.zenrivan.shop.main.tab3.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.FoundEntity;
import com.zenrivan.shop.main.tab3.contract.FindDetailContract;
import com.zenrivan.shop.main.tab3.model.FindFragmentModel;

public class FindDetailPresenter extends FindDetailContract.Presenter {

    private FindFragmentModel model = new FindFragmentModel();
    private Context context;


    @Override
    public void found_get_data(String appUserId, String id) {
        // bindLifecycle is read from mView when the request starts, so the view has to be attached
        // by then.
        model.found_get_data(context, appUserId, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null) {
                    if (mView != null && getCode(s).equals("0")) {
                        FoundEntity entity = getObject(getData(s),new TypeToken<FoundEntity>() {}.getType());
                        mView.found_get_data(entity);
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

    public FindDetailPresenter(Context context) {
        this.context = context;
    }

}
