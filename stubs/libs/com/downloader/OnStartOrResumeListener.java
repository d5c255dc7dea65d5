package com.downloader;

/**
 * Stand-in for PRDownloader (not served by a registry): the download started or resumed.
 */
public interface OnStartOrResumeListener {

    void onStartOrResume();
}
