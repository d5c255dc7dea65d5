/*
 * Sends the commission request for one user. It builds an app_user_id parameter list for
 * Api.getUrl, passes the id again as a separate argument to the service call, and hands the
 * resulting observable to BaseModel.subscribe together with the caller's transformer and response
 * listener.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CommissionModel<T> extends BaseModel {
    public void shop_my_commission(Context context, String app_user_id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        subscribe(context, Api.getApiService().shop_my_commission(Api.getUrl(Api.WsMethod.shop_my_commission, params), app_user_id), listener, transformer, false, false, "正在加载...");
    }

}
