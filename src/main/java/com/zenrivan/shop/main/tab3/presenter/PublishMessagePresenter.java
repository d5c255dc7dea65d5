/*
 * Backs a message-posting screen with two calls. files_upload sends a local file through
 * UserInfoModel and returns its picture URL. found_article_action posts the text, picture URL and
 * ids through FindFragmentModel. On code "0" each call notifies the view. Otherwise the server
 * message from getMessage is shown as a short toast, and getError is not used.
 */
package com.zenrivan.shop.main.tab3.presenter;

import android.content.Context;

import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.main.tab3.contract.PublishMessageContract;
import com.zenrivan.shop.main.tab3.model.FindFragmentModel;
import com.zenrivan.shop.main.tab5.model.UserInfoModel;
import com.zenrivan.shop.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishMessagePresenter extends PublishMessageContract.Presenter {

    private FindFragmentModel model = new FindFragmentModel();
    private UserInfoModel userInfoModel = new UserInfoModel();
    private Context context;


    @Override
    public void found_article_action(String pic_url, String id, String contents, String app_user_id, String parent_id) {
        // On success the view only gets a call to found_article_action with no arguments; the
        // reply body is not read.
        model.found_article_action(context, pic_url, id, contents, app_user_id, parent_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    mView.found_article_action();
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        });

    }

    @Override
    public void files_upload(String file_path) {
        userInfoModel.files_upload(context, file_path, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")) {
                    try {
                        // The data part must be a JSON object with a pic_url string. If it is not,
                        // the exception is printed and the view is not notified.
                        JSONObject jsonObject = new JSONObject(getData(s));
                        mView.imageUpload(jsonObject.getString("pic_url"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showShortToast(getMessage(s));
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }

    public PublishMessagePresenter(Context context) {
        this.context = context;
    }

}
