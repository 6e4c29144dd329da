package com.zalrerex.sdk.model.bean;

/**
 * Answer of a flower send (Gson body; no field is read).
 */
public class FlowerBean {
}
