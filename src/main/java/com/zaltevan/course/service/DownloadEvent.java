/*
 * Carries one DownloadInfo and an action code, START, STOP or COMPLETED, for
 * MyDownLoadService.onEvent to act on.
 */
package com.zaltevan.course.service;

import com.koo96.sdk.DownloadInfo;

/**
 * 描述：下载任务
 */

public class DownloadEvent {
    private DownloadInfo downloadInfo;
    /**
     * Should hold one of the three constants below; onEvent matches any other value to no branch
     * and ignores the event.
     */
    private int type;

    public static final int START = 1;
    public static final int STOP = 2;
    public static final int COMPLETED = 3;

    public DownloadEvent(DownloadInfo downloadInfo, int type) {
        this.downloadInfo = downloadInfo;
        this.type = type;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
