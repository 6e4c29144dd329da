/*
 * Wraps one shared OkHttp client. sendRequestWithPost builds a form-encoded POST from a body the
 * caller has already encoded and enqueues it. Both outcomes are moved onto the main thread through
 * one Handler, so the listener can touch views. onRequestCompleted receives the response text
 * whatever the HTTP status; onIOError receives only network failures.
 */
package com.zaltevan.live.huantuo;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a ready-made form body to the live vendor and reports the answer's text, or the failure,
 * on the main thread.
 */
public class HttpRequest {
    /**
     * One client is used for all calls, so connections and threads are pooled across requests.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface IHttpRequestListener {
        void onRequestCompleted(String msg);

        void onIOError(String msg);
    }

    /**
     * The URL's scheme and host give way to the zalrerex.api.url setting when it is set (runs and
     * tests point it at this machine), as the SDK's own calls do.
     */
    public void sendRequestWithPost(String url, String formBody, final IHttpRequestListener listener) {
        // With the property unset, the replacement "$0" puts the matched scheme and host back, so
        // the URL is unchanged. When it is set to a base, only the scheme and host are swapped and
        // the path stays. Because the value is a replacement string, a $ or \ in it is read
        // specially. A URL that does not start with http or https is left as it is.
        Request request = new Request.Builder()
                .url(url.replaceFirst("^https?://[^/]+", System.getProperty("zalrerex.api.url", "$0")))
                .post(RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), formBody))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // A null message becomes the text "null" through String.valueOf.
                MAIN.post(() -> listener.onIOError(String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read on OkHttp's background thread, so the main thread only ever
                // receives a finished string.
                final String body = response.body().string();
                MAIN.post(() -> listener.onRequestCompleted(body));
            }
        });
    }
}
