package com.app.kent.base.net.retrofit;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs each request and response that goes over the network, to the level set.
 */
public class InterceptorBody implements Interceptor {
    private final HttpLoggingInterceptor logger = new HttpLoggingInterceptor(message -> Log.d("InterceptorBody", message));

    public void setLevel(HttpLoggingInterceptor.Level level) {
        logger.setLevel(level);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return logger.intercept(chain);
    }
}
