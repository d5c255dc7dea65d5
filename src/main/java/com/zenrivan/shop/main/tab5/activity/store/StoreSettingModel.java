/*
 * Issues the three store settings requests. Each method puts its arguments into a name-value list
 * and lets Api.getUrl build the request URL from the method name and that list. It passes the same
 * values to the matching ApiService call and hands the result to BaseModel.subscribe, along with
 * the caller's listener, lifecycle transformer and a progress message.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StoreSettingModel<T> extends BaseModel {

    public void shop_get_data(Context context, String app_user_id, ObservableTransformer<T, T> lifecycle, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        subscribe(context, Api.getApiService().shop_get_data(Api.getUrl(Api.WsMethod.shop_get_data,params), app_user_id), listener, lifecycle, false, false, "正在加载...");
    }

    /**
     * Values must arrive in the order is_contact, wechat_id, shop_logo, wechat_qrcode,
     * app_user_id, shopname. All are plain strings, so swapping the logo and QR code would store
     * each under the other's name without any error.
     */
    public void shop_shop_action(Context context, String is_contact, String wechat_id, String shop_logo, String wechat_qrcode, String app_user_id, String shopname,ObservableTransformer<T, T> lifecycle, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("is_contact", is_contact));
        params.add(new BasicNameValuePair("wechat_id", wechat_id));
        params.add(new BasicNameValuePair("shop_logo", shop_logo));
        params.add(new BasicNameValuePair("wechat_qrcode", wechat_qrcode));
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("shop_name",shopname));
        subscribe(context, Api.getApiService().shop_shop_action(Api.getUrl(Api.WsMethod.shop_shop_action,params), is_contact, wechat_id, shop_logo, wechat_qrcode, app_user_id,shopname), listener, lifecycle, true, false, "正在加载...");
    }

    /**
     * file_contents is the whole Base64 image. It goes into the parameter list for getUrl and is
     * also passed as its own argument.
     */
    public void files_upload(Context context, String file_contents, ObservableTransformer<T, T> lifecycle, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("file_contents", file_contents));
        subscribe(context, Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload,params), file_contents), listener, lifecycle, true, true, "正在提交...");
    }
}
