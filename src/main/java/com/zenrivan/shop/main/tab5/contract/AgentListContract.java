/*
 * Declares a view and presenter for a paged, keyword-filtered list. The presenter's
 * user_agent_list takes page, page size and keyword. The view method of the same name takes the
 * list data, the page values and a list of MonthEntity.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;
import com.zenrivan.shop.entitys.MonthEntity;

import io.reactivex.ObservableTransformer;

import java.util.List;

public interface AgentListContract {

    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
        void user_agent_list(BaseListEntity data, String page, String pageSize, List<MonthEntity> months);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void user_agent_list(String page, String pageSize,String keyword);
    }

}
