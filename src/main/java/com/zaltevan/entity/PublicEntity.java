/*
 * Gson target for most server replies. Callers check isSuccess before they read the payload, and
 * on failure they show the message instead, as PageListCallback does.
 */
package com.zaltevan.entity;

import java.io.Serializable;

/**
 * The server's usual reply: a success flag, a message and the payload.
 */
public class PublicEntity implements Serializable {
    private boolean success;
    private String message;
    private EntityPublic entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityPublic getEntity() {
        return entity;
    }
}
