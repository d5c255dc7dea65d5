/*
 * Presenter for the help-service screen. It asks Fragment2Model for the raw response string and
 * checks its code. On code "0" it parses the data part into a HelpEntity with Gson and hands it to
 * the view. It reports error 2 for any other code or for unparsable JSON, and error 1 for any
 * other failure.
 */
package com.zenrivan.shop.main.tab2.presenter;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrivan.shop.base.ObserverResponseListener;
import com.zenrivan.shop.entitys.HelpEntity;
import com.zenrivan.shop.main.tab2.contract.Fragment2Contract;
import com.zenrivan.shop.main.tab2.model.Fragment2Model;

public class Fragment2Presenter extends Fragment2Contract.Presenter {

    /**
     * Raw Fragment2Model type, so the String listener and the view's transformer are passed to it
     * unchecked.
     */
    private Fragment2Model model;

    private Context context;

    public Fragment2Presenter(Context context) {
        this.model = new Fragment2Model();
        this.context = context;
    }

    @Override
    public void help_service_data() {
        // mView.bindLifecycle() is read when the request is made, so a view must be attached at
        // that point. Both callbacks check mView again because they run later, when the response
        // arrives.
        model.help_service_data(context,mView.bindLifecycle(), new ObserverResponseListener<String>() {
            @Override
            public void onNext(String data) {
                if (mView != null) {
                    String code = getCode(data);
                    // Only code "0" counts as success. Any other code shows error 2, the no-data
                    // case, rather than the network-error view.
                    if (mView != null && code.equals("0")) {
                        HelpEntity entity = getObject(getData(data),
                                new TypeToken<HelpEntity>() {
                                }.getType());
                        mView.help_service_data(entity);
                    } else {
                        mView.getError(2);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (mView != null) {
                    // 2: unparsable data, 1: network error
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
