/*
 * Presenter for the recharge screen. It loads the recharge choices together with the user's
 * balance, and it starts a recharge payment. Both calls go through RechargeModel with the view's
 * lifecycle binding and report back through an ObserverResponseListener. For the list, the data
 * field is read with org.json to get a datalist array, which Gson parses into a String[], and a
 * user_money string; both go to the view in one call. For a recharge, the data field is parsed
 * into a PayEntity and passed to the view, and a non-zero code shows the server message as a
 * toast.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.PayEntity;
import com.zenrivan.shop.main.tab5.contract.RechargeContract;
import com.zenrivan.shop.main.tab5.model.RechargeModel;
import com.zenrivan.shop.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargePresenter extends RechargeContract.Presenter {

    private RechargeModel model = new RechargeModel();
    private Context context;
    public RechargePresenter(Context context) {
        this.context = context;
    }


    @Override
    public void user_recharge_list(String user_id) {
        model.user_recharge_list(context, user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (mView != null) {
                    if (mView != null) {
                        if (getCode(result).equals("0")) {
                            String message = getCode(result);
                            try {
                                // getData yields the data part as JSON text. It must be an object
                                // holding both datalist and user_money, or getString throws a
                                // JSONException; that exception is only printed and the view gets
                                // no call.
                                JSONObject obj = new JSONObject(getData(result));
                                String[] datalist = getObject(obj.getString("datalist"), new TypeToken<String[]>(){}.getType());
                                String user_money = obj.getString("user_money");
                                mView.user_recharge_list(datalist, user_money);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }else{
                            mView.getError(2);
                        }
                    }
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
    public void user_recharge(String user_id, String monry, String pay_way) {
        model.user_recharge(context, user_id, monry, pay_way, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (mView != null&&getCode(result).equals("0")) {
                    Log.w("json=", getData(result));
                    // The TypeToken gives Gson the target type PayEntity; the parsed object goes
                    // to the view without further checks.
                    PayEntity entity = getObject(getData(result), new TypeToken<PayEntity>(){}.getType());
                    mView.user_recharge(entity);
                }else{
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }
}
