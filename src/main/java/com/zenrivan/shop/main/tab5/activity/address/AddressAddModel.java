/*
 * Builds the three address requests. Each method puts its arguments into a name-value list for
 * Api.getUrl, which forms the endpoint for its WsMethod. It also passes the same values as
 * separate arguments to the ApiService call. The resulting observable goes to BaseModel.subscribe
 * together with the listener and the lifecycle transformer. All three calls pass the same two true
 * flags and the same loading text.
 */
package com.zenrivan.shop.main.tab5.activity.address;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AddressAddModel<T> extends BaseModel {

    public void address_action(Context context, String address,
                               String area_id,
                               String phone,
                               String city_id,
                               String province_id,
                               String name,
                               String app_user_id,
                               String is_default,
                               String idcard,
                               String id,
                               ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The ten pairs feed only Api.getUrl; their order matches the service method's parameters,
        // which receive the same values again.
        List<NameValuePair> param = new ArrayList<>();
        param.add(new BasicNameValuePair("address", address));
        param.add(new BasicNameValuePair("area_id", area_id));
        param.add(new BasicNameValuePair("phone", phone));
        param.add(new BasicNameValuePair("city_id", city_id));
        param.add(new BasicNameValuePair("province_id", province_id));
        param.add(new BasicNameValuePair("name", name));
        param.add(new BasicNameValuePair("app_user_id", app_user_id));
        param.add(new BasicNameValuePair("is_default", is_default));
        param.add(new BasicNameValuePair("idcard", idcard));
        param.add(new BasicNameValuePair("id", id));

        subscribe(context, Api.getApiService().user_address_action(Api.getUrl(Api.WsMethod.user_address_action, param), address, area_id, phone, city_id, province_id, name, app_user_id, is_default, idcard, id),
                listener, transformer, true, true, "正在加载...");
    }

    /**
     * Requests one stored address by its id; the reply is handled by the presenter's
     * user_address_info listener.
     */
    public void address_info(Context context, String id,
                             ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> param = new ArrayList<>();
        param.add(new BasicNameValuePair("id", id));


        subscribe(context, Api.getApiService().user_address_info(Api.getUrl(Api.WsMethod.user_address_info, param), id),
                listener, transformer, true, true, "正在加载...");
    }
    /**
     * Sends the raw pasted text as the single "address" parameter to the parsing endpoint.
     */
    public void get_address_info(Context context, String address,
                                 ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> param = new ArrayList<>();
        param.add(new BasicNameValuePair("address", address));


        subscribe(context, Api.getApiService().user_get_address_info(Api.getUrl(Api.WsMethod.user_get_address_info, param), address),
                listener, transformer, true, true, "正在加载...");
    }
}
