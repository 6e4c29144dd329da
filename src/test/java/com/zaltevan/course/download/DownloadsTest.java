/*
 * Drives the download picker, the download centre and one course's download list under
 * Robolectric. DownloadedApp's files and task list are already in place, and a MockWebServer
 * listens on a fixed port. App calls get one course, media calls get a video url and an audio url
 * on the same server, and file calls get 60000 throttled bytes. Any body naming course 8 fails.
 * The helpers pump the looper, tap rows and dialog buttons, and list finished ids for a source
 * prefix.
 */
package com.zaltevan.course.download;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;
import com.zaltevan.course.download.adapter.DownloadingAdapter;
import com.zaltevan.course.download.adapter.DownloadingVideoAdapter;
import com.zaltevan.course.download.entity.OwnDownloadInfo;
import com.zaltevan.download.DownLoadService;
import com.zaltevan.download.ListAdapter;
import com.zaltevan.eduapp.R;
import com.zaltevan.entity.PublicEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Downloads through the screens against a loopback server: the picker, the download centre after
 * a restart, one course's sections; then the rows' grouping and sizes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = DownloadedApp.class)
public class DownloadsTest {
    /**
     * The course Java with chapter 11, Ch1. It holds section 1.1 (video, source s1, sort 1) and
     * section 1.2 (audio, source s2).
     */
    private static final String COURSE = "{\"success\":true,\"entity\":{\"course\":{\"name\":\"Java\",\"mobileLogo\":\"/c.png\"},"
            + "\"courseKpoints\":[{\"id\":11,\"name\":\"Ch1\",\"courseId\":7,\"childKpoints\":[{\"name\":\"1.1\","
            + "\"fileType\":\"VIDEO\",\"videourl\":\"s1\",\"sort\":1},{\"name\":\"1.2\",\"fileType\":\"AUDIO\",\"videourl\":\"s2\"}]}]}}";
    private final MockWebServer server = new MockWebServer();
    private ExpandableListView list;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Course 8 makes every call fail, which the failed-load test uses.
                if (request.getBody().readUtf8().contains("courseId=8")) {
                    return new MockResponse().setResponseCode(500);
                }
                // File bodies arrive at 1000 bytes every 10 ms, about 0.6 s for 60000 bytes, slow
                // enough for progress and pausing to be seen.
                return path.startsWith("/app/") ? new MockResponse().setBody(COURSE) : path.startsWith("/media/")
                        ? new MockResponse().setBody("{\"video_high_url\":\"" + server.url("/v") + "\",\"mp3_audio_url\":\"" + server.url("/a") + "\"}")
                        : new MockResponse().setBody(new Buffer().write(new byte[60000])).throttleBody(1000, 10, TimeUnit.MILLISECONDS);
            }
        });
        server.start(18090);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper until the condition holds (at most 9 s). */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // 900 rounds of 10 ms. It does not assert at the end, so callers check the result
        // themselves.
        for (int i = 0; i < 900 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps a list row, then the dialog's button (0: none). */
    private void tap(int position, int button) {
        list.performItemClick(list.getChildAt(position), position, 0);
        if (button != 0) {
            // Only the latest dialog is searched, so the row tap must have opened one.
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
        }
    }

    /** The picker as the course screen opens it: row 0 the chapter, 1 and 2 its sections. */
    private DownloadCourseActivity picker() throws Exception {
        // Resets the table's session before the picker opens.
        DownloadedApp.table();
        Intent intent = new Intent().putExtra("publicEntity", new Gson().fromJson(COURSE, PublicEntity.class))
                .putExtra("listId", 7).putExtra("courseId", 7);
        DownloadCourseActivity activity = Robolectric.buildActivity(DownloadCourseActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.download_expandablelist);
        // The three rows appear once the list call has answered.
        until(() -> list.getCount() == 3);
        return activity;
    }

    private static String done(String source) {
        String ids = "";
        for (DownloadInfo info : DownloadManager.listDownloadInfo()) {
            // Status 4 counts as done here. Each id plus its trailing space is 8 characters, so
            // two finished files give a length of 16.
            ids += info.getStatus() == 4 && info.getId().startsWith(source) ? info.getId() + " " : "";
        }
        return ids;
    }

    @Test
    public void aSectionIsQueuedOnceAsVideoAndOnceAsAudio() throws Exception {
        DownloadCourseActivity activity = picker();
        // Section 1.1 is queued as video and then as audio, giving s1.2.10 and s1.3.10. Asking for
        // the video once more only shows the already-downloaded toast.
        tap(1, R.id.dialog_video);
        tap(1, R.id.dialog_audio);
        until(() -> done("s").length() == 16);
        tap(1, R.id.dialog_video);
        assertEquals("该视频已下载", ShadowToast.getTextOfLatestToast());
        assertEquals("s1.2.10 s1.3.10 ", done("s"));
        String rows = "";
        for (OwnDownloadInfo row : DownloadedApp.table().loadAll()) {
            rows += row.getType() + " " + row.getCourseName() + " " + row.getChapterName() + " " + row.getKpointName() + " " + row.getImageUrl() + ", ";
        }
        // Each queued download also stores a row with the course, chapter, section name and logo
        // path.
        assertEquals("VIDEO Java Ch1 1.1 /c.png, AUDIO Java Ch1 1.1 /c.png, ", rows);
        // The first service started is the video download, given its id.
        assertEquals("s1.2.10", shadowOf(activity).getNextStartedService().getStringExtra("downId"));
    }

    @Test
    public void aCheckedBatchQueuesEveryCheckedSection() throws Exception {
        DownloadCourseActivity activity = picker();
        // right_layout switches to check mode. Rows 1 and 2 are checked, tv_sure confirms, and the
        // video choice queues both as s1.2.10 and s2.2.10.
        activity.findViewById(R.id.right_layout).performClick();
        tap(1, 0);
        tap(2, 0);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_video).performClick();
        until(() -> done("s").length() == 16);
        assertEquals("s1.2.10 s2.2.10 ", done("s"));
        // After the batch, the button label is back to download-all.
        assertEquals("全部下载", text(activity.getWindow().getDecorView(), R.id.email_text));
    }

    /** A failed list load closes the loading dialog, and 全部下载 still switches with no list. */
    @Test
    public void aFailedLoadClosesTheDialogAndTheButtonStillSwitches() throws Exception {
        // Course 8 makes the list call fail, and no listId extra is passed.
        Intent intent = new Intent().putExtra("publicEntity", new Gson().fromJson(COURSE, PublicEntity.class)).putExtra("courseId", 8);
        DownloadCourseActivity activity = Robolectric.buildActivity(DownloadCourseActivity.class, intent).setup().get();
        until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.right_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Even with no list loaded, the mode switch still changes the label to cancel.
        assertEquals("取消", text(activity.getWindow().getDecorView(), R.id.email_text));
    }

    @Test
    public void theCentreShowsFinishedCoursesAndTheProgressOfTheRest() throws Exception {
        // Course 7 gets four finished sections and the v4 row.
        DownloadedApp.rows();
        DownloadActivity activity = Robolectric.setupActivity(DownloadActivity.class);
        ListView done = activity.findViewById(R.id.downloaded_list_view);
        assertEquals(1, done.getCount());
        // Only the four finished rows count, so the fifth row, v4, is left out.
        assertEquals("Java 已下载：4节", text(done.getChildAt(0), R.id.course_name) + " " + text(done.getChildAt(0), R.id.video_size));

        activity.findViewById(R.id.downloading_layout).performClick();
        ListView rest = activity.findViewById(R.id.downloading_list_view);
        // The row view is taken from the adapter directly, then tapped and read several times.
        View row = rest.getAdapter().getView(0, null, rest);
        assertEquals("1.4(视频) 暂停", text(row, R.id.kpiont_name) + " " + text(row, R.id.progress));
        rest.performItemClick(row, 0, 0);
        // The first tap resumes v4, and progress shows as a percentage between 1.00% and 99.99%
        // while the throttled file comes in.
        until(() -> text(row, R.id.progress).matches("[1-9]\\d?\\.\\d\\d%"));
        rest.performItemClick(row, 0, 0);
        // The second tap pauses it again. The third lets it finish, which empties this list and
        // raises the finished count to 5.
        until(() -> text(row, R.id.progress).equals("暂停"));
        assertEquals("暂停", text(row, R.id.progress));
        rest.performItemClick(row, 0, 0);
        until(() -> rest.getCount() == 0);
        assertEquals("已下载：5节", text(done.getAdapter().getView(0, null, done), R.id.video_size));
    }

    @Test
    public void oneCoursesSectionsPlayOnATapAndGoOnALongPress() throws Exception {
        DownloadedApp.rows();
        DownloadingActivity activity = Robolectric.buildActivity(DownloadingActivity.class, new Intent().putExtra("courseId", 7)).setup().get();
        list = activity.findViewById(R.id.download_expandablelist);
        // Positions 1 to 3 are chapter 11's rows in getData order, so row 3 is the v2 video and
        // row 2 the v1 audio.
        assertEquals(5, list.getCount());
        tap(3, 0);
        Intent video = shadowOf(activity).getNextStartedActivity();
        // A video row opens the local video player with its url and course name. An audio row
        // opens the audio screen with its url, section name and course id.
        assertEquals("LocalPlay96KVideoActivity v2 Java", video.getComponent().getClassName().replaceAll(".*\\.", "")
                + " " + video.getStringExtra("url") + " " + video.getStringExtra("name"));
        tap(2, 0);
        Intent audio = shadowOf(activity).getNextStartedActivity();
        assertEquals("CourseAudioActivity v1 1.1 7", audio.getComponent().getClassName().replaceAll(".*\\.", "")
                + " " + audio.getStringExtra("downAudioUrl") + " " + audio.getStringExtra("downAudioName") + " " + audio.getIntExtra("courseId", 0));

        // A long press on the v2 video row, then confirming, removes the row, its file and its
        // download task, leaving four tasks.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(3), 3, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, list.getCount());
        assertEquals(false, new File(DownloadedApp.dir, "v2.2.10").exists());
        assertEquals(4, DownloadManager.listDownloadInfo().size());
    }

    @Test
    public void getDataKeepsFinishedRowsByChapterInSortOrder() throws Exception {
        DownloadedApp.rows();
        String groups = "";
        // Grouped by chapter, 11 before 12 even though the 12 row was inserted first, and without
        // the unfinished v4.
        for (List<OwnDownloadInfo> group : DownloadingActivity.getData(7)) {
            for (OwnDownloadInfo row : group) {
                groups += row.getDownloadId() + " ";
            }
            groups += "| ";
        }
        assertEquals("v1.2.10 v1.3.10 v2.2.10 | a3.3.10 | ", groups);
        // A course with no rows gives no groups.
        assertEquals(0, DownloadingActivity.getData(8).size());
    }

    @Test
    public void eachListPrintsSizesInItsOwnUnits() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DownloadingAdapter centre = new DownloadingAdapter(context);
        // This adapter takes kilobytes and prints two decimals: 1010 KB is 0.99 MB and 2e6 KB is
        // about 1.91 GB.
        assertEquals("500.00KB 0.99MB 1.91GB", centre.formatBytes(500) + " " + centre.formatBytes(1010) + " " + centre.formatBytes(2e6));
        DownloadingVideoAdapter folder = new DownloadingVideoAdapter(context, new ArrayList<>());
        // This one takes bytes in steps of 1024: 1536 is 1.5 KB, and 157286400 is exactly 150 MB,
        // printed without decimals.
        assertEquals("1023 B 1.5 KB 1.5 MB 150 MB", folder.formatBytes(1023) + " " + folder.formatBytes(1536) + " "
                + folder.formatBytes(1572864) + " " + folder.formatBytes(157286400));
        ListAdapter tasks = new ListAdapter(context, DownLoadService.getDownLoadManager());
        // This one also takes bytes: 512 stays in bytes with one decimal, and 2147483648 is 2.0
        // GB.
        assertEquals("512.0B 1.5 KB 2.0 GB", tasks.formatBytes(512) + " " + tasks.formatBytes(1536) + " " + tasks.formatBytes(2147483648.0));
    }
}
