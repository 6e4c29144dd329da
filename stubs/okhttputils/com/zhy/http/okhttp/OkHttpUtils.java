// Stands in for com.zhy:okhttputils (not served by Maven Central), on the real okhttp3.
package com.zhy.http.okhttp;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Entry point: get() puts the params in the query, post() sends them as a form body.
 */
public class OkHttpUtils {
    /** The one client all calls share. */
    public static final OkHttpClient CLIENT = new OkHttpClient();

    public static Builder get() {
        return new Builder(false);
    }

    public static Builder post() {
        return new Builder(true);
    }

    /**
     * Collects the address and the params of one request.
     */
    public static class Builder {
        private final boolean post;
        private final Map<String, String> params = new LinkedHashMap<>();
        private String url;

        Builder(boolean post) {
            this.post = post;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder addParams(String key, String value) {
            params.put(key, value);
            return this;
        }

        public Builder params(Map<String, String> params) {
            this.params.putAll(params);
            return this;
        }

        /**
         * Unlike the library's builders, this one keeps no headers, tag or id.
         */
        public RequestCall build() {
            return new RequestCall(url, params, post);
        }
    }
}
