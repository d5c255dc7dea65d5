/*
 * Pairs the list screen's presenter and view: the presenter is asked for one page by type, target
 * user and page number, all as strings, and it answers through View.count_get_list.
 */
package com.zenrivan.shop.main;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface listdemoContract {

    abstract class Presenter extends BasePresenter<View> {

        /**
         * 获取列表数据
         *
         * @param type        类型
         * @param to_user_id  目标用户id
         * @param page_no     页码
         */
        public abstract void count_get_list(String type,String to_user_id,String page_no);

    }

    interface View extends BaseView{

        void count_get_list(BaseListEntity entity);

        <T> ObservableTransformer<T, T> bindLifecycle();
    }
}
