/*
 * Lists finished downloads from disk and keeps a list of unfinished tasks that can be started,
 * stopped or deleted by id. The constructor walks each folder under the finished-downloads path
 * and counts its videos through getFileAllVideo. Each call to getFileAllVideo replaces allVideos,
 * so after construction allVideos holds the videos of the last folder read. Task methods look up a
 * task by id through find and change only that task; an unknown id does nothing.
 */
package com.zaltevan.download;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The folder downloader: finished videos sit in FileHelper.getFileDefaultPath(), one folder per
 * file base with its videos and its cover <filebase>.jpg; unfinished files sit in
 * FileHelper.getTempDirPath() as "(name)name".
 */
public class DownLoadManager {
    /** One entry per folder, with its number of videos; read from disk when the manager is made. */
    public List<SQLDownLoadInfo> fileBaseBitmap = new ArrayList<>();
    /** The videos of the folder last read by getFileAllVideo, in its order. */
    public List<SQLDownLoadInfo> allVideos = new ArrayList<>();
    /**
     * Unfinished tasks; getAllTask hands out copies of this list, and deleteTask removes from it.
     */
    private final ArrayList<TaskInfo> tasks = new ArrayList<>();
    private DownLoadListener listener;

    DownLoadManager() {
        // Arrays.sort orders the folders by path, so entries come in name order; a missing or
        // unreadable download folder gives no entries.
        for (File folder : sorted(new File(FileHelper.getFileDefaultPath()))) {
            SQLDownLoadInfo info = new SQLDownLoadInfo();
            info.setFilebase(folder.getName());
            info.setFilePath(folder.getPath());
            // Each call replaces allVideos, so only the last folder's videos are left in it after
            // this loop.
            info.setFileNum(getFileAllVideo(folder.getPath()).size());
            fileBaseBitmap.add(info);
        }
    }

    /** The videos of one folder (every file but its cover), by name. */
    public Collection<SQLDownLoadInfo> getFileAllVideo(String path) {
        // A new list on each call, so a list returned earlier is not changed by a later read.
        allVideos = new ArrayList<>();
        File folder = new File(path);
        for (File file : sorted(folder)) {
            // Only the exact cover name is skipped: in folder "abc", "abc.jpg" is left out, but
            // "ABC.jpg" or "x.jpg" counts as a video.
            if (!file.getName().equals(folder.getName() + ".jpg")) {
                SQLDownLoadInfo info = new SQLDownLoadInfo();
                info.fileName = file.getName();
                info.setFilePath(file.getPath());
                info.setFilebase(folder.getName());
                allVideos.add(info);
            }
        }
        return allVideos;
    }

    /** The files of a folder by name; none if it is missing. */
    private static List<File> sorted(File folder) {
        File[] files = folder.listFiles();
        // listFiles gives null when the path is not a directory or cannot be read; that becomes an
        // empty list.
        if (files == null) {
            return Collections.emptyList();
        }
        Arrays.sort(files);
        return Arrays.asList(files);
    }

    /** The unfinished tasks. */
    public ArrayList<TaskInfo> getAllTask() {
        // A copy, so callers can change the returned list without changing the manager's tasks.
        return new ArrayList<>(tasks);
    }

    public void setAllTaskListener(DownLoadListener listener) {
        this.listener = listener;
    }

    public void startTask(String taskID) {
        TaskInfo task = find(taskID);
        if (task != null) {
            task.setOnDownloading(true);
        }
    }

    public void stopTask(String taskID) {
        TaskInfo task = find(taskID);
        if (task != null) {
            task.setOnDownloading(false);
        }
    }

    /** Drops the task and its unfinished file. */
    public void deleteTask(String taskID) {
        TaskInfo task = find(taskID);
        if (task != null) {
            tasks.remove(task);
            // The unfinished file's name repeats the file name in brackets, so for "a.mp4" this
            // deletes temp/"(a.mp4)a.mp4"; the result of delete is ignored.
            new File(FileHelper.getTempDirPath(), "(" + task.getFileName() + ")" + task.getFileName()).delete();
        }
    }

    private TaskInfo find(String taskID) {
        for (TaskInfo task : tasks) {
            // The task's id is the receiver, so a null taskID matches no task; when ids repeat,
            // the first task in the list wins.
            if (task.getTaskID().equals(taskID)) {
                return task;
            }
        }
        return null;
    }
}
