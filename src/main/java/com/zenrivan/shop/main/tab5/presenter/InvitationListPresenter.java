/*
 * Fetches one page of the user's team list and shows it with the invite details. The request runs
 * through InvitationListModel bound to the view's lifecycle. On code "0", the body becomes a
 * BaseListEntity of InvitationEntity, and four named fields are passed with it; any other code
 * toasts the server message.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.InvitationEntity;
import com.zenrivan.shop.main.tab5.contract.InvitationListContract;
import com.zenrivan.shop.main.tab5.model.InvitationListModel;
import com.zenrivan.shop.utils.ToastUtil;

public class InvitationListPresenter extends InvitationListContract.Presenter {

    private InvitationListModel model = new InvitationListModel();
    private Context context;

    public InvitationListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void user_my_team_list(String app_user_id, String page) {
        model.user_my_team_list(context, app_user_id, page, mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                if (mView!=null && getCode(value).equals("0")){
                    BaseListEntity<InvitationEntity> entity = getObject(value, new TypeToken<BaseListEntity<InvitationEntity>>() {}.getType());
                    // getJson reads invite_code, user_count, team_url and agent_url from the full
                    // reply string, and they reach the view in that order, so the view method's
                    // parameters must follow it.
                    mView.user_my_team_list(entity,getJson(value,"invite_code"),getJson(value,"user_count"),getJson(value,"team_url"),getJson(value,"agent_url"));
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
