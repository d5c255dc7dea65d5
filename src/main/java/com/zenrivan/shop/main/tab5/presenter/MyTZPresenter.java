/*
 * Presenter for the user's own article list and for deleting an article. Each method asks
 * MyTZModel to make a request that carries the view's bindLifecycle value, and an anonymous
 * ObserverResponseListener turns the raw response string into view calls. A response counts as
 * success only when getCode returns "0". List data is parsed with a Gson TypeToken into a
 * BaseListEntity of MyArticleEntity. Errors reach the view through getError: 2 for a non-zero code
 * or a JsonSyntaxException, and 1 for any other error. mView must be attached before either method
 * is called, because bindLifecycle is read from it straight away.
 */
package com.zenrivan.shop.main.tab5.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.MyArticleEntity;
import com.zenrivan.shop.main.tab5.contract.MyTZContract;
import com.zenrivan.shop.main.tab5.model.MyTZModel;
import com.zenrivan.shop.utils.ToastUtil;

public class MyTZPresenter extends MyTZContract.Presenter {

    /**
     * Each presenter owns one model, which sends the request and reports back through the listener
     * passed to it.
     */
    private MyTZModel model = new MyTZModel();
    private Context context;
    public MyTZPresenter(Context context) {
        this.context = context;
    }


    @Override
    public void get_my_article(String user_id, String page) {
        // The page number travels as a string, exactly as the caller gave it.
        model.user_get_my_article(context, user_id, page, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                if (mView != null) {
                    if (mView != null) {
                        if (getCode(result).equals("0")) {
                            // The whole response is parsed, not just its data field, so
                            // BaseListEntity is filled from the top-level fields of the reply.
                            BaseListEntity<MyArticleEntity> obj = (BaseListEntity<MyArticleEntity>) getObject(result, new TypeToken<BaseListEntity<MyArticleEntity>>(){}.getType());
                            mView.get_my_article(obj);
                        }else{
                            mView.getError(2);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }

    @Override
    public void delete_article(String user_id, String article_id) {
        model.user_delete_article(context, user_id, article_id, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String result) {
                // Success needs both an attached view and code "0"; in every other case the
                // server's message is shown as a short toast.
                if (mView != null&&getCode(result).equals("0")) {
                    mView.updateUI();
                }else{
                    ToastUtil.showShortToast(getMessage(result));
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    if (e instanceof JsonSyntaxException) {
                        mView.getError(2);
                    } else {
                        mView.getError(1);
                    }
                }
            }
        });
    }
}
