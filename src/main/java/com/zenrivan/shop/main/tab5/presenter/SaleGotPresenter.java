/*
 * Presenter for the earnings page. It loads a page of bonus records and the user's balance through
 * SaleGotModel. On code "0" the whole response becomes a BaseListEntity of BonusListEntity, the
 * balance is read separately from the data field, and both are passed to the view in one call. A
 * non-zero code or a JsonSyntaxException leads to getError(2), and other errors lead to
 * getError(1).
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.BonusListEntity;
import com.zenrivan.shop.main.tab5.contract.SaleGotContract;
import com.zenrivan.shop.main.tab5.model.SaleGotModel;

public class SaleGotPresenter extends SaleGotContract.Presenter {

    private SaleGotModel model = new SaleGotModel();
    private Context context;
    public SaleGotPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void person_get_bonus_list(String page, String user_id) {
        model.get_bonus_list(context, page, user_id, mView.bindLifecycle(),
                new ObserverResponseListener<String>() {
                    @Override
                    public void onNext(String result) {
                        if (mView != null) {
                            if (mView != null) {
                                if (getCode(result).equals("0")) {
                                    BaseListEntity<BonusListEntity> obj = (BaseListEntity<BonusListEntity>) getObject(result, new TypeToken<BaseListEntity<BonusListEntity>>(){}.getType());

                                    // getData is applied twice: first to take the data field, then
                                    // with the key user_money to take that value out of it. Double
                                    // quotes are then stripped, so a JSON string value "12.50",
                                    // with its quotes, reaches the view as 12.50.
                                    mView.person_get_bonus_list(obj, getData(getData(result), "user_money").replace("\"",""));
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
}
