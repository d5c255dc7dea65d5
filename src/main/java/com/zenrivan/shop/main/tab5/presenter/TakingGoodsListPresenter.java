/*
 * Presenter that loads a paged list of taking-goods records for one month through
 * InvitationListModel. On code "0" a single response gives the view four values: the record page
 * as a BaseListEntity of InvitationEntity, the total_amount value, the date value, and a datelist
 * parsed into MonthEntity items. Any other code shows the server message as a toast.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.InvitationEntity;
import com.zenrivan.shop.entitys.MonthEntity;
import com.zenrivan.shop.main.tab5.contract.TakingGoodsListContract;
import com.zenrivan.shop.main.tab5.model.InvitationListModel;
import com.zenrivan.shop.utils.ToastUtil;

import java.util.List;

public class TakingGoodsListPresenter extends TakingGoodsListContract.Presenter {

    private InvitationListModel model = new InvitationListModel();
    private Context context;
    public TakingGoodsListPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void user_taking_goods_list(String user_id, String month, String page) {
        model.user_taking_goods_list(context, user_id, month, page, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (mView != null&&getCode(result).equals("0")) {
                    BaseListEntity<InvitationEntity> invitationEntity = (BaseListEntity<InvitationEntity>) getObject(result, new TypeToken<BaseListEntity<InvitationEntity>>(){}.getType());
                    // datelist is first pulled out as JSON text by getJson, then parsed by Gson
                    // into a List of MonthEntity for the month picker data.
                    List<MonthEntity> monthEntities = (List<MonthEntity>) getObject(getJson(result,"datelist"),new TypeToken<List<MonthEntity>>(){}.getType());
                    mView.user_taking_goods_list(invitationEntity,getJson(result,"total_amount"),getJson(result,"date"),monthEntities);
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
