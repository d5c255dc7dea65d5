/*
 * Requests one page of the pick list: user id, barcode, page number and method type go into the
 * URL pairs and to the service call, which BaseModel.subscribe runs with both flags false.
 */
package com.zenrivan.shop.main.tab5.model;

import android.content.Context;

import com.zenrivan.shop.api.Api;
import com.zenrivan.shop.base.BaseModel;
import com.zenrivan.shop.base.ObserverResponseListener;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ManualModel<T> extends BaseModel {
    /**
     * 手动补单
     *
     * @param context
     * @param id
     * @param pageno
     * @param o
     * @param listener
     */
    public void order_pick_list(final Context context, String id, String bar_code, String pageno, String method_type, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        List<NameValuePair> orderPairs = new ArrayList<>();
        orderPairs.add(new BasicNameValuePair("app_user_id", id));
        orderPairs.add(new BasicNameValuePair("barcode", bar_code));
        orderPairs.add(new BasicNameValuePair("page_no", pageno));
        // The method_type argument is sent under the key "id"; the user id itself goes under
        // app_user_id.
        orderPairs.add(new BasicNameValuePair("id", method_type));
        // Service arguments follow the method's parameter order: id, bar_code, pageno,
        // method_type.
        subscribe(context, Api.getApiService().order_pick_list(Api.getUrl(Api.WsMethod.order_pick_list, orderPairs), id, bar_code, pageno, method_type), listener, o, false, false, "");
    }

}
