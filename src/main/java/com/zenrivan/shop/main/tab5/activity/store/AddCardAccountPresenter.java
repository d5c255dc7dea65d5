/*
 * Sits between the bank card account view and its model. Each method forwards its arguments and
 * the view's lifecycle transformer to the model and reads the JSON string reply. Code "0" leads
 * either to a parsed WithdrawalAccountEntity being handed to the view or to updateUI. Other codes
 * show the server message in a short toast, and onError does nothing.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.WithdrawalAccountEntity;
import com.zenrivan.shop.utils.ToastUtil;

public class AddCardAccountPresenter extends AddCardAccountContract.Presenter {
    /**
     * Raw type: the model is used without its type parameter.
     */
    private AddCardAccountModel model = new AddCardAccountModel<>();
    private Context context;

    public AddCardAccountPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void shop_get_bank_account_data(String app_user_id, String id) {
        // mView is read before any null check, so this must run while a view is attached.
        model.shop_get_bank_account_data(context, app_user_id, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                // When mView is null this takes the else branch, so the message is toasted even
                // when the code is "0".
                if (mView != null && getCode(json).equals("0")) {
                    Log.w("json=", getData(json));
                    // The data part of the reply is parsed into a WithdrawalAccountEntity using
                    // the type carried by the TypeToken.
                    WithdrawalAccountEntity mEntity = (WithdrawalAccountEntity) getObject(getData(json), new TypeToken<WithdrawalAccountEntity>() {
                    }.getType());
                    mView.shop_get_bank_account_data(mEntity);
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
    public void shop_bank_action(String app_user_id, String name, String bank_card, String bank_name, String phone, String id) {
        // Same reply handling as the fetch, except that success only calls updateUI and the data
        // part is ignored.
        model.shop_bank_action(context, app_user_id, name, bank_card, bank_name, phone, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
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
