package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for PRDownloader (not served by a registry): one download. {@link #start} fetches
 * the URL with HttpURLConnection on its own thread into dirPath/fileName and reports start,
 * progress, then complete, error or cancel through the main Looper.
 */
public class DownloadRequest {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();

    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int readTimeout;
    private final int connectTimeout;

    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    private Handler handler;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;

    DownloadRequest(String url, String dirPath, String fileName, int readTimeout, int connectTimeout) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.readTimeout = readTimeout;
        this.connectTimeout = connectTimeout;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    /** Kept for callers; the stand-in never pauses. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /** Starts the download and returns its id (for PRDownloader.cancel). */
    public int start(OnDownloadListener listener) {
        // Ids come from a counter, so starting the same URL, dirPath and fileName twice gives two
        // different ids; the library derives the id from those three values, so both starts would
        // share one id.
        final int id = NEXT_ID.getAndIncrement();
        onDownloadListener = listener;
        handler = new Handler(Looper.getMainLooper());
        RUNNING.put(id, this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download();
                } finally {
                    RUNNING.remove(id);
                }
            }
        }, "PRDownloader-" + id).start();
        return id;
    }

    /** Cancels the running download with this id, if any. */
    public static void cancel(int downloadId) {
        DownloadRequest request = RUNNING.get(downloadId);
        if (request != null) {
            request.cancelled = true;
            HttpURLConnection conn = request.connection;
            if (conn != null) {
                // unblocks a read in progress
                conn.disconnect();
            }
        }
    }

    private void download() {
        post(new Runnable() {
            @Override
            public void run() {
                if (onStartOrResumeListener != null) {
                    onStartOrResumeListener.onStartOrResume();
                }
            }
        });
        File file = new File(dirPath, fileName);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            connection = conn;
            conn.setConnectTimeout(connectTimeout);
            conn.setReadTimeout(readTimeout);
            int code = conn.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long total = conn.getContentLength();
            new File(dirPath).mkdirs();
            InputStream in = conn.getInputStream();
            // Bytes go straight into the target file, so it holds a partial download until this
            // finishes; the library writes to a temporary file beside it and renames that file
            // only once the download completes.
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long current = 0;
                int n;
                while (!cancelled && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    current += n;
                    final Progress progress = new Progress(current, total);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (!cancelled && onProgressListener != null) {
                                onProgressListener.onProgress(progress);
                            }
                        }
                    });
                }
            } finally {
                out.close();
                in.close();
                conn.disconnect();
            }
            if (!cancelled) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadListener.onDownloadComplete();
                    }
                });
                return;
            }
        } catch (IOException e) {
            if (!cancelled) {
                file.delete();
                post(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadListener.onError(new Error());
                    }
                });
                return;
            }
        }
        // cancelled: the partial file is removed
        file.delete();
        post(new Runnable() {
            @Override
            public void run() {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            }
        });
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }
}
