/*
 * The presenter declares user_user_action with field, value and type strings, and files_upload
 * with a path. The view exposes updateUI with a message and imageUpload with a path.
 */
package com.zenrivan.shop.main.tab5.contract;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface UserInfoContract {

    interface View extends BaseView {

        <T> ObservableTransformer<T, T> bindLifecycle();
        void updateUI(String msg);
        void imageUpload(String path);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void user_user_action(String field, String value,String type);
        public abstract void files_upload(String path);
    }

}
