/*
 * Covers the goods-detail flow: activity data, one goods item, adding to the cart, buying now,
 * collecting, forwarding, saving a picture and counting the cart. Each method builds a
 * NameValuePair list for Api.getUrl, passes the same values in order to the matching ApiService
 * call, then calls the inherited subscribe. activity_forwarding and save_picture pass true as the
 * first flag; every other method passes false. All of them pass an empty message.
 */
package com.zenrivan.shop.main.tab1.model;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HotFragmentModel<T> extends BaseModel {
    /**
     * The activity id is sent under the key "id". sort_id and attributes_value are plain strings
     * passed through unchanged.
     */
    public void get_activity_data(Context context, String app_user_id, String activity_id, String page_no, String sort_id, String attributes_value, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("id", activity_id));
        params.add(new BasicNameValuePair("page_no", page_no));
        params.add(new BasicNameValuePair("sort_id", sort_id));
        params.add(new BasicNameValuePair("attributes_value", attributes_value));
        String url = Api.getUrl(Api.WsMethod.activity_get_data, params);
        super.subscribe(context, Api.getApiService().activity_get_data(url, app_user_id, activity_id, page_no, sort_id, attributes_value), observerResponseListener, bindLifecycle, false, false, "");

    }

    /**
     * id is an Integer that Integer.toString unboxes, so a null id throws NullPointerException
     * before the request. The service still receives the Integer itself.
     */
    public void get_goods_data(Context context, Integer id, String app_user_id, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", Integer.toString(id)));
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        String url = Api.getUrl(Api.WsMethod.goods_get_data, params);
        super.subscribe(context, Api.getApiService().goods_get_data(url, id, app_user_id), observerResponseListener, bindLifecycle, false, false, "");

    }

    /**
     * Every Integer argument here is unboxed for the URL, so activity_id, goods_id, attributes and
     * num must all be non-null. For example, activity 7, goods 12, attributes 3 and num 2 become
     * "7", "12", "3" and "2" in the parameter list, while cart_add_cart receives the Integers.
     */
    public void add_cart(Context context, Integer activity_id, String app_user_id, Integer goods_id, Integer attributes, String remark, Integer num, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("activity_id", Integer.toString(activity_id)));
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("goods_id", Integer.toString(goods_id)));
        params.add(new BasicNameValuePair("attributes", Integer.toString(attributes)));
        // remark is the one free-text field and is the only string besides the user id.
        params.add(new BasicNameValuePair("remark", remark));
        params.add(new BasicNameValuePair("num", Integer.toString(num)));
        String url = Api.getUrl(Api.WsMethod.cart_add_cart, params);
        super.subscribe(context, Api.getApiService().cart_add_cart(url, activity_id, app_user_id, goods_id, attributes, remark, num), observerResponseListener, bindLifecycle, false, false, "");
    }

    /**
     * Takes the same cart fields as add_cart, but as strings, so nothing is unboxed. The field
     * order here differs from add_cart and must stay matched to cart_buy_now.
     */
    public void buy_now(Context context, String app_user_id, String goods_id, String activity_id, String num, String attributes, String remark, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("goods_id", goods_id));
        params.add(new BasicNameValuePair("activity_id", activity_id));
        params.add(new BasicNameValuePair("num", num));
        params.add(new BasicNameValuePair("attributes", attributes));
        params.add(new BasicNameValuePair("remark", remark));
        String url = Api.getUrl(Api.WsMethod.cart_buy_now, params);
        super.subscribe(context, Api.getApiService().cart_buy_now(url, app_user_id, goods_id, activity_id, num, attributes, remark), observerResponseListener, bindLifecycle, false, false, "");

    }

    /**
     * The goods id is sent under the key "id".
     */
    public void goods_collect(Context context, String app_user_id, String id, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("id", id));
        String url = Api.getUrl(Api.WsMethod.goods_goods_collect, params);
        super.subscribe(context, Api.getApiService().goods_goods_collect(url, app_user_id, id), observerResponseListener, bindLifecycle, false, false, "");
    }

    /**
     * This forwarding call passes true as the first flag, unlike the read calls in this class.
     */
    public void activity_forwarding(Context context, String app_user_id, String goods_id, String type, String price, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("goods_id", goods_id));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("price", price));
        String url = Api.getUrl(Api.WsMethod.activity_forwarding, params);
        super.subscribe(context, Api.getApiService().activity_forwarding(url, app_user_id, goods_id, type, price), observerResponseListener, bindLifecycle, true, false, "");
    }

    /**
     * Carries both goods_id and a separate id, plus type and price; it shares its flag setting
     * with activity_forwarding.
     */
    public void save_picture(Context context, String app_user_id, String goods_id, String id, String type, String price, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("goods_id", goods_id));
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("price", price));
        String url = Api.getUrl(Api.WsMethod.activity_save_picture, params);
        super.subscribe(context, Api.getApiService().activity_save_picture(url, app_user_id, goods_id, id, type, price), observerResponseListener, bindLifecycle, true, false, "");

    }

    /**
     * Needs only the user id and returns through the same listener path as the other calls.
     */
    public void cart_get_cart_num(Context context, String app_user_id, ObservableTransformer<T, T> bindLifecycle, ObserverResponseListener observerResponseListener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        String url = Api.getUrl(Api.WsMethod.cart_get_cart_num, params);
        super.subscribe(context, Api.getApiService().cart_get_cart_num(url, app_user_id), observerResponseListener, bindLifecycle, false, false, "");
    }
}
