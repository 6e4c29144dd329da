/*
 * Supplies the OkHttp interceptor that sends every request through
 * PlayerUtils.proceedWithFallback, together with one fixed User-Agent string and the host group
 * that PlayerUtils finds for the request's URL.
 */
package com.zalrerex.sdk.http;

import com.zalrerex.media.player.stats.PlayerUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Holder of the SDK's OkHttp interceptor.
 */
public final class RetrofitGenerator {

    /**
     * Sends each request with the SDK's User-Agent, failing over to the backup hosts of the
     * request's host group (PlayerUtils.setHostGroups).
     */
    public static class UserAgentInterceptor implements Interceptor {
        /**
         * Set once when the interceptor is built and used unchanged for every request.
         */
        private final String userAgent;

        public UserAgentInterceptor(String userAgent) {
            this.userAgent = userAgent;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // The host group is looked up again for each request, from that request's full URL.
            return PlayerUtils.proceedWithFallback(chain, userAgent, PlayerUtils.findHostGroup(chain.request().url().url()), -1);
        }
    }
}
