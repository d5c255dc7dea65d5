/*
 * Wraps four activity-forwarding web calls, each turning its arguments into a request URL and an
 * API observable, then handing both to the inherited subscribe. The same pattern runs in every
 * method: a NameValuePair list goes only to Api.getUrl, while the raw values go again to the
 * matching ApiService method. Adding a field therefore means changing both places. The call type T
 * comes from the caller's lifecycle transformer.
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

public class BatchForwardModel<T> extends BaseModel {
    /**
     * Requests one page of an activity's goods; the activity id goes under the key "id".
     */
    public void activity_goods_list(Context context, String app_user_id, String id, String page_no, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("page_no", page_no));
        // The parameter list feeds only URL building; the service call below receives the same
        // values separately, in its own argument order.
        String url = Api.getUrl(Api.WsMethod.activity_goods_list, params);
        // The first flag is false here and in activity_goods_forward_log, and true in the
        // batch-forward and delete-forward calls. All four methods in this class pass true as the
        // second flag, along with a non-empty message string.
        super.subscribe(context, Api.getApiService().activity_goods_list(url, app_user_id, id, page_no), observerResponseListener, bindLifecycle, false, true, "正在加载...");
    }

    /**
     * Sends type, goods, price and activity together in one forward request; all five values are
     * plain strings, passed through unchanged.
     */
    public void activity_batch_forward(Context context, String type, String app_user_id, String goods_id, String price, String activity_id, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("goods_id", goods_id));
        params.add(new BasicNameValuePair("price", price));
        params.add(new BasicNameValuePair("activity_id", activity_id));
        String url = Api.getUrl(Api.WsMethod.activity_batch_forward, params);
        super.subscribe(context, Api.getApiService().activity_batch_forward(url, type, app_user_id, goods_id, price, activity_id), observerResponseListener, bindLifecycle, true, true, "正在加载...");
    }

    /**
     * Needs only the user and activity ids; its flags match those of activity_batch_forward.
     */
    public void activity_delete_forward(Context context, String app_user_id, String activity_id, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("activity_id", activity_id));
        String url = Api.getUrl(Api.WsMethod.activity_delete_forward, params);
        super.subscribe(context, Api.getApiService().activity_delete_forward(url, app_user_id, activity_id), observerResponseListener, bindLifecycle, true, true, "正在加载...");
    }

    /**
     * Fetches a forward record for one goods item within an activity, using the same flags as
     * activity_goods_list.
     */
    public void activity_goods_forward_log(Context context, String app_user_id, String goods_id, String activity_id, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("goods_id", goods_id));
        params.add(new BasicNameValuePair("activity_id", activity_id));
        String url = Api.getUrl(Api.WsMethod.activity_goods_forward_log, params);
        super.subscribe(context, Api.getApiService().activity_goods_forward_log(url, app_user_id, goods_id, activity_id), observerResponseListener, bindLifecycle, false, true, "正在加载...");
    }
}
