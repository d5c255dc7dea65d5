/*
 * Builds and starts the order requests for the order screen: listing orders, deleting, cancelling,
 * taking, sorting goods and paying. Each method puts its arguments into a list of name-value pairs
 * and passes that list, with a method constant, to Api.getUrl. It hands that result and the same
 * arguments to the matching service call. It then delegates to the inherited subscribe with the
 * caller's lifecycle transformer and listener, so results reach the caller only through that
 * listener.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * T is the element type of the lifecycle transformer that callers pass in; the class holds no
 * state of its own, so one instance can serve any number of calls.
 */
public class OrderModel<T> extends BaseModel  {


    //获取我的订单列表
    public void get_list(Context mContext, String app_user_id, Integer type,String keyword, Integer status, ObservableTransformer<T, T> lifecycle, ObserverResponseListener observer){
        // type and status are Integer and are unboxed by Integer.toString, so a null value throws
        // NullPointerException before any request starts; keyword is added as is. Unlike the
        // action calls below, this one passes false as the first flag to subscribe, together with
        // a loading message.
        List<NameValuePair> pairList = new ArrayList<NameValuePair>();
        pairList.add(new BasicNameValuePair("app_user_id", app_user_id));
        pairList.add(new BasicNameValuePair("type", Integer.toString(type)));
        pairList.add(new BasicNameValuePair("keyword", keyword));
        pairList.add(new BasicNameValuePair("status", Integer.toString(status)));
        subscribe(mContext, Api.getApiService().order_get_list(Api.getUrl(Api.WsMethod.order_get_list, pairList), app_user_id,type,keyword,status), observer, lifecycle,false,true,"正在加载...");
    }

    public void delete_order(Context mContext, String app_user_id, String id, ObservableTransformer<T, T> lifecycle, ObserverResponseListener observer){
        // The pair list and the service call receive the same values in the same order, so a new
        // parameter has to be added to both.
        List<NameValuePair> pairList = new ArrayList<NameValuePair>();
        pairList.add(new BasicNameValuePair("app_user_id", app_user_id));
        pairList.add(new BasicNameValuePair("id", id));
        subscribe(mContext, Api.getApiService().order_delete_order(Api.getUrl(Api.WsMethod.order_delete_order, pairList), app_user_id,id), observer, lifecycle,true,true,"正在处理...");
    }

    public void cancel_order(Context mContext, String app_user_id, String id, ObservableTransformer<T, T> lifecycle, ObserverResponseListener observer){
        List<NameValuePair> pairList = new ArrayList<NameValuePair>();
        pairList.add(new BasicNameValuePair("app_user_id", app_user_id));
        pairList.add(new BasicNameValuePair("id", id));
        subscribe(mContext, Api.getApiService().order_cancel_order(Api.getUrl(Api.WsMethod.order_cancel_order, pairList), app_user_id,id), observer, lifecycle,true,true,"正在处理...");
    }

    public void take_order(Context mContext, String id, ObservableTransformer<T, T> lifecycle, ObserverResponseListener observer){
        // Only the order id is sent here; unlike the other actions, no app_user_id goes with it.
        List<NameValuePair> pairList = new ArrayList<NameValuePair>();
        pairList.add(new BasicNameValuePair("id", id));
        subscribe(mContext, Api.getApiService().order_take_order(Api.getUrl(Api.WsMethod.order_take_order, pairList), id), observer, lifecycle,true,true,"正在处理...");
    }

    public void sorting_goods(Context mContext, String app_user_id, String id, ObservableTransformer<T, T> lifecycle, ObserverResponseListener observer){
        List<NameValuePair> pairList = new ArrayList<NameValuePair>();
        pairList.add(new BasicNameValuePair("app_user_id", app_user_id));
        pairList.add(new BasicNameValuePair("id", id));
        subscribe(mContext, Api.getApiService().order_sorting_goods(Api.getUrl(Api.WsMethod.order_sorting_goods, pairList), app_user_id,id), observer, lifecycle,true,true,"正在处理...");
    }

    public void pay_order(Context mContext, String pay_type, String app_user_id, String id,String pay_password, ObservableTransformer<T, T> lifecycle, ObserverResponseListener observer){
        // Four values are sent, and pay_password goes into the pair list and the service call in
        // the same way as the other fields.
        List<NameValuePair> pairList = new ArrayList<NameValuePair>();
        pairList.add(new BasicNameValuePair("pay_type", pay_type));
        pairList.add(new BasicNameValuePair("app_user_id", app_user_id));
        pairList.add(new BasicNameValuePair("id", id));
        pairList.add(new BasicNameValuePair("pay_password", pay_password));
        subscribe(mContext, Api.getApiService().order_pay_order(Api.getUrl(Api.WsMethod.order_pay_order, pairList), pay_type,app_user_id,id,pay_password), observer, lifecycle,true,true,"正在处理...");
    }
}
