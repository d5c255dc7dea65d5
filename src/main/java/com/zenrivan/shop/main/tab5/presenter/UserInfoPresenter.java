/*
 * Presenter for editing the user's profile. It sends single-field updates and uploads a picture
 * file through UserInfoModel. Each request is bound to the view's lifecycle and answered through
 * an ObserverResponseListener. Code "0" counts as success, and any other code shows the server
 * message as a short toast. After an upload, the file's address is read from pic_url in the data
 * field and passed to the view.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.main.tab5.contract.UserInfoContract;
import com.zenrivan.shop.main.tab5.model.UserInfoModel;
import com.zenrivan.shop.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfoPresenter extends UserInfoContract.Presenter {

    private UserInfoModel model = new UserInfoModel();
    private Context context;
    public UserInfoPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void user_user_action(String user_id, String field, String value) {
        model.user_user_action(context, user_id, field, value, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (mView != null&&getCode(result).equals("0")) {
                    mView.updateUI(getMessage(result));
                }else{
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            @Override
            public void onError(Throwable e) {
                // The early return keeps error callbacks from reaching a view that is no longer
                // attached.
                if (mView == null) return;

                if (e instanceof JsonSyntaxException) {
                    mView.getError(2);
                } else {
                    mView.getError(1);
                }
            }
        });
    }

    @Override
    public void files_upload(String file) {
        model.files_upload(context, file, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (mView != null&&getCode(result).equals("0")) {
                    try {
                        // If the data field is not a JSON object or has no pic_url, the
                        // JSONException is printed and the view gets no image.
                        JSONObject obj = new JSONObject(getData(result));
                        mView.imageUpload(obj.getString("pic_url"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else{
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
