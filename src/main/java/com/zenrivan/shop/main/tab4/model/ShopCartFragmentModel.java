/*
 * Sends the cart requests: load a page of the cart, delete an entry, re-add one, edit a remark,
 * select all, cancel select all, select or cancel one shop's items, and toggle one item. Each
 * method follows the same steps. It puts the request values in a NameValuePair list, turns that
 * list into a URL with Api.getUrl for its WsMethod, and asks the API service for an
 * Observable<String> using the URL and the same values. It then passes that Observable to
 * BaseModel.subscribe with the caller's lifecycle transformer and response listener. The methods
 * return nothing, and results reach the caller only through that listener.
 */
package com.zenrivan.shop.main.tab4.model;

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
 * T only types the lifecycle transformer; every request here produces an Observable<String>.
 */
public class ShopCartFragmentModel<T> extends BaseModel {
    //购物车列表
    public void get_list(Context context, String userId, String page_no, ObservableTransformer<T, T> observableTransformer,
                         ObserverResponseListener callback) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("app_user_id", userId));
        params.add(new BasicNameValuePair("page_no", page_no));

        // Api.getUrl receives the WsMethod and the parameter list. The service call receives the
        // URL plus the same values again, so the two must be kept in step when a parameter is
        // added.
        String url = Api.getUrl(Api.WsMethod.cart_get_list, params);
        Observable<String> observable = Api.getApiService().cart_get_list(url, userId, page_no);

        // Loading calls pass false as the first subscribe flag with "正在加载..." (loading), while
        // edit calls below pass "正在处理..." (processing).
        subscribe(context, observable, callback, observableTransformer, false, true, "正在加载...");
    }

    //删除购物车中的商品
    public void cart_delete(Context context, String userId, String id, ObservableTransformer<T, T> observableTransformer,
                            ObserverResponseListener callback) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("app_user_id", userId));
        params.add(new BasicNameValuePair("id", id));

        String url = Api.getUrl(Api.WsMethod.cart_cart_delete, params);
        Observable<String> observable = Api.getApiService().cart_cart_delete(url, userId, id);

        // delete, readd and add_remark pass true as the first subscribe flag; the list and
        // selection calls pass false.
        subscribe(context, observable, callback, observableTransformer, true, true, "正在处理...");
    }
    //重新加入购物车
    public void readd(Context context, String userId, String id, ObservableTransformer<T, T> observableTransformer,
                            ObserverResponseListener callback) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("app_user_id", userId));
        params.add(new BasicNameValuePair("id", id));

        String url = Api.getUrl(Api.WsMethod.cart_readd, params);
        Observable<String> observable = Api.getApiService().cart_readd(url, userId, id);

        subscribe(context, observable, callback, observableTransformer, true, true, "正在处理...");
    }
    //编辑备注
    public void add_remark(Context context, String userId, String id,String remark, ObservableTransformer<T, T> observableTransformer,
                              ObserverResponseListener callback) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("app_user_id", userId));
        params.add(new BasicNameValuePair("id", id));
        // remark is sent exactly as given, as a third parameter after app_user_id and id.
        params.add(new BasicNameValuePair("remark", remark));

        String url = Api.getUrl(Api.WsMethod.cart_add_remark, params);
        Observable<String> observable = Api.getApiService().cart_add_remark(url, userId, id,remark);

        subscribe(context, observable, callback, observableTransformer, true, true, "正在处理...");
    }
    //全选
    public void select_all(Context context, String userId, ObservableTransformer<T, T> observableTransformer,
                              ObserverResponseListener callback) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // select_all and cancel_select_all send only app_user_id. The shop-level and item-level
        // calls below also send activity_id or id.
        params.add(new BasicNameValuePair("app_user_id", userId));

        String url = Api.getUrl(Api.WsMethod.cart_select_all, params);
        Observable<String> observable = Api.getApiService().cart_select_all(url,userId);

        subscribe(context, observable, callback, observableTransformer, false, true, "正在处理...");
    }
    //全不选
    public void cancel_select_all(Context context, String userId, ObservableTransformer<T, T> observableTransformer,
                            ObserverResponseListener callback) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("app_user_id", userId));

        String url = Api.getUrl(Api.WsMethod.cart_cancel_select_all, params);
        Observable<String> observable = Api.getApiService().cart_cancel_select_all(url,userId);

        subscribe(context, observable, callback, observableTransformer, false, true, "正在处理...");
    }
    //点击店铺，全选
    public void select_activity_all(Context context,String activity_id, String userId, ObservableTransformer<T, T> observableTransformer,
                            ObserverResponseListener callback) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // Here activity_id comes before app_user_id, both in the parameter list and in the service
        // call arguments, unlike the other methods.
        params.add(new BasicNameValuePair("activity_id", activity_id));
        params.add(new BasicNameValuePair("app_user_id", userId));

        String url = Api.getUrl(Api.WsMethod.cart_select_activity_all, params);
        Observable<String> observable = Api.getApiService().cart_select_activity_all(url,activity_id,userId);

        subscribe(context, observable, callback, observableTransformer, false, true, "正在处理...");
    }
    //点击店铺，取消全选
    public void cancel_activity_all(Context context,String activity_id, String userId, ObservableTransformer<T, T> observableTransformer,
                                    ObserverResponseListener callback) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("activity_id", activity_id));
        params.add(new BasicNameValuePair("app_user_id", userId));

        String url = Api.getUrl(Api.WsMethod.cart_cancel_activity_all, params);
        Observable<String> observable = Api.getApiService().cart_cancel_activity_all(url,activity_id,userId);

        subscribe(context, observable, callback, observableTransformer, false, true, "正在处理...");
    }
    //点击商品，改变状态
    public void check_status(Context context,String userId, String cart_id, ObservableTransformer<T, T> observableTransformer,
                             ObserverResponseListener callback) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("app_user_id", userId));
        // cart_id is sent under the key "id", the same key that delete, readd and add_remark use.
        params.add(new BasicNameValuePair("id", cart_id));

        String url = Api.getUrl(Api.WsMethod.cart_check_status, params);
        Observable<String> observable = Api.getApiService().cart_check_status(url,userId,cart_id);

        subscribe(context, observable, callback, observableTransformer, false, true, "正在处理...");
    }

}
