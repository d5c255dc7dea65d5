/*
 * Fetches one page of a user's agent list for a date and turns the reply into view data. The
 * request runs through InvitationListModel with the view's lifecycle transformer. On reply code
 * "0", the whole body is parsed as a BaseListEntity of AgentEntity and the "datelist" field as a
 * list of MonthEntity. Both go to the view along with the total_bonus and date fields. Any other
 * code shows the server message as a toast.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.AgentEntity;
import com.zenrivan.shop.entitys.MonthEntity;
import com.zenrivan.shop.main.tab5.contract.AgentListContract;
import com.zenrivan.shop.main.tab5.model.InvitationListModel;
import com.zenrivan.shop.utils.ToastUtil;

import java.util.List;

public class AgentListPresenter extends AgentListContract.Presenter{

    private InvitationListModel model = new InvitationListModel();
    private Context context;

    public AgentListPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void user_agent_list(String app_user_id, String page, String date) {
        // mView.bindLifecycle() is read when the request starts, so the view must already be
        // attached before this method is called.
        model.user_agent_list(context, app_user_id, page, date, mView.bindLifecycle(),new ObserverResponseListener<String>() {
            @Override
            public void onNext(String value) {
                if (mView!=null && getCode(value).equals("0")){
                    BaseListEntity<AgentEntity> entity = getObject(value, new TypeToken<BaseListEntity<AgentEntity>>() {}.getType());
                    // datelist is pulled out with getJson and then parsed on its own, so its JSON
                    // must be an array of MonthEntity objects.
                    List<MonthEntity> list = getObject(getJson(value,"datelist"),new TypeToken<List<MonthEntity>>(){}.getType());
                    mView.user_agent_list(entity,getJson(value,"total_bonus"),getJson(value,"date"),list);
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
