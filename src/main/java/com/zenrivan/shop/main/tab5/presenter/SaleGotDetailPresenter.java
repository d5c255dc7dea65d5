/*
 * Presenter that loads one page of a user's withdrawal records through SaleGotModel and hands them
 * to the view. A response is accepted only for code "0", and is then parsed whole into a
 * BaseListEntity of WithdrawalEntity. A non-zero code or a JsonSyntaxException gives getError(2),
 * and any other error gives getError(1).
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.WithdrawalEntity;
import com.zenrivan.shop.main.tab5.contract.SaleGotDetailContract;
import com.zenrivan.shop.main.tab5.model.SaleGotModel;

public class SaleGotDetailPresenter extends SaleGotDetailContract.Presenter {

    private SaleGotModel model = new SaleGotModel();
    private Context context;
    public SaleGotDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void withdrawal_list(String page, String user_id) {
        // The arguments go in the order page, then user_id, which is the same order the model
        // method takes.
        model.withdrawal_list(context, page, user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (mView != null) {
                    if (mView != null) {
                        if (getCode(result).equals("0")) {
                            // The anonymous TypeToken subclass keeps the generic type
                            // BaseListEntity<WithdrawalEntity> available at run time, so Gson can
                            // build the list items as WithdrawalEntity objects.
                            BaseListEntity<WithdrawalEntity> entity = (BaseListEntity<WithdrawalEntity>) getObject(result, new TypeToken<BaseListEntity<WithdrawalEntity>>(){}.getType());
                            mView.withdrawal_list(entity);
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
