/*
 * Builds the downloader's folder paths from the external storage root plus
 * FinalUtils.DOWNLOAD_PATH, with the finished and temp folders both under that base.
 */
package com.zaltevan.download;

import android.os.Environment;

import com.zaltevan.utils.FinalUtils;

/**
 * Folders of the folder downloader on external storage.
 */
public class FileHelper {
    public static String getBaseFilePath() {
        return Environment.getExternalStorageDirectory().getPath() + "/" + FinalUtils.DOWNLOAD_PATH;
    }

    /** Finished downloads, one folder per file base. */
    public static String getFileDefaultPath() {
        // With base B, finished folders sit in B/download and unfinished files in B/temp.
        return getBaseFilePath() + "/download";
    }

    /** Files still downloading. */
    public static String getTempDirPath() {
        return getBaseFilePath() + "/temp";
    }
}
