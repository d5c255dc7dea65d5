/*
 * Builds and subscribes to the two address requests. Each call puts its arguments into name/value
 * pairs that Api.getUrl turns into the request URL, passes the same values again as separate
 * service arguments, and hands the observable to BaseModel.subscribe with the caller's transformer
 * and listener.
 */
package com.zenrivan.shop.main.tab5.activity.address;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AddressListModel<T> extends BaseModel {
    public void get_address_list(Context context, Integer page_no, String app_user_id, ObservableTransformer<T, T> transformer, ObserverResponseListener responseListener) {
        List<NameValuePair> params = new ArrayList<>();
        // page_no is sent as its decimal string, so 2 becomes "2"; a null page_no fails in the
        // unboxing here.
        params.add(new BasicNameValuePair("page_no", Integer.toString(page_no)));
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        subscribe(context, Api.getApiService().user_get_address_list(Api.getUrl(Api.WsMethod.user_get_address_list, params), page_no, app_user_id), responseListener, transformer, false, false, "正在加载...");
    }

    public void address_delete(Context context, String app_user_id, String entity_id, ObservableTransformer<T, T> transformer, ObserverResponseListener responseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("id", entity_id));
        // Same shape as the list call, except that the first boolean passed to subscribe is true
        // and the progress text differs.
        subscribe(context, Api.getApiService().user_address_delete(Api.getUrl(Api.WsMethod.user_address_delete, params), app_user_id, entity_id), responseListener, transformer, true, false, "正在处理...");
    }
}
