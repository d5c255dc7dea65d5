/*
 * Drives a withdrawal screen. person_bonus_data loads the withdrawable bonus, the three fee rates,
 * the minimum amount and whether a pay password is set. send_sms requests a verification code.
 * person_get_withdrawal_data submits the amount, account, type and password and passes
 * arrival_amount to the view. SaleGotModel serves the bonus and withdrawal calls, and LoginModel
 * serves only the SMS request. A non-"0" reply toasts the server message. Only the withdrawal call
 * reports failures to the view: parse errors as 2 and the rest as 1.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.main.login.LoginModel;
import com.zenrivan.shop.main.tab5.contract.WithdrawalContract;
import com.zenrivan.shop.main.tab5.model.SaleGotModel;
import com.zenrivan.shop.utils.ToastUtil;

public class WithdrawalPresenter extends WithdrawalContract.Presenter {

    private SaleGotModel model = new SaleGotModel();
    /**
     * Used only by send_sms, which shares the login screen's SMS request.
     */
    private LoginModel loginModel = new LoginModel();
    private Context context;

    public WithdrawalPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void person_get_withdrawal_data(String user_id, String money, String account_id, String type, String password) {
        model.withdrawal_data(context, user_id, money, account_id, type, password, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        if (mView != null) {
                            if (mView != null) {
                                if (getCode(result).equals("0")) {
                                    // getJson reads arrival_amount from the reply, and the view
                                    // receives it as the server sent it.
                                    mView.updateUI(getJson(result, "arrival_amount"));
                                }else{
                                    ToastUtil.showShortToast(getMessage(result));
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            if (e instanceof JsonSyntaxException) {
                                // Same mapping as for other screens: a reply that could not be
                                // parsed is 2, and any other Throwable is 1.
                                mView.getError(2);
                            } else {
                                mView.getError(1);
                            }
                        }
                    }
                });

    }


    /**
     * Errors here are silent, and a successful send shows nothing.
     */
    @Override
    public void send_sms(String phone) {
        loginModel.send_sms(context, phone, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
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

    @Override
    public void person_bonus_data(String user_id) {
        model.person_bonus_data(context, user_id, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        // Success needs both a live view and code "0". Otherwise the server's
                        // message is toasted.
                        if (mView != null&&getCode(result).equals("0")) {
                            // Writes the reply's data part to the log at warn level under the tag
                            // "json=".
                            Log.w("json=",getData(result));
                            // The six getJson keys are passed in a fixed order that must match the
                            // parameter order of the view's person_bonus_data. Swapping two
                            // arguments would silently mix up rates or limits.
                            mView.person_bonus_data(getJson(result,"withdraw_bonus"),getJson(result,"user_money_poundage_rate"),getJson(result,"ali_poundage_rate"),getJson(result,"bank_poundage_rate"),getJson(result,"min_withdrawal_price"),getJson(result,"is_set_password"));
                        }else{
                            ToastUtil.showShortToast(getMessage(result));
                        }
                    }

                    // Empty, so a failed bonus request leaves the screen without its rates or
                    // minimum and shows no message.
                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

}
