/*
 * Builds the after-sales list request for one user, status and page: the three values go into a
 * name-value list that Api.getUrl turns into the request URL, and they are also passed as separate
 * arguments to the service call, which is then handed to the base subscribe with the caller's
 * transformer and listener.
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

public class AfterSalesModel<T> extends BaseModel {
  public void get_list(Context context, String app_user_id, String status, String page_no, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
    List<NameValuePair> params = new ArrayList<>();
    params.add(new BasicNameValuePair("app_user_id", app_user_id));
    params.add(new BasicNameValuePair("status", status));
    params.add(new BasicNameValuePair("page_no", page_no));
    subscribe(context, Api.getApiService().after_get_list(Api.getUrl(Api.WsMethod.after_get_list, params),app_user_id, status, page_no), listener, transformer, false, true, "正在加载...");
  }
}
