/*
 * Sends the found-section requests for the type list, activity list, article post, article search
 * and single-entry data. Each method puts its parameters into a name/value list for Api.getUrl. It
 * then calls the matching ApiService method with the built URL and the same values again as
 * separate arguments. The resulting call goes to BaseModel.subscribe with the caller's listener
 * and lifecycle transformer. Results reach the caller only through that listener.
 */
package com.zenrivan.shop.main.tab3.model;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FindFragmentModel<T> extends BaseModel {

    public FindFragmentModel() {
    }


    /**
     * page_no is an int turned into a decimal string twice, once for the URL list and once for the
     * service call, so page 2 goes out as "2" both ways.
     */
    public void found_get_list(Context mContext, String type_id, String app_user_id, int page_no, ObservableTransformer<T, T> lifecycle, ObserverResponseListener listener) {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("type_id", type_id));
        nvps.add(new BasicNameValuePair("app_user_id", app_user_id));
        nvps.add(new BasicNameValuePair("page_no", Integer.toString(page_no)));

        subscribe(mContext, Api.getApiService().found_get_list(Api.getUrl(Api.WsMethod.found_get_list, nvps), type_id, app_user_id, page_no + ""), listener, lifecycle, false, false,"");
    }

    public void found_get_activity_list(Context mContext, String app_user_id, String id, int page_no, ObservableTransformer<T, T> lifecycle,  ObserverResponseListener listener) {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("app_user_id", app_user_id));
        nvps.add(new BasicNameValuePair("id", id));
        nvps.add(new BasicNameValuePair("page_no", Integer.toString(page_no)));

        subscribe(mContext, Api.getApiService().found_get_activity_list(Api.getUrl(Api.WsMethod.found_get_activity_list, nvps), app_user_id, id, page_no + ""), listener, lifecycle, false, false,"");
    }

    /**
     * pic_url, id, contents, app_user_id and parent_id go in that order both into the URL list and
     * into the service call.
     */
    public void found_article_action(Context mContext, String pic_url, String id, String contents, String app_user_id, String parent_id,
                                     ObservableTransformer<T, T> lifecycle, ObserverResponseListener listener) {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("pic_url", pic_url));
        nvps.add(new BasicNameValuePair("id", id));
        nvps.add(new BasicNameValuePair("contents", contents));
        nvps.add(new BasicNameValuePair("app_user_id", app_user_id));
        nvps.add(new BasicNameValuePair("parent_id", parent_id));
        // Of the requests in this class, only this one passes true as the first flag to subscribe.
        subscribe(mContext, Api.getApiService().found_article_action(Api.getUrl(Api.WsMethod.found_article_action, nvps), pic_url, id, contents, app_user_id, parent_id), listener, lifecycle, true, false, "");
    }

    /**
     * page_no is already a String here, so it is sent exactly as given.
     */
    public void found_article_list(Context mContext, String keyword, String page_no,
                                   ObservableTransformer<T, T> lifecycle,  ObserverResponseListener listener) {
        List<NameValuePair> nvps = new ArrayList<>();
        nvps.add(new BasicNameValuePair("keyword", keyword));
        nvps.add(new BasicNameValuePair("page_no", page_no));
        subscribe(mContext, Api.getApiService().found_article_list(Api.getUrl(Api.WsMethod.found_article_list, nvps), keyword, page_no), listener, lifecycle, false, false, "");
    }

    public void found_get_data(Context mContext, String app_user_id, String id,
                                   ObservableTransformer<T, T> lifecycle,  ObserverResponseListener listener) {
        List<NameValuePair> nvps = new ArrayList<>();
        // The URL list holds id before app_user_id, while the service call takes app_user_id
        // first; each call matches its values by position.
        nvps.add(new BasicNameValuePair("id", id));
        nvps.add(new BasicNameValuePair("app_user_id", app_user_id));
        subscribe(mContext, Api.getApiService().found_get_data(Api.getUrl(Api.WsMethod.found_get_data, nvps), app_user_id, id), listener, lifecycle, false, false, "");
    }

}
