package com.zenrivan.shop.base;

/**
 * Receives the upload progress written by UploadFileRequestBody.
 */
public class FileUploadObserver<T> {

    /**
     * Does nothing unless overridden. Both values are bytes; 512 of 2048 is 25%.
     */
    public void onProgressChange(long bytesWritten, long contentLength) {
    }
}
