/*
 * Lists, acts on and deletes activity material entries. Each call builds a URL from a
 * NameValuePair list and subscribes to the corresponding ApiService observable with both flags
 * false and an empty message.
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

public class HotPlayModel<T> extends BaseModel {
    /**
     * The activity id is sent under the key "id" in the URL parameters.
     */
    public void activity_material_list(Context context, String app_user_id, String activity_id, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("id", activity_id));
        String url = Api.getUrl(Api.WsMethod.activity_material_list, params);
        super.subscribe(context, Api.getApiService().activity_material_list(url, app_user_id, activity_id), observerResponseListener, bindLifecycle, false, false, "");

    }

    /**
     * The id argument is sent under the key "goods_id", together with a picture URL string; the
     * service receives id in the same position.
     */
    public void activity_material_action(Context context, String app_user_id, String id, String pic_url, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("goods_id", id));
        params.add(new BasicNameValuePair("pic_url", pic_url));
        String url = Api.getUrl(Api.WsMethod.activity_material_action, params);
        super.subscribe(context, Api.getApiService().activity_material_action(url, app_user_id, id, pic_url), observerResponseListener, bindLifecycle, false, false, "");
    }

    /**
     * Here id is sent under the key "id", unlike activity_material_action.
     */
    public void activity_material_delete(Context context, String app_user_id, String id, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("id", id));
        String url = Api.getUrl(Api.WsMethod.activity_material_delete, params);
        super.subscribe(context, Api.getApiService().activity_material_delete(url, app_user_id, id), observerResponseListener, bindLifecycle, false, false, "");
    }
}
