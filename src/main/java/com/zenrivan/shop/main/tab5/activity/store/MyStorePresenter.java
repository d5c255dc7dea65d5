/*
 * Forwards each screen request to MyStoreModel along with the view's lifecycle transformer, and
 * turns the string reply into a view callback. When a reply's code is "0", its named fields are
 * read with getJson and passed to the view; any other reply has its message shown as a toast.
 */
package com.zenrivan.shop.main.tab5.activity.store;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.main.tab5.activity.address.entity.AddressEntity;
import com.zenrivan.shop.utils.ToastUtil;

/**
 * @package com.zenrivan.shop.main.tab5.activity.store
 */

public class MyStorePresenter extends MyStoreContract.Presenter {
    private Context context;
    /**
     * One model instance serves both requests; MyStoreModel declares no fields of its own.
     */
    private MyStoreModel model = new MyStoreModel();

    public MyStorePresenter(Context context) {
        this.context = context;
    }

    @Override
    public void shop_my_shop(String app_user_id) {
        model.shop_my_shop(context, app_user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // mView is checked because a reply can arrive after the view has gone. When mView
                // is null, the toast branch runs instead.
                if (mView != null && getCode(response).equals("0")) {
                    Log.w("json=", getData(response));
                    TypeToken<AddressEntity> typeToken = new TypeToken<AddressEntity>() {};
                    AddressEntity addressEntity  = (AddressEntity) getObject(getData(response), typeToken.getType());
                    // The three values are read by key from the full response and passed in the
                    // order the view's shop_my_shop declares them.
                    mView.shop_my_shop(getJson(response, "total_amount"),getJson(response, "order_num"),getJson(response, "commission"));
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
    @Override
    public void shop_share_shop(String app_user_id, String type) {
        // type is forwarded unchanged, and the reply is routed back to the view's shop_share_shop.
        model.shop_share_shop(context, app_user_id,type, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (mView != null && getCode(response).equals("0")) {
                    Log.w("json=", getData(response));
                    TypeToken<AddressEntity> typeToken = new TypeToken<AddressEntity>() {};
                    AddressEntity addressEntity  = (AddressEntity) getObject(getData(response), typeToken.getType());
                    // The argument order must match the view's parameter list: share_img,
                    // share_content, share_title, share_url, shop_share_img. The view itself
                    // handles an empty title.
                    mView.shop_share_shop(getJson(response, "share_img"),getJson(response, "share_content"),getJson(response, "share_title"),getJson(response, "share_url"),getJson(response, "shop_share_img"));
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }
}
