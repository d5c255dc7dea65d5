/*
 * Runs each list or delete request through AccountListModel, passing the view's lifecycle
 * transformer so the request is tied to the view. Each reply is a JSON string: a code of "0" with
 * a view still attached leads to a view callback, and anything else shows the server message as a
 * short toast.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.WithdrawalAccountEntity;
import com.zenrivan.shop.utils.ToastUtil;

public class AccountListPresenter extends AccountListContract.Presenter {

    /**
     * A single model is created with the presenter and used for all four requests.
     */
    private AccountListModel model = new AccountListModel<>();

    /**
     * Context passed to every model call. It comes from the activity when the presenter is
     * created.
     */
    private Context context;

    public AccountListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void shop_ali_account_list(String app_user_id) {
        model.shop_ali_account_list(context, app_user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String json) {
                // When the view has gone, this check fails and the else branch still shows a toast
                // with the message from the reply.
                if (mView != null && getCode(json).equals("0")) {
                    Log.w("json=", getData(json));
                    // The anonymous TypeToken subclass keeps the generic type, so the list inside
                    // the entity is parsed as WithdrawalAccountEntity items.
                    BaseListEntity<WithdrawalAccountEntity> info = getObject(json, new TypeToken<BaseListEntity<WithdrawalAccountEntity>>() {
                    }.getType());
                    mView.shop_ali_account_list(info);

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
    public void shop_bank_account_list(String app_user_id) {
        model.shop_bank_account_list(context, app_user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String json) {
                if (mView != null && getCode(json).equals("0")) {
                    Log.w("json=", getData(json));
                    BaseListEntity<WithdrawalAccountEntity> info = getObject(json, new TypeToken<BaseListEntity<WithdrawalAccountEntity>>() {
                    }.getType());
                    // The parsed bank card list is handed to the view through
                    // shop_ali_account_list.
                    mView.shop_ali_account_list(info);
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
    public void shop_ali_delete(String app_user_id,String id) {
        model.shop_ali_delete(context, app_user_id, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String json) {
                // A successful delete has no payload to parse. updateUI on the list screen turns
                // the spinner on and reloads from page 1.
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

    @Override
    public void shop_bank_delete(String app_user_id,String id) {
        model.shop_bank_delete(context, app_user_id, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {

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
