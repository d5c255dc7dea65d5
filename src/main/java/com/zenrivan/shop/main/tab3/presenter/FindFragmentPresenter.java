/*
 * Loads paged found entries of one type for a FindFragmentContract view. The activity, brand,
 * recommend and scene presenters reuse it and add only constructors. found_get_list hands the type
 * id, user id and page number to FindFragmentModel. On code "0" the whole reply is parsed into
 * BaseListEntity<FoundEntity> for the view. Other codes and JSON parse failures call getError(2),
 * and any other failure calls getError(1), which find_fragment_scene maps to its error page.
 */
package com.zenrivan.shop.main.tab3.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.FoundEntity;
import com.zenrivan.shop.main.tab3.contract.FindFragmentContract;
import com.zenrivan.shop.main.tab3.model.FindFragmentModel;

public class FindFragmentPresenter extends FindFragmentContract.Presenter {

    private FindFragmentModel model = new FindFragmentModel();
    private Context context;


    @Override
    public void found_get_list(String type_id, String app_user_id, int page_no) {
        model.found_get_list(context, type_id, app_user_id, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null) {
                    // Only the code decides success here; an empty page is passed on and left to
                    // the view.
                    if (mView != null && getCode(s).equals("0")) {
                        BaseListEntity<FoundEntity> entity = getObject(s, new TypeToken<BaseListEntity<FoundEntity>>() {}.getType());
                        mView.found_get_list(entity);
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

    public FindFragmentPresenter(Context context) {
        this.context = context;
    }

}
