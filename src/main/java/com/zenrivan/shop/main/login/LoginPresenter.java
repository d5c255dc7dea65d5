/*
 * Turns the login screen's three actions into LoginModel requests and routes each string response
 * back to the view. Every request passes the context, the view's lifecycle transformer and a
 * listener whose onNext reads the code, data and message from the response. A code of "0" is
 * parsed with Gson into a UserEntity and passed to the view's user_login. Other codes become a
 * toast or, for the openid lookup, a wxlogin call.
 */
package com.zenrivan.shop.main.login;

import android.content.Context;

import com.google.gson.Gson;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.UserEntity;
import com.zenrivan.shop.utils.ToastUtil;

public class LoginPresenter extends LoginContract.Presenter {
    private LoginModel model = new LoginModel();
    private Context context;

    public LoginPresenter(Context context) {
        this.context = context;
    }

    //登录数据请求
    @Override
    public void user_login(String code, String phone, String wxopenid, String wxnickname, String wxheadimgurl) {
        // mView is read here without a check, so the view must be attached when the request
        // starts.
        model.user_login(context, code, phone, wxopenid, wxnickname, wxheadimgurl, this.mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // If the view has gone, even a "0" response falls to the else branch and only the
                // server message is toasted.
                if (mView != null && getCode(s).equals("0")) {
                    Gson gson = new Gson();
                    UserEntity data = gson.fromJson(getData(s), UserEntity.class);
                    mView.user_login(getCode(s), data);
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    //发送短信验证码
    @Override
    public void send_sms(String phone) {
        model.send_sms(context, phone, this.mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                // The code goes to the phone only; the server checks the one the user types.
                if (!getCode(s).equals("0")) {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    //查询微信绑定
    @Override
    public void get_user_by_openid(String openid) {
        model.user_get_user_by_openid(context, openid, this.mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {//已经绑定
                    Gson gson = new Gson();
                    UserEntity data = gson.fromJson(getData(s), UserEntity.class);
                    mView.user_login(getCode(s), data);
                } else if (mView != null) {
                    // Any non-zero code, including the one for an unbound openid, is handed to the
                    // view unchanged.
                    mView.wxlogin(getCode(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
