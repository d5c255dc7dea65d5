/*
 * Builds and starts the two bank card account requests. Each method collects its arguments into a
 * name/value list, which goes to Api.getUrl with the method name. The same values are also passed
 * one by one to the service call. The resulting observable is handed to BaseModel.subscribe with
 * the caller's transformer, listener and a loading message.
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

public class AddCardAccountModel<T> extends BaseModel {



    public void shop_get_bank_account_data(Context context, String app_user_id, String id, ObservableTransformer<T, T> observableTransformer,
                                           ObserverResponseListener responseListener) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("id", id));
        subscribe(context, Api.getApiService().shop_get_bank_account_data
                (Api.getUrl(Api.WsMethod.shop_get_bank_account_data, params),app_user_id,id), responseListener, observableTransformer, false, false, "正在加载...");
    }

    public void shop_bank_action(Context context, String app_user_id, String name, String bank_card, String bank_name, String phone, String id, ObservableTransformer<T, T> observableTransformer,
                                 ObserverResponseListener responseListener) {
        // The keys match the server's parameter names, and the list follows the service call's
        // argument order.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("bank_card", bank_card));
        params.add(new BasicNameValuePair("bank_name", bank_name));
        params.add(new BasicNameValuePair("phone", phone));
        // The id may be empty when no existing account was loaded on the screen.
        params.add(new BasicNameValuePair("id", id));
        // The save call passes true as the first subscribe flag, while the fetch above passes
        // false.
        subscribe(context, Api.getApiService().shop_bank_action
                (Api.getUrl(Api.WsMethod.shop_bank_action, params),app_user_id, name, bank_card, bank_name, phone, id), responseListener, observableTransformer, true, false, "正在加载...");
    }
}
