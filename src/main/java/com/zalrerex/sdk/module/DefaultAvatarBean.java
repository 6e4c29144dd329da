/*
 * Holds three avatar URLs that Gson fills from fields named spadmin, admin and user; a field
 * absent from the body reads back as null.
 */
package com.zalrerex.sdk.module;

/**
 * Default avatar URLs by role (Gson body).
 */
public class DefaultAvatarBean {
    private String spadmin;
    private String admin;
    private String user;

    public String getSpadmin() {
        return spadmin;
    }

    public String getAdmin() {
        return admin;
    }

    public String getUser() {
        return user;
    }
}
