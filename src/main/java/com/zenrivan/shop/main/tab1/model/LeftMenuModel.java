/*
 * Fetches brand counts and pages of brand activities. Each request has its URL built from a
 * parameter list and goes through the inherited subscribe with both flags false and an empty
 * message.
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

public class LeftMenuModel<T> extends BaseModel {

    /**
     * Takes no parameters, so the URL is built from an empty list.
     */
    public void get_brand_count(Context context, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        String url = Api.getUrl(Api.WsMethod.activity_brand_count, params);
        super.subscribe(context, Api.getApiService().activity_brand_count(url), observerResponseListener, bindLifecycle, false, false, "");
    }

    /**
     * status and page_no are Integers unboxed by Integer.toString, so neither may be null. For
     * example, LeftMenuTrailerFragment's call of ("", 2, 1) yields "", "2" and "1" as parameter
     * values.
     */
    public void get_brand_list(Context context, String activity_name, Integer status, Integer page_no, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("activity_name", activity_name));
        params.add(new BasicNameValuePair("status", Integer.toString(status)));
        params.add(new BasicNameValuePair("page_no", Integer.toString(page_no)));
        String url = Api.getUrl(Api.WsMethod.activity_brand_list, params);
        super.subscribe(context, Api.getApiService().activity_brand_list(url, activity_name, status, page_no), observerResponseListener, bindLifecycle, false, false, "");
    }

}
