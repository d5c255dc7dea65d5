/*
 * Loads the newest message summary for three categories (system, order and activity) and shows
 * them on the view. get_message_data sends the request through MessageModel bound to the view's
 * lifecycle. On code "0", it reads nine string fields from the data object and passes them to the
 * view in one call. A non-zero code or a JsonSyntaxException reports error 2, and any other
 * failure reports 1.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.main.tab5.contract.MessageContract;
import com.zenrivan.shop.main.tab5.model.MessageModel;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagePresenter extends MessageContract.Presenter {

    private MessageModel model = new MessageModel();
    private Context context;

    public MessagePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void get_message_data(String app_user_id) {
        model.get_message_data(context, app_user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                if (mView!=null){
                    if (mView!=null){
                        if (getCode(value).equals("0")){
                            try {
                                JSONObject obj = new JSONObject(getData(value));
                                // Content, count and time are read for system, then order, then
                                // activity, and the view method takes them in exactly that order.
                                // Swapping two arguments would show one category's text under
                                // another.
                                mView.get_message_data(obj.getString("system_content"),obj.getString("system_count"),obj.getString("system_time"),
                                        obj.getString("order_content"),obj.getString("order_count"),obj.getString("order_time"),
                                        obj.getString("activity_content"),obj.getString("activity_count"),obj.getString("activity_time"));
                            } catch (JSONException e) {
                                // A missing key or a data part that is not a JSON object ends
                                // here, so the view gets no summary and no error code.
                                e.printStackTrace();
                            }
                        }else {
                            mView.getError(2);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    if (e instanceof JsonSyntaxException){
                        mView.getError(2);
                    }else {
                        mView.getError(1);
                    }
                }
            }
        });
    }
}
