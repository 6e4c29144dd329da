/*
 * Drives MyDownLoadService the way the app's screens do, and reads back through
 * DownLoadInfoManager which downloads it tracks, never more than two. A screen adds an entry to
 * the SDK, starts it, then calls onStartCommand with the id in "downId". The mock server answers
 * every /media/ lookup with a URL under /files/ on itself. /files/done is served at once, while
 * any other file request blocks on a latch released only in tearDown, so those downloads stay
 * unfinished throughout a test. Tests post DownloadEvents as the download centre does and read
 * fresh SDK statuses through info.
 */
package com.zaltevan.course.service;

import android.app.Service;
import android.content.Intent;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;

import com.zaltevan.utils.Address;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/**
 * At most two downloads run, queued as DownloadCourseActivity and the download centre queue them,
 * against a loopback media server where "done" downloads at once and the rest wait
 * until the test ends.
 */
@RunWith(RobolectricTestRunner.class)
public class MyDownLoadServiceTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();
    /** The app's own server setting, read by Address before this test points the media SDK at its mock. */
    private final String appServer = Address.HOST;
    /**
     * Counted down once in tearDown, which frees every file request blocked in dispatch.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    private ServiceController<MyDownLoadService> service;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                String path = request.getPath();
                if (path.startsWith("/media/")) {
                    // substring(7) strips "/media/", so a lookup for /media/done names
                    // /files/done.
                    return new MockResponse().setBody("{\"video_high_url\":\"" + server.url("/files/" + path.substring(7)) + "\"}");
                }
                if (!path.equals("/files/done")) {
                    // Blocking here holds a server thread and keeps that download from finishing.
                    release.await();
                }
                return new MockResponse().setBody("mp4");
            }
        });
        server.start();
        System.setProperty("eduapp.server", "http://127.0.0.1:" + server.getPort());
        DownloadManager.init(tmp.getRoot().getPath(), new DownloadManager.OnDownloaderInitCompleteListener() {
            public void onComplete() {
            }

            public void onError(Exception e) {
            }
        });
        // The shared list survives between tests, so it is emptied before a new service is
        // created.
        DownLoadInfoManager.getIns().clearAll();
        // create runs onCreate only; each download reaches the service through a direct
        // onStartCommand call in queue.
        service = Robolectric.buildService(MyDownLoadService.class).create();
    }

    @After
    public void tearDown() throws Exception {
        service.destroy();
        System.setProperty("eduapp.server", appServer);
        // Runs before shutdown so blocked dispatch threads can return; otherwise shutdown would
        // wait on them.
        release.countDown();
        try {
            server.shutdown();
        } catch (java.io.IOException slowClose) {
            // a download cut off by the test may hold its connection past the server's 5 s wait
        }
    }

    /** As DownloadCourseActivity does: add, start, then hand the id to the service. */
    private String queue(String source) {
        // The id the SDK returns is what the service and the EventBus events refer to.
        String id = DownloadManager.add(source, 2, 10);
        DownloadManager.start(id);
        service.get().onStartCommand(new Intent().putExtra("downId", id), 0, 1);
        return id;
    }

    /** A fresh SDK entry, as the download centre posts it. */
    private DownloadInfo info(String id) {
        // Looks the entry up again on every call so the status is current; returns null when no
        // entry has the id.
        for (DownloadInfo info : DownloadManager.listDownloadInfo()) {
            if (info.getId().equals(id)) {
                return info;
            }
        }
        return null;
    }

    /**
     * Returns the service's tracked ids in list order.
     */
    private List<String> tracked() {
        List<String> ids = new ArrayList<>();
        for (DownloadInfo info : DownLoadInfoManager.getIns().getList()) {
            ids.add(info.getId());
        }
        return ids;
    }

    @Test
    public void aStartAtTheLimitStopsTheOldestAndEachDownloadTakesOneSlot() {
        String a = queue("a");
        String b = queue("b");
        String c = queue("c");
        // With a and b tracked, the third start leaves c untracked, and c reads status 8.
        assertEquals(Arrays.asList(a, b), tracked());
        assertEquals(8, info(c).getStatus());

        // the download centre's tap on c: START, then the service again with the same id
        EventBus.getDefault().post(new DownloadEvent(info(c), DownloadEvent.START));
        service.get().onStartCommand(new Intent().putExtra("downId", c), 0, 2);
        // a leaves the front of the list and c is appended; a now reads status 8, and c no longer
        // does.
        assertEquals(Arrays.asList(b, c), tracked());
        assertEquals(8, info(a).getStatus());
        assertNotEquals(8, info(c).getStatus());
    }

    @Test
    public void aStopOfAnUntrackedDownloadDoesNothing() {
        String a = queue("a");
        // d is started in the SDK without onStartCommand, so the service never tracks it.
        String d = DownloadManager.add("d", 2, 10);
        DownloadManager.start(d);
        EventBus.getDefault().post(new DownloadEvent(info(d), DownloadEvent.STOP));
        assertEquals(Arrays.asList(a), tracked());
        // A STOP for an untracked id changes neither the list nor d's status.
        assertNotEquals(8, info(d).getStatus());

        // A STOP for a tracked id removes it and puts a at status 8.
        EventBus.getDefault().post(new DownloadEvent(info(a), DownloadEvent.STOP));
        assertEquals(0, tracked().size());
        assertEquals(8, info(a).getStatus());
    }

    @Test
    public void aCompletionStartsThePausedDownloadInTheFreedSlot() throws Exception {
        String a = queue("done");
        String b = queue("b");
        String c = queue("c");
        // Only "done" is served without waiting, so polls up to 500 × 10 ms for its status to
        // reach 4.
        for (int i = 0; i < 500 && info(a).getStatus() != 4; i++) {
            Thread.sleep(10);
        }
        assertEquals(4, info(a).getStatus());
        // After the completion, "done" leaves the list and c, the third one queued, fills the
        // freed slot and is no longer at status 8.
        EventBus.getDefault().post(new DownloadEvent(info(a), DownloadEvent.COMPLETED));
        assertEquals(Arrays.asList(b, c), tracked());
        assertNotEquals(8, info(c).getStatus());
    }

    @Test
    public void aStickyRestartWithoutAnIntentKeepsRunning() {
        // A null intent, as a sticky restart delivers, still returns START_STICKY.
        assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, 1));
    }
}
