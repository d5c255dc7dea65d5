/*
 * Sends the after-sale list request and passes the response to the caller's listener. The three
 * arguments go into name/value pairs under the keys app_user_id, status and page_no; Api.getUrl
 * combines them with the method constant to build the URL, and the same values are also passed
 * directly to the service call.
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

/**
 * Description：售后单列表
 */

public class StoreOrderAfterSaleModel<T> extends BaseModel {

    // 店主后台-售后单列表
    public void shop_after_list(Context context, String app_user_id, String status, String pageNo, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener listener) {
        List<NameValuePair> mPostParams = new ArrayList<>();
        mPostParams.add(new BasicNameValuePair("app_user_id", app_user_id));
        mPostParams.add(new BasicNameValuePair("status", status));
        mPostParams.add(new BasicNameValuePair("page_no", pageNo));
        // The caller's transformer and listener go straight to subscribe together with a "loading"
        // message.
        subscribe(context, Api.getApiService().shop_after_list(Api.getUrl(Api.WsMethod.shop_after_list, mPostParams), app_user_id,status,pageNo), listener, observableTransformer, false, true, "正在加载...");
    }

}
