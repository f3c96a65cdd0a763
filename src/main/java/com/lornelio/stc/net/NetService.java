/*
 * Holds one shared OkHttpClient behind a static singleton, with the header interceptor and
 * 12-second connect, read and write timeouts. INetService proxies are built on top of this client.
 */
package com.lornelio.stc.net;

import com.lornelio.stc.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class NetService {

    private OkHttpClient client;

    private static final NetService INSTANCE = new NetService();

    public NetService() {
        client = new OkHttpClient.Builder()
                .addInterceptor(new NetInterceptor())
                .connectTimeout(12, TimeUnit.SECONDS)
                .readTimeout(12, TimeUnit.SECONDS)
                .writeTimeout(12, TimeUnit.SECONDS)
                .build();
    }

    public static NetService getInstance() {
        return INSTANCE;
    }

    /**
     * Each call builds a new Retrofit with the build's base URL, the FastJson converter and the
     * RxJava3 adapter. Callers can therefore cache the returned proxy, and every proxy shares the
     * one client.
     */
    public INetService getService() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .addConverterFactory(FastJsonConvertFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(client)
                .build();
        return retrofit.create(INetService.class);
    }
}
