/*
 * Checks that a section recorded in the download table and queued in the media SDK is listed by
 * DownloadingAdapter, and that once the SDK has fetched it, it leaves that list and is counted
 * under its course by DownloadedAdapter. setUp resets the GreenDaoManager singleton and starts a
 * MockWebServer that serves the media lookup and the file. It then points the SDK at that server
 * through the eduapp.server property, initialises the SDK in a temporary folder and registers for
 * EventBus events; tearDown undoes the property and the server. The test connects SDK status
 * changes to the downloading adapter and that adapter's completions to the downloaded adapter,
 * then polls until the move shows.
 */
package com.zaltevan.course.download.adapter;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.koo96.sdk.DownloadManager;
import com.zaltevan.course.greendao.GreenDaoManager;
import com.zaltevan.course.service.DownloadEvent;
import com.zaltevan.course96k.download.greendao.OwnDownloadInfoDao;
import com.zaltevan.eduapp.R;
import com.zaltevan.utils.Address;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import static com.zaltevan.course96k.download.greendao.OwnDownloadInfoDaoTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The download centre's two lists: a queued section shows in the downloading list until the
 * SDK reports it done, then under its course in the downloaded list.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadingAdapterTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();
    /** The app's own server setting, read by Address before this test points the media SDK at its mock. */
    private final String appServer = Address.HOST;
    /**
     * Filled by onEvent in posting order; the test reads only the first entry.
     */
    private final List<DownloadEvent> events = new ArrayList<>();

    /**
     * Receives every DownloadEvent posted between the register call in setUp and the unregister
     * call in tearDown.
     */
    @Subscribe
    public void onEvent(DownloadEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Clears the GreenDaoManager singleton so getInstance opens this test application's
        // database, not one kept from an earlier test.
        Field instance = GreenDaoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        server.start();
        // by path, so a request left over from another test cannot take this test's answers
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The lookup answers with a video_high_url on this same server; that file is
                // 300000 zero bytes, and any other path gets 404.
                if ("/media/v1".equals(request.getPath())) {
                    return new MockResponse().setBody("{\"video_high_url\":\"" + server.url("/files/v1.mp4") + "\"}");
                }
                return "/files/v1.mp4".equals(request.getPath())
                        ? new MockResponse().setBody(new Buffer().write(new byte[300000]))
                        : new MockResponse().setResponseCode(404);
            }
        });
        // Sends the media SDK's requests to the mock; tearDown puts back the value Address read.
        System.setProperty("eduapp.server", "http://127.0.0.1:" + server.getPort());
        // Both callbacks are empty, so nothing waits for initialisation to finish.
        DownloadManager.init(tmp.getRoot().getPath(), new DownloadManager.OnDownloaderInitCompleteListener() {
            public void onComplete() {
            }

            public void onError(Exception e) {
            }
        });
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        System.setProperty("eduapp.server", appServer);
        server.shutdown();
    }

    @Test
    public void aFinishedDownloadMovesToItsCourse() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OwnDownloadInfoDao dao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        // DownloadManager.add returns the SDK id that is stored as the row's downloadId; for
        // source "v1" with 2 and 10 it is the "v1.2.10" started below. The row belongs to course
        // 101 and has type VIDEO.
        dao.insert(row(101, "v1", "VIDEO", DownloadManager.add("v1", 2, 10)));
        DownloadingAdapter downloading = new DownloadingAdapter(context);
        DownloadedAdapter downloaded = new DownloadedAdapter(context);
        // Completions flow from the SDK to the downloading adapter, then on to the downloaded
        // adapter, so both links must be set before start.
        DownloadingAdapter.setOnDownloadCompletedListener(downloaded);
        DownloadManager.setOnDownloadStatusChangedListener(downloading);
        FrameLayout parent = new FrameLayout(context);
        TextView name = downloading.getView(0, null, parent).findViewById(R.id.kpiont_name);
        // The label is the row's kpoint name followed by the suffix for a VIDEO row.
        assertEquals("1.1 it's \"JDK\"(视频)", name.getText().toString());
        assertEquals(0, downloaded.getCount());

        DownloadManager.start("v1.2.10");
        // Polls up to 500 times at 10 ms, about 5 s, and idles the main looper each round so
        // callbacks posted to it run; it stops as soon as a course row appears.
        for (int i = 0; i < 500 && downloaded.getCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, downloading.getCount());
        TextView count = downloaded.getView(0, null, parent).findViewById(R.id.video_size);
        // One finished section is counted under course 101.
        assertEquals("已下载：1节", count.getText().toString());
        // The first event received is the completion of the started id.
        assertEquals(DownloadEvent.COMPLETED, events.get(0).getType());
        assertEquals("v1.2.10", events.get(0).getDownloadInfo().getId());
    }
}
