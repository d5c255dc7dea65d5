package com.downloader;

/**
 * Stand-in for PRDownloader (not served by a registry): the download was cancelled.
 */
public interface OnCancelListener {

    void onCancel();
}
