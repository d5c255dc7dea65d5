/*
 * Builds and starts the two network requests for the add-account screen. Each method puts its
 * arguments into a name/value list and passes that list, with the method name, to Api.getUrl. It
 * also passes the same values directly to the matching service call. It then hands the resulting
 * observable to BaseModel.subscribe, together with the caller's lifecycle transformer and
 * listener.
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

public class AddAliayAccountModel<T> extends BaseModel {



    public void shop_get_ali_account_data(Context context, String app_user_id, String id, ObservableTransformer<T, T> observableTransformer,
                                          ObserverResponseListener responseListener) {
        // The order of the list matches the order of the arguments given to the service call
        // below.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("id", id));
        subscribe(context, Api.getApiService().shop_get_ali_account_data
                (Api.getUrl(Api.WsMethod.shop_get_ali_account_data, params),app_user_id,id), responseListener, observableTransformer, false, false, "正在加载...");
    }

    public void shop_ali_action(Context context, String id, String app_user_id, String name, String account, ObservableTransformer<T, T> observableTransformer,
                                ObserverResponseListener responseListener) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("account", account));
        // Same shape as the fetch above, except that the first boolean passed to subscribe is true
        // here and false there.
        subscribe(context, Api.getApiService().shop_ali_action
                (Api.getUrl(Api.WsMethod.shop_ali_action, params),id,app_user_id, name,account), responseListener, observableTransformer, true, false, "正在加载...");
    }
}
