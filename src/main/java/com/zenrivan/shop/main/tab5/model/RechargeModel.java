/*
 * Builds two recharge requests: the list of amounts that can be recharged, sending only the user
 * id, and the recharge itself, sending type, user id and amount. Each puts its values in the URL
 * pairs and again in the service call and runs it through BaseModel.subscribe.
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

public class RechargeModel<T> extends BaseModel {
    /**
     * 可充值金额列表
     *
     * @param context
     * @param uid
     * @param o
     * @param listener
     */
    public void user_recharge_list(final Context context, String uid, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        // Only app_user_id is sent, the same request the balance and coin models build.
        List<NameValuePair> orderPairs = new ArrayList<>();
        orderPairs.add(new BasicNameValuePair("app_user_id", uid));
        // Both flags are false and the message string is empty.
        subscribe(context, Api.getApiService().user_recharge_list(Api.getUrl(Api.WsMethod.user_recharge_list, orderPairs), uid), listener, o, false, false, "");
    }

    /**
     * 充值
     *
     * @param context
     * @param type
     * @param uid
     * @param money
     * @param o
     * @param listener
     */
    public void user_recharge(final Context context, String type, String uid, String money, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        // The amount is passed as text under money, together with type and app_user_id.
        List<NameValuePair> orderPairs = new ArrayList<>();
        orderPairs.add(new BasicNameValuePair("type", type));
        orderPairs.add(new BasicNameValuePair("app_user_id", uid));
        orderPairs.add(new BasicNameValuePair("money", money));
        // Passes true as the first flag, unlike the list request above, and an empty message
        // string.
        subscribe(context, Api.getApiService().user_recharge(Api.getUrl(Api.WsMethod.user_recharge, orderPairs), type, uid, money), listener, o, true, false, "");
    }

}
