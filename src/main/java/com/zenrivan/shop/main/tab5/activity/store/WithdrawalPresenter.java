/*
 * Connects the withdrawal screen to WithdrawalModel. It loads the form's settings and submits
 * withdrawals, reading single fields from each JSON reply. On code "0", the settings call passes
 * six named fields to the view and the submit call passes the arrival amount to updateUI. Any
 * other code shows the server's message in a short toast. Errors reported through onError cause no
 * visible change.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Context;
import android.util.Log;

import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.utils.ToastUtil;

public class WithdrawalPresenter extends WithdrawalContract.Presenter {

    private Context context;
    private WithdrawalModel model = new WithdrawalModel();

    public WithdrawalPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void shop_withdrawal_data(String app_user_id) {
        // Like the detail presenter, this reads mView.bindLifecycle() when the call is made, so a
        // view must be attached.
        model.shop_withdrawal_data(context, app_user_id,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonStr) {
                // The else branch runs when the code is not "0" and also when no view is attached,
                // and in both cases it shows the reply's message in a toast.
                if (mView != null && getCode(jsonStr).equals("0")) {

                    Log.w("json=",getData(jsonStr));
                    // The six values are passed in this order: bank, Alipay and balance fee rates,
                    // the withdrawable amount, the minimum withdrawal and whether a payment
                    // password is set. The view's parameter order must match.
                    mView.shop_withdrawal_data(getJson(jsonStr,"bank_poundage_rate"),getJson(jsonStr,"ali_poundage_rate"),
                            getJson(jsonStr,"user_money_poundage_rate"),getJson(jsonStr,"withdraw_price"),
                            getJson(jsonStr,"min_withdrawal_price"),getJson(jsonStr,"is_set_password"));

                } else {
                    ToastUtil.showShortToast(getMessage(jsonStr));
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void shop_withdrawal_action(String id, String type, String app_user_id, String money, String pay_password) {
        model.shop_withdrawal_action(context, id,type,app_user_id,money,pay_password,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String jsonStr) {
                if (mView != null && getCode(jsonStr).equals("0")) {

                    // On success, only the arrival_amount field of the reply reaches the view.
                    mView.updateUI(getJson(jsonStr,"arrival_amount"));

                } else {
                    ToastUtil.showShortToast(getMessage(jsonStr));
                }
            }
            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
