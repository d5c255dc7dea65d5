/*
 * Builds three paged list requests: team members, taking-goods records and agents. Each sends the
 * user id and page number, the last two also a date, both in the URL pairs and to the service
 * call, and all three pass the same non-empty message text to BaseModel.subscribe with both flags
 * false.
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

public class InvitationListModel<T> extends BaseModel {
    /**
     * 邀请列表
     *
     * @param context
     * @param id
     * @param pageno
     * @param o
     * @param listener
     */
    public void user_my_team_list(final Context context, String id, String pageno, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        // Pairs carry app_user_id and page_no; the same two values go to the service in that
        // order.
        List<NameValuePair> orderPairs = new ArrayList<>();
        orderPairs.add(new BasicNameValuePair("app_user_id", id));
        orderPairs.add(new BasicNameValuePair("page_no", pageno));
        // Unlike most models here, this passes a non-empty message string as the last argument.
        subscribe(context, Api.getApiService().user_my_team_list(Api.getUrl(Api.WsMethod.user_my_team_list, orderPairs), id, pageno), listener, o, false, false, "正在处理...");
    }

    /**
     * 转卖
     *
     * @param context
     * @param id
     * @param pageno
     * @param o
     * @param listener
     */
    public void user_taking_goods_list(final Context context, String id, String date, String pageno, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        // Pairs are added as id, page number, date.
        List<NameValuePair> orderPairs = new ArrayList<>();
        orderPairs.add(new BasicNameValuePair("app_user_id", id));
        orderPairs.add(new BasicNameValuePair("page_no", pageno));
        orderPairs.add(new BasicNameValuePair("date", date));
        // The service takes pageno, date, id, not the order of the pairs, so the positions must
        // match that service method if either changes.
        subscribe(context, Api.getApiService().user_taking_goods_list(Api.getUrl(Api.WsMethod.user_taking_goods_list, orderPairs), pageno, date, id), listener, o, false, false, "正在处理...");
    }

    /**
     * 代理
     *
     * @param context
     * @param id
     * @param pageno
     * @param o
     * @param listener
     */
    public void user_agent_list(final Context context, String id, String date, String pageno, ObservableTransformer<T, T> o, ObserverResponseListener listener) {
        List<NameValuePair> orderPairs = new ArrayList<>();
        orderPairs.add(new BasicNameValuePair("app_user_id", id));
        orderPairs.add(new BasicNameValuePair("page_no", pageno));
        orderPairs.add(new BasicNameValuePair("date", date));
        // Same argument order as user_taking_goods_list: pageno, date, id.
        subscribe(context, Api.getApiService().user_agent_list(Api.getUrl(Api.WsMethod.user_agent_list, orderPairs), pageno, date, id), listener, o, false, false, "正在处理...");
    }

}
