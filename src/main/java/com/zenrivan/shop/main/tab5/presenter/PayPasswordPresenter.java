/*
 * Sets the payment password, checked by an SMS code, through PayPasswordModel. send_sms asks the
 * server to send a code to the phone. user_set_pay_password then submits the phone, that code and
 * both password entries. Success calls the view's updateUI, a non-"0" reply shows the server
 * message as a short toast, and onError is empty in both requests.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.main.tab5.contract.PayPasswordContract;
import com.zenrivan.shop.main.tab5.model.PayPasswordModel;
import com.zenrivan.shop.utils.ToastUtil;

public class PayPasswordPresenter extends PayPasswordContract.Presenter {

    private PayPasswordModel model = new PayPasswordModel();
    private Context context;
    public PayPasswordPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void user_set_pay_password(String phone, String code, String password, String confirm_password) {
        model.user_set_pay_password(context, phone, code, password, confirm_password, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // Both conditions must hold for updateUI. If either fails, the branch toasts the
                // server's message.
                if (mView != null&&getCode(result).equals("0")) {
                    mView.updateUI();
                }else{
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            // Failures that reach onError are dropped here, so only server replies produce
            // feedback.
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void send_sms(String phone) {
        // A successful send shows nothing. The screen goes on to wait for the user to type the
        // code.
        model.send_sms(context, phone, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // The code goes to the phone only; the server checks the one the user types.
                if (!getCode(result).equals("0")) {
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
