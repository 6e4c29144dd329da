/*
 * Holds one downloader entry: either a video with its path and folder name, or a folder with its
 * video count; checked and bitmap hold list display state. Fields without setters are written
 * directly within the package.
 */
package com.zaltevan.download;

import android.graphics.Bitmap;

/**
 * A file of the folder downloader: a finished video of a folder (file base), or a folder itself
 * with its number of videos.
 */
public class SQLDownLoadInfo {
    String taskID;
    String fileName;
    /**
     * The file's path for a video, the folder's path for a folder entry.
     */
    private String filePath;
    /**
     * Name of the folder the entry belongs to, set for both kinds of entry.
     */
    private String filebase;
    /**
     * Set only on folder entries, as the number of files in the folder other than its cover.
     */
    private int fileNum;
    long downloadSize;
    long fileSize;
    /**
     * Selection mark for list screens; false until setChecked is called.
     */
    private boolean checked;
    private Bitmap bitmap;

    public String getTaskID() {
        return taskID;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilebase() {
        return filebase;
    }

    public void setFilebase(String filebase) {
        this.filebase = filebase;
    }

    public int getFileNum() {
        return fileNum;
    }

    public void setFileNum(int fileNum) {
        this.fileNum = fileNum;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public long getFileSize() {
        return fileSize;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
