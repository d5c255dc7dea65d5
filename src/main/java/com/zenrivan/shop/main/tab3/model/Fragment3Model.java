/*
 * Requests the found-section type list. found_get_type sends no parameters: the empty name/value
 * list still goes through Api.getUrl, and the call is subscribed with the caller's listener and
 * lifecycle transformer.
 */
package com.zenrivan.shop.main.tab3.model;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class Fragment3Model<T> extends BaseModel {

    public Fragment3Model() {
    }


    public void found_get_type(Context mContext,
                               ObservableTransformer<T, T> lifecycle, ObserverResponseListener listener) {
        ArrayList<NameValuePair> nvps = new ArrayList<>();

        subscribe(mContext, Api.getApiService().found_get_type(Api.getUrl(Api.WsMethod.found_get_type, nvps)), listener, lifecycle, false, false, "");
    }

}
