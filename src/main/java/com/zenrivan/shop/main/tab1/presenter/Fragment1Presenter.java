/*
 * Presenter that fetches the list of activity categories for its view. activity_category_list
 * calls Fragment1Model with only the context and the lifecycle binding, so no user id or page is
 * sent. A reply with code "0" is parsed as BaseListEntity<ActivityCategoryEntity> and passed to
 * the view. Failures are reported only through getError, never as a toast.
 */
package com.zenrivan.shop.main.tab1.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.ActivityCategoryEntity;
import com.zenrivan.shop.main.tab1.contract.Fragment1Contract;
import com.zenrivan.shop.main.tab1.model.Fragment1Model;

public class Fragment1Presenter extends Fragment1Contract.Presenter {

    private Fragment1Model model;
    private Context context;

    public Fragment1Presenter(Context context) {
        this.model=new Fragment1Model();
        this.context=context;
    }

    @Override
    public void activity_category_list() {
        model.get_category_list(context, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String httpResultBean) {
                if (mView != null) {
                    if (mView != null) {
                        if (getCode(httpResultBean).equals("0")) {
                            BaseListEntity<ActivityCategoryEntity> types = getObject(httpResultBean, new TypeToken<BaseListEntity<ActivityCategoryEntity>>() {}.getType());
                            mView.activity_category_list(types);
                        }
                        else{
                            // A non-zero code gives getError(2), the same value used below for a
                            // Gson parse error, so the view cannot tell the two apart.
                            mView.getError(2);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (mView != null) {
                    // JsonSyntaxException maps to 2, and any other throwable maps to 1.
                    if(throwable instanceof JsonSyntaxException){
                        mView.getError(2);
                    }
                    else {
                        mView.getError(1);
                    }
                }
            }
        });
    }
}
