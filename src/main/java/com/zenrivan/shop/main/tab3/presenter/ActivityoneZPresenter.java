/*
 * Loads one page of an activity's found entries and reports to an ActivityoneZContract view.
 * found_get_activity_list forwards to FindFragmentModel and turns the raw reply into a call to
 * either found_get_activity_list or getError. A reply with code "0" is parsed whole into
 * BaseListEntity<FoundEntity>. Any other code gives error 2, a JSON parse failure also gives 2,
 * and every other failure gives 1.
 */
package com.zenrivan.shop.main.tab3.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.FoundEntity;
import com.zenrivan.shop.main.tab3.contract.ActivityoneZContract;
import com.zenrivan.shop.main.tab3.model.FindFragmentModel;

public class ActivityoneZPresenter extends ActivityoneZContract.Presenter {

    private FindFragmentModel model = new FindFragmentModel();
    private Context context;


    @Override
    public void found_get_activity_list(String app_user_id, String id, int page_no) {
        // mView must be attached when this is called, because bindLifecycle is read from it before
        // the request starts. The callbacks check mView again before each use.
        model.found_get_activity_list(context, app_user_id, id, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null) {
                    if (mView != null && getCode(s).equals("0")) {
                        BaseListEntity<FoundEntity> entity = getObject(s, new TypeToken<BaseListEntity<FoundEntity>>() {}.getType());
                        mView.found_get_activity_list(entity);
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

    public ActivityoneZPresenter(Context context) {
        this.context = context;
    }

}
