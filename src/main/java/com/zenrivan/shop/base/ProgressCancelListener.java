package com.zenrivan.shop.base;

/**
 * Told when the user cancels the loading dialog.
 */
public interface ProgressCancelListener {

    /**
     * Set up only for dialogs built cancelable.
     */
    void onCancelProgress();
}
