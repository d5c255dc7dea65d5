package com.zenrivan.shop.base;

/**
 * Callback of one request, told by ProgressObserver.
 */
public interface ObserverResponseListener<T> {

    /**
     * Called on the main thread when the request goes through BaseModel.
     */
    void onNext(T t);

    void onError(Throwable e);
}
