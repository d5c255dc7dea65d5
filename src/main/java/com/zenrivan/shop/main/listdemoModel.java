/*
 * Requests one page of the list from the API through BaseModel.subscribe, always asking for 10
 * items and adding the stored app user id.
 */
package com.zenrivan.shop.main;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.utils.PreferencesManager;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class listdemoModel<T> extends BaseModel {

    /**
     *    获取列表数据，每页10条
     *
     * @param type        类型
     * @param to_user_id  目标用户id
     * @param page_no     页码
     */
    public void count_get_list(Context context,
                               String type, String to_user_id, String page_no, ObservableTransformer<T, T> compose,
                               ObserverResponseListener callback) {
        // The same five values go both into the URL built by Api.getUrl and into the service call
        // as separate arguments, so a change to one set, such as the page size "10", must also be
        // made in the other.
        List<NameValuePair> getUrlParam = new ArrayList<>();
        getUrlParam.add(new BasicNameValuePair("type", type));
        getUrlParam.add(new BasicNameValuePair("to_user_id", to_user_id));
        getUrlParam.add(new BasicNameValuePair("page_no", page_no));
        getUrlParam.add(new BasicNameValuePair("page_size", "10"));
        getUrlParam.add(new BasicNameValuePair("app_user_id", PreferencesManager.getInstance().getAppUserId()));
        subscribe(context,
                Api.getApiService().count_get_list(Api.getUrl(Api.WsMethod.count_get_list, getUrlParam),
                        type, to_user_id, page_no, "10", PreferencesManager.getInstance().getAppUserId()),
                callback, compose, true, true, "");
    }

}
