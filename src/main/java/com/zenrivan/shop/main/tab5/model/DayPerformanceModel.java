/*
 * Requests one page of the personal results list: start and end time, type, user id and page
 * number go into the URL pairs and again to the service call, which BaseModel.subscribe runs with
 * the given listener and transformer.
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

public class DayPerformanceModel<T> extends BaseModel {
    /**
     * Every argument is a String, so callers convert the page number to text before calling.
     */
    public void person_get_results_list(final Context context, String start_time, String end_time, String type, String id, String pageno, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        List<NameValuePair> orderPairs = new ArrayList<>();
        orderPairs.add(new BasicNameValuePair("start_time", start_time));
        orderPairs.add(new BasicNameValuePair("end_time", end_time));
        orderPairs.add(new BasicNameValuePair("type", type));
        orderPairs.add(new BasicNameValuePair("app_user_id", id));
        orderPairs.add(new BasicNameValuePair("page_no", pageno));
        // Service arguments follow the method's own parameter order, which also matches the order
        // of the pairs.
        subscribe(context, Api.getApiService().person_get_results_list(Api.getUrl(Api.WsMethod.person_get_results_list, orderPairs), start_time, end_time, type, id, pageno), listener, o, false, false, "");
    }

}
