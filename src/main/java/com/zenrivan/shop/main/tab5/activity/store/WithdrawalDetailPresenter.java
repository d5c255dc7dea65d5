/*
 * Turns withdrawal-detail requests from the view into model calls and converts each raw JSON reply
 * into a view callback. A reply with code "0" is parsed into a BaseListEntity of
 * StoreWithdrawalEntity records and passed on. Any other code, or a JSON syntax error, becomes
 * getError(2), and every other failure becomes getError(1). Every callback first checks that a
 * view is still attached.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.StoreWithdrawalEntity;

import java.lang.reflect.Type;

public class WithdrawalDetailPresenter extends WithdrawalDetailContract.Presenter {

    private Context context;
    private WithdrawalDetailModel model = new WithdrawalDetailModel();

    public WithdrawalDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void shop_get_commission_withdrawal(String app_user_id, String page_no) {

        // mView.bindLifecycle() is called right away while the request is built, so a view must be
        // attached when this method is invoked.
        model.shop_get_commission_withdrawal(context, app_user_id,page_no,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonStr) {
                if (mView != null) {
                    // Only the string code "0" counts as success, and any other code is reported
                    // to the view as getError(2).
                    if (getCode(jsonStr).equals("0")) {

                        // The anonymous TypeToken subclass keeps the generic element type, so Gson
                        // can build StoreWithdrawalEntity items instead of untyped maps.
                        Type type = new TypeToken<BaseListEntity<StoreWithdrawalEntity>>() {
                        }.getType();

                        BaseListEntity baseEntity = getObject(jsonStr, type);
                        mView.shop_get_commission_withdrawal(baseEntity);
                    } else {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // Unparsable JSON is treated like a bad response, code 2, while any other
                    // failure, such as a network error, is code 1 and shows the retry view.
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
