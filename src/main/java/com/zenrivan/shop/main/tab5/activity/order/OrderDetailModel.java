/*
 * Sends the order-detail requests. Each method puts its arguments into a list of name/value pairs
 * and has Api.getUrl build a string from that list and a WsMethod constant. It then passes that
 * string, with the same raw arguments, to the matching ApiService call. BaseModel.subscribe runs
 * the request with the caller's transformer and reports the outcome to the listener. The type
 * parameter T serves only to type that transformer.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderDetailModel<T> extends BaseModel {

    public void get_data(Context context, Integer orderId, String app_user_id,
                         ObservableTransformer<T, T> transformer, ObserverResponseListener listener)
    {
        List<NameValuePair> params = new ArrayList<>();
        // Integer.toString unboxes orderId, so a null orderId throws NullPointerException here,
        // before any request is built.
        params.add(new BasicNameValuePair("id", Integer.toString(orderId)));
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        String sign = Api.getUrl(Api.WsMethod.order_get_data, params);
        // get_data passes false as subscribe's first flag, where the two action methods pass true.
        // All three pass true as the second flag, along with the same message string.
        subscribe(context, Api.getApiService().order_get_data(sign, orderId, app_user_id), listener, transformer, false, true, "正在加载...");
    }

    public void address_action(Context context, String address_id, String app_user_id, String id,
                         ObservableTransformer<T, T> transformer, ObserverResponseListener listener)
    {
        // The list repeats exactly the values passed to order_address_action below, so a change to
        // one argument has to be made in both places.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("address_id", address_id));
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("id", id));
        String sign = Api.getUrl(Api.WsMethod.order_address_action, params);
        subscribe(context, Api.getApiService().order_address_action(sign, address_id, app_user_id, id), listener, transformer, true, true, "正在加载...");
    }

    public void order_goods_action(Context context, String app_user_id, String id, String goods_id, String attributes, String remark, String type,
                         ObservableTransformer<T, T> transformer, ObserverResponseListener listener)
    {
        // All six arguments are added whatever their values, in the same order the service call
        // receives them.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("goods_id", goods_id));
        params.add(new BasicNameValuePair("attributes", attributes));
        params.add(new BasicNameValuePair("remark", remark));
        params.add(new BasicNameValuePair("type", type));
        String sign = Api.getUrl(Api.WsMethod.order_order_goods_action, params);
        subscribe(context, Api.getApiService().order_order_goods_action(sign, app_user_id, id, goods_id, attributes, remark, type), listener, transformer, true, true, "正在加载...");
    }

}
