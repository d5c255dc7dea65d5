package com.downloader;

/**
 * Stand-in for PRDownloader (not served by a registry): bytes received and the total size
 * (-1 when the server doesn't say).
 */
public class Progress {

    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
