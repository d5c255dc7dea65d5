/*
 * Declares two presenter calls, each answered by its own view callback: files_upload(file) reports
 * back an image URL through imageUpload, and found_article_action with action, title, content,
 * articlesceneid and imgs reports completion through a data-free found_article_action.
 */
package com.zenrivan.shop.main.tab3.contract;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface PublishMessageContract {

    abstract class Presenter extends BasePresenter<View> {

        public abstract void files_upload(String file);

        public abstract void found_article_action(String action,String title,String content,String articlesceneid,String imgs);

    }

    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();

        void found_article_action();

        void imageUpload(String imgUrl);

    }
}
