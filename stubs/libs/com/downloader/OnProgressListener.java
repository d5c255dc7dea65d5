package com.downloader;

/**
 * Stand-in for PRDownloader (not served by a registry): bytes received so far.
 */
public interface OnProgressListener {

    void onProgress(Progress progress);
}
