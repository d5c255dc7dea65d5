/*
 * Presenter for a goods detail view that draws on two models. goods_screen_goods fetches one goods
 * record through Fragment1Model, and activity_forwarding fetches a list of forwarding strings
 * through HotFragmentModel. Both calls are bound with the view's lifecycle. When a request fails,
 * both report getError(2) for a Gson JsonSyntaxException and getError(1) for any other throwable.
 */
package com.zenrivan.shop.main.tab1.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.GoodsEntity;
import com.zenrivan.shop.main.tab1.contract.GoodsInfoContract;
import com.zenrivan.shop.main.tab1.model.Fragment1Model;
import com.zenrivan.shop.main.tab1.model.HotFragmentModel;
import com.zenrivan.shop.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class GoodsInfoPresenter extends GoodsInfoContract.Presenter {

    /**
     * Serves goods_screen_goods only; activity_forwarding uses hotFragmentModel.
     */
    private Fragment1Model model;
    private HotFragmentModel hotFragmentModel;
    private Context context;

    public GoodsInfoPresenter(Context context) {
        this.model = new Fragment1Model();
        this.hotFragmentModel = new HotFragmentModel();
        this.context = context;
    }

    @Override
    public void goods_screen_goods(String type) {
        // Only type is sent, with no user id.
        model.goods_screen_goods(context, type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String httpResultBean) {
                if (mView != null) {
                    // A non-zero code shows the server's message and reports getError(2).
                    if (getCode(httpResultBean).equals("0")) {
                        String data=getData(httpResultBean);
                        // Only the data field is parsed, as a single GoodsEntity rather than a
                        // list wrapper.
                        GoodsEntity goodsEntity=getObject(data,new TypeToken<GoodsEntity>(){}.getType());
                        mView.goods_screen_goods(goodsEntity);
                    } else {
                        ToastUtil.showShortToast(getMessage(httpResultBean));
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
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

    @Override
    public void activity_forwarding(String app_user_id, String id, String goods_id, String type) {
        hotFragmentModel.activity_forwarding(context, app_user_id, id, goods_id, type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String httpResultBean) {
                getCode(httpResultBean);
                try {
                    // The data field is read as an org.json object, and its datalist member is
                    // then deserialised by Gson as a String array.
                    JSONObject jsonObject = new JSONObject(getData(httpResultBean));
                    String[] forward_list = getObject(jsonObject.getString("datalist"), new TypeToken<String[]>(){}.getType());
                    mView.activity_forwarding(forward_list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable throwable) {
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
