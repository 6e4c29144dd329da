/*
 * Sends GET and url-encoded form POST requests without blocking the caller. Both public methods
 * build an OkHttp Request and hand it to send, which enqueues it on the one shared client and
 * returns at once. The optional callback runs later on OkHttp's callback thread, so code that
 * touches views must switch threads itself.
 */
package com.zalrerex.media.player.http;

import com.zalrerex.sdk.log.ZalreRexLogger;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The player's asynchronous HTTP calls. The callback, when given, gets the body text on
 * OkHttp's thread; failures are only logged.
 */
public final class HttpClient {
    /**
     * One client serves every call, so all requests share its connection pool and dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public interface ResponseCallback {
        void onResponse(String response);
    }

    public static void get(String url, ResponseCallback callback) {
        send(new Request.Builder().url(url).build(), callback);
    }

    /**
     * Posts the params as a url-encoded form.
     */
    public static void post(String url, Map<String, String> params, ResponseCallback callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A null value is sent as the text "null", because String.valueOf turns null into that
            // string.
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        send(new Request.Builder().url(url).post(form.build()).build(), callback);
    }

    private static void send(Request request, final ResponseCallback callback) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The callback is never called on failure, so a caller waiting for an answer hears
                // nothing; a null exception message is logged as "null".
                ZalreRexLogger.e(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The whole body is read into a string even when no callback is given, and an
                // answer with any HTTP status, errors included, reaches the callback.
                String body = response.body().string();
                if (callback != null) {
                    callback.onResponse(body);
                }
            }
        });
    }
}
