/*
 * Limits concurrent downloads to MAX_DOWNLOAD and uses DownLoadInfoManager as the record of which
 * downloads are running. The service registers with EventBus in onCreate and unregisters in
 * onDestroy, and it handles each DownloadEvent on the main thread. START makes room by stopping
 * the oldest tracked download, STOP ends a tracked one, and COMPLETED frees a slot and starts the
 * first waiting download from the SDK list. onStartCommand admits a given id only if a slot is
 * free and stops it otherwise.
 */
package com.zaltevan.course.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDownLoadService extends Service {
    /**
     * Upper bound on how many entries DownLoadInfoManager holds at once.
     */
    public static final int MAX_DOWNLOAD = 2;

    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system can restart a sticky service with a null intent; there is nothing to admit
        // then.
        if (intent == null) {
            return START_STICKY;
        }
        // The extra must be present, because findDownLoadInfo calls equals on it.
        String downId = intent.getStringExtra("downId");
        // Removing the entry first keeps a re-sent id from counting twice toward the limit.
        DownLoadInfoManager.getIns().remove(findDownLoadInfo(downId)); // one slot per download
        int trackedCount = DownLoadInfoManager.getIns().getList().size();
        // For example, with two downloads tracked, the else branch stops the new id; an id missing
        // from the SDK list is stopped too.
        if (trackedCount < MAX_DOWNLOAD && findDownLoadInfo(downId) != null) {
            DownLoadInfoManager.getIns().add(findDownLoadInfo(downId));
        } else {
            DownloadManager.stop(downId);
        }
        return START_STICKY;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadEvent downloadEvent) {
        if (downloadEvent != null) {
            if (downloadEvent.getType() == DownloadEvent.START) {
                DownLoadInfoManager.getIns().remove(downloadEvent.getDownloadInfo()); // one slot per download
                // The list keeps insertion order, so index 0 is the oldest: with [A, B] tracked,
                // starting C stops A and leaves [B, C].
                if (DownLoadInfoManager.getIns().getList().size() >= MAX_DOWNLOAD) {
                    DownloadInfo downloadInfo = DownLoadInfoManager.getIns().getList().get(0);
                    DownloadManager.stop(downloadInfo.getId());
                    DownLoadInfoManager.getIns().remove(downloadInfo);
                }
                DownloadManager.start(downloadEvent.getDownloadInfo().getId());
                DownLoadInfoManager.getIns().add(downloadEvent.getDownloadInfo());
            }

            if (downloadEvent.getType() == DownloadEvent.STOP) {
                // Only tracked downloads are stopped; contains relies on DownloadInfo equality.
                if (DownLoadInfoManager.getIns().getList().contains(downloadEvent.getDownloadInfo())) {
                    DownloadManager.stop(downloadEvent.getDownloadInfo().getId());
                    DownLoadInfoManager.getIns().remove(downloadEvent.getDownloadInfo());
                }
            }

            if (downloadEvent.getType() == DownloadEvent.COMPLETED) {
                if (DownLoadInfoManager.getIns().getList().contains(downloadEvent.getDownloadInfo())) {
                    DownLoadInfoManager.getIns().remove(downloadEvent.getDownloadInfo());
                }
                DownloadInfo downloadInfo = findWaitingDownLoadInfo();
                // The size check starts a waiting download only when the completion really freed a
                // slot.
                if (downloadInfo != null && DownLoadInfoManager.getIns().getList().size() < MAX_DOWNLOAD) {
                    DownloadManager.start(downloadInfo.getId());
                    DownLoadInfoManager.getIns().add(downloadInfo);
                }
            }
        }

    }


    // Returns the first download whose SDK status is 6 or 8 (queued for resuming).
    private DownloadInfo findWaitingDownLoadInfo() {
        List<DownloadInfo> list = DownloadManager.listDownloadInfo();
        for (DownloadInfo info : list) {
            if (info.getStatus() == 6 || info.getStatus() == 8) {
                return info;
            }
        }
        return null;
    }

    /**
     * Scans a freshly fetched SDK list for a matching id and returns null when there is none, so
     * each call pays for a full listing.
     */
    private DownloadInfo findDownLoadInfo(String downId) {
        List<DownloadInfo> list = DownloadManager.listDownloadInfo();
        for (DownloadInfo info : list) {
            if (downId.equals(info.getId())) {
                return info;
            }
        }
        return null;
    }
}
