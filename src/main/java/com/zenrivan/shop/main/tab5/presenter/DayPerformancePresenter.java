/*
 * Fetches one page of a user's performance records for a time range and key, and hands the list
 * with two summary fields to the view. The request goes through DayPerformanceModel with the
 * view's lifecycle transformer. On code "0", the body is parsed as a BaseListEntity of
 * PerformanceEntity, and the take_goods_all and agency_all fields are passed with it.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.PerformanceEntity;
import com.zenrivan.shop.main.tab5.contract.DayPerformanceContract;
import com.zenrivan.shop.main.tab5.model.DayPerformanceModel;

public class DayPerformancePresenter extends DayPerformanceContract.Presenter {

    private DayPerformanceModel model = new DayPerformanceModel();
    private Context context;

    public DayPerformancePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void person_get_results_list(String app_user_id, String start_time, String end_time, String page_no, String key) {
        model.person_get_results_list(context, app_user_id, start_time, end_time, page_no, key, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                if (mView!=null){
                    if (mView!=null){
                        if (getCode(value).equals("0")){
                            // getObject is given the whole reply string, not getData(value), so
                            // BaseListEntity must match the full response layout.
                            BaseListEntity<PerformanceEntity> listEntity = getObject(value, new TypeToken<BaseListEntity<PerformanceEntity>>() {}.getType());
                            mView.get_results_list(listEntity,getJson(value,"take_goods_all"),getJson(value,"agency_all"));
                        }else {
                            // A non-zero code is reported as error 2, the same value used for an
                            // unparsable reply.
                            mView.getError(2);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    // Only a JsonSyntaxException maps to 2; timeouts and other failures map to 1.
                    // Nothing is reported when no view is attached.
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
