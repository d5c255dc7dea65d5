/*
 * Loads the list of available statements for a user and requests a statement download, passing
 * parsed results to the view. Both methods start a CheckBillModel request bound to the view's
 * lifecycle. user_get_statements reads the "datalist" field of the data object as a string array.
 * user_download_statements, on code "0", hands the file_url and statement_url fields to the view;
 * otherwise it toasts the server message.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.main.tab5.contract.CheckBillContract;
import com.zenrivan.shop.main.tab5.model.CheckBillModel;
import com.zenrivan.shop.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckBillPresenter extends CheckBillContract.Presenter{

    private CheckBillModel model = new CheckBillModel();
    private Context context;

    public CheckBillPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void user_get_statements(String app_user_id) {
        model.user_get_statements(context, app_user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                getCode(value);
                try {
                    JSONObject obj = new JSONObject(getData(value));
                    // datalist is read with getString and parsed again by getObject into String[];
                    // a field holding ["a","b"] gives a two-element array.
                    String[] strings = getObject(obj.getString("datalist"),new TypeToken<String[]>(){}.getType());
                    mView.user_get_statements(strings);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null){
                    // Gson's JsonSyntaxException means a reply arrived but did not parse, so it
                    // maps to error 2; network and other failures map to 1.
                    if (e instanceof JsonSyntaxException){
                        mView.getError(2);
                    }else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void user_download_statements(String app_user_id, String start_time, String end_time, String key, String author, String link) {
        model.user_download_statements(context, app_user_id, start_time, end_time, key, author, link, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                if (mView!=null && getCode(value).equals("0")){
                    try {
                        JSONObject obj = new JSONObject(getData(value));
                        // Both keys must be present; if either is missing, getString throws and
                        // the view gets neither URL.
                        mView.user_download_statements(obj.getString("file_url"),obj.getString("statement_url"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    ToastUtil.showShortToast(getMessage(value));
                }
            }
            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
