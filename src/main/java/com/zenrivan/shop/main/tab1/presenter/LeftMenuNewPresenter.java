/*
 * Loads one page of brands for a member. get_brand_list hands member_id, page and pagesize to
 * LeftMenuModel together with the view's lifecycle binding. The reply is parsed as a
 * BaseListEntity of ActivityBrandListEntity and passed to set_brand_list. A non-zero code or a
 * Gson syntax failure reports getError(2), and any other error reports 1.
 */
package com.zenrivan.shop.main.tab1.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.ActivityBrandListEntity;
import com.zenrivan.shop.main.tab1.contract.LeftMenuNewContract;
import com.zenrivan.shop.main.tab1.model.LeftMenuModel;

public class LeftMenuNewPresenter extends LeftMenuNewContract.Presenter {

    private LeftMenuModel model;

    private Context context;

    public LeftMenuNewPresenter(Context context) {
        this.model = new LeftMenuModel();
        this.context = context;
    }

    @Override
    public void get_brand_list(String member_id, Integer page, Integer pagesize) {
        // Paging is left to the caller: page and pagesize are forwarded unchanged. mView must be
        // attached, since its lifecycle binding is taken at call time.
        model.get_brand_list(context, member_id, page, pagesize, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (mView != null) {
                    if (getCode(json).equals("0")) {
                        // The list is parsed from the whole response string, not from a data
                        // sub-object.
                        BaseListEntity<ActivityBrandListEntity> entity = getObject(json, new TypeToken<BaseListEntity<ActivityBrandListEntity>>() {
                        }.getType());
                        mView.set_brand_list(entity);
                    } else {
                        mView.getError(2);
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
}
