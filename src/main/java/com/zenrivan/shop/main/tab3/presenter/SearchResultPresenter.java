/*
 * Searches found articles by keyword for a SearchResultContract view, one page at a time.
 * found_article_list forwards the keyword and the page number, already a string, to
 * FindFragmentModel. On code "0" the whole reply is parsed into BaseListEntity<FoundEntity> and
 * passed to the view. Other codes and JSON parse failures report getError(2), and any other
 * failure reports getError(1).
 */
package com.zenrivan.shop.main.tab3.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.BaseListEntity;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.FoundEntity;
import com.zenrivan.shop.main.tab3.contract.SearchResultContract;
import com.zenrivan.shop.main.tab3.model.FindFragmentModel;

public class SearchResultPresenter extends SearchResultContract.Presenter {

    private FindFragmentModel model = new FindFragmentModel();
    private Context context;


    @Override
    public void found_article_list(String keyword, String page_no) {
        // mView supplies the lifecycle transformer at call time, so it must be attached before a
        // search starts.
        model.found_article_list(context, keyword, page_no, mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String s) {
                if (mView != null) {
                    if (mView != null && getCode(s).equals("0")) {
                        BaseListEntity<FoundEntity> entity = getObject(s, new TypeToken<BaseListEntity<FoundEntity>>() {}.getType());
                        mView.found_article_list(entity);
                    } else {
                        mView.getError(2);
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

    public SearchResultPresenter(Context context) {
        this.context = context;
    }

}
