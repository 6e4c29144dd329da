/*
 * Exercises the course details screen under Robolectric, against a MockWebServer on a fixed
 * loopback port. The dispatcher logs each request as its path plus its sorted form fields, answers
 * the verify, details, play-check and media calls with set entities, and makes chosen user ids or
 * sources fail. setUp registers each media file as two seconds long, signs in user 1, opens course
 * 101 and waits for the player's four urls. The helpers pump the main looper while polling, fetch
 * the last logged request for a path, and check which file is playing.
 */
package com.zaltevan.course;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zaltevan.course.download.DownloadCourseActivity;
import com.zaltevan.eduapp.ConfirmOrderActivity;
import com.zaltevan.eduapp.LoginActivity;
import com.zaltevan.eduapp.R;
import com.zaltevan.utils.ShareDialog;
import com.zaltevan.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The course details screen against a loopback server: course 101 has chapter 1 (video 11,
 * audio 12) and chapter 2 (video 21); section 99 does not exist.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetails96kActivityTest {
    /**
     * The base of every media file url the server returns. Each file under it is registered with
     * the shadow media player in setUp.
     */
    private static final String F = "http://127.0.0.1:18090/f/";
    private final MockWebServer server = new MockWebServer();
    /**
     * Written from the server's thread and read from the test thread, so a copy-on-write list is
     * used.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<CourseDetails96kActivity> controller;
    private CourseDetails96kActivity a;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // The path keeps its query string, which is where the details call carries userId.
                // The body holds the form fields.
                String path = r.getPath(), body = r.getBody().readUtf8();
                // Parsing the form body as the query of a dummy url splits it into fields and
                // decodes them.
                HttpUrl form = HttpUrl.get("http://h/?" + body);
                // A TreeMap sorts the names, so logged fields always read in the order catalogId,
                // duration, flag, kpointId, userId. The regex checks below rely on that order.
                Map<String, String> params = new TreeMap<>();
                for (String name : form.queryParameterNames()) {
                    params.put(name, form.queryParameter(name));
                }
                requests.add(path + " " + params);
                // Status 500 for any path with userId=4 (the details load), for the media source
                // bad, and for a play check from user 2. Because && binds tighter than ||, the
                // userId=2 test applies to play paths only.
                if (path.contains("userId=4") || path.equals("/media/bad") || path.startsWith("/app/course/play") && "2".equals(params.get("userId"))) {
                    return new MockResponse().setResponseCode(500);
                }
                // The default entity for calls that succeed without data, such as collect add and
                // cancel.
                String e = "null";
                if (path.startsWith("/app/website/verify")) {
                    e = "{\"verifyTranspond\":\"ON\",\"verifyCourseDiscuss\":\"ON\"}";
                } else if (path.startsWith("/app/course/details")) {
                    // Course 101 has chapter C1 with sections 11 and 12 (12 is audio) and chapter
                    // C2 with section 21. A details path containing userId=2 leaves out
                    // coursePackageList.
                    e = "{\"fav\":true,\"course\":{\"id\":101,\"name\":\"Java\",\"currentprice\":\"199\",\"pageViewcount\":86,\"sourceprice\":\"99\"},"
                            + "\"teacherList\":[{\"name\":\"Wang\"}]," + (path.contains("userId=2") ? "" : "\"coursePackageList\":[{\"id\":101}],") + "\"courseKpoints\":["
                            + "{\"name\":\"C1\",\"childKpoints\":[{\"id\":11,\"name\":\"S11\"},{\"id\":12,\"name\":\"S12\",\"fileType\":\"AUDIO\"}]},"
                            + "{\"name\":\"C2\",\"childKpoints\":[{\"id\":21,\"name\":\"S21\"}]}]}";
                } else if (path.startsWith("/app/course/play") && !"99".equals(params.get("kpointId"))) {
                    // Section 12 answers as audio with source a12. Any other section answers as
                    // video, with source bad for user 3 and v otherwise, plus an audio play url
                    // under F. Section 99 falls through to the refusal below.
                    e = "12".equals(params.get("kpointId")) ? "{\"videoUrl\":\"a12\",\"fileType\":\"AUDIO\",\"courseName\":\"Java\"}"
                            : "{\"videoUrl\":\"" + ("3".equals(params.get("userId")) ? "bad" : "v") + "\",\"fileType\":\"VIDEO\",\"courseName\":\"Java\",\"audioPlayurl\":\"" + F + "voice\"}";
                } else if (path.equals("/media/v")) {
                    // Source v resolves to the low, high and mp3 files. This body is returned as
                    // is, without the success wrapper.
                    return new MockResponse().setBody("{\"video_low_url\":\"" + F + "low\",\"video_high_url\":\"" + F + "high\",\"mp3_audio_url\":\"" + F + "mp3\"}");
                } else if (path.equals("/media/a12")) {
                    return new MockResponse().setBody("{\"mp3_audio_url\":\"" + F + "mp3\"}");
                } else if (!path.startsWith("/app/course/collect")) {
                    // Every other path, including the play check for section 99, gets success
                    // false with the message no, which the screen shows as a toast.
                    return new MockResponse().setBody("{\"success\":false,\"message\":\"no\"}");
                }
                return new MockResponse().setBody("{\"success\":true,\"message\":\"ok\",\"entity\":" + e + "}");
            }
        });
        server.start(18090);
        for (String f : new String[]{"low", "high", "mp3", "voice"}) {
            // Each file lasts 2000 ms with no preparation delay, so idling the looper for 2000 ms
            // runs a file to its end.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(F + f), new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
        // The screen reads userId from shared preferences. User 1 matches none of the failure
        // cases above.
        SharedPreferencesUtils.setParam(app, "userId", 1);
        controller = Robolectric.buildActivity(CourseDetails96kActivity.class,
                new Intent(app, CourseDetails96kActivity.class).putExtra("courseId", 101)).setup();
        a = controller.get();
        // Each test starts only once the player holds four urls, so the first section is ready.
        waitFor(() -> a.mVideoPlayer.getUrlMap().size() == 4);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void waitFor(BooleanSupplier done) throws Exception {
        // Up to 250 rounds of 20 ms, five seconds in all, idling the main looper so callbacks
        // posted from the network threads can run.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes the next tap only after that). */
    private void click(int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String last(String path) {
        String found = null;
        for (String r : requests) {
            // Keeps overwriting, so the result is the latest logged request that starts with the
            // path, or null if there is none.
            found = r.startsWith(path) ? r : found;
        }
        return found;
    }

    private boolean playing(String file) {
        // True when the player is in state 2 and the shared media player's data source is the
        // named file under F.
        return a.mVideoPlayer.getCurrentState() == 2
                && DataSource.toDataSource(F + file).equals(shadowOf(GSYVideoManager.instance().getMediaPlayer()).getDataSource());
    }

    @Test
    public void detailsLoadAndShow() {
        // A loaded page shows a three-page pager, the course name, the teacher and the course name
        // again as the player's title.
        assertEquals(3, a.viewPager.getAdapter().getCount());
        assertEquals("Java", ((TextView) a.findViewById(R.id.course_name)).getText().toString());
        assertEquals("Wang", ((TextView) a.findViewById(android.R.id.text1)).getText().toString());
        assertEquals("Java", ((TextView) a.mVideoPlayer.findViewById(R.id.title)).getText().toString());
        assertEquals(1, a.mVideoPlayer.getType());
        // Loading checks the first section, 11, with flag 1 for user 1.
        assertEquals("/app/course/play {flag=1, kpointId=11, userId=1}", last("/app/course/play"));
    }

    @Test
    public void aSectionPlaysAndTheNextFollows() throws Exception {
        ExpandableListView list = a.findViewById(R.id.directory_list);
        // Flat position 1 is the first child of chapter C1, which is section 11. Its video plays
        // from the high url.
        list.performItemClick(null, 1, 0);
        waitFor(() -> playing("high"));
        // Two seconds of looper time run the two-second file to its end, which moves on to section
        // 12, an audio section playing mp3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        waitFor(() -> playing("mp3"));
        assertEquals(5, a.mVideoPlayer.getType());
        // The play check for 12 names the section that just ended, 11, as catalogId, and sends a
        // duration of 0.
        assertTrue(last("/app/course/play").matches(".*catalogId=11, .*duration=0, .*kpointId=12, .*"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // When 12 ends, play crosses into chapter C2: section 21, at chapter index 1.
        waitFor(() -> playing("high") && a.kpointId == 21);
        assertEquals(1, a.chapterIndex);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // When 21 ends there is no next section, so the screen shows the last-section toast.
        assertEquals("已是最后一节", ShadowToast.getTextOfLatestToast());
    }

    /** The intro's 听音频 plays the current section's audio url in the details' player. */
    @Test
    public void introVoicePlaysTheSectionsAudio() throws Exception {
        click(R.id.tv_course_introduce_voice);
        waitFor(() -> playing("voice"));
        // Type 5 is the same type the player took for audio section 12.
        assertEquals(5, a.mVideoPlayer.getType());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** The intro's buy button opens the order form with the course; WeChat pay takes the select mark. */
    @Test
    public void buyOpensTheOrderFormWithTheCourse() {
        click(R.id.buy_btn);
        // The next started intent is fed straight into a new ConfirmOrderActivity, so the form
        // shows what the details screen put into it: the name, 86 learners and the price 199.
        ConfirmOrderActivity form = Robolectric.buildActivity(ConfirmOrderActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("Java", ((TextView) form.findViewById(R.id.courseName)).getText().toString());
        assertEquals("86人学习", ((TextView) form.findViewById(R.id.playNum)).getText().toString());
        assertEquals("￥199", ((TextView) form.findViewById(R.id.reality_price)).getText().toString());
        // The first pay option starts out selected, and tapping the other layout moves the
        // selection mark to it.
        assertEquals(View.VISIBLE, form.findViewById(R.id.alipay_select).getVisibility());
        form.findViewById(R.id.wxpay_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, form.findViewById(R.id.wxpay_select).getVisibility());
        assertEquals(View.INVISIBLE, form.findViewById(R.id.alipay_select).getVisibility());
    }

    @Test
    public void collectFlipsOnTheServer() throws Exception {
        TextView text = a.findViewById(R.id.collect_text);
        click(R.id.collect_layout);
        // The label colour changes only once the server has answered. The first tap adds and the
        // second cancels, each sending courseId 101 and userId 1.
        waitFor(() -> text.getCurrentTextColor() == 0xFFFF9704);
        assertEquals("/app/course/collect/add {courseId=101, userId=1}", last("/app/course/collect"));
        click(R.id.collect_layout);
        waitFor(() -> text.getCurrentTextColor() == 0xFFB3B3B3);
        assertEquals("/app/course/collect/cancel {courseId=101, userId=1}", last("/app/course/collect"));
    }

    @Test
    public void shareOpensTheDialog() {
        click(R.id.share_layout);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void downloadGates() {
        click(R.id.download_layout);
        // Without a wifi network, the first tap only shows a toast and opens nothing.
        assertEquals("请在wifi下观看和下载", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        // With connected wifi as the active network, user -1 is sent to login. User 1 reaches the
        // download screen with list and course id 101 and the loaded course entity.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true));
        SharedPreferencesUtils.setParam(app, "userId", -1);
        click(R.id.download_layout);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        SharedPreferencesUtils.setParam(app, "userId", 1);
        click(R.id.download_layout);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DownloadCourseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(101, next.getIntExtra("listId", 0));
        assertEquals(101, next.getIntExtra("courseId", 0));
        assertTrue(next.getSerializableExtra("publicEntity") != null);
    }

    /** Flag 2 sends the playing section and position; a refused section leaves kpointId; flag 3 on leaving. */
    @Test
    public void verificationPlayVideoParams() throws Exception {
        a.isPlayImmediately = true;
        a.verificationPlayVideo(11, 2);
        waitFor(() -> playing("high"));
        // 1500 ms into section 11, the next check sends duration=1 and names 11 as catalogId.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Section 99 is refused with the message no, and kpointId stays at 11.
        a.verificationPlayVideo(99, 2);
        waitFor(() -> "no".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(last("/app/course/play").matches(".*catalogId=11, .*duration=1, .*kpointId=99, .*"));
        assertEquals(11, a.kpointId);
        // Destroying the page sends a final play check with flag 3, which still names section 11.
        controller.destroy();
        waitFor(() -> last("/app/course/play").contains("flag=3"));
        assertTrue(last("/app/course/play").contains("catalogId=11, "));
    }

    /** With no sections, or the playing one not among them, nothing plays next. */
    @Test
    public void autoPlayNextRules() throws Exception {
        // autoPlayNext is private, so it is reached by reflection and called with false.
        Method next = CourseDetails96kActivity.class.getDeclaredMethod("autoPlayNext", boolean.class);
        next.setAccessible(true);
        int before = requests.size();
        // A kpointId of 5 matches no section, so this first call plays nothing and shows no toast.
        a.kpointId = 5;
        next.invoke(a, false);
        // With an empty section list the last-section toast shows. It stays the only toast, and
        // 200 ms later no request has been logged.
        a.courseKpoint = new ArrayList<>();
        next.invoke(a, false);
        assertEquals("已是最后一节", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        Thread.sleep(200);
        assertEquals(before, requests.size());
    }

    /** A page back in front plays its own sections, not those of a page opened and closed after it. */
    @Test
    public void aPageBackInFrontPlaysItsOwnSections() throws Exception {
        // The first page is stopped while a second page for the same course loads and is
        // destroyed. Once resumed, the first page's row 2 must still select its own section 12.
        controller.pause().stop();
        ActivityController<CourseDetails96kActivity> other = Robolectric.buildActivity(CourseDetails96kActivity.class,
                new Intent(app, CourseDetails96kActivity.class).putExtra("courseId", 101)).setup();
        waitFor(() -> other.get().mVideoPlayer.getUrlMap().size() == 4);
        other.pause().stop().destroy();
        controller.restart().resume();
        ((ExpandableListView) a.findViewById(R.id.directory_list)).performItemClick(null, 2, 0);
        waitFor(() -> a.kpointId == 12);
    }

    /** One press of the headset button (down, then up) pauses the playing section. */
    @Test
    public void aHeadsetPressPauses() throws Exception {
        ((ExpandableListView) a.findViewById(R.id.directory_list)).performItemClick(null, 1, 0);
        waitFor(() -> playing("high"));
        // A down event followed by an up event of the headset hook, each sent as a media-button
        // broadcast, make up one press.
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_HEADSETHOOK)));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, a.mVideoPlayer.getCurrentState());
    }

    /** No download package, a failed play check (user 2), stream (3) or details load (4): the loading dialog closes. */
    @Test
    public void aFailedLoadClosesTheLoadingDialog() throws Exception {
        // User 2 gets details without a download package and a refused play check, user 3 a
        // failing media source, user 4 a failing details load. Each page's loading dialog must
        // still close.
        for (int user = 2; user <= 4; user++) {
            SharedPreferencesUtils.setParam(app, "userId", user);
            Robolectric.buildActivity(CourseDetails96kActivity.class, new Intent(app, CourseDetails96kActivity.class).putExtra("courseId", 101)).setup();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // Only two of the three failures show a toast, the last one with the load-failed text.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("加载失败", ShadowToast.getTextOfLatestToast());
    }
}
