/*
 * Backs a material-list screen with four actions: loading the list, uploading an image, applying
 * an action to a material, and deleting one. Each calls HotPlayModel or UserInfoModel with the
 * context and the view's lifecycle binding, then handles the JSON reply in a callback. A getCode
 * of "0" marks success. The list is parsed from the whole response, the upload's "pic_url" is read
 * from the data object, and action and delete pass the server message to updateUI. Only
 * material_list reports failures through getError; the other three show the server message as a
 * toast on a non-zero code.
 */
package com.zenrivan.shop.main.tab1.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.HotPlayEntity;
import com.zenrivan.shop.main.tab1.contract.HotPlayContract;
import com.zenrivan.shop.main.tab1.model.HotPlayModel;
import com.zenrivan.shop.main.tab5.model.UserInfoModel;
import com.zenrivan.shop.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class HotPlayPresenter extends HotPlayContract.Presenter {

    private HotPlayModel model;
    private Context context;
    /**
     * Used only by files_upload.
     */
    private UserInfoModel userInfoModel;

    public HotPlayPresenter(Context context) {
        model = new HotPlayModel();
        userInfoModel = new UserInfoModel();
        this.context = context;
    }

    @Override
    public void material_list(String type, String member_id) {
        // mView must be attached when this runs, because its lifecycle binding is read before the
        // request starts. On a non-zero code the view gets error 2 with no toast.
        model.activity_material_list(context, type, member_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (mView != null) {
                    if (mView != null) {
                        if (getCode(json).equals("0")) {
                            BaseListEntity<HotPlayEntity> entity = getObject(json, new TypeToken<BaseListEntity<HotPlayEntity>>() {
                            }.getType());
                            mView.material_list(entity);
                        } else {
                            mView.getError(2);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void files_upload( String url) {
        // The url string is forwarded as is. On success the view receives the uploaded picture's
        // "pic_url" taken from the data object.
        userInfoModel.files_upload(context,url,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null && getCode(s).equals("0")){
                    try {
                        JSONObject object = new JSONObject(getData(s));
                        mView.imageUpload(object.getString("pic_url"));
                    } catch (JSONException e) {
                        // A data payload without "pic_url" is only logged, so imageUpload is not
                        // called.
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

    @Override
    public void activity_material_action(String type, String activity_id, String material_id) {
        model.activity_material_action(context, type, activity_id, material_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (mView != null && getCode(json).equals("0")) {
                    // On success the view receives the server's message, not any data;
                    // activity_material_delete handles its reply the same way.
                    mView.updateUI(getMessage(json));
                } else {
                    ToastUtil.showShortToast(getMessage(json));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    @Override
    public void activity_material_delete(String material_id, String member_id) {
        model.activity_material_delete(context, material_id, member_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (mView != null && getCode(json).equals("0")) {
                    mView.updateUI(getMessage(json));
                } else {
                    ToastUtil.showShortToast(getMessage(json));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

}
