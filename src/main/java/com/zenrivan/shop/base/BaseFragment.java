package com.zenrivan.shop.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zenrivan.shop.R;
import com.zenrivan.shop.utils.PreferencesManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every fragment. onCreateView inflates the layout, binds the views, creates and attaches
 * the presenter, inflates the error and no-data views, then calls initImmersionBar, initViews and
 * initListeners. initData is left to the subclasses.
 */
public abstract class BaseFragment<V extends BaseView, P extends BasePresenter<V>> extends RxFragment {

    /** Null until onCreateView, and for hosts without a presenter. */
    public P mPresenter;
    /** Public: a parent fragment may hand its context to a child before it is shown. */
    public Context mContext;
    protected View mErrorView;
    protected View mNoDataView;
    private Unbinder mUnbinder;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract V createView();

    public abstract void initViews();

    public abstract void initListeners();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set here, so mContext is null before the view is created unless a parent set it.
        mContext = getActivity();
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter();
        V v = createView();
        if (mPresenter != null && v != null) {
            mPresenter.attachView(v);
        }
        // Inflated with no parent, so lists can take them as their empty view.
        mErrorView = inflater.inflate(R.layout.layout_error_view, null);
        mNoDataView = inflater.inflate(R.layout.layout_no_data_view, null);
        initImmersionBar();
        initViews();
        initListeners();
        return view;
    }

    /**
     * The status bar is set up by the host activity; subclasses only call super.
     */
    protected void initImmersionBar() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, so they must not be used after onDestroyView.
        // Hidden tabs keep theirs, because hiding does not destroy the view.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (mPresenter != null) {
            // Each onCreateView builds a new presenter, so each one is detached along with its
            // view.
            mPresenter.detachView();
        }
    }

    public String getAppUserId() {
        return PreferencesManager.getInstance().getAppUserId();
    }

    public void startActivity(Class<?> cls) {
        // Only while attached: the Intent needs getActivity(), which is null otherwise.
        startActivity(new Intent(getActivity(), cls));
    }
}
