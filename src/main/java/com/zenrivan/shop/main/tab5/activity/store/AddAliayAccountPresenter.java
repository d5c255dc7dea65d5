/*
 * Links the add-account view to its model. Each call forwards its arguments and the view's
 * lifecycle transformer to the model, then handles the JSON string reply. A reply with code "0"
 * reaches the view, either as a parsed WithdrawalAccountEntity or as an updateUI call. Any other
 * reply shows its message in a short toast. Nothing is done when onError is called.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.WithdrawalAccountEntity;
import com.zenrivan.shop.utils.ToastUtil;

public class AddAliayAccountPresenter extends AddAliayAccountContract.Presenter {
    /**
     * Declared with a raw type, so the listener and transformer go to the model without generic
     * checks.
     */
    private AddAliayAccountModel model = new AddAliayAccountModel<>();
    private Context context;

    public AddAliayAccountPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void shop_get_ali_account_data(String app_user_id, String id) {
        // mView is read here, before the null check in onNext, so a view must be attached when
        // this method is called.
        model.shop_get_ali_account_data(context, app_user_id, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                // When mView is null the else branch runs, so the server message is toasted even
                // for code "0".
                if (mView != null && getCode(json).equals("0")) {
                    Log.w("json=", getData(json));
                    // The anonymous TypeToken subclass carries the full target type for parsing
                    // the data part of the reply.
                    WithdrawalAccountEntity mEntity = (WithdrawalAccountEntity) getObject(getData(json), new TypeToken<WithdrawalAccountEntity>() {
                    }.getType());
                    mView.shop_get_ali_account_data(mEntity);
                } else {
                    ToastUtil.showShortToast(getMessage(json));

                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }

    @Override
    public void shop_ali_action(String id, String app_user_id, String name, String account) {
        // Same flow as the fetch; success only triggers updateUI, and the reply data is not read.
        model.shop_ali_action(context, id, app_user_id, name, account, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (mView != null && getCode(json).equals("0")) {
                    mView.updateUI();
                } else {
                    ToastUtil.showShortToast(getMessage(json));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        });
    }


}
