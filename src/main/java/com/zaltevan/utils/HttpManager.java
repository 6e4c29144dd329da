/*
 * Declares a serializable download contract: download fetches a URL into the given folder and file
 * name, and reports the result through a FileCallback. A separate Callback interface carries plain
 * string results.
 */
package com.zaltevan.utils;

import android.support.annotation.NonNull;

import java.io.File;
import java.io.Serializable;

public interface HttpManager extends Serializable {
    /**********************************************************
     *  功能: 文件下载
     */
    void download(@NonNull final String url, @NonNull final String path, @NonNull final String fileName, @NonNull final FileCallback callback);

    /**
     * Carries a text result to onResponse or an error message to onError; download in this
     * interface does not use it.
     */
    interface Callback {
        void onResponse(String result);
        void onError(String e);
    }

    /**
     * Receives download events: a start, progress reports as a float with a long total, an error
     * message on failure, or the finished File.
     */
    interface FileCallback {
        /**********************************************************
         *  功能: 下载开始的回调
         */
        void onBefore();
        /**********************************************************
         *  功能: 下载进度的回调
         */
        void onProgress(float progress, long total);
        /**********************************************************
         *  功能: 下载失败的回调
         *  参数: e
         */
        void onError(String e);
        /**********************************************************
         *  功能: 下载成功的回调
         *  参数: file 下载的文件
         */
        void onResponse(File file);
    }
}
