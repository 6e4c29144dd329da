/*
 * A JUnit rule that starts a MockWebServer on the port of Address.HOST before each test, sets the
 * zalrerex.api.url property to that host, clears ApiService's proxy and stores user 1. Its
 * dispatcher records every request and picks the body by encoded path. Tests read the records
 * through last and params, and step the Robolectric main looper with await. Afterwards it drains
 * the looper, clears the property and the proxy, and shuts the server down.
 */
package com.zaltevan.live;

import android.os.Looper;

import com.zalrerex.sdk.http.ApiService;
import com.zaltevan.utils.Address;
import com.zaltevan.utils.SharedPreferencesUtils;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import server.VendorRoutes;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live tests' loopback server on the app's port: a path answers its set body (' for "), else the
 * vendor's (zalrerex.api.url points here) as the server stand-in does. It keeps the requests, and
 * logs user 1 in.
 */
public class LiveTestServer extends ExternalResource {
    /**
     * Concurrent because the dispatcher reads it on the server's thread while the test writes it;
     * keys are encoded paths without the query.
     */
    public final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write so tests can stream over it while the server thread appends.
     */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                String path = request.getRequestUrl().encodedPath(), body = answers.get(path);
                // A set body has its single quotes turned into double quotes; with no set body,
                // VendorRoutes answers from the path and fields, and a null from it becomes a 404.
                body = body != null ? body.replace('\'', '"') : VendorRoutes.answer(path, params(request));
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        // Binds the very port named in Address.HOST, so that port must be free when each test
        // starts.
        server.start(HttpUrl.get(Address.HOST).port());
        System.setProperty("zalrerex.api.url", Address.HOST);
        ApiService.clearProxy();
        userId(1);
    }

    /** Runs what the test left queued too (ButterKnife re-enables clicks so). */
    @Override
    protected void after() {
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("zalrerex.api.url");
        ApiService.clearProxy();
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Stores the logged-in user, -1 for none. */
    public static void userId(int id) {
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "userId", id);
    }

    /** The query and form fields of a request. */
    public static Map<String, String> params(RecordedRequest request) {
        String query = request.getRequestUrl().encodedQuery();
        HttpUrl url = HttpUrl.get("http://h/?" + (query == null ? "" : query + "&") + request.getBody().clone().readUtf8());
        Map<String, String> params = new HashMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        return params;
    }

    /** The fields of the last request to path, once there is one. */
    public Map<String, String> last(String path) throws InterruptedException {
        await(() -> requests.stream().anyMatch(r -> r.getPath().startsWith(path)));
        // reduce keeps the last match. getPath includes the query, so startsWith matches the path
        // as a prefix.
        return params(requests.stream().filter(r -> r.getPath().startsWith(path)).reduce((a, b) -> b).get());
    }

    /** Runs the main looper until done holds (5 s at most), then 0.2 s more. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // left drops only on polls where done holds, so the loop ends after 20 such polls or after
        // 500 polls of 10 ms. done need not stay true in between; the final assertion checks it
        // once more.
        for (int i = 0, left = 20; left > 0 && i < 500; i++, left -= done.getAsBoolean() ? 1 : 0) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
