/*
 * Loads commission amounts for a user through CommissionModel and passes them to the view. When a
 * response carries code "0", the fields total_commission, wait_settlement, settled_price and
 * withdraw_price are taken from it and given to the view in that order. Any other response has its
 * message shown as a short toast.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Context;
import android.util.Log;

import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.utils.ToastUtil;

public class CommissionPresenter extends CommissionContract.Presenter {
    private CommissionModel model = new CommissionModel<>();
    private Context context;

    public CommissionPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void shop_my_commission(String app_user_id) {
        // A view must be attached before this call, because its bindLifecycle transformer is read
        // when the request starts.
        model.shop_my_commission(context, app_user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (mView != null && getCode(response).equals("0")) {
                    Log.w("json=",getData(response));
                    mView.shop_my_commission(getJson(response,"total_commission"),
                            getJson(response,"wait_settlement"),
                            getJson(response,"settled_price"),
                            getJson(response,"withdraw_price"));
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
