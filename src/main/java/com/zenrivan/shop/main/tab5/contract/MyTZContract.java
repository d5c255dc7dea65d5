/*
 * Declares a presenter that lists articles by page and parentId and deletes one by id and
 * parentId. Its view takes a typed BaseListEntity of MyArticleEntity and exposes an argument-free
 * updateUI.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.entitys.MyArticleEntity;
import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface MyTZContract {

    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void updateUI();
        void get_my_article(BaseListEntity<MyArticleEntity> data);

    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void get_my_article(String page,String parentId);

        /**
         * Delete takes the parentId as well as the article id.
         */
        public abstract void delete_article(String id,String parentId);


    }

}
