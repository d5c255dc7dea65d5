/*
 * Sends a request that binds an invite code to an app user id. It relies on BaseModel.subscribe to
 * run the call, show the progress text and deliver the reply to the given listener through the
 * caller's lifecycle transformer.
 */
package com.zenrivan.shop.main.login;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class InviteModel<T> extends BaseModel {
    //绑定邀请码
    public void user_invite_code_bind(Context context, String invite_code, String app_user_id, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener Listener) {
        // Both values go into this list for Api.getUrl under the keys invite_code and app_user_id,
        // and are also passed as separate arguments to the service method.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("invite_code", invite_code));
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        subscribe(context, Api.getApiService().user_invite_code_bind(Api.getUrl(Api.WsMethod.invite_code_bind, params), invite_code, app_user_id), Listener, observableTransformer, false, true, "正在提交...");
    }

}
