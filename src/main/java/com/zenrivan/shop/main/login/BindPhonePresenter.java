/*
 * Turns the view's bind and SMS requests into model calls, passing along the view's lifecycle
 * transformer and a listener that reads the response code. A code of "0" means success, and any
 * other code shows the response message as a toast. Only a successful bind calls back into the
 * view.
 */
package com.zenrivan.shop.main.login;

import android.content.Context;

import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.utils.ToastUtil;

public class BindPhonePresenter extends BindPhoneContract.Presenter {
    private BindPhoneModel model;
    private Context context;

    public BindPhonePresenter(Context context) {
        this.model = new BindPhoneModel();
        this.context = context;
    }

    @Override
    public void bind_phone(String phone, String appid, String code) {
        model.bind_phone(context, phone, appid, code, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // A "0" code reaches the view only while one is attached; with no view, the else
                // branch shows the response message instead.
                if (mView != null && getCode(response).equals("0")) {
                    mView.bind_phone();
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }

    @Override
    public void send_sms(String phone) {
        model.send_sms(context, phone, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // The code goes to the phone only; the server checks the one the user types.
                if (!getCode(response).equals("0")) {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable t) {

            }
        });
    }
}
