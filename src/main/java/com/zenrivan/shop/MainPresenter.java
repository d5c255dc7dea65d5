/*
 * Presenter of the main screen: it keeps the given context and adds no requests.
 */
package com.zenrivan.shop;

import android.content.Context;

public class MainPresenter extends MainContract.Presenter {

    private Context context;

    public MainPresenter(Context context) {
        this.context = context;
    }

}
