/*
 * Connects the store settings screen to StoreSettingModel. Each method calls the model with the
 * attached view's lifecycle transformer and a listener whose onNext acts only when the view is
 * still attached and the reply's code is "0". Any other case shows the reply's message as a toast,
 * and onError does nothing. Successful replies become view calls: loaded fields go to
 * shop_get_data, a save goes to updateUI, and an upload's pic_url goes to imageUpload.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.main.tab5.activity.address.entity.AddressEntity;
import com.zenrivan.shop.utils.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreSettingPresenter extends StoreSettingContract.Presenter {
    private Context context;
    private StoreSettingModel model = new StoreSettingModel();

    public StoreSettingPresenter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public void shop_get_data(String app_user_id) {
        // mView must be attached here, since bindLifecycle is called on it before the request
        // starts.
        this.model.shop_get_data(this.context, app_user_id, ((StoreSettingContract.View) this.mView).bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onError(Throwable exception) {
            }

            public void onNext(String response) {
                if (StoreSettingPresenter.this.mView != null && getCode(response).equals("0")) {
                    Log.w("json=", StoreSettingPresenter.this.getData(response));
                    AddressEntity entity = (AddressEntity) StoreSettingPresenter.this.getObject(StoreSettingPresenter.this.getData(response), new TypeToken<AddressEntity>() {
                    }.getType());
                    // Reads the five fields from the reply in the order the view expects: QR code
                    // URL, logo URL, WeChat id, contact flag, shop name.
                    StoreSettingPresenter.this.mView.shop_get_data(StoreSettingPresenter.this.getJson(response, "wechat_qrcode"), StoreSettingPresenter.this.getJson(response, "shop_logo"), StoreSettingPresenter.this.getJson(response, "wechat_id"), StoreSettingPresenter.this.getJson(response, "is_contact"),StoreSettingPresenter.this.getJson(response, "shop_name"));
                    return;
                }
                // Also reached when the view is gone, because the mView check and the code check
                // share one condition.
                ToastUtil.showShortToast(StoreSettingPresenter.this.getMessage(response));
            }
        });
    }

    @Override
    public void shop_shop_action(String is_contact, String wechat_id, String shop_logo, String wechat_qrcode, String app_user_id, String shopname) {
        this.model.shop_shop_action(this.context, is_contact, wechat_id, shop_logo, wechat_qrcode, app_user_id, shopname, ((StoreSettingContract.View) this.mView).bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onError(Throwable exception) {
            }

            public void onNext(String response) {
                if (StoreSettingPresenter.this.mView != null && getCode(response).equals("0")) {
                    StoreSettingPresenter.this.mView.updateUI();
                } else {
                    ToastUtil.showShortToast(StoreSettingPresenter.this.getMessage(response));
                }
            }
        });
    }

    @Override
    public void files_upload(String file_contents) {
        this.model.files_upload(this.context, file_contents, ((StoreSettingContract.View) this.mView).bindLifecycle(), new ObserverResponseListener<String>() {

            @Override
            public void onError(Throwable exception) {
            }

            public void onNext(String response) {
                if (StoreSettingPresenter.this.mView != null && getCode(response).equals("0")) {
                    try {
                        // The reply's data is itself a JSON string, and its pic_url becomes the
                        // image URL. If that parse fails, the error is only printed and the view's
                        // tag stays unchanged.
                        StoreSettingPresenter.this.mView.imageUpload(new JSONObject(StoreSettingPresenter.this.getData(response)).getString("pic_url"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showShortToast(StoreSettingPresenter.this.getMessage(response));
                }
            }
        });
    }
}
