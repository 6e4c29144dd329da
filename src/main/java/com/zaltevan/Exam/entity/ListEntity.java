/*
 * Read-only: it has no setters and no constructor, so its three fields are set only by reflection
 * and stay false or null when the response leaves them out.
 */
package com.zaltevan.Exam.entity;

import com.zaltevan.entity.EntityPublic;

/**
 * Gson target of {@link ListEntityCallback}: a success flag, a message and the payload.
 */
public class ListEntity {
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
