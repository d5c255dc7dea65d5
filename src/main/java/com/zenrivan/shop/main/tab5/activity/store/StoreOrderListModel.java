/*
 * Builds one page request for the store-order list. User id, status and page number are packed
 * into name/value pairs to form the URL through Api.getUrl, and are also passed as separate
 * arguments to the service call. The resulting observable goes to BaseModel.subscribe with the
 * caller's lifecycle transformer and listener.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class StoreOrderListModel<T> extends BaseModel {

    public void shop_order_list(Context context, String appUserId,String status,String page_no,
                            ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id",appUserId));
        params.add(new BasicNameValuePair("status",status));
        params.add(new BasicNameValuePair("page_no",page_no));
        Observable observable = Api.getApiService().shop_order_list(Api.getUrl(Api.WsMethod.shop_order_list, params)
                ,appUserId,status,page_no);
        // The listener receives the raw response; parsing happens in the presenter.
        subscribe(context, observable, listener, bindLifecycle, false, true,"正在加载...");
    }

}
