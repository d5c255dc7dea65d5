/*
 * Implements the contract by forwarding each request to AddressAddModel with the view's lifecycle
 * transformer and a listener that reads the JSON reply. A reply counts as success only when the
 * view is still attached and getCode returns "0". The data is then turned into a saved id or a
 * Gson-parsed AddressEntity and passed to the matching view callback. Any other reply shows the
 * server message as a short toast.
 */
package com.zenrivan.shop.main.tab5.activity.address;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.main.tab5.activity.address.entity.AddressEntity;
import com.zenrivan.shop.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressAddPresenter extends AddressAddContract.Presenter {
    private Context context;
    private AddressAddModel model;

    /**
     * The model is created once per presenter, and the stored context is passed on every model
     * call.
     */
    public AddressAddPresenter(Context context) {
        this.context = context;
        model = new AddressAddModel();
    }

    @Override
    public void user_address_action(String address,
                                    String area_id,
                                    String phone,
                                    String city_id,
                                    String province_id,
                                    String name,
                                    String app_user_id,
                                    String is_default,
                                    String idcard,
                                    String id) {
        // mView.bindLifecycle() is read when the request starts, so the view must be attached
        // before any of these methods is called.
        model.address_action(context, address, area_id, phone, city_id, province_id, name, app_user_id, is_default, idcard, id,
                mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String json) {
                        // Because the view check sits inside the success condition, a code of "0"
                        // that arrives after the view has detached falls into the else branch and
                        // shows the message toast.
                        if (mView != null && getCode(json).equals("0")) {
                            try {
                                // The data part must be a JSON object with an "id" key. If it is
                                // not, the exception is printed, save is never called, and the
                                // screen stays open.
                                JSONObject jsonObject = new JSONObject(getData(json));
                                mView.save(jsonObject.getString("id"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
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
    public void user_address_info(String id) {
        model.address_info(context, id, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String json) {
                        if (mView != null && getCode(json).equals("0")) {
                            Log.w("json=", getData(json));
                            // The data string is deserialized into AddressEntity through a
                            // TypeToken and handed to getData to fill the edit form.
                            AddressEntity entity = getObject(getData(json), new TypeToken<AddressEntity>() {
                            }.getType());
                            mView.getData(entity);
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
    public void get_address_info(String address) {
        model.get_address_info(context, address, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String json) {
                        if (mView != null && getCode(json).equals("0")) {
                            Log.w("json=", getData(json));
                            // The parsed address comes back in the same AddressEntity type but is
                            // read through different getters (mobile, info, the three names) in
                            // the view's get_address_info.
                            AddressEntity entity = getObject(getData(json), new TypeToken<AddressEntity>() {
                            }.getType());
                            mView.get_address_info(entity);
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
