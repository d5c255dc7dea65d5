package com.downloader;

/**
 * Stand-in for PRDownloader (not served by a registry): the download ended.
 */
public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
