/*
 * Fetches one page of material for an activity, building the URL from the parameter list and
 * passing the raw values to the API service through the inherited subscribe.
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

public class BrandFragmentModel<T> extends BaseModel {
    public void get_material_list(Context context, String app_user_id, String activity_id, String page_no, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        // The activity id is sent under the key "id" in the URL parameters but passed positionally
        // to the service method.
        params.add(new BasicNameValuePair("id", activity_id));
        params.add(new BasicNameValuePair("page_no", page_no));
        String url = Api.getUrl(Api.WsMethod.activity_get_material_list, params);
        // Unlike BatchForwardModel, both flags are false and the message string is empty.
        super.subscribe(context, Api.getApiService().activity_get_material_list(url, app_user_id, activity_id, page_no), observerResponseListener, bindLifecycle, false, false, "");
    }


}
