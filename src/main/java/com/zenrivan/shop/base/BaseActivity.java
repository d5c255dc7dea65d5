package com.zenrivan.shop.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gyf.barlibrary.ImmersionBar;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.zenrivan.shop.R;
import com.zenrivan.shop.utils.PreferencesManager;

import butterknife.ButterKnife;

/**
 * Base of every activity. onCreate sets the layout, binds the views, creates and attaches the
 * presenter, inflates the error and no-data views, then calls initImmersionBar, initViews,
 * initListeners and initData in that order.
 */
public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends RxAppCompatActivity {

    /** Public: adapters reach it through the activity. Null for hosts without a presenter. */
    public P mPresenter;
    protected Context mContext;
    protected ImmersionBar mImmersionBar;
    /** Shown by lists on a network error (getError(1)). */
    protected View mErrorView;
    /** Shown by lists when there is nothing to show (getError(2)). */
    protected View mNoDataView;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract V createView();

    public abstract void initViews();

    public abstract void initListeners();

    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks the views up in that layout.
        ButterKnife.bind(this);
        // Must come before createPresenter: presenters are built with mContext (MainPresenter
        // takes it).
        mContext = this;
        mPresenter = createPresenter();
        V view = createView();
        // Nothing is attached when either one is null, so such a presenter keeps mView null.
        if (mPresenter != null && view != null) {
            mPresenter.attachView(view);
        }
        // Inflated with no parent, so lists can take them as their empty view.
        mErrorView = getLayoutInflater().inflate(R.layout.layout_error_view, null);
        mNoDataView = getLayoutInflater().inflate(R.layout.layout_no_data_view, null);
        // Order matters: initData may use the bar, the views and the listeners that the calls
        // before it set up.
        initImmersionBar();
        initViews();
        initListeners();
        initData();
    }

    /**
     * Subclasses call super first, then configure mImmersionBar and call init().
     */
    protected void initImmersionBar() {
        mImmersionBar = ImmersionBar.with(this);
    }

    @Override
    protected void onDestroy() {
        // Detached before super, so the presenter drops its reference to this activity.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        super.onDestroy();
    }

    /**
     * String extra of the starting intent, "" when missing.
     */
    public String getBundleValue(String key) {
        Bundle extras = getIntent().getExtras();
        // get reads any type, so a number extra still comes back as text; int 5 gives "5".
        Object value = extras == null ? null : extras.get(key);
        return value == null ? "" : value.toString();
    }

    /**
     * int extra of the starting intent, 0 when missing.
     */
    public int getBundleIntValue(String key) {
        // An extra stored under this key as another type also gives 0.
        return getIntent().getIntExtra(key, 0);
    }

    public String getAppUserId() {
        return PreferencesManager.getInstance().getAppUserId();
    }

    /**
     * Hides the soft keyboard of the focused view.
     */
    public void hideSoftKeyBoard() {
        View view = getCurrentFocus();
        // With no focused view there is no keyboard to hide, and nothing happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void closeInput() {
        hideSoftKeyBoard();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }
}
