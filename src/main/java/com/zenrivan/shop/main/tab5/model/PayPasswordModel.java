/*
 * Builds the two steps of setting a payment password: sending an SMS code to a phone, then
 * submitting phone, user id, code and new password. Each puts its values in the URL pairs and
 * again in the service call and runs it through BaseModel.subscribe. The SMS call passes false,
 * true and the set call passes true, false for the two flags, and both pass non-empty message
 * text.
 */
package com.zenrivan.shop.main.tab5.model;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PayPasswordModel<T> extends BaseModel {

    /**
     * 发证码
     *
     * @param context
     * @param phone
     * @param o
     * @param listener
     */
    public void send_sms(final Context context, String phone, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        // Only the phone number is sent; no user id goes with this request.
        List<NameValuePair> orderPairs = new ArrayList<>();
        orderPairs.add(new BasicNameValuePair("phone", phone));
        // The only call in these models that passes true as the second flag.
        subscribe(context, Api.getApiService().send_sms(Api.getUrl(Api.WsMethod.send_sms, orderPairs), phone), listener, o, false, true, "正在发送验证码...");
    }

    /**
     * 设置付款密码
     *
     * @param context
     * @param uid
     * @param code
     * @param o
     * @param listener
     */
    public void user_set_pay_password(final Context context, String uid, String phone, String code, String pay_password, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        // Pairs are added as phone, user id, code, password.
        List<NameValuePair> orderPairs = new ArrayList<>();
        orderPairs.add(new BasicNameValuePair("phone", phone));
        orderPairs.add(new BasicNameValuePair("app_user_id", uid));
        orderPairs.add(new BasicNameValuePair("code", code));
        orderPairs.add(new BasicNameValuePair("pay_password", pay_password));
        // The service takes uid, phone, code, pay_password, not the order of the pairs, so
        // argument positions must follow that service method.
        subscribe(context, Api.getApiService().user_set_pay_password(Api.getUrl(Api.WsMethod.user_set_pay_password, orderPairs), uid, phone, code, pay_password), listener, o, true, false, "正在处理...");
    }
}
