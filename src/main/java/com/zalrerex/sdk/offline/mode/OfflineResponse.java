/*
 * Every field starts as null and is filled through its setter. The getters return exactly what was
 * set, and the stream and the map are kept as the same objects, not copies, so the response is
 * only complete once the handler has set each part it needs.
 */
package com.zalrerex.sdk.offline.mode;

import fi.iki.elonen.NanoHTTPD;

import java.io.InputStream;
import java.util.Map;

/**
 * What an offline handler answers: status, mime type, body stream and extra headers.
 */
public class OfflineResponse {
    private NanoHTTPD.Response.Status status;
    private String mimeType;
    private InputStream data;
    private Map<String, String> headers;

    public NanoHTTPD.Response.Status getStatus() {
        return status;
    }

    public void setStatus(NanoHTTPD.Response.Status status) {
        this.status = status;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public InputStream getData() {
        return data;
    }

    public void setData(InputStream data) {
        this.data = data;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }
}
