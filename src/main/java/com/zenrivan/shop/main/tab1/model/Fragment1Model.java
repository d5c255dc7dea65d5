/*
 * Groups four catalogue requests: categories, hot searches, a filtered goods list and a lookup by
 * barcode. Each builds its URL with Api.getUrl from a NameValuePair list and subscribes to the
 * matching ApiService observable with both flags false and an empty message.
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

public class Fragment1Model<T> extends BaseModel {
    /**
     * This request takes no parameters, so an empty list is still passed to build the URL.
     */
    public void get_category_list(Context context, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        String url = Api.getUrl(Api.WsMethod.activity_category_list, params);
        super.subscribe(context, Api.getApiService().activity_category_list(url), observerResponseListener, bindLifecycle, false, false, "");
    }

    /**
     * Like get_category_list, it sends no parameters beyond what Api.getUrl adds.
     */
    public void goods_hot_search(Context context, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        String url = Api.getUrl(Api.WsMethod.goods_hot_search, params);
        super.subscribe(context, Api.getApiService().goods_hot_search(url), observerResponseListener, bindLifecycle, false, false, "");
    }

    /**
     * All five filters are strings and go into the URL in the same order as in the service call,
     * so keep the two lists aligned when adding one.
     */
    public void goods_get_list(Context context, String sort_id, String page_no, String app_user_id, String keyword, String attributes_value, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("sort_id", sort_id));
        params.add(new BasicNameValuePair("page_no", page_no));
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("keyword", keyword));
        params.add(new BasicNameValuePair("attributes_value", attributes_value));
        String url = Api.getUrl(Api.WsMethod.goods_get_list, params);
        super.subscribe(context, Api.getApiService().goods_get_list(url, sort_id, page_no, app_user_id, keyword, attributes_value), observerResponseListener, bindLifecycle, false, false, "");
    }

    /**
     * A single barcode is the only parameter; it is passed through unchanged.
     */
    public void goods_screen_goods(Context context, String barcode, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("barcode", barcode));
        String url = Api.getUrl(Api.WsMethod.goods_screen_goods, params);
        super.subscribe(context, Api.getApiService().goods_screen_goods(url, barcode), observerResponseListener, bindLifecycle, false, false, "");

    }
}
