package com.zenrivan.shop;

import com.zenrivan.shop.base.BasePresenter;
import com.zenrivan.shop.base.BaseView;

import io.reactivex.ObservableTransformer;

/**
 * Home screen holding the five tabs; ShoppingCartActivity borrows its presenter.
 */
public interface MainContract {

    /**
     * Ties each request to the screen's lifecycle, so the request ends with the screen.
     */
    interface View extends BaseView {
        <T> ObservableTransformer<T, T> bindLifecycle();
    }

    abstract class Presenter extends BasePresenter<View> {
    }

}
