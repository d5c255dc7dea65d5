/*
 * Builds the request for one page of commission withdrawal records and subscribes to it through
 * BaseModel. The response is delivered to the given listener, and the transformer ties the stream
 * to the caller's lifecycle.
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

public class WithdrawalDetailModel<T> extends BaseModel {

    public void shop_get_commission_withdrawal(final Context context, final String app_user_id,
                                               final String page_no,final ObservableTransformer<T, T> transformer,ObserverResponseListener responseListener) {

        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("page_no", page_no));

        // The same user id and page number go both into the parameter list used to build the URL
        // and as separate call arguments. The empty trailing string and the two false flags are
        // passed unchanged to BaseModel.subscribe.
        subscribe(context, Api.getApiService().shop_get_commission_withdrawal(Api.getUrl(Api.WsMethod.shop_get_commission_withdrawal, params),app_user_id,page_no)
                , responseListener,transformer,false,false,"");
    }
}
