package com.downloader;

/**
 * Stand-in for PRDownloader (not served by a registry): a failed download
 * (unreachable server, an HTTP status other than 2xx, or a file that can't be written).
 */
public class Error {
}
