/*
 * Builds two requests for the balance screen: a paged money log and the recharge list. Each puts
 * its values in the URL pairs and again in the service call and runs it through
 * BaseModel.subscribe with both flags false and an empty message string.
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

/**
 * Both methods send app_user_id; the money log also sends the page number.
 */
public class MyBalanceModel<T> extends BaseModel {

    /**
     * 代理提现
     *
     * @param context
     * @param uid
     * @param o
     * @param listener
     */
    public void user_get_money_log(final Context context, String uid, String page_no, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        // page_no is passed as text, so callers convert the page number themselves.
        List<NameValuePair> orderPairs = new ArrayList<>();
        orderPairs.add(new BasicNameValuePair("app_user_id", uid));
        orderPairs.add(new BasicNameValuePair("page_no", page_no));
        // The user id and page number go to the service in the same order as the pairs.
        subscribe(context, Api.getApiService().user_get_money_log(Api.getUrl(Api.WsMethod.user_get_money_log, orderPairs), uid, page_no), listener, o, false, false, "");
    }

    /**
     * 我的余额
     *
     * @param context
     * @param uid
     * @param o
     * @param listener
     */
    public void user_recharge_list(final Context context, String uid, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        // Same request as user_recharge_list in MyGoldCoinModel and RechargeModel: only
        // app_user_id is sent.
        List<NameValuePair> orderPairs = new ArrayList<>();
        orderPairs.add(new BasicNameValuePair("app_user_id", uid));
        subscribe(context, Api.getApiService().user_recharge_list(Api.getUrl(Api.WsMethod.user_recharge_list, orderPairs), uid), listener, o, false, false, "");
    }
}
