/*
 * Holds one unfinished task's id, names, image address, sizes and downloading flag; getProgress
 * turns the two sizes into a percent for the task list.
 */
package com.zaltevan.download;

import android.graphics.Bitmap;

/**
 * An unfinished task of the folder downloader, as its task list shows it.
 */
public class TaskInfo {
    String taskID;
    String fileName;
    String filebase;
    String imageUrl;
    private long downFileSize;
    private long fileSize;
    /**
     * Set true by the manager's startTask and false by stopTask.
     */
    private boolean onDownloading;
    private Bitmap bitmap;

    public String getTaskID() {
        return taskID;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilebase() {
        return filebase;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /** Percent done, from the sizes. */
    public int getProgress() {
        // Multiplying before dividing keeps precision, and the cast truncates: 512 of 2048 bytes
        // gives 25, 1 of 3 gives 33. A zero total gives 0 instead of dividing by zero.
        return fileSize == 0 ? 0 : (int) (downFileSize * 100 / fileSize);
    }

    public long getDownFileSize() {
        return downFileSize;
    }

    public void setDownFileSize(long downFileSize) {
        this.downFileSize = downFileSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean isOnDownloading() {
        return onDownloading;
    }

    public void setOnDownloading(boolean onDownloading) {
        this.onDownloading = onDownloading;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
