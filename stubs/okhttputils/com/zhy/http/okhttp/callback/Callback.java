// Stands in for com.zhy:okhttputils (not served by Maven Central): the callback of a RequestCall.
package com.zhy.http.okhttp.callback;

/**
 * Receives one request's result: the body is parsed off the main thread, the outcome is
 * delivered on it.
 */
public abstract class Callback<T> {
    /**
     * Unlike the library's callback, this one has no onBefore, onAfter or inProgress hooks.
     */
    public abstract T parseNetworkResponse(okhttp3.Response response, int id) throws Exception;

    public abstract void onError(okhttp3.Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
