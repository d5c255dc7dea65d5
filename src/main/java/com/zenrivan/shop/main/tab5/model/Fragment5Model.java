/*
 * Fetches the user data shown on the fifth tab by sending only the user id, in the URL pairs and
 * to the service call, through BaseModel.subscribe.
 */
package com.zenrivan.shop.main.tab5.model;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Fragment5Model<T> extends BaseModel {
    /**
     * 5fragment的界面
     *
     * @param context
     * @param id
     */
    public void get_user_data(final Context context, String id, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        // The single pair carries the user id under app_user_id.
        List<NameValuePair> orderPairs = new ArrayList<>();
        orderPairs.add(new BasicNameValuePair("app_user_id", id));
        // Both flags are false and the message string is empty.
        subscribe(context, Api.getApiService().user_get_data(Api.getUrl(Api.WsMethod.user_get_data, orderPairs), id), listener, o, false, false, "");
    }
}
