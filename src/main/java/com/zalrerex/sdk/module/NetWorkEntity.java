package com.zalrerex.sdk.module;

/**
 * Answer of the network operator list (Gson body; no field is read).
 */
public class NetWorkEntity {
}
