/*
 * Adapts an RxJava request for the screen: it passes each item and any error to an
 * ObserverResponseListener, shows a progress dialog from subscription until the stream ends, and
 * turns an error into a short toast picked by its exception type. The dialog is driven by messages
 * to ProgressDialogHandler. That handler gets this observer as its cancel listener, so cancelling
 * the dialog disposes the subscription saved in onSubscribe.
 */
package com.zenrivan.shop.base;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.zenrivan.shop.utils.LogUtils;
import com.zenrivan.shop.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ProgressObserver<T> implements Observer<T>,ProgressCancelListener {

    private static final String TAG="ProgressObserver____ ";

    /**
     * Null when the constructor was told not to show progress, and set back to null after the
     * first dismissal, so any later show or dismiss does nothing.
     */
    private ProgressDialogHandler mProgressDialogHandler;

    private ObserverResponseListener listener;

    /**
     * Kept from onSubscribe so that a dialog cancel can end the request.
     */
    private Disposable d;

    public ProgressObserver(Context context,
                            ObserverResponseListener listener,
                            boolean isShowProgress,
                            boolean cancelable,
                            String loadingText) {
        this.listener = listener;
        if (isShowProgress) {
            mProgressDialogHandler = new ProgressDialogHandler(context,
                    this, cancelable,loadingText);
        }
    }


    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 1: show the progress dialog
            mProgressDialogHandler.obtainMessage(1)
                    .sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            // 2: dismiss the progress dialog
            mProgressDialogHandler.obtainMessage(2)
                    .sendToTarget();
            // Clearing the handler makes dismissal happen at most once, whichever terminal path
            // reaches it first.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored before the dialog appears, so a cancel raised from the dialog already finds the
        // disposable.
        this.d = d;
        LogUtils.e(TAG,"onSubscribe: ");
        showProgressDialog();
    }

    @Override
    public void onNext(T value) {
        listener.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        // The dialog is closed first, and the listener hears of the error before the toast is
        // shown.
        dismissProgressDialog();
        LogUtils.e(TAG,"onError: "+e);
        listener.onError(e);
        // The checks run in order and the first matching type picks the message; any other
        // throwable gets the final generic message.
        if (e instanceof UnknownHostException) {
            ToastUtil.showShortToast("请打开网络");
        } else if (e instanceof SocketTimeoutException) {
            ToastUtil.showShortToast( "请求超时");
        } else if (e instanceof ConnectException) {
            ToastUtil.showShortToast( "连接失败");
        }else if (e instanceof HttpException) {
            ToastUtil.showShortToast( "请求超时");
        }else if (e instanceof JsonSyntaxException) {
            ToastUtil.showShortToast( "json解析错误");
        }else {
            ToastUtil.showShortToast( "请求失败");
        }
    }

    @Override
    public void onComplete() {
        // Completion only closes the dialog; the listener gets no completion call.
        dismissProgressDialog();
        LogUtils.e(TAG,"onComplete: ");
    }

    @Override
    public void onCancelProgress() {
        LogUtils.e(TAG,"requestCancel: ");
        // Skips disposal when the subscription has already ended.
        if (!d.isDisposed()) {
            d.dispose();
        }
    }
}
