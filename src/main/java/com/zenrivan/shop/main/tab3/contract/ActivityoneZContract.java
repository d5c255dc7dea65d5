/*
 * Pairs a presenter call found_get_activity_list(activityoneid, type, int page) with a view
 * callback receiving the BaseListEntity reply; the view also supplies a lifecycle transformer the
 * presenter can apply to its streams.
 */
package com.zenrivan.shop.main.tab3.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface ActivityoneZContract {

    abstract class Presenter extends BasePresenter<View> {
        public abstract void found_get_activity_list(String activityoneid,String type,int page);
    }

    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void found_get_activity_list(BaseListEntity entity);

    }
}
