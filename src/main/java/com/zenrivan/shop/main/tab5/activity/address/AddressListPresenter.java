/*
 * Runs the address list and delete requests through AddressListModel and reports results to the
 * view. Responses arrive as strings; code "0" counts as success, and anything else is shown as a
 * short toast with the response message. Each request needs an attached view when it is made,
 * because mView.bindLifecycle() is read before the request starts.
 */
package com.zenrivan.shop.main.tab5.activity.address;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.main.tab5.activity.address.entity.AddressEntity;
import com.zenrivan.shop.utils.ToastUtil;

import java.lang.reflect.Type;

public class AddressListPresenter extends AddressListContract.Presenter {
    private AddressListModel model;
    private Context context;

    public AddressListPresenter(Context context) {
        model = new AddressListModel();
        this.context = context;
    }

    @Override
    public void get_address_list(Integer page_no, String appuserid) {
        model.get_address_list(context, page_no, appuserid, mView.bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onNext(String result) {
                // The null check covers a view that detached before the reply; in that case the
                // else branch still shows a toast.
                if (mView != null && getCode(result).equals("0")) {
                    // The TypeToken keeps the AddressEntity type argument, so the parsed datalist
                    // holds AddressEntity objects, which is what setData casts it to.
                    Type type = new TypeToken<BaseListEntity<AddressEntity>>() {
                    }.getType();
                    BaseListEntity entity = (BaseListEntity) getObject(result, type);
                    mView.setData(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void address_delete(String appuserid, String id) {
        model.address_delete(context, appuserid, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (mView != null && getCode(result).equals("0")) {
                    // Success triggers a full reload from page one rather than removing the row
                    // locally.
                    mView.updateUI();
                } else {
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
