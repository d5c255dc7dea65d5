/*
 * Fetches two brand counts for the view. get_brand_count calls LeftMenuModel with the view's
 * lifecycle binding. On code "0" it reads "new_count" and "trailer_count" as strings from the data
 * object and passes both to set_brand_count. Other codes show the server message as a toast.
 * Request errors map to getError(2) for Gson syntax failures and to 1 otherwise.
 */
package com.zenrivan.shop.main.tab1.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.main.tab1.contract.LeftMenuContract;
import com.zenrivan.shop.main.tab1.model.LeftMenuModel;
import com.zenrivan.shop.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class LeftMenuPresenter extends LeftMenuContract.Presenter {

    private LeftMenuModel model;

    private Context context;

    public LeftMenuPresenter(Context context) {
        this.model = new LeftMenuModel();
        this.context = context;
    }

    @Override
    public void get_brand_count() {
        // No arguments are needed; mView must be attached because bindLifecycle is called before
        // the request starts.
        model.get_brand_count(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (mView != null && getCode(json).equals("0")) {
                    try {
                        // Both keys must be present. If either is missing, getString throws, the
                        // exception is only logged, and set_brand_count is not called.
                        JSONObject jsonObject = new JSONObject(getData(json));
                        mView.set_brand_count(jsonObject.getString("new_count"), jsonObject.getString("trailer_count"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showShortToast(getMessage(json));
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
