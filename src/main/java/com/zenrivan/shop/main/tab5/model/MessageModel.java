/*
 * Builds two message requests: the message home data, which sends only the user id, and a paged
 * message list, which also sends a type and page number. Each puts its values in the URL pairs and
 * again in the service call, then hands that to BaseModel.subscribe with both flags false and no
 * message text.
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

public class MessageModel<T> extends BaseModel {

    /**
     * 消息首页
     *
     * @param context
     * @param uid
     * @param o
     * @param listener
     */
    public void get_message_data(final Context context, String uid, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        // The single pair carries the user id under app_user_id.
        List<NameValuePair> orderPairs = new ArrayList<>();
        orderPairs.add(new BasicNameValuePair("app_user_id", uid));
        subscribe(context, Api.getApiService().message_get_message_data(Api.getUrl(Api.WsMethod.message_get_message_data, orderPairs), uid), listener, o, false, false, "");
    }

    /**
     * 消息类表
     *
     * @param context
     * @param uid
     * @param o
     * @param listener
     */
    public void get_message_list(final Context context, String uid, String type, String pageno, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        // Pairs are added as user id, type, page number, the same order as the service arguments.
        List<NameValuePair> orderPairs = new ArrayList<>();
        orderPairs.add(new BasicNameValuePair("app_user_id", uid));
        orderPairs.add(new BasicNameValuePair("type", type));
        orderPairs.add(new BasicNameValuePair("page_no", pageno));
        subscribe(context, Api.getApiService().message_message_list(Api.getUrl(Api.WsMethod.message_message_list, orderPairs), uid, type, pageno), listener, o, false, false, "");
    }

}
