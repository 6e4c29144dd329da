/*
 * Callback interface through which HtSdk tells the host the outcome of its token check; the host
 * implements all six methods.
 */
package com.zalrerex.sdk.event;

/**
 * What the live SDK tells the host screen.
 */
public interface LiveInListener {
    /**
     * The token was accepted and the room is set up.
     */
    void onLaunch();

    /**
     * The token was refused or could not be checked; msg says why.
     */
    void onInitFail(String msg);

    /**
     * HtSdk.init calls this right after onLaunch when the answer's data.liveStatus is 1.
     */
    void onLiveStart();

    /**
     * HtSdk.init calls this after onLaunch when data is missing or liveStatus is not 1.
     */
    void onLiveStop();

    /**
     * This member was logged out because the account entered elsewhere.
     */
    void memberForceout();

    /**
     * This member was removed from the room.
     */
    void memberKick();
}
