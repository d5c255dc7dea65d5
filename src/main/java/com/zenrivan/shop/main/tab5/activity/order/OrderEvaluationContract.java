/*
 * Declares what the review screen and its presenter offer each other: the view refreshes, receives
 * uploaded image URLs one at a time and supplies its lifecycle transformer, while the presenter
 * uploads a single photo and creates the comment.
 */
package com.zenrivan.shop.main.tab5.activity.order;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

public interface OrderEvaluationContract {
    interface View extends BaseView {

        void updateUI();

        void imageUpload(String image_url);

        <T> ObservableTransformer<T, T> bindLifecycle();

    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * In the shown activity, image_urls is a list of URLs each followed by a semicolon, or
         * empty when no pictures were picked.
         */
        public abstract void order_create_comment(String user_id, String order_goods_id, String content, String image_urls);
        public abstract void files_upload(String photo);
    }
}
