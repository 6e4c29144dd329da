/*
 * Read-only holder of a URL and a header map. The map is stored as passed, not copied, so later
 * changes to it show through getHeaders.
 */
package com.zalrerex.sdk.offline.mode;

import java.util.Map;

/**
 * A request to the offline server: its URL and its headers, named in lower case ("range", "if-none-match").
 */
public class OfflineRequest {
    private final String url;
    private final Map<String, String> headers;

    public OfflineRequest(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
