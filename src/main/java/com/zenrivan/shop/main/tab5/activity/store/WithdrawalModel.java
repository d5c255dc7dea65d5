/*
 * Builds and subscribes the two withdrawal requests through BaseModel. One loads the settings the
 * withdrawal form needs, and the other submits a withdrawal. Each one puts its parameters into a
 * name-value list used to build the endpoint URL, and also passes them as separate arguments to
 * the API service call.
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

public class WithdrawalModel<T> extends BaseModel {

    /**
     * The loading request sends only the user id.
     */
    public void shop_withdrawal_data(final Context context, final String app_user_id, final ObservableTransformer<T, T> transformer, ObserverResponseListener responseListener){
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));

        subscribe(context, Api.getApiService().shop_withdrawal_data(Api.getUrl(Api.WsMethod.shop_withdrawal_data, params),app_user_id)
                , responseListener,transformer,false,false,"正在加载...");
    }

    /**
     * The submit request sends the account id, the withdrawal type, the user id, the amount and
     * the payment password, all as strings and in that order.
     */
    public void shop_withdrawal_action(final Context context, String id, String type, String app_user_id,String money,String pay_password,
                                       final ObservableTransformer<T, T> transformer,ObserverResponseListener responseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("money", money));
        params.add(new BasicNameValuePair("pay_password", pay_password));

        // Unlike shop_withdrawal_data, this passes true as the first boolean flag to subscribe.
        // Both calls pass the same loading text.
        subscribe(context, Api.getApiService().shop_withdrawal_action(Api.getUrl(Api.WsMethod.shop_withdrawal_action, params),id,type,app_user_id,money,pay_password)
                , responseListener,transformer,true,false,"正在加载...");

    }
}
