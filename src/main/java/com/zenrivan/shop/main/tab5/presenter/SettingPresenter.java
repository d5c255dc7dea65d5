/*
 * Presenter for the settings screen. It makes two requests through SettingModel:
 * user_clear_forward, whose success message the view shows, and a query on the pay password
 * status. Both accept a response only when a view is attached and getCode gives "0"; otherwise the
 * server message is shown as a short toast. Errors map to getError(2) for a JsonSyntaxException
 * and to getError(1) for anything else.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.main.tab5.contract.SettingContract;
import com.zenrivan.shop.main.tab5.model.SettingModel;
import com.zenrivan.shop.utils.ToastUtil;

public class SettingPresenter extends SettingContract.Presenter {

    private SettingModel model = new SettingModel();
    private Context context;
    public SettingPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void user_clear_forward(String user_id) {
        model.user_clear_forward(context, user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (mView != null&&getCode(result).equals("0")) {
                    // On success the server's message text is passed to the view, so the wording
                    // comes from the response rather than the app.
                    mView.updateUI(getMessage(result));
                }else{
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void user_is_set_pay_password(String user_id) {
        model.user_is_set_pay_password(context, user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (mView != null&&getCode(result).equals("0")) {
                    // getJson reads status_str and status_color from the response, and the view
                    // receives the status text and its colour as two strings.
                    mView.user_is_set_pay_password(getJson(result,"status_str"),getJson(result,"status_color"));
                }else{
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

}
