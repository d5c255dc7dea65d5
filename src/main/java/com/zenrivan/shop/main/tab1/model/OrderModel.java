/*
 * Builds the two checkout requests for an order. Each method packs its string arguments into a
 * name/value list and gives that list to Api.getUrl along with a WsMethod constant. It then passes
 * the resulting URL and the same arguments to the matching ApiService call, and hands the
 * observable to the inherited subscribe with the caller's transformer and listener. Results reach
 * the caller only through ObserverResponseListener, never as a return value.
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

public class OrderModel<T>  extends BaseModel {

    /**
     * The four values appear twice: once in the URL list and once as separate arguments to
     * cart_confirm_order. A new parameter must be added in both places, in the same order.
     */
    public void confirm_order(Context context, String app_user_id, String coins, String address_id, String id,ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("app_user_id", app_user_id));
        list.add(new BasicNameValuePair("coins", coins));
        list.add(new BasicNameValuePair("address_id", address_id));
        list.add(new BasicNameValuePair("id", id));
        // Passes false as the first boolean to subscribe, whereas create_order passes true. The
        // second flag and the empty string are the same in both methods.
        subscribe(context, Api.getApiService().cart_confirm_order(Api.getUrl(Api.WsMethod.cart_confirm_order, list),app_user_id, coins, address_id, id), listener,transformer,false,false,"");
    }

    /**
     * This signature puts coins before app_user_id, while confirm_order puts app_user_id first, so
     * callers must match each method by position. The list and the service call below repeat this
     * coins-first order.
     */
    public void create_order(Context context,String coins, String app_user_id, String id, String address_id, String is_use_coins, String pay_type, String pay_password,ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> list = new ArrayList<>();
        list.add(new BasicNameValuePair("coins", coins));
        list.add(new BasicNameValuePair("app_user_id", app_user_id));
        list.add(new BasicNameValuePair("id", id));
        list.add(new BasicNameValuePair("address_id", address_id));
        list.add(new BasicNameValuePair("is_use_coins", is_use_coins));
        list.add(new BasicNameValuePair("pay_type", pay_type));
        list.add(new BasicNameValuePair("pay_password", pay_password));
        subscribe(context, Api.getApiService().cart_create_order(Api.getUrl(Api.WsMethod.cart_create_order, list),coins,app_user_id,id,address_id,is_use_coins,pay_type,pay_password), listener,transformer,true,false,"");
    }

}
