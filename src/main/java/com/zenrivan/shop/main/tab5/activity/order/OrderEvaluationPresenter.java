/*
 * Passes the evaluation screen's two actions to OrderEvaluationModel and turns each string
 * response into a view update. A created comment calls updateUI, and an upload hands the returned
 * pic_url to imageUpload. Responses are read through getCode, getMessage and getData from the
 * contract presenter.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.content.Context;

import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderEvaluationPresenter extends OrderEvaluationContract.Presenter {
    /**
     * One model instance serves both requests, and the constructor's context is passed to every
     * call.
     */
    private OrderEvaluationModel model = new OrderEvaluationModel();
    private Context context;

    public OrderEvaluationPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void order_create_comment(String app_user_id,String id,String content,String pic_url) {
        model.order_create_comment(context, app_user_id,id,content,pic_url, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String response) {
                // Success needs code "0" and an attached view; any other case, including a
                // detached view, shows the response message as a short toast.
                if (mView != null && getCode(response).equals("0")) {
                    mView.updateUI();
                }else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }
        });
    }
    @Override
    public void files_upload(String fileContents) {
        model.files_upload(context, fileContents, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String response) {
                if (mView != null && getCode(response).equals("0")) {
                    try {
                        // The data part must be a JSON object holding pic_url; if parsing or the
                        // key lookup fails, the exception is only logged and the view is not told.
                        JSONObject obj_data = new JSONObject(getData(response));
                        mView.imageUpload(obj_data.getString("pic_url"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }
        });
    }
}
