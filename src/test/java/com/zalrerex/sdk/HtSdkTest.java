/*
 * Tests HtSdk's live-room start-up end to end against a MockWebServer. Its dispatcher answers each
 * request from VendorRoutes by path and query unless a test sets answer, with an optional body
 * delay. The API base address comes from a system property set in setUp, and the proxy is cleared
 * around each test so requests go straight to the server. start wires the two containers and a
 * listener that records events as strings, resumes the SDK and pumps the Robolectric main looper
 * until an event arrives. Tests then compare the list with the expected launch, start, stop or
 * failure sequence.
 */
package com.zalrerex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.zalrerex.sdk.event.LiveInListener;
import com.zalrerex.sdk.http.ApiService;
import com.zaltevan.base.DemoApplication;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import server.VendorRoutes;

@RunWith(RobolectricTestRunner.class)
public class HtSdkTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Filled by the listener on the main thread; start uses its first entry as the signal to stop
     * waiting.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The two containers passed to init; a launch must add one visible child to each.
     */
    private final FrameLayout ppt = new FrameLayout(RuntimeEnvironment.getApplication());
    private final FrameLayout video = new FrameLayout(RuntimeEnvironment.getApplication());
    /** When set, the server answers this instead of the vendor stand-in's answer. */
    private String answer;
    /**
     * Milliseconds the response body is held back; 0 sends it at once.
     */
    private int delay;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                Map<String, String> params = new HashMap<>();
                for (String name : url.queryParameterNames()) {
                    params.put(name, url.queryParameter(name));
                }
                // A null answer from the routes means an unknown path and is turned into a 404.
                String body = answer != null ? answer : VendorRoutes.answer(url.encodedPath(), params);
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body)
                        .setBodyDelay(delay, TimeUnit.MILLISECONDS);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // The property must be set before clearProxy so that the base address follows it.
        System.setProperty("zalrerex.api.url", "http://127.0.0.1:" + server.getPort());
        ApiService.clearProxy();
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("zalrerex.api.url");
        ApiService.clearProxy();
        server.shutdown();
    }

    /** Drives the SDK as the live screens do, then lets the main thread run until the listener hears. */
    private List<String> start(String token) throws Exception {
        // init comes first with this test's containers and token, then the listener is set before
        // onResume, so it is already in place for whatever the request triggers.
        HtSdk sdk = HtSdk.getInstance();
        sdk.init(ppt, video, token);
        sdk.setLiveListener(new LiveInListener() {
            @Override
            public void onLaunch() {
                events.add("launch");
            }

            @Override
            public void onInitFail(String msg) {
                events.add("fail " + msg);
            }

            @Override
            public void onLiveStart() {
                events.add("start");
            }

            @Override
            public void onLiveStop() {
                events.add("stop");
            }

            @Override
            public void memberForceout() {
            }

            @Override
            public void memberKick() {
            }
        });
        sdk.onResume();
        // Up to 500 rounds of 10 ms, about five seconds. Each round runs the main-thread tasks
        // posted by the network callback. The loop stops at the first event, so events posted in
        // that same round are included but later ones are not.
        for (int i = 0; i < 500 && events.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return events;
    }

    /** An accepted token launches the room, live as the answer says, with the views shown in both containers. */
    @Test
    public void acceptedTokenLaunchesTheRoom() throws Exception {
        // Both events arrive in order, launch then start.
        assertEquals(Arrays.asList("launch", "start"), start("YOUR_ACCESS_TOKEN"));
        // init.php receives the token as its only query parameter.
        assertEquals("/live/init.php?access_token=YOUR_ACCESS_TOKEN", server.takeRequest().getPath());
        assertEquals(1, ppt.getChildCount());
        assertEquals(1, video.getChildCount());
        assertEquals(View.VISIBLE, ppt.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, video.getChildAt(0).getVisibility());
    }

    /** The room screen closed before the answer came: its listener hears nothing. */
    @Test
    @Config(application = DemoApplication.class)
    public void aClosedRoomScreenIsLetGo() throws Exception {
        // A failure answer held back for a second, so it lands after the screen is gone.
        answer = "{\"code\":1,\"msg\":\"late\"}";
        delay = 1000;
        // The activity is built, run through its whole life and destroyed before the answer can
        // arrive.
        Robolectric.buildActivity(com.zaltevan.eduapp.Test.class).setup().pause().stop().destroy();
        // Blocks until the request has reached the server, so the delay counts from there.
        server.takeRequest();
        // 1.3 s outlasts the 1 s body delay, and idling then runs anything the answer posted to
        // the main thread.
        Thread.sleep(1300);
        shadowOf(Looper.getMainLooper()).idle();
        // An empty log under that tag is what shows that no listener call ran for the closed
        // screen.
        assertTrue(ShadowLog.getLogsForTag("lala").isEmpty());
    }

    @Test
    public void roomNotLiveReportsStop() throws Exception {
        // A liveStatus of 0 still launches, then reports stop instead of start.
        answer = "{\"code\":0,\"data\":{\"liveStatus\":0}}";
        assertEquals(Arrays.asList("launch", "stop"), start("t"));
    }

    @Test
    public void refusedTokenFailsWithTheVendorMessage() throws Exception {
        // The failure text is the message carried in the refused answer.
        assertEquals(Arrays.asList("fail invalid access_token"), start("bad"));
    }

    @Test
    public void unreachableHostFails() throws Exception {
        // With the server shut down the request cannot connect; the message is not fixed, only
        // that exactly one failure event arrives.
        server.shutdown();
        assertEquals(1, start("t").size());
        assertTrue(events.get(0).startsWith("fail "));
    }
}
