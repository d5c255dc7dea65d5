/*
 * Handles the two checkout steps for cart items. cart_confirm_order asks OrderModel to confirm a
 * cart selection and hands the view a CartOrderEntity. cart_create_order places the order and
 * hands the view a PayEntity. Both pass the context and the view's lifecycle binding, and treat a
 * getCode of "0" as success. Otherwise they toast the server message. Request errors map to
 * getError(2) for Gson syntax failures and to 1 for anything else.
 */
package com.zenrivan.shop.main.tab1.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.CartOrderEntity;
import com.zenrivan.shop.entitys.PayEntity;
import com.zenrivan.shop.main.tab1.contract.OrderContract;
import com.zenrivan.shop.main.tab1.model.OrderModel;
import com.zenrivan.shop.utils.ToastUtil;

public class OrderPresenter extends OrderContract.Presenter {

    private OrderModel model;
    private Context context;

    public OrderPresenter(Context context) {
        model = new OrderModel();
        this.context = context;
    }

    @Override
    public void cart_confirm_order(String cart_id, String member_id, String quantity, String cart_json) {
        model.confirm_order(context, cart_id, member_id, quantity, cart_json, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (mView != null && getCode(json).equals("0")) {
                    // The confirmation is parsed from the data payload, not from the whole
                    // response.
                    CartOrderEntity cartOrderEntity = getObject(getData(json), new TypeToken<CartOrderEntity>() {
                    }.getType());

                    mView.cart_confirm_order(cartOrderEntity);
                } else {
                    ToastUtil.showShortToast(getMessage(json));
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
    public void cart_create_order(String man_id, String cart_id, String member_id
            , String mark, String quantity, String cart_json, String price) {
        // man_id, mark and price are sent only by this call; cart_id, member_id, quantity and
        // cart_json are the same kinds of values sent to confirm_order.
        model.create_order(context, man_id, cart_id, member_id, mark, quantity, cart_json, price, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String json) {
                if (mView != null && getCode(json).equals("0")) {
                    String message = getMessage(json);
                    // A success code can still carry the message that some goods have timed out.
                    // The string is compared literally, so any other wording falls through to
                    // parsing a PayEntity.
                    if (message.equals("部分商品已超时")){
                        mView.goods_time_out(message);
                    }else {
                        PayEntity entity = getObject(getData(json), new TypeToken<PayEntity>() {
                        }.getType());
                        mView.cart_create_order(entity);
                    }

                } else {
                    ToastUtil.showShortToast(getMessage(json));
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
}
