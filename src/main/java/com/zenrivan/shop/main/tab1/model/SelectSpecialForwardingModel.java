/*
 * Issues three activity-related requests, all built the same way. The arguments are collected as
 * name/value pairs and turned into a URL with Api.getUrl and a WsMethod constant. The matching
 * ApiService method is called with that URL and the raw arguments, and the observable goes to the
 * inherited subscribe. No state is kept between calls, and each result reaches the caller only
 * through the supplied listener, bound by the given transformer.
 */
package com.zenrivan.shop.main.tab1.model;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class SelectSpecialForwardingModel<T> extends BaseModel {

    /**
     * Sends only the user id. It passes false as the first subscribe flag, while save_picture and
     * activity_get_activity_goods_list pass true.
     */
    public void activity_list(Context context, String app_user_id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("app_user_id", app_user_id));
        subscribe(context, Api.getApiService().activity_activity_list(Api.getUrl(Api.WsMethod.activity_activity_list, list),app_user_id), listener,transformer,false,false,"");
    }

    /**
     * The five values go into the URL list and the service call in the same order: app_user_id,
     * goods_id, id, type, price. Keep the two aligned when changing either one.
     */
    public void save_picture(Context context, String app_user_id, String goods_id, String id, String type, String price, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("app_user_id", app_user_id));
        list.add(new BasicNameValuePair("goods_id", goods_id));
        list.add(new BasicNameValuePair("id", id));
        list.add(new BasicNameValuePair("type", type));
        list.add(new BasicNameValuePair("price", price));
        subscribe(context, Api.getApiService().activity_save_picture(Api.getUrl(Api.WsMethod.activity_save_picture, list),app_user_id,goods_id,id,type,price), listener,transformer,true,false,"");
    }

    /**
     * Takes only the user id and an id. This is the same pair that BatchForwardPresenter's goods
     * list sends, plus a page argument there.
     */
    public void activity_get_activity_goods_list(Context context, String app_user_id, String id, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("app_user_id", app_user_id));
        list.add(new BasicNameValuePair("id", id));
        subscribe(context, Api.getApiService().activity_get_activity_goods_list(Api.getUrl(Api.WsMethod.activity_get_activity_goods_list, list),app_user_id,id), listener,transformer,true,false,"");
    }
}
