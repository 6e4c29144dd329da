/*
 * Keeps one process-wide list of DownloadInfo entries behind a lazily created singleton, guarded
 * by a read-write lock so that writers exclude each other and all readers. getList hands back a
 * copy made under the read lock, so callers can iterate it without holding the lock, and later
 * changes do not show up in that copy. A size check followed by an add takes the lock twice, not
 * once.
 */
package com.zaltevan.course.service;

import com.koo96.sdk.DownloadInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class DownLoadInfoManager {

    private static DownLoadInfoManager downLoadInfoManager = null;

    private List<DownloadInfo> downloadInfoList = new ArrayList<DownloadInfo>();

    private DownLoadInfoManager() {

    }

    private ReentrantReadWriteLock mLock = new ReentrantReadWriteLock();

    /**
     * Every call locks on the class, and the first call creates the instance.
     */
    public static DownLoadInfoManager getIns() {
        synchronized (DownLoadInfoManager.class) {
            if (downLoadInfoManager == null) {
                downLoadInfoManager = new DownLoadInfoManager();
            }
        }

        return downLoadInfoManager;
    }


    public void add(DownloadInfo downloadInfo) {
        mLock.writeLock().lock();
        try {
            downloadInfoList.add(downloadInfo);
        } finally {
            mLock.writeLock().unlock();
        }
    }


    public void remove(DownloadInfo downloadInfo) {
        mLock.writeLock().lock();
        try {
            // Drops the first entry equal to the argument by equals, and changes nothing when
            // there is no such entry.
            downloadInfoList.remove(downloadInfo);
        } finally {
            mLock.writeLock().unlock();
        }
    }


    /**
     * Replaces the entry at position; position must be from 0 to size minus 1, or the remove
     * throws before anything is added.
     */
    public void update(int position, DownloadInfo downloadInfo) {
        mLock.writeLock().lock();
        try {
            downloadInfoList.remove(position);
            downloadInfoList.add(position, downloadInfo);
        } finally {
            mLock.writeLock().unlock();
        }
    }

    public List<DownloadInfo> getList() {
        List<DownloadInfo> returnList;
        mLock.readLock().lock();
        try {
            returnList = new ArrayList<DownloadInfo>(downloadInfoList);
        } finally {
            mLock.readLock().unlock();
        }
        return returnList;
    }


    public void clearAll() {
        mLock.writeLock().lock();
        try {
            downloadInfoList.clear();
        } finally {
            mLock.writeLock().unlock();
        }
    }

}
