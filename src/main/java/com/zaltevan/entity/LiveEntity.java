/*
 * Gson fills this reply from the server's JSON, since the class has getters and no setters; a
 * caller reads the course only after isSuccess is true.
 */
package com.zaltevan.entity;

import java.io.Serializable;

/**
 * The live-course detail reply: a success flag, a message and the course.
 */
public class LiveEntity implements Serializable {
    private boolean success;
    private String message;
    private EntityLive entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityLive getEntity() {
        return entity;
    }
}
