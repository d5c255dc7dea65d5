package com.zenrivan.shop.base;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of every model: runs one request off the main thread and answers on it.
 */
public class BaseModel {

    /**
     * @param observable     the Retrofit call, raw (callers pass Observable&lt;String&gt;)
     * @param transformer    the view's bindLifecycle()
     * @param isShowProgress show the loading dialog
     * @param cancelable     the dialog can be cancelled, which disposes the request
     * @param loadingText    dialog text, "" for the default one
     */
    @SuppressWarnings("unchecked")
    public <T> void subscribe(Context context, Observable observable, final ObserverResponseListener<T> listener,
                              ObservableTransformer<T, T> transformer, boolean isShowProgress, boolean cancelable,
                              String loadingText) {
        // An exception thrown while the presenter handles the answer (e.g. a JsonSyntaxException)
        // goes to its onError instead of crashing the app.
        ObserverResponseListener<T> safeListener = new ObserverResponseListener<T>() {
            @Override
            public void onNext(T t) {
                try {
                    listener.onNext(t);
                } catch (Exception e) {
                    // onNext may already have updated part of the screen before this runs. The
                    // answer is not retried.
                    listener.onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are passed on unchanged, with no retry.
                listener.onError(e);
            }
        };
        // The request runs on io. After observeOn, the listener is called on the main thread.
        observable.subscribeOn(Schedulers.io())
                .compose(transformer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<T>(context, safeListener, isShowProgress, cancelable, loadingText));
    }
}
