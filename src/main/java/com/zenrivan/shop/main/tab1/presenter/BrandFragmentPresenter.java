/*
 * Presenter that loads a paged material list for its view. get_material_list passes the user id, a
 * time value and a page number to BrandFragmentModel, bound with the view's lifecycle. A reply
 * with code "0" is deserialised whole as BaseListEntity<FoundEntity> and handed to the view. Any
 * other reply shows the server message as a short toast.
 */
package com.zenrivan.shop.main.tab1.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.FoundEntity;
import com.zenrivan.shop.main.tab1.contract.BrandFragmentContract;
import com.zenrivan.shop.main.tab1.model.BrandFragmentModel;
import com.zenrivan.shop.utils.ToastUtil;

public class BrandFragmentPresenter extends BrandFragmentContract.Presenter {

    private BrandFragmentModel model;
    private Context context;

    public BrandFragmentPresenter(Context context) {
        this.model=new BrandFragmentModel();
        this.context=context;
    }

    @Override
    public void get_material_list(String app_user_id, String time, String page_no) {
        // time and page_no are sent to the model as the strings received, and no conversion or
        // paging arithmetic happens here.
        model.get_material_list(context, app_user_id, time, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String httpResultBean) {
                if (mView != null && getCode(httpResultBean).equals("0")) {
                    BaseListEntity<FoundEntity> baseListEntity = getObject(httpResultBean, new TypeToken<BaseListEntity<FoundEntity>>() {}.getType());
                    mView.get_material_list(baseListEntity);
                }
                else{
                    ToastUtil.showShortToast(getMessage(httpResultBean));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Failures never produce a toast. A Gson JsonSyntaxException reports getError(2),
                // and every other throwable reports getError(1).
                if (mView != null) {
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
