/*
 * Issues the phone-binding and verification-code requests. Each method packs its arguments into
 * name-value pairs for Api.getUrl and also passes the same values directly to the matching
 * ApiService call. It then hands the resulting stream to BaseModel.subscribe, together with the
 * caller's transformer, listener and a progress message.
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

public class BindPhoneModel<T> extends BaseModel {

    /**
     * 绑定手机号
     */
    public void bind_phone(Context context, String phone, String appid, String code, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        // The pair list only feeds Api.getUrl. If the direct arguments passed to the service call
        // change, this list must change with them.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("app_user_id", appid));
        params.add(new BasicNameValuePair("code", code));
        // appid is sent under the key app_user_id in the URL pairs, but passed positionally to
        // user_bind_phone.
        subscribe(context, Api.getApiService().user_bind_phone(Api.getUrl(Api.WsMethod.bind_phone, params),phone,appid,code), listener, transformer, false, true, "正在处理...");
    }

    /**
     * 发送验证码
     */
    public void send_sms(Context context, String phone, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("phone", phone));
        // Same pattern as bind_phone, with the phone number as the only parameter.
        subscribe(context, Api.getApiService().send_sms(Api.getUrl(Api.WsMethod.send_sms, params),phone), listener, transformer, false, true, "正在发送验证码...");
    }

}
