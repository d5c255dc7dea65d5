/*
 * Requests a user's withdrawal and bonus records page by page, a bonus summary, and a withdrawal
 * submission. Each method packs its arguments into name-value pairs and has Api.getUrl build the
 * URL for one WsMethod from them. It then calls the like-named ApiService method with that URL
 * plus the same values as separate arguments. The resulting Observable goes to the inherited
 * subscribe with the caller's transformer and listener. No state is kept between calls, so the
 * methods can run in any order.
 */
package com.zenrivan.shop.main.tab5.model;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * T only ties the transformer's input and output types; the Observable handed to subscribe is
 * declared raw, so nothing here checks that T matches what the service emits.
 */
public class SaleGotModel<T> extends BaseModel {

    /**
     * page_no travels as a string both in the URL parameters and as a service argument;
     * get_bonus_list repeats the same shape for bonus records.
     */
    public void withdrawal_list(Context context, String app_user_id, String page_no, ObservableTransformer<T, T> trans, ObserverResponseListener mSubscriber){
        List<NameValuePair> pars = new ArrayList<>();
        pars.add(new BasicNameValuePair("app_user_id",app_user_id));
        pars.add(new BasicNameValuePair("page_no",page_no));
        String url = Api.getUrl(Api.WsMethod.person_withdrawal_list, pars);
        Observable observable = Api.getApiService().person_withdrawal_list(url,app_user_id,page_no);
        subscribe(context, observable ,mSubscriber,trans,false,false,"");
    }

    public void get_bonus_list(Context context, String app_user_id, String page_no, ObservableTransformer<T, T> trans, ObserverResponseListener mSubscriber){
        List<NameValuePair> pars = new ArrayList<>();
        pars.add(new BasicNameValuePair("app_user_id",app_user_id));
        pars.add(new BasicNameValuePair("page_no",page_no));
        String url = Api.getUrl(Api.WsMethod.person_get_bonus_list, pars);
        Observable observable = Api.getApiService().person_get_bonus_list(url,app_user_id,page_no);
        subscribe(context, observable ,mSubscriber,trans,false,false,"");
    }

    public void withdrawal_data(Context context, String id, String type, String app_user_id, String money, String pay_password,ObservableTransformer<T, T> trans, ObserverResponseListener mSubscriber){
        List<NameValuePair> pars = new ArrayList<>();
        pars.add(new BasicNameValuePair("app_user_id",app_user_id));
        pars.add(new BasicNameValuePair("id",id));
        pars.add(new BasicNameValuePair("type",type));
        pars.add(new BasicNameValuePair("money",money));
        pars.add(new BasicNameValuePair("pay_password",pay_password));
        String url = Api.getUrl(Api.WsMethod.person_get_withdrawal_data, pars);
        // The service takes id, type, money, app_user_id, pay_password in that order, unlike the
        // order of pars above, so keep each value in its own slot when editing either list.
        Observable observable = Api.getApiService().person_get_withdrawal_data(url,id,type,money,app_user_id,pay_password);
        subscribe(context, observable ,mSubscriber,trans,false,false,"");
    }

    public void person_bonus_data(Context context, String app_user_id, ObservableTransformer<T, T> trans, ObserverResponseListener mSubscriber){
        List<NameValuePair> pars = new ArrayList<>();
        pars.add(new BasicNameValuePair("app_user_id",app_user_id));
        String url = Api.getUrl(Api.WsMethod.person_bonus_data, pars);
        Observable observable = Api.getApiService().person_bonus_data(url,app_user_id);
        // The reply is not read here; the caller's listener receives it unchanged.
        subscribe(context, observable ,mSubscriber,trans,false,false,"");
    }
}
