/*
 * Sends a profile update (user id, name and head picture) and an upload whose file content travels
 * as one string. Each method builds name-value pairs for Api.getUrl, calls the matching ApiService
 * method and passes the Observable to the inherited subscribe.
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

public class UserInfoModel<T> extends BaseModel {

    public void user_user_action(Context context, String app_user_id, String username, String head_pic, ObservableTransformer<T, T> trans, ObserverResponseListener mSubscriber){
        List<NameValuePair> pars = new ArrayList<>();
        pars.add(new BasicNameValuePair("app_user_id",app_user_id));
        pars.add(new BasicNameValuePair("username",username));
        pars.add(new BasicNameValuePair("head_pic",head_pic));
        String url = Api.getUrl(Api.WsMethod.user_user_action, pars);
        Observable observable = Api.getApiService().user_user_action(url,app_user_id,username,head_pic);
        subscribe(context, observable ,mSubscriber,trans,false,false,"");
    }

    /**
     * file_contents is the whole payload as a single string, and it is placed in the URL parameter
     * list as well as in the service call.
     */
    public void files_upload(Context context, String file_contents, ObservableTransformer<T, T> trans, ObserverResponseListener mSubscriber){
        List<NameValuePair> pars = new ArrayList<>();
        pars.add(new BasicNameValuePair("file_contents",file_contents));
        String url = Api.getUrl(Api.WsMethod.files_upload, pars);
        Observable observable = Api.getApiService().files_upload(url,file_contents);
        // Unlike every other method in these model classes, this passes true, true and a progress
        // text to subscribe, so the upload runs with different subscribe options.
        subscribe(context, observable ,mSubscriber,trans,true,true,"正在提交...");
    }
}
