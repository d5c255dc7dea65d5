/*
 * Loads activity and banner pages and sends two user actions on an activity, booking and
 * forwarding it. Each method puts its arguments into a NameValuePair list for Api.getUrl and
 * passes the same values to the ApiService method, then calls the inherited subscribe. The two
 * read calls pass false as the first flag; the two action calls pass true.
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

public class FragmentMainModel<T> extends BaseModel {
    /**
     * page_no is an Integer: Integer.toString unboxes it, so a null page throws
     * NullPointerException before any request is made. The service itself receives the Integer as
     * is.
     */
    public void get_activity_list(Context context, String app_user_id, Integer page_no, String activity_category, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        // For example, page_no 3 becomes the string "3" in the URL parameters.
        params.add(new BasicNameValuePair("page_no", Integer.toString(page_no)));
        params.add(new BasicNameValuePair("activity_category", activity_category));
        String url = Api.getUrl(Api.WsMethod.activity_get_list, params);
        super.subscribe(context, Api.getApiService().activity_get_list(url, app_user_id, page_no, activity_category), observerResponseListener, bindLifecycle, false, false, "");
    }

    /**
     * Same unboxing rule as get_activity_list: page_no must not be null.
     */
    public void get_banner_list(Context context, Integer page_no, String app_user_id, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("page_no", Integer.toString(page_no)));
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        // The WsMethod and service method are both named bnnner_get_list; the name must match
        // those members exactly as spelled.
        String url = Api.getUrl(Api.WsMethod.bnnner_get_list, params);
        super.subscribe(context, Api.getApiService().bnnner_get_list(url, page_no, app_user_id), observerResponseListener, bindLifecycle, false, false, "");

    }

    /**
     * The activity id goes under the key "id"; this action passes true as the first flag.
     */
    public void activity_appointment(Context context, String app_user_id, String id, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("id", id));
        String url = Api.getUrl(Api.WsMethod.activity_appointment, params);
        super.subscribe(context, Api.getApiService().activity_appointment(url, app_user_id, id), observerResponseListener, bindLifecycle, true, false, "");
    }

    /**
     * Sends six string fields for forwarding an activity; their order in the URL list matches the
     * order in the service call.
     */
    public void activity_forward_activity(Context context, String app_user_id, String id, String is_stockout, String price, String type, String is_reserve, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("is_stockout", is_stockout));
        params.add(new BasicNameValuePair("price", price));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("is_reserve", is_reserve));
        String url = Api.getUrl(Api.WsMethod.activity_forward_activity, params);
        super.subscribe(context, Api.getApiService().activity_forward_activity(url, app_user_id, id, is_stockout, price, type, is_reserve), observerResponseListener, bindLifecycle, true, false, "");
    }
}
