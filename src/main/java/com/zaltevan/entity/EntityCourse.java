/*
 * Holds one course, live lesson or news item as fields with getters. Being Serializable, it can
 * travel whole in an Intent or Bundle. Only the first seven fields have setters; the rest have no
 * setter in code and are set only by whatever fills the private fields directly.
 */
package com.zaltevan.entity;

import java.io.Serializable;

/**
 * A course, a live lesson or a news item passed between screens.
 */
public class EntityCourse implements Serializable {
    private int id;
    private String name;
    private String title;
    private String mobileLogo;
    private String picture;
    /** HTML text. */
    private String context;
    private String description;
    /**
     * The start time is kept as text in whatever form it arrived; nothing here parses it.
     */
    private String startTime;
    private String oneLiveName;
    private String liveName;
    private String teacherName;
    /**
     * Prices stay as the server's text, so arithmetic or comparison needs parsing first.
     */
    private String currentprice;
    private String sourceprice;
    /**
     * A plain count, left at 0 when the data carried none.
     */
    private int pageViewcount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMobileLogo() {
        return mobileLogo;
    }

    public void setMobileLogo(String mobileLogo) {
        this.mobileLogo = mobileLogo;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getOneLiveName() {
        return oneLiveName;
    }

    public String getLiveName() {
        return liveName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getCurrentprice() {
        return currentprice;
    }

    public String getSourceprice() {
        return sourceprice;
    }

    public int getPageViewcount() {
        return pageViewcount;
    }
}
