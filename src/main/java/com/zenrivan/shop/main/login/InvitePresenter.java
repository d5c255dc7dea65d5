/*
 * Connects the invite view to InviteModel. invite_code_bind starts the request, and the listener
 * reads the reply string: it calls back the view when the code is "0" and shows the server's
 * message otherwise.
 */
package com.zenrivan.shop.main.login;

import android.content.Context;

import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.utils.ToastUtil;

public class InvitePresenter extends InviteContract.Presenter {
    private InviteModel model = new InviteModel();
    private Context context;

    public InvitePresenter(Context context) {
        this.context = context;
    }

    //绑定邀请码
    @Override
    public void invite_code_bind(String invite_code, String app_user_id) {
        // mView is dereferenced here to get its lifecycle transformer, so a view must already be
        // attached before this method is called.
        model.user_invite_code_bind(context, invite_code, app_user_id, this.mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    mView.invite_code_bind();
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
