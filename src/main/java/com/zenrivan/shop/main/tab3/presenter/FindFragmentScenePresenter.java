/*
 * Uses FindFragmentPresenter's list loading unchanged; find_fragment_scene creates it with its
 * context.
 */
package com.zenrivan.shop.main.tab3.presenter;

import android.content.Context;

public class FindFragmentScenePresenter extends FindFragmentPresenter {

    public FindFragmentScenePresenter(Context context) {
        super(context);
    }
}
