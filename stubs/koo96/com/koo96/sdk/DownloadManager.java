// Stands in for the koo96 SDK's com.koo96.sdk.DownloadManager (no registry serves that SDK).
package com.koo96.sdk;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads sections into the folder given to init, one file per task named by its id
 * (source.type.quality; type 2 video, 3 audio). The task list is kept in that folder's
 * downloads.json, so it survives a restart. Statuses: 2 waiting, 3 downloading, 4 done, 5 failed,
 * 6 waiting to be started (added, or cut off by a restart), 7 deleted (the list changed), 8 paused.
 */
public class DownloadManager {
    private static final Map<String, DownloadInfo> TASKS = new LinkedHashMap<>();
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool();
    private static File dir;
    private static OnDownloadStatusChangedListener listener;

    public interface OnDownloaderInitCompleteListener {
        void onComplete();

        void onError(Exception e);
    }

    public interface OnDownloadStatusChangedListener {
        void onDownloadStatusChanged(DownloadInfo info);
    }

    /** Opens the folder (loading its task list once) and calls back on the main thread. */
    public static void init(String path, final OnDownloaderInitCompleteListener l) {
        try {
            synchronized (TASKS) {
                File d = new File(path);
                if (!d.equals(dir)) {
                    d.mkdirs();
                    TASKS.clear();
                    File list = new File(d, "downloads.json");
                    JSONArray saved = new JSONArray(list.isFile() ? read(new FileInputStream(list)) : "[]");
                    for (int i = 0; i < saved.length(); i++) {
                        JSONObject o = saved.getJSONObject(i);
                        DownloadInfo info = new DownloadInfo(o.getString("id"));
                        info.status = o.getInt("status") == 2 || o.getInt("status") == 3 ? 6 : o.getInt("status");
                        info.size = o.getLong("size");
                        info.progress = o.getInt("progress");
                        TASKS.put(info.id, info);
                    }
                    dir = d;
                }
            }
            onMain(l::onComplete);
        } catch (final Exception e) {
            onMain(() -> l.onError(e));
        }
    }

    /** Adds the task url.type.quality (status 6) unless it is listed already; returns its id. */
    public static String add(String url, int type, int quality) {
        String id = url + "." + type + "." + quality;
        synchronized (TASKS) {
            if (!TASKS.containsKey(id)) {
                DownloadInfo info = new DownloadInfo(id);
                info.status = 6;
                TASKS.put(id, info);
                save();
            }
        }
        return id;
    }

    /** Starts a task that is not running or done: waiting (2), then downloading (3) from the start. */
    public static void start(String id) {
        final DownloadInfo info;
        final int run;
        synchronized (TASKS) {
            info = TASKS.get(id);
            if (info == null || info.status == 2 || info.status == 3 || info.status == 4) {
                return;
            }
            run = ++info.run;
            set(info, 2);
        }
        WORKERS.execute(() -> download(info, run));
    }

    /** Pauses (8) a task that is not done. */
    public static void stop(String id) {
        synchronized (TASKS) {
            DownloadInfo info = TASKS.get(id);
            if (info != null && info.status != 4) {
                info.run++;
                set(info, 8);
            }
        }
    }

    /** Drops the task and its file, then reports it with status 7. */
    public static void delete(String id) {
        synchronized (TASKS) {
            DownloadInfo info = TASKS.remove(id);
            if (info != null) {
                info.run++;
                new File(dir, id).delete();
                set(info, 7);
            }
        }
    }

    /** Every task, finished ones too, in the order they were added. */
    public static List<DownloadInfo> listDownloadInfo() {
        synchronized (TASKS) {
            return new ArrayList<>(TASKS.values());
        }
    }

    /** The one listener, told on the main thread of each status change and progress step. */
    public static void setOnDownloadStatusChangedListener(OnDownloadStatusChangedListener l) {
        listener = l;
    }

    /**
     * Resolves the source as MediaServer does, then fetches the video or mp3 file with progress
     * into a part file of this run, renamed to the id when done.
     */
    private static void download(DownloadInfo info, int run) {
        int q = info.id.lastIndexOf('.');
        boolean audio = "3".equals(info.id.substring(info.id.lastIndexOf('.', q - 1) + 1, q));
        File part = new File(dir, info.id + "." + run + ".part");
        try {
            JSONObject urls = MediaServer.resolve(info.id);
            HttpURLConnection c = (HttpURLConnection) new URL(urls.getString(audio ? "mp3_audio_url" : "video_high_url")).openConnection();
            long done = 0;
            try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                long size = Math.max(c.getContentLength(), 0);
                synchronized (TASKS) {
                    if (info.run != run) {
                        return;
                    }
                    info.size = size;
                    info.progress = 0;
                    set(info, 3);
                }
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    done += n;
                    synchronized (TASKS) {
                        if (info.run != run) {
                            return;
                        }
                        int step = info.progress / 100;
                        info.progress = size > 0 ? (int) (done * 10000 / size) : 0;
                        if (info.progress / 100 != step) {
                            notifyListener(info);
                        }
                    }
                }
            }
            synchronized (TASKS) {
                if (info.run == run && part.renameTo(new File(dir, info.id))) {
                    info.size = done;
                    info.progress = 10000;
                    set(info, 4);
                }
            }
        } catch (Exception e) {
            synchronized (TASKS) {
                if (info.run == run) {
                    set(info, 5);
                }
            }
        } finally {
            part.delete();
        }
    }

    /** Sets a status, saves the list and tells the listener. Called holding TASKS. */
    private static void set(DownloadInfo info, int status) {
        info.status = status;
        save();
        notifyListener(info);
    }

    private static void notifyListener(final DownloadInfo info) {
        onMain(() -> {
            if (listener != null) {
                listener.onDownloadStatusChanged(info);
            }
        });
    }

    /** Writes the task list to downloads.json. Called holding TASKS. */
    private static void save() {
        try (OutputStream out = new FileOutputStream(new File(dir, "downloads.json"))) {
            JSONArray list = new JSONArray();
            for (DownloadInfo info : TASKS.values()) {
                list.put(new JSONObject().put("id", info.id).put("status", info.status)
                        .put("size", info.size).put("progress", info.progress));
            }
            out.write(list.toString().getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static String read(InputStream in) {
        try (java.util.Scanner s = new java.util.Scanner(in, "UTF-8")) {
            return s.useDelimiter("\\A").hasNext() ? s.next() : "";
        }
    }
}
