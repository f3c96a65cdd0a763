/*
 * Rewrites every outgoing OkHttp request. It logs the URL and adds the app token header when one
 * is held, plus fixed Connection and os headers, then passes the rebuilt request down the chain.
 */
package com.lornelio.stc.net;

import com.lornelio.stc.ui.App;
import com.lornelio.stc.utils.CommUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

public class NetInterceptor implements Interceptor {

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        CommUtils.log(request.url().toString());
        Request.Builder builder = request
                .newBuilder();

        // A null token leaves the header out entirely rather than sending it empty.
        if (null != App.getInstance().token) {
            builder.addHeader("token", App.getInstance().token);
        }
        builder.addHeader("Connection", "keep-alive");
        builder.addHeader("os", "Android");
        return chain.proceed(builder.build());
    }
}
