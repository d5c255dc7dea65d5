package com.zenrivan.shop.base;

/**
 * Common view of every contract. Errors reach the screen only through getError:
 * 1 = network or other error (error view), 2 = server or parse error (no-data view), 3 = close the host.
 */
public interface BaseView {

    /**
     * code is 1, 2 or 3 as listed above. No other value is defined.
     */
    void getError(int code);
}
