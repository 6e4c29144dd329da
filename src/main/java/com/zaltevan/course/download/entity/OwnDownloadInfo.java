/*
 * A plain greenDAO entity holding one row of OWN_DOWNLOAD_INFO per section download, read and
 * written only through OwnDownloadInfoDao's binding and cursor code.
 */
package com.zaltevan.course.download.entity;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One queued section download: the course, chapter and section it belongs to and the koo96 task
 * id (downloadId) it was handed to. Stored by OwnDownloadInfoDao in OWN_DOWNLOAD_INFO.
 */
@Entity
public class OwnDownloadInfo {
    @Id(autoincrement = true)
    private Long id;
    private String courseName;
    /**
     * Primitive fields map to NOT NULL columns and read back as 0 when never set, while String
     * fields may be null.
     */
    private int courseId;
    /**
     * Used as the chapter heading in the finished-download list, where it is taken from each
     * chapter's first item.
     */
    private String chapterName;
    private int chapterId;
    /**
     * Shown as the section's row text in the finished-download list.
     */
    private String kpointName;
    /** Relative to Address.IMAGE_NET. */
    private String imageUrl;
    /** The koo96 source of the section. */
    private String url;
    private int status;
    /** "VIDEO" or "AUDIO". */
    private String type;
    private int sort;
    private String downloadId;

    public Long getId() {
        return id;
    }

    /**
     * Called by OwnDownloadInfoDao after an insert and when a row is read.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public String getKpointName() {
        return kpointName;
    }

    public void setKpointName(String kpointName) {
        this.kpointName = kpointName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }
}
