/*
 * Subclasses read the request field from prepare and respond; it holds the request from the latest
 * call to handle, so it is only set once handle has run.
 */
package com.zalrerex.sdk.offline.handler;

import com.zalrerex.sdk.offline.mode.OfflineRequest;
import com.zalrerex.sdk.offline.mode.OfflineResponse;

/**
 * Base of the offline handlers: handle keeps the request, runs prepare, then returns respond's answer.
 */
public abstract class ResponseHandler {
    OfflineRequest request;

    public OfflineResponse handle(OfflineRequest request) {
        this.request = request;
        prepare();
        return respond();
    }

    /**
     * Runs before respond; does nothing unless a handler overrides it.
     */
    void prepare() {
    }

    abstract OfflineResponse respond();
}
