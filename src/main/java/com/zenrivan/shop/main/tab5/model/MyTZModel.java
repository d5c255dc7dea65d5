/*
 * Builds two article requests, listing and deleting, each sending the user id and page number in
 * the URL pairs and again to the service call. Both run through BaseModel.subscribe with both
 * flags false and an empty message string.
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

public class MyTZModel<T> extends BaseModel {
    /**
     * 我的通知
     *
     * @param context
     * @param id
     * @param pageno
     * @param o
     * @param listener
     */
    public void user_get_my_article(final Context context, String id, String pageno, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        // Pairs carry app_user_id and page_no, in the same order as the service arguments.
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("app_user_id", id));
        pairs.add(new BasicNameValuePair("page_no", pageno));
        subscribe(context, Api.getApiService().user_get_my_article(Api.getUrl(Api.WsMethod.user_get_my_article, pairs), id, pageno), listener, o, false, false, "");

    }

    /**
     * 删除我的投诉
     *
     * @param context
     * @param id
     * @param pageno
     * @param o
     * @param listener
     */
    public void user_delete_article(final Context context, String id, String pageno, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        // The delete request sends the same two keys as the list request, app_user_id and page_no,
        // and nothing else.
        List<NameValuePair> pairs = new ArrayList<>();
        pairs.add(new BasicNameValuePair("app_user_id", id));
        pairs.add(new BasicNameValuePair("page_no", pageno));
        // The values reach the service as id then pageno, matching the pairs.
        subscribe(context, Api.getApiService().user_delete_article(Api.getUrl(Api.WsMethod.user_delete_article, pairs), id, pageno), listener, o, false, false, "");

    }
}
