/*
 * Builds and starts the two store requests. Each method puts its arguments into a name-value list
 * for Api.getUrl, also passes them straight to the matching ApiService method, and hands the
 * resulting call to the base class's subscribe. The caller supplies the listener and the lifecycle
 * transformer.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @package com.zenrivan.shop.main.tab5.activity.store
 */

public class MyStoreModel<T> extends BaseModel {
    public void shop_my_shop(Context context, String app_user_id, ObservableTransformer<T, T> transformer,
                             ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        // The user id goes both into the URL parameters and into the service call itself.
        Observable call_shop_my_shop = Api.getApiService().shop_my_shop(Api.getUrl(Api.WsMethod.shop_my_shop, params), app_user_id);
        // The two false flags and the loading text are passed to subscribe unchanged; both
        // requests use the same settings.
        subscribe(context, call_shop_my_shop, listener, transformer, false, false, "正在加载...");
    }
    public void shop_share_shop(Context context, String app_user_id, String type, ObservableTransformer<T, T> transformer,
                             ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        // type comes from the activity's mType and selects which share data the server returns.
        params.add(new BasicNameValuePair("type", type));
        Observable call_shop_share_shop = Api.getApiService().shop_share_shop(Api.getUrl(Api.WsMethod.shop_share_shop, params), app_user_id,type);
        subscribe(context, call_shop_share_shop, listener, transformer, false, false, "正在加载...");
    }
}
