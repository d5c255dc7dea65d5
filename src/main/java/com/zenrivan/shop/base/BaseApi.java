/*
 * Each getRetrofit call builds a new OkHttp client and Retrofit for the given base URL.
 */
package com.zenrivan.shop.base;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit client of ApiService: String bodies, RxJava 2 Observables.
 */
public class BaseApi {

    /**
     * Seconds; used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 15;

    /**
     * Retrofit rejects a host whose path does not end in "/".
     */
    public Retrofit getRetrofit(String host) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(host)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
    }
}
