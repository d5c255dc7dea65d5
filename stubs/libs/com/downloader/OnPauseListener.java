package com.downloader;

/**
 * Stand-in for PRDownloader (not served by a registry): the download was paused.
 */
public interface OnPauseListener {

    void onPause();
}
