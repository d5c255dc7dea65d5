/*
 * Loads the found-section categories for a Fragment3Contract view. found_get_type sends a request
 * with no parameters through Fragment3Model. On code "0" the whole reply is parsed into
 * BaseListEntity<FoundCategoryEntity> and passed to the view. Other codes and JSON parse failures
 * call getError(2), and any other failure calls getError(1).
 */
package com.zenrivan.shop.main.tab3.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.FoundCategoryEntity;
import com.zenrivan.shop.main.tab3.contract.Fragment3Contract;
import com.zenrivan.shop.main.tab3.model.Fragment3Model;

public class Fragment3Presenter extends Fragment3Contract.Presenter {

    private Fragment3Model model = new Fragment3Model();
    private Context context;


    @Override
    public void found_get_type() {
        // The view must be attached when this runs, because its lifecycle transformer is taken
        // before the request is sent. mView is checked again inside each callback.
        model.found_get_type(context,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null) {
                    if (mView != null && getCode(s).equals("0")) {
                        BaseListEntity<FoundCategoryEntity> entity = getObject(s, new TypeToken<BaseListEntity<FoundCategoryEntity>>() {}.getType());
                        mView.found_get_type(entity);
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

    public Fragment3Presenter(Context context) {
        this.context = context;
    }

}
