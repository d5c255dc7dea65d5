/*
 * Builds the two statement requests of the account section: viewing and downloading. Each method
 * puts its arguments into a NameValuePair list for Api.getUrl, passes the same values again to the
 * matching service method, and hands the call to BaseModel.subscribe with the listener and
 * transformer. The download call passes true as the first of the two flags and the view call
 * passes false; both pass an empty message string.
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

public class CheckBillModel<T> extends BaseModel {
    /**
     * 查看对账单
     *
     * @param context
     * @param id
     * @param o
     * @param listener
     */
    public void user_get_statements(final Context context, String id, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        // Only the user id is sent; it goes both into the URL pairs and to the service method.
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("app_user_id", id));
        // Both flags are false and the message string is empty.
        subscribe(context, Api.getApiService().user_get_statements(Api.getUrl(Api.WsMethod.user_get_statements, pairs), id), listener, o, false, false, "");
    }

    /**
     * 下载对账单
     *
     * @param context
     * @param id
     * @param type
     * @param start_time
     * @param end_time
     * @param o
     * @param listener
     */
    public void user_download_statements(final Context context, String id, String type, String start_time, String end_time, String brand_name, String status, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("start_time", start_time));
        pairs.add(new BasicNameValuePair("end_time", end_time));
        pairs.add(new BasicNameValuePair("type", type));
        pairs.add(new BasicNameValuePair("app_user_id", id));
        pairs.add(new BasicNameValuePair("brand_name", brand_name));
        pairs.add(new BasicNameValuePair("status", status));
        // The six values appear both in the pairs list and as service arguments, so adding or
        // removing a parameter means changing both lists and the service method's signature
        // together.
        subscribe(context, Api.getApiService().user_download_statements(Api.getUrl(Api.WsMethod.user_download_statements, pairs), id, type, start_time, end_time, brand_name, status), listener, o, true, false, "");
    }

}
