// Stands in for the koo96 SDK's com.koo96.sdk.DownloadInfo (no registry serves that SDK).
package com.koo96.sdk;

/**
 * One task of DownloadManager: its id (source.type.quality), status, size in bytes and progress
 * in 1/10000. Equal by id, so an entry from any listDownloadInfo() call matches the others.
 */
public class DownloadInfo {
    final String id;
    volatile int status;
    volatile long size;
    volatile int progress;
    /** Raised by start, stop and delete: a download thread whose run is no longer current quits. */
    int run;

    DownloadInfo(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public long getSize() {
        return size;
    }

    public int getProgress() {
        return progress;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DownloadInfo && id.equals(((DownloadInfo) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
