/*
 * Loads the user's personal summary and shows it on the view. get_user_data sends the request
 * through Fragment5Model bound to the view's lifecycle. On code "0", Gson maps the data part of
 * the reply to a Fragment5Entity for setPersonInfo; any other code shows the server's message as a
 * toast.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.Fragment5Entity;
import com.zenrivan.shop.main.tab5.contract.Fragment5Contract;
import com.zenrivan.shop.main.tab5.model.Fragment5Model;
import com.zenrivan.shop.utils.ToastUtil;

public class Fragment5Presenter extends Fragment5Contract.Presenter{

    private Fragment5Model model = new Fragment5Model();
    private Context context;

    public Fragment5Presenter(Context context) {
        this.context = context;
    }

    @Override
    public void get_user_data(String app_user_id) {
        model.get_user_data(context, app_user_id, mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                if(mView!=null && getCode(value).equals("0")){
                    // A new Gson parses only getData(value), so Fragment5Entity must mirror the
                    // data object rather than the whole reply.
                    Fragment5Entity entity = new Gson().fromJson(getData(value),Fragment5Entity.class);
                    mView.setPersonInfo(entity);
                }else {
                    ToastUtil.showShortToast(getMessage(value));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    // Error 2 marks a reply Gson could not parse and error 1 any other failure;
                    // both are skipped when no view is attached.
                    if (e instanceof JsonSyntaxException){
                        mView.getError(2);
                    }else {
                        mView.getError(1);
                    }
                }
            }
        });

    }
}
