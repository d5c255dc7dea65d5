/*
 * Fetches the help-service data as a raw string. An empty parameter list is turned into the
 * request URL for the help_service_data method, the API service returns an Observable for it, and
 * BaseModel.subscribe delivers the result to the caller's listener under the given lifecycle
 * transformer.
 */
package com.zenrivan.shop.main.tab2.model;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;

public class Fragment2Model<T> extends BaseModel {

    public void help_service_data(Context context,ObservableTransformer<T, T> ltf, ObserverResponseListener listener){
        List<NameValuePair> pairs = new ArrayList<>();
        Observable<String > observable = Api.getApiService().help_service_data(Api.getUrl(Api.WsMethod.help_service_data,pairs));
        subscribe(context,observable,listener,ltf,false,false,"");

    }
}
