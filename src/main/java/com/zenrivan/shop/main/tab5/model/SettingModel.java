/*
 * Sends two requests keyed only by app_user_id, one per WsMethod. Each follows the same path:
 * build the name-value pairs, let Api.getUrl form the URL, call the matching ApiService method,
 * and pass the Observable to the inherited subscribe with false, false flags. No state is shared
 * between the two calls.
 */
package com.zenrivan.shop.main.tab5.model;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SettingModel<T> extends BaseModel {

    public void user_clear_forward(Context context, String app_user_id, ObservableTransformer<T, T> trans, ObserverResponseListener mSubscriber){
        List<NameValuePair> pars = new ArrayList<>();
        pars.add(new BasicNameValuePair("app_user_id",app_user_id));
        String url = Api.getUrl(Api.WsMethod.user_clear_forward, pars);
        Observable observable = Api.getApiService().user_clear_forward(url,app_user_id);
        // The server's reply is not inspected here; the caller's listener decides what the result
        // means.
        subscribe(context, observable ,mSubscriber,trans,false,false,"");
    }

    public void user_is_set_pay_password(Context context, String app_user_id, ObservableTransformer<T, T> trans, ObserverResponseListener mSubscriber){
        List<NameValuePair> pars = new ArrayList<>();
        pars.add(new BasicNameValuePair("app_user_id",app_user_id));
        String url = Api.getUrl(Api.WsMethod.user_is_set_pay_password, pars);
        Observable observable = Api.getApiService().user_is_set_pay_password(url,app_user_id);
        // The same app_user_id goes both into the URL parameters and into the service call.
        subscribe(context, observable ,mSubscriber,trans,false,false,"");
    }
}
