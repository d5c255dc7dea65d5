/*
 * Requests one page of screened activities, building the URL from two parameters and subscribing
 * to the API observable with both flags false.
 */
package com.zenrivan.shop.main.tab1.model;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class GoodsChooseModel<T> extends BaseModel {
    public void activity_screen_list(Context context, String attributesValue, String pageNo, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        // The first argument is sent under the key "id" and passed positionally to the service.
        params.add(new BasicNameValuePair("id", attributesValue));
        params.add(new BasicNameValuePair("page_no", pageNo));
        String url = Api.getUrl(Api.WsMethod.activity_screen_list, params);
        super.subscribe(context, Api.getApiService().activity_screen_list(url, attributesValue, pageNo), observerResponseListener, bindLifecycle, false, false, "");
    }
}
