package com.zenrivan.shop.main.tab5.activity.store;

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
 * Builds requests for listing and deleting Alipay and bank-card withdrawal accounts; T is the
 * stream type of the view's lifecycle transformer.
 */
public class AccountListModel<T> extends BaseModel {

    /**
     *  获取支付宝账户
     * @param context 上下文
     * @param app_user_id 用户id
     * @param bindLifecycle view层生命周期
     * @param listener 监听回调
     */
    public void shop_ali_account_list(Context context, String app_user_id, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener listener) {
        // The user id goes both into the URL parameter list and into the call arguments.
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        // The list requests pass false for the first flag, while deletes pass true; both show the
        // same loading text.
        subscribe(context, Api.getApiService().shop_ali_account_list(Api.getUrl(Api.WsMethod.shop_ali_account_list, params), app_user_id), listener, bindLifecycle, false, false, "正在加载...");
    }

    /**
     *  获取银行卡账户
     * @param context 上下文
     * @param app_user_id 用户id
     * @param bindLifecycle view层生命周期
     * @param listener 监听回调
     */
    public void shop_bank_account_list(Context context, String app_user_id, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        subscribe(context, Api.getApiService().shop_bank_account_list(Api.getUrl(Api.WsMethod.shop_bank_account_list, params), app_user_id), listener, bindLifecycle, false, false, "正在加载...");
    }


    /**
     *  删除支付宝账户
     * @param context 上下文
     * @param app_user_id 用户id
     * @param id 账户id
     * @param bindLifecycle view层生命周期
     * @param listener 监听回调
     */
    public void shop_ali_delete(Context context, String app_user_id, String id, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        // The account id is added after the user id, giving the order used when the URL is built.
        params.add(new BasicNameValuePair("id", id));
        subscribe(context, Api.getApiService().shop_ali_delete(Api.getUrl(Api.WsMethod.shop_ali_delete, params), app_user_id,id), listener, bindLifecycle, true, false, "正在加载...");
    }

    /**
     *  删除银行卡账户
     * @param context 上下文
     * @param app_user_id 用户id
     * @param id 账户id
     * @param bindLifecycle view层生命周期
     * @param listener 监听回调
     */
    public void shop_bank_delete(Context context, String app_user_id, String id, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("id", id));
        subscribe(context, Api.getApiService().shop_bank_delete(Api.getUrl(Api.WsMethod.shop_bank_delete, params), app_user_id,id), listener, bindLifecycle, true, false, "正在加载...");
    }
}
