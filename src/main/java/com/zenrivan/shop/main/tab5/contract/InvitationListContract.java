/*
 * The presenter's user_my_team_list takes page and page size. The view method of the same name
 * takes the list data, the two page values, and the member count as two strings.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface InvitationListContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void user_my_team_list(BaseListEntity data, String page, String pageSize, String memberCount, String memberCountStr);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void user_my_team_list(String page,String pageSize);
    }

}
