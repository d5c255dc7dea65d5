/*
 * Sends a file as an application/octet-stream request body and reports upload progress to a
 * FileUploadObserver. writeTo routes the bytes through a counting sink, which adds up each chunk
 * and reports the running total against the body's length.
 */
package com.zenrivan.shop.base;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadFileRequestBody<T>  extends RequestBody {

    private RequestBody mRequestBody;

    private FileUploadObserver<T> fileUploadObserver;

    public UploadFileRequestBody(File file, FileUploadObserver<T> fileUploadObserver) {
        this.mRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        this.fileUploadObserver = fileUploadObserver;
    }



    @Override
    public MediaType contentType() {
        return mRequestBody.contentType();
    }


    @Override
    public long contentLength() throws IOException {
        return mRequestBody.contentLength();
    }


    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each write gets a fresh CountingSink, so a repeated write starts its count at zero.
        BufferedSink bufferedSink=Okio.buffer(new CountingSink(sink));
        mRequestBody.writeTo(bufferedSink);
        // Flushing pushes the buffered tail through the counting sink; without it the last bytes
        // would be neither passed on nor reported before return.
        bufferedSink.flush();
    }

    protected final class CountingSink extends ForwardingSink{

        private long bytesWritten=0;

        public CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public void write(Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // Counted after the delegate write returns. For example, a 1000-byte file written as
            // 400, 400 and 200 bytes reports 400/1000, 800/1000 and then 1000/1000.
            bytesWritten+=byteCount;
            if (fileUploadObserver!=null){
                fileUploadObserver.onProgressChange(bytesWritten,contentLength());
            }
        }
    }



}
