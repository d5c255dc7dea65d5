/*
 * Reuses FindFragmentPresenter's list loading unchanged; only a constructor is added here.
 */
package com.zenrivan.shop.main.tab3.presenter;

import android.content.Context;

public class FindFragmentBrandPresenter extends FindFragmentPresenter {

    public FindFragmentBrandPresenter(Context context) {
        super(context);
    }
}
