/*
 * Builds the two order-evaluation requests, one posting a comment with text and a picture URL and
 * one uploading file contents. Each observable goes to BaseModel.subscribe with the caller's
 * transformer, listener and a loading message.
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

public class OrderEvaluationModel<T> extends BaseModel {

    /**
     * The same four values go into both the params list passed to Api.getUrl and the service call,
     * so a new field must be added in both places.
     */
    public void order_create_comment(Context context, String app_user_id,String id,String content,String pic_url, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("app_user_id", app_user_id));
        params.add(new BasicNameValuePair("id", id));
        params.add(new BasicNameValuePair("content", content));
        params.add(new BasicNameValuePair("pic_url", pic_url));
        subscribe(context, Api.getApiService().order_create_comment(Api.getUrl(Api.WsMethod.order_create_comment, params), app_user_id,id,content,pic_url), listener, transformer, true, true, "正在加载...");
    }
    public void files_upload(Context context,String fileContents, ObservableTransformer<T, T> transformer, ObserverResponseListener listener) {
        List<NameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("file_contents", fileContents));
        // Uses the same subscribe flags and loading message as the comment request, with the
        // single file_contents value sent in both the URL params and the call.
        subscribe(context, Api.getApiService().files_upload(Api.getUrl(Api.WsMethod.files_upload, params), fileContents), listener, transformer, true, true, "正在加载...");
    }
}
