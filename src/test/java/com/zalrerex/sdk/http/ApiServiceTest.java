/*
 * Tests ApiService's endpoints, proxy handling, disposable container and host failover against a
 * local MockWebServer. The base address comes from a system property set before ApiService.init.
 * The Android main-thread scheduler is replaced with a trampoline so observers get results without
 * a looper. Each call is wrapped in Call, so send can queue one answer, run it with a
 * TestObserver, wait for the end and return the recorded request. tearDown resets the scheduler
 * hook, host groups, property and proxy so that no state carries into the next test.
 */
package com.zalrerex.sdk.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zalrerex.media.player.stats.PlayerUtils;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@SuppressWarnings({"rawtypes", "unchecked"})
public class ApiServiceTest {
    private final MockWebServer server = new MockWebServer();
    // Scheme, host and port of the running server; fetchRequest and postForm take full urls built
    // from it.
    private String base;

    // Lets each test pass any ApiService call as a lambda that takes the observer, so send can run
    // them all the same way.
    interface Call {
        void run(TestObserver observer);
    }

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        base = "http://127.0.0.1:" + server.getPort();
        System.setProperty("zalrerex.api.url", base);
        // Results come on the io thread, so the test can wait for them.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // init runs after the property is set, and clearProxy then makes the base url follow that
        // property.
        ApiService.init(RuntimeEnvironment.getApplication());
        ApiService.clearProxy();
    }

    @After
    public void tearDown() throws Exception {
        RxAndroidPlugins.reset();
        // Resetting PlayerUtils' host groups to null keeps the failover setup of one test out of
        // the next.
        PlayerUtils.setHostGroups(null);
        System.clearProperty("zalrerex.api.url");
        ApiService.clearProxy();
        server.shutdown();
    }

    /** Runs the call against one "{}" answer and returns what it sent. */
    private RecordedRequest send(Call call) throws Exception {
        // One "{}" answer per call; the observer must then see exactly one value and no error.
        server.enqueue(new MockResponse().setBody("{}"));
        TestObserver observer = new TestObserver();
        call.run(observer);
        // Waits up to 15 seconds; the assertions that follow fail if the call has not ended by
        // then.
        observer.awaitTerminalEvent(15, TimeUnit.SECONDS);
        observer.assertNoErrors().assertValueCount(1);
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // Every request must carry a User-Agent ending in the SDK tag.
        assertTrue(request.getHeader("User-Agent").endsWith("Vendor-android-sdk/3.0.5"));
        return request;
    }

    private String path(Call call) throws Exception {
        return send(call).getPath();
    }

    /** Each call reaches its endpoint with its fixed and given values. */
    @Test
    public void callsReachTheirEndpoints() throws Exception {
        // Each call fixes its parameter order; for example, fetchLiveEvent sends type, then
        // access_token, then st.
        assertEquals("/live/liveEvent.php?type=t&access_token=tok&st=5", path(o -> ApiService.fetchLiveEvent("t", "tok", 5, o)));
        // A vodLive of 0 is left out of the query, while 2 is sent.
        assertEquals("/live/playback.php?callback=cb&access_token=tok", path(o -> ApiService.fetchPlayback("cb", "tok", 0, o)));
        assertEquals("/live/playback.php?callback=cb&access_token=tok&vodLive=2", path(o -> ApiService.fetchPlayback("cb", "tok", 2, o)));
        assertEquals("/live/vote.php?vid=v1&action=vote&option=2&access_token=tok", path(o -> ApiService.castVote("v1", "2", "tok", o)));
        assertEquals("/live/interaction.php?action=question&content=hi&access_token=tok", path(o -> ApiService.sendInteraction("tok", "hi", o)));
        assertEquals("/apps/access.php?access_key=key", path(o -> ApiService.fetchAccessToken("key", o)));
        assertEquals("/live/network.php?act=list&pullUrl=cdn&version=2&access_token=tok", path(o -> ApiService.fetchOperators("cdn", "tok", o)));
        assertEquals("/live/network.php?act=get&type=t&sourceName=src&access_token=tok", path(o -> ApiService.setOperator("t", "src", "tok", o)));
        assertEquals("/live/sign.php?access_token=tok&action=sign&signId=s1", path(o -> ApiService.signIn("s1", "tok", o)));
        assertEquals("/live/questions.php?access_token=tok", path(o -> ApiService.fetchQuestionList("tok", o)));
        assertEquals("/live/command.php?access_token=tok&page=3", path(o -> ApiService.fetchCommand("tok", 3, o)));
        assertEquals("/live/flower.php?act=send&access_token=tok", path(o -> ApiService.sendFlower("tok", o)));
        assertEquals("/live/init.php?access_token=tok", path(o -> ApiService.initLive("tok", o)));
        // fetchRequest sends the given full url unchanged.
        assertEquals("/any?x=1", path(o -> ApiService.fetchRequest(base + "/any?x=1", o)));
        RecordedRequest form = send(o -> ApiService.postForm(base + "/form", Collections.singletonMap("a", "1 2"), o));
        assertEquals("POST /form HTTP/1.1", form.getRequestLine());
        // postForm encodes a space as %20, not +.
        assertEquals("a=1%202", form.getBody().readUtf8());
    }

    /** With a proxy https calls pass it only as a tunnel; clearing it restores the setting's address. */
    @Test
    public void proxyTunnelsHttpsCalls() throws Exception {
        // With an https base and a proxy, the client first sends CONNECT to the proxy to open a
        // tunnel.
        System.setProperty("zalrerex.api.url", "https://live.vendor.test");
        // Port 0 is not accepted, so the proxy stays off.
        ApiService.setProxy("127.0.0.1", 0);
        assertFalse(ApiService.isProxyEnabled());
        ApiService.setProxy("127.0.0.1", server.getPort());
        assertTrue(ApiService.isProxyEnabled());
        // The 403 refuses the CONNECT, so the call fails; only the tunnel request line is checked.
        server.enqueue(new MockResponse().setResponseCode(403));
        TestObserver observer = new TestObserver();
        ApiService.initLive("tok", observer);
        observer.awaitTerminalEvent(15, TimeUnit.SECONDS);
        // Only the host and port 443 reach the proxy; the path never does.
        assertEquals("CONNECT live.vendor.test:443 HTTP/1.1", server.takeRequest(5, TimeUnit.SECONDS).getRequestLine());
        ApiService.clearProxy();
        assertFalse(ApiService.isProxyEnabled());
        // After clearProxy, baseUrl is taken from the property again.
        assertEquals("https://live.vendor.test", ApiService.baseUrl);
    }

    /** disposeAll disposes what was held and the next getDisposables starts a new container. */
    @Test
    public void disposeAllStartsANewContainer() {
        Disposable held = Disposables.empty();
        // getDisposables returns the current container, which callers add their subscriptions to.
        ApiService.getDisposables().add(held);
        ApiService.disposeAll();
        assertTrue(held.isDisposed());
        // After disposeAll, the container handed out is a new, empty one.
        assertEquals(0, ApiService.getDisposables().size());
    }

    /** A failing host is retried on each host of its group, in order, then once more as sent. */
    @Test
    public void failsOverToBackupHosts() throws Exception {
        // The group lists two names for the same loopback server; the following call with null
        // must leave it in place, since the failover checks below still rely on it.
        ApiService.flushQueue(Arrays.asList(Arrays.asList("127.0.0.1", "localhost")));
        ApiService.flushQueue(null);
        // An array, so the dispatcher can read a host name that the test changes later.
        final String[] up = {"localhost"};
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only a request whose Host header names the up host gets an answer; any other is
                // cut off after being read, which the client sees as an IO failure.
                return request.getHeader("Host").startsWith(up[0] + ":") ? new MockResponse().setBody("{}")
                        : new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AFTER_REQUEST);
            }
        });
        assertEquals(Arrays.asList("127.0.0.1", "localhost"), hostsTried(true));
        // Now no host answers: after both group hosts the call tries the original host once more,
        // then ends with an IOException.
        up[0] = "none";
        assertEquals(Arrays.asList("127.0.0.1", "localhost", "127.0.0.1"), hostsTried(false));
    }

    /** The hosts one initLive call reached, in order, each run of the same host once. */
    private List<String> hostsTried(boolean served) throws Exception {
        TestObserver observer = new TestObserver();
        ApiService.initLive("tok", observer);
        observer.awaitTerminalEvent(15, TimeUnit.SECONDS);
        if (served) {
            observer.assertValueCount(1);
        } else {
            observer.assertError(IOException.class);
        }
        List<String> hosts = new ArrayList<>();
        // Drains the recorded requests until 100 ms pass with none.
        for (RecordedRequest request; (request = server.takeRequest(100, TimeUnit.MILLISECONDS)) != null; ) {
            String host = request.getHeader("Host").split(":")[0];
            assertTrue(request.getHeader("User-Agent").endsWith("Vendor-android-sdk/3.0.5"));
            if (hosts.isEmpty() || !hosts.get(hosts.size() - 1).equals(host)) {
                hosts.add(host);
            }
        }
        return hosts;
    }
}
