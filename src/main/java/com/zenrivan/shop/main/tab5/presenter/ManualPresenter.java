/*
 * Drives a paged pick list and the marking of a single order item as sorted, using two models.
 * order_pick_list goes through ManualModel and fills the view with a BaseListEntity of
 * PickListEntity, reporting failures as error codes. sorting_goods goes through OrderModel and, on
 * code "0", passes the server's message to the view; any other code shows it as a toast. Both
 * requests are bound to the view's lifecycle.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.PickListEntity;
import com.zenrivan.shop.main.tab5.activity.order.OrderModel;
import com.zenrivan.shop.main.tab5.contract.ManualContract;
import com.zenrivan.shop.main.tab5.model.ManualModel;
import com.zenrivan.shop.utils.ToastUtil;

public class ManualPresenter extends ManualContract.Presenter {

    private ManualModel model = new ManualModel();
    /**
     * OrderModel supplies sorting_goods, so this presenter holds two models that share only the
     * context and the view.
     */
    private OrderModel modelOrder = new OrderModel();
    private Context context;

    public ManualPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void order_pick_list(String app_user_id, String status, String page_no, String total_amount) {
        model.order_pick_list(context, app_user_id, status, page_no, total_amount, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                if (mView!=null){
                    if (mView!=null){
                        if (getCode(value).equals("0")){
                            // The whole reply is parsed as the list entity, so paging fields and
                            // items come from the top level of the response.
                            BaseListEntity<PickListEntity> listEntity = getObject(value, new TypeToken<BaseListEntity<PickListEntity>>() {}.getType());
                            mView.order_pick_list(listEntity);
                        }else {
                            // A non-zero code is reported as error 2, the same value used for an
                            // unparsable reply, so the view cannot tell the two apart.
                            mView.getError(2);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView!=null) {
                    // A JsonSyntaxException maps to 2 and anything else to 1, matching the code
                    // used for a rejected reply above.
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
    public void sorting_goods(String app_user_id, String order_goods_id) {
        modelOrder.sorting_goods(context, app_user_id, order_goods_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                if (mView!=null && getCode(value).equals("0")){
                    // On success, the server's message text, not a data object, is what the view
                    // receives.
                    mView.sorting_goods(getMessage(value));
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
