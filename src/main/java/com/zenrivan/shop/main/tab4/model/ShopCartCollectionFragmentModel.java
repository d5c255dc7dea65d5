/*
 * Requests one page of the user's cart favorites list. It builds the query values, turns them into
 * a URL with Api.getUrl, gets an Observable<String> from the API service and hands it to
 * BaseModel.subscribe with the caller's lifecycle transformer and listener.
 */
package com.zenrivan.shop.main.tab4.model;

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

public class ShopCartCollectionFragmentModel<T> extends BaseModel {
    /**
     * 收藏夹列表
     *
     * @param userId
     * @param lifecycleTransformer
     * @param callback
     */
    public void collect_list(Context context, String userId, String page_no, ObservableTransformer<T, T> lifecycleTransformer,
                             ObserverResponseListener callback) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("app_user_id", userId));
        params.add(new BasicNameValuePair("page_no", page_no));

        String url = Api.getUrl(Api.WsMethod.cart_collect_list, params);
        // userId and page_no go into the URL built above and are also passed as separate arguments
        // to the service method.
        Observable<String> observable = Api.getApiService().cart_collect_list(url, userId, page_no);

        // Uses the same subscribe flags (false, true) and loading text as the cart list request.
        subscribe(context, observable, callback, lifecycleTransformer, false, true, "正在加载...");
    }
}
