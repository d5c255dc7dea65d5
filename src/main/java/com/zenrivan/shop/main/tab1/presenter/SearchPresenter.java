/*
 * Loads the hot-search list. goods_hot_search calls Fragment1Model with the context and the view's
 * lifecycle binding. On a getCode of "0" it parses the whole response as a BaseListEntity of
 * ItemEntity for the view. A non-zero code or a Gson syntax failure reports getError(2), and any
 * other error reports 1.
 */
package com.zenrivan.shop.main.tab1.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.ItemEntity;
import com.zenrivan.shop.main.tab1.contract.SearchContract;
import com.zenrivan.shop.main.tab1.model.Fragment1Model;

public class SearchPresenter extends SearchContract.Presenter {
    private Fragment1Model model;

    private Context context;

    public SearchPresenter(Context context) {
        this.model = new Fragment1Model();
        this.context = context;
    }

    @Override
    public void goods_hot_search() {
        // mView must be attached when this is called, because its lifecycle binding is read before
        // the request starts. The checks inside the callbacks guard only against a view that has
        // detached by the time the reply arrives.
        model.goods_hot_search(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (mView != null) {
                    if (mView != null) {
                        if (getCode(json).equals("0")) {
                            BaseListEntity<ItemEntity> entity = getObject(json, new TypeToken<BaseListEntity<ItemEntity>>() {
                            }.getType());
                            mView.goods_hot_search(entity);
                        } else {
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
}
