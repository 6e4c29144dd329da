/*
 * Writes the folder and task list before the normal startup runs, and gives tests a fresh handle
 * on the download table.
 */
package com.zaltevan.course.download;

import com.zaltevan.base.DemoApplication;
import com.zaltevan.course.download.entity.OwnDownloadInfo;
import com.zaltevan.course.greendao.GreenDaoManager;
import com.zaltevan.course96k.download.greendao.OwnDownloadInfoDao;
import com.zaltevan.utils.FileUtil;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

/**
 * The app started again over the download folder an earlier run left (files holding their ids, the
 * task list); rows() adds the rows DownloadCourseActivity stored for course 7.
 */
public class DownloadedApp extends DemoApplication {
    /**
     * The download folder, kept so tests can check whether a file has been deleted.
     */
    public static File dir;

    @Override
    public void onCreate() {
        dir = new File(FileUtil.getDiskCacheDir(this, "shanglvzhinanzhen96K"));
        dir.mkdirs();
        // v4.2.10 is listed with status 8 and progress 0. Each of the four files below is added
        // with status 4 and progress 10000, all of size 7.
        String tasks = "{\"id\":\"v4.2.10\",\"status\":8,\"size\":7,\"progress\":0}";
        try {
            for (String id : new String[]{"v2.2.10", "v1.2.10", "v1.3.10", "a3.3.10"}) {
                // Each file holds its own 7-character id, so its 7 bytes match the size recorded
                // in the task list.
                Files.write(new File(dir, id).toPath(), id.getBytes());
                tasks += ",{\"id\":\"" + id + "\",\"status\":4,\"size\":7,\"progress\":10000}";
            }
            Files.write(new File(dir, "downloads.json").toPath(), ("[" + tasks + "]").getBytes());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The files are written before super.onCreate so the startup finds them already in place.
        super.onCreate();
    }

    /** The download table of this test's app. */
    public static OwnDownloadInfoDao table() throws Exception {
        Field instance = GreenDaoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clears the cached GreenDaoManager so the session comes from a new getInstance call, not
        // one cached under an earlier test's application.
        instance.set(null, null);
        return GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
    }

    /** Rows of the finished sections (chapters 11 and 12) and of the paused one (v4). */
    public static void rows() throws Exception {
        OwnDownloadInfoDao dao = table();
        String[] rows = {"12 2.1 a3 AUDIO 1", "11 1.2 v2 VIDEO 2", "11 1.1 v1 VIDEO 1", "11 1.1 v1 AUDIO 1", "11 1.4 v4 VIDEO 4"};
        for (String row : rows) {
            // The fields, in order: chapter id, section name, url, type, sort.
            String[] f = row.split(" ");
            OwnDownloadInfo info = new OwnDownloadInfo();
            info.setCourseId(7);
            info.setCourseName("Java");
            info.setChapterId(Integer.parseInt(f[0]));
            info.setKpointName(f[1]);
            info.setUrl(f[2]);
            info.setType(f[3]);
            info.setSort(Integer.parseInt(f[4]));
            // The id is the url plus .2.10 for video and .3.10 otherwise. For example, "11 1.2 v2
            // VIDEO 2" gives v2.2.10, matching a file written in onCreate.
            info.setDownloadId(f[2] + ("VIDEO".equals(f[3]) ? ".2.10" : ".3.10"));
            dao.insert(info);
        }
    }
}
