/*
 * Wraps three server calls for the login flow: sending an SMS code, logging in with a phone number
 * and code plus the wx values, and looking up a user by openid. Each call builds a key-value list
 * for Api.getUrl and passes the same values to the matching service method. It then hands the
 * resulting Observable to BaseModel.subscribe together with the caller's listener and transformer.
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

public class LoginModel<T> extends BaseModel {

    //登录数据请求
    public void user_login(Context context, String code, String phone, String wxopenid, String wxnickname, String wxheadimgurl, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener Listener) {
        // The parameters are sent under different keys: wxopenid as openid, wxnickname as nickname
        // and wxheadimgurl as head_pic.
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("code", code));
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("openid", wxopenid));
        params.add(new BasicNameValuePair("nickname", wxnickname));
        params.add(new BasicNameValuePair("head_pic", wxheadimgurl));
        subscribe(context, Api.getApiService().user_login(Api.getUrl(Api.WsMethod.user_login, params), code, phone, wxopenid, wxnickname, wxheadimgurl), Listener, observableTransformer, false, true, "正在登录...");
    }

    //发送短信
    public void send_sms(Context context, String phone, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener Listener) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("phone", phone));
        // Unlike in user_login, both boolean flags passed to subscribe are false here.
        subscribe(context, Api.getApiService().send_sms(Api.getUrl(Api.WsMethod.send_sms, params), phone), Listener, observableTransformer, false, false, "正在发送验证码...");
    }

    //按微信openid查询用户
    public void user_get_user_by_openid(Context context, String openid, ObservableTransformer<T, T> observableTransformer, ObserverResponseListener Listener) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("openid", openid));
        // This call passes true as the first flag to subscribe, and it is the only one of the
        // three calls in this class to do so.
        subscribe(context, Api.getApiService().user_get_user_by_openid(Api.getUrl(Api.WsMethod.user_get_user_by_openid, params), openid), Listener, observableTransformer, true, false, "正在处理...");
    }
}
