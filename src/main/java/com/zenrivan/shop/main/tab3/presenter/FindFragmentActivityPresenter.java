/*
 * Keeps FindFragmentPresenter's list loading as is; only the constructor is declared here.
 */
package com.zenrivan.shop.main.tab3.presenter;

import android.content.Context;

public class FindFragmentActivityPresenter extends FindFragmentPresenter {

    public FindFragmentActivityPresenter(Context context) {
        super(context);
    }
}
