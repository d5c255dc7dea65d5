/*
 * Loads one page of a user's balance history together with the current balance. user_get_money_log
 * sends the request through MyBalanceModel bound to the view's lifecycle. On code "0", the whole
 * reply is parsed as a BaseListEntity of MoneyEntity, and the balance is read from the data part.
 * A non-zero code or a JsonSyntaxException reports error 2, and any other failure reports 1.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.MoneyEntity;
import com.zenrivan.shop.main.tab5.contract.MyBalanceContract;
import com.zenrivan.shop.main.tab5.model.MyBalanceModel;

public class MyBalancePresenter extends MyBalanceContract.Presenter {

    private MyBalanceModel model = new MyBalanceModel();
    private Context context;

    public MyBalancePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void user_get_money_log(String app_user_id, String page) {
        model.user_get_money_log(context, app_user_id, page, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                if (mView!=null){
                    if (mView!=null){
                        if (getCode(value).equals("0")){
                            BaseListEntity<MoneyEntity> listEntity = getObject(value, new TypeToken<BaseListEntity<MoneyEntity>>() {}.getType());
                            // The balance comes from getData applied to the data part with the key
                            // user_money, after which every double quote is removed; a value read
                            // with its quotes, such as "12.50", reaches the view as 12.50.
                            mView.get_money_log(listEntity,getData(getData(value),"user_money").replace("\"",""));
                        }else {
                            mView.getError(2);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    // Error 2 means a reply Gson could not parse, and 1 means anything else, such
                    // as a network failure.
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
