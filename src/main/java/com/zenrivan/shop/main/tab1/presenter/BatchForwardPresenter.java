/*
 * Presenter for a batch-forwarding screen. Each public method starts a request through one of two
 * models and relays the parsed reply to the attached view. Goods listing, batch forwarding,
 * deleting and logging go through BatchForwardModel, while forwarding a single activity goes
 * through FragmentMainModel. Every request is bound with mView.bindLifecycle(), so a view must be
 * attached before any method is called. A reply with code "0" is parsed and passed to the view;
 * otherwise the server message is shown as a short toast.
 */
package com.zenrivan.shop.main.tab1.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.GoodsEntity;
import com.zenrivan.shop.entitys.ShareEntity;
import com.zenrivan.shop.main.tab1.contract.BatchForwardContract;
import com.zenrivan.shop.main.tab1.model.BatchForwardModel;
import com.zenrivan.shop.main.tab1.model.FragmentMainModel;
import com.zenrivan.shop.utils.ToastUtil;

public class BatchForwardPresenter extends BatchForwardContract.Presenter {

    /**
     * Serves every request in this presenter except activity_forward_activity.
     */
    private BatchForwardModel model;
    /**
     * Used only by activity_forward_activity, which calls the same model method as
     * FragmentMainPresenter and parses the reply the same way.
     */
    private FragmentMainModel mainModel;
    /**
     * Passed to every model call as its Context argument.
     */
    private Context context;

    public BatchForwardPresenter(Context context) {
        this.model=new BatchForwardModel();
        this.mainModel=new FragmentMainModel();
        this.context=context;
    }

    @Override
    public void activity_goods_list(String app_user_id, String id, String page) {
        model.activity_goods_list(context, app_user_id, id, page, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String httpResultBean) {
                if (mView != null && getCode(httpResultBean).equals("0")) {
                    // The whole reply, not only its data field, is deserialised as
                    // BaseListEntity<GoodsEntity>. The page argument is sent through unchanged,
                    // and no paging arithmetic happens here.
                    BaseListEntity<GoodsEntity> baseListEntity = getObject(httpResultBean, new TypeToken<BaseListEntity<GoodsEntity>>() {}.getType());
                    mView.get_goods_list(baseListEntity);
                }
                else{
                    ToastUtil.showShortToast(getMessage(httpResultBean));
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    @Override
    public void activity_batch_forward(String app_user_id, String goods_id, String id, String type, String price) {
        model.activity_batch_forward(context, app_user_id, goods_id, id, type, price, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String httpResultBean) {
                if (mView != null && getCode(httpResultBean).equals("0")) {
                    String data=getData(httpResultBean);
                    // The datalist member is taken from inside the data field and deserialised by
                    // Gson as a String array.
                    String datalist=getData(data,"datalist");
                    String[] dataLists=getObject(datalist,new TypeToken<String[]>(){}.getType());
                    // duplicate_str is read from the top-level reply (httpResultBean), not from
                    // data. The view receives it alongside the array.
                    String s=getJson(httpResultBean,"duplicate_str");
                    mView.batch_forward(dataLists,s);
                }
                else{
                    ToastUtil.showShortToast(getMessage(httpResultBean));
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    @Override
    public void activity_delete_forward(String app_user_id, String id) {
        // On success the reply body is not read; the view is only asked to refresh through
        // updateUI.
        model.activity_delete_forward(context, app_user_id, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String httpResultBean) {
                if (mView != null && getCode(httpResultBean).equals("0")) {
                    mView.updateUI();
                }
                else{
                    ToastUtil.showShortToast(getMessage(httpResultBean));
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    @Override
    public void activity_forward_activity(String app_user_id, String id, String goods_id, String type, String price, String remark) {
        mainModel.activity_forward_activity(context, app_user_id, id, goods_id, type, price, remark, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String httpResultBean) {
                if (mView != null && getCode(httpResultBean).equals("0")) {
                    String data=getData(httpResultBean);
                    // Unlike the datalist lookup above, getData is applied here to the data text
                    // itself, with no key. That inner value is parsed as one ShareEntity.
                    String datalist=getData(data);
                    ShareEntity shareEntity=getObject(datalist,new TypeToken<ShareEntity>(){}.getType());
                    mView.forward_activity(shareEntity);
                }
                else{
                    ToastUtil.showShortToast(getMessage(httpResultBean));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // This is the only method here that reports failures to the view: a Gson
                // JsonSyntaxException gives getError(2), and any other throwable gives
                // getError(1).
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
    public void activity_goods_forward_log(String app_user_id, String activity_user_id, String goods_id) {
        // Sends the user id, activity_user_id and goods_id. On success the view gets a callback
        // with no data.
        model.activity_goods_forward_log(context, app_user_id, activity_user_id, goods_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String httpResultBean) {
                if (mView != null && getCode(httpResultBean).equals("0")) {
                    mView.activity_goods_forward_log();
                }
                else{
                    ToastUtil.showShortToast(getMessage(httpResultBean));
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }
}
