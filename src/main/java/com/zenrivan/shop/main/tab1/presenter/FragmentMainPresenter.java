/*
 * Presenter for the main activity feed. Through FragmentMainModel it loads the paged activity list
 * and the banner list with three page URLs, books an appointment, and forwards an activity. Every
 * call is bound with mView.bindLifecycle(), so a view must be attached first. List and banner
 * replies with a non-zero code report getError(2), while appointment and forwarding replies show
 * the server message as a toast instead. In all four methods, a Gson JsonSyntaxException reports
 * getError(2) and any other failure reports getError(1).
 */
package com.zenrivan.shop.main.tab1.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.ActivityDataListEntity;
import com.zenrivan.shop.entitys.BannerEntity;
import com.zenrivan.shop.entitys.ShareEntity;
import com.zenrivan.shop.main.tab1.contract.FragmentMainContract;
import com.zenrivan.shop.main.tab1.model.FragmentMainModel;
import com.zenrivan.shop.utils.ToastUtil;

public class FragmentMainPresenter extends FragmentMainContract.Presenter {

    private FragmentMainModel model;
    private Context context;

    public FragmentMainPresenter(Context context) {
        this.model=new FragmentMainModel();
        this.context=context;
    }

    @Override
    public void activity_get_list(String app_user_id, Integer pageIn, String category_id) {
        // pageIn is an Integer passed straight to the model. The page arguments in the other
        // presenters here are strings.
        model.get_activity_list(context,app_user_id,pageIn,category_id,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String httpResultBean) {
                if (mView != null) {
                    if (mView != null) {
                        if (getCode(httpResultBean).equals("0")){
                            // The whole reply is parsed as BaseListEntity<ActivityDataListEntity>,
                            // with no separate getData step.
                            BaseListEntity<ActivityDataListEntity> baseListEntity = getObject(httpResultBean, new TypeToken<BaseListEntity<ActivityDataListEntity>>(){}.getType());
                            mView.activity_get_list(baseListEntity);
                        }
                        else{
                            mView.getError(2);
                        }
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
    public void banner_get_list(Integer position,String app_user_id) {
        model.get_banner_list(context, position, app_user_id,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String httpResultBean) {
                if (mView != null) {
                    if (mView != null) {
                        if (getCode(httpResultBean).equals("0")){
                            // The banner list is parsed from the whole reply, while the three URLs
                            // below come from its data field.
                            BaseListEntity<BannerEntity> baseListEntity = getObject(httpResultBean, new TypeToken<BaseListEntity<BannerEntity>>() {}.getType());
                            String data=getData(httpResultBean);
                            // Every double quote is removed from each value, so a JSON string like
                            // "abc", quotes included, reaches the view as abc. A value that
                            // contains quotes of its own also loses them.
                            String security_url=getData(data,"security_url").replace("\"", "");
                            String regulatory_url=getData(data,"regulatory_url").replace("\"", "");
                            String team_url=getData(data,"team_url").replace("\"", "");
                            mView.banner_get_list(baseListEntity,security_url,regulatory_url,team_url);
                        }
                        else{
                            mView.getError(2);
                        }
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
    public void activity_appointment(String app_user_id, String id) {
        model.activity_appointment(context, app_user_id, id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String httpResultBean) {
                if (mView != null && getCode(httpResultBean).equals("0")) {
                    // The view gets back the id that was sent, not anything taken from the reply.
                    mView.activity_appointment(id);
                }
                else{
                    ToastUtil.showShortToast(getMessage(httpResultBean));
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
    public void activity_forward_activity(String app_user_id, String id, String goods_id, String type, String price, String remark) {
        model.activity_forward_activity(context, app_user_id, id, goods_id, type, price, remark, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String httpResultBean) {
                if (mView != null && getCode(httpResultBean).equals("0")) {
                    String data=getData(httpResultBean);
                    // getData is applied twice, first to the reply and then to the data text it
                    // returned, and that inner value is parsed as a single ShareEntity.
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
