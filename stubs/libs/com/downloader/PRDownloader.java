package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

/**
 * Stand-in for PRDownloader (not served by a registry): downloads a URL over HTTP to
 * dirPath/fileName on a background thread, reporting back on the main thread.
 */
public class PRDownloader {

    private static PRDownloaderConfig sConfig = PRDownloaderConfig.newBuilder().build();

    public static void initialize(Context context) {
        initialize(context, PRDownloaderConfig.newBuilder().build());
    }

    public static void initialize(Context context, PRDownloaderConfig config) {
        sConfig = config;
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName, sConfig.getReadTimeout(), sConfig.getConnectTimeout());
    }

    /** Stops the download with this id (as returned by start); it then reports onCancel. */
    public static void cancel(int downloadId) {
        DownloadRequest.cancel(downloadId);
    }
}
