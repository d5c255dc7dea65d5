/*
 * Sends the order-detail requests for one screen and turns their string replies into view
 * callbacks. Fetching details, changing the address and acting on order goods go through
 * OrderDetailModel, while delete, take, cancel, sorting and payment go through OrderModel. Every
 * call passes the stored context and the view's lifecycle transformer. Each reply is checked with
 * getCode, where "0" means success: a success either parses getData into an entity or passes
 * getMessage to a view method. Any other code, or a detached view, shows getMessage as a short
 * toast. The view must be attached when a method is called, because mView.bindLifecycle() is read
 * before the request starts.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.PayEntity;
import com.zenrivan.shop.main.tab5.activity.order.entity.OrderEntity;
import com.zenrivan.shop.utils.ToastUtil;

public class OrderDetailPresenter extends OrderDetailContract.Presenter {

    /**
     * Handles the detail fetch, address change and order-goods action requests.
     */
    private OrderDetailModel model = new OrderDetailModel<>();
    /**
     * Handles the delete, take, cancel, sorting and payment requests.
     */
    private OrderModel mOrderModel = new OrderModel<>();
    private Context context;

    /**
     * The context is only stored here and passed on to every model request.
     */
    public OrderDetailPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void get_data(Integer id, String extendfilds) {
        model.get_data(context, id, extendfilds, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Both conditions must hold for the view to be updated. If mView has gone null
                // before the reply arrives, the else branch still toasts the server message in
                // place of showing the detail.
                if (mView != null && getCode(response).equals("0")) {
                    Log.w("json=", getData(response));
                    // The anonymous TypeToken subclass keeps the generic OrderEntity type at
                    // runtime, so getObject can build the entity from the data string.
                    OrderEntity entity = getObject(getData(response), new TypeToken<OrderEntity>() {
                    }.getType());
                    mView.set_order_detail(entity);
                } else {
                    ToastUtil.showShortToast(getMessage(response));
                }
            }

            // A failed request ends here with no view call and no toast, as it does in every other
            // method of this class.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    @Override
    public void delete_order(String order_id, String user_id) {
        mOrderModel.delete_order(context, order_id, user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (mView != null && getCode(response).equals("0")) {
                    mView.delete_order(getMessage(response));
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
    public void take_order(String order_id) {
        mOrderModel.take_order(context, order_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (mView != null && getCode(response).equals("0")) {
                    // A successful take is reported through the view's cancel_order callback with
                    // the server message, the same callback that cancel_order below uses.
                    mView.cancel_order(getMessage(response));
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
    public void cancel_order(String order_id, String user_id) {
        mOrderModel.cancel_order(context, order_id, user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (mView != null && getCode(response).equals("0")) {
                    mView.cancel_order(getMessage(response));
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
    public void sorting_goods(String order_id, String order_goods_ids) {
        mOrderModel.sorting_goods(context, order_id, order_goods_ids, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (mView != null && getCode(response).equals("0")) {
                    mView.sorting_goods(getMessage(response));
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
    public void pay_order(final String pay_type, String order_id, String user_id, String order_goods_ids) {
        mOrderModel.pay_order(context, pay_type, order_id, user_id, order_goods_ids, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (mView != null && getCode(response).equals("0")) {
                    Log.w("json=", getData(response));
                    PayEntity entity = getObject(getData(response), new TypeToken<PayEntity>() {
                    }.getType());
                    mView.pay_order(pay_type, entity);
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
    public void address_action(String order_id, String address_id, String user_id) {
        model.address_action(context, order_id, address_id, user_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                // Both branches toast the server message; only a success also asks the view to
                // refresh through updateUI.
                if (mView != null && getCode(response).equals("0")) {
                    ToastUtil.showShortToast(getMessage(response));
                    mView.updateUI();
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
    public void order_goods_action(String order_id, String order_goods_ids, String status, String user_id, String user_coupon_id, String user_vouchers_id) {
        // None of the six values is checked for null or empty here; they go to the model as given.
        model.order_goods_action(context, order_id, order_goods_ids, status, user_id, user_coupon_id, user_vouchers_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String response) {
                if (mView != null && getCode(response).equals("0")) {
                    ToastUtil.showShortToast(getMessage(response));
                    mView.updateUI();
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
