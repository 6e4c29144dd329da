/*
 * Models the live-course detail reply as one recursive type: the course's lessons and teachers are
 * lists of EntityLive too, each using only the fields that apply to it. Values are only read;
 * there are no setters.
 */
package com.zaltevan.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A live course, one of its lessons, or one of its teachers, as the live-course detail reply sends them.
 */
public class EntityLive implements Serializable {
    private int id;
    private String name;
    private String logo;
    /**
     * The price is kept as text, so it must be parsed before any arithmetic.
     */
    private String currentPrice;
    /** HTML text. */
    private String context;
    /** "yyyy-MM-dd HH:mm:ss". */
    private String courseBeginTime;
    private boolean isOk;
    private int endCount;
    private int lessionnum;
    /**
     * Lists are returned as stored, not copied, so changing one changes this object. Each stays
     * null when the reply had no such list.
     */
    private List<EntityLive> livingList;
    private List<EntityLive> towList;
    private List<EntityLive> teacherList;
    private String towLiveName;
    /** "yyyy-MM-dd HH:mm:ss". */
    private String towLiveBeginTime;
    /** "yyyy-MM-dd HH:mm:ss". */
    private String towLiveEndTime;
    private int minute;
    /** 1 live, 2 not started, 3 ended. */
    private int livePlayStatu;
    /** 1 when it can be watched again. */
    private int isLookBack;
    private int roomId;
    private int roomPassword;
    private String url;
    /** A teacher's picture path. */
    private String picPath;
    /** A teacher's background. */
    private String education;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getCurrentPrice() {
        return currentPrice;
    }

    public String getContext() {
        return context;
    }

    /**
     * Returns the raw "yyyy-MM-dd HH:mm:ss" text. Being zero-padded from year to second, two such
     * strings sort and compare in time order as plain text.
     */
    public String getCourseBeginTime() {
        return courseBeginTime;
    }

    public boolean isIsOk() {
        return isOk;
    }

    public int getEndCount() {
        return endCount;
    }

    public int getLessionnum() {
        return lessionnum;
    }

    public List<EntityLive> getLivingList() {
        return livingList;
    }

    public List<EntityLive> getTowList() {
        return towList;
    }

    public List<EntityLive> getTeacherList() {
        return teacherList;
    }

    public String getTowLiveName() {
        return towLiveName;
    }

    public String getTowLiveBeginTime() {
        return towLiveBeginTime;
    }

    public String getTowLiveEndTime() {
        return towLiveEndTime;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * Compare against 1, 2 and 3 as listed on the field; any other value matches none of them.
     */
    public int getLivePlayStatu() {
        return livePlayStatu;
    }

    /**
     * Only 1 means the lesson can be watched again, so test == 1 rather than treating any non-zero
     * value as true.
     */
    public int getIsLookBack() {
        return isLookBack;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getRoomPassword() {
        return roomPassword;
    }

    public String getUrl() {
        return url;
    }

    public String getPicPath() {
        return picPath;
    }

    public String getEducation() {
        return education;
    }
}
