/*
 * Loads one page of the user's gold-coin log through the model and hands the parsed list and the
 * current coin balance to the view. The context given to the constructor goes into each model
 * call, and the reply comes back through an ObserverResponseListener. mView comes from the
 * contract base class and is checked before it is used in the callbacks. A reply code other than
 * "0" or a JSON parse failure becomes view error 2, and any other failure becomes error 1.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.CoinsEntity;
import com.zenrivan.shop.main.tab5.contract.MyGoldCoinContract;
import com.zenrivan.shop.main.tab5.model.MyGoldCoinModel;

public class MyGoldCoinPresenter extends MyGoldCoinContract.Presenter {

    private MyGoldCoinModel model = new MyGoldCoinModel();
    private Context context;
    public MyGoldCoinPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void user_get_coins_log(String app_user_id, String page) {
        model.user_get_coins_log(context, app_user_id, page, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        if (mView != null) {
                            if (mView != null) {
                                // Only code "0" counts as success. Any other code goes to the same
                                // error 2 that a parse failure raises in onError.
                                if (getCode(result).equals("0")) {
                                    BaseListEntity<CoinsEntity> obj = (BaseListEntity<CoinsEntity>) getObject(result, new TypeToken<BaseListEntity<CoinsEntity>>(){}.getType());
                                    // getData runs twice: the inner call takes the reply's data
                                    // part and the outer call reads gold_coins from it. Quotes are
                                    // stripped so a JSON string value like "12" reaches the view
                                    // as 12.
                                    mView.get_coins_log(obj, getData(getData(result), "gold_coins").replace("\"",""));
                                }else{
                                    mView.getError(2);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            // A JsonSyntaxException means the reply could not be parsed and is
                            // reported as 2. Every other Throwable is reported as 1.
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
