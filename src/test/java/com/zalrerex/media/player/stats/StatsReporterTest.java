/*
 * Tests StatsReporter against a local MockWebServer whose addresses are injected through system
 * properties. PlayerConfig's static app id, secret and device id are set before each test. The
 * visitor test parses the posted form and checks its fields and signature. The status test drives
 * one reporter through a task run, a stop, a new schedule and disable, then counts the GETs the
 * server saw.
 */
package com.zalrerex.media.player.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.zalrerex.media.player.config.PlayerConfig;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatsReporterTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        // MockWebServer answers queued responses in order, and five is more than either test
        // sends.
        for (int i = 0; i < 5; i++) {
            server.enqueue(new MockResponse());
        }
        // Port 0 picks a free port, and the base url is built from the port actually bound.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String base = "http://127.0.0.1:" + server.getPort();
        // Requests reach this server only through these properties, so they are set before any
        // report and cleared in tearDown so later tests see the defaults.
        System.setProperty("zalrerex.portal.url", base + "/api/sdk/portal.php");
        System.setProperty("zalrerex.stats.url", base + "/stats/media.html");
        PlayerConfig.appId = "app1";
        PlayerConfig.appSecret = "secret";
        PlayerConfig.deviceId = "dev";
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("zalrerex.portal.url");
        System.clearProperty("zalrerex.stats.url");
        server.shutdown();
    }

    private Map<String, String> visit(boolean live) throws Exception {
        // isLive is static config, so it is set before each report: true must give vtype 1 and
        // false vtype 2.
        PlayerConfig.isLive = live;
        // The space in the url checks that it survives form encoding and comes back intact inside
        // the JSON.
        StatsReporter.reportVisitor("http://v/a b.m3u8");
        // The five-second wait lets the report arrive even if it is sent off this thread.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST /api/sdk/portal.php HTTP/1.1", request.getRequestLine());
        Map<String, String> form = new HashMap<>();
        // The body is split by hand; the limit of 2 keeps any '=' inside a value, and each value
        // is URL-decoded exactly once.
        for (String pair : request.getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        return form;
    }

    /** The visitor report posts the signed fields; the sign is the MD5 of names and values in order, then the secret. */
    @Test
    public void visitorReportIsSigned() throws Exception {
        Map<String, String> form = visit(true);
        assertEquals("app1", form.get("appid"));
        assertEquals("stats.visitor", form.get("cmd"));
        // params is kept as decoded once, because the sign covers that form; it is decoded a
        // second time only to read the JSON.
        String params = form.get("params");
        JSONObject json = new JSONObject(URLDecoder.decode(params, "UTF-8"));
        assertEquals("http://v/a b.m3u8", json.getString("url"));
        assertEquals(1, json.getInt("vtype"));
        assertEquals("dev", json.getString("deviceId"));
        // The sign input is each field name followed by its value, in the order appid, cmd,
        // params, timestamp, with the secret appended; for example, appid app1 contributes
        // "appidapp1" first.
        assertEquals(PlayerUtils.md5("appidapp1cmdstats.visitorparams" + params + "timestamp" + form.get("timestamp") + "secret"),
                form.get("sign"));
        // A second report with isLive false must carry vtype 2.
        assertEquals(2, new JSONObject(URLDecoder.decode(visit(false).get("params"), "UTF-8")).getInt("vtype"));
    }

    /** Each status run sends the status GET; the schedule's first run comes after a second, and disable ends it. */
    @Test
    public void statusReportRunsOnSchedule() throws Exception {
        // Calls made before startWithDetails must not put an earlier request ahead of the explicit
        // task run checked below.
        StatsReporter reporter = new StatsReporter();
        reporter.reportStatus();
        reporter.startScheduledReport();
        reporter.startWithDetails("http://v/x y", 2, 3, "vid9");
        new StatusReportTask(reporter).run();
        // The query order is fixed: url form-encoded with + for the space, appId, playerStatus 1
        // while playing, uuid from deviceId, then type and vdoid from the details.
        assertEquals("/stats/media.html?url=http%3A%2F%2Fv%2Fx+y&appId=app1&playerStatus=1&uuid=dev&type=3&vdoid=vid9",
                server.takeRequest(5, TimeUnit.SECONDS).getPath());
        // Stopping sends a status of 0 right away.
        reporter.setStopped(7);
        assertEquals("0", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("playerStatus"));

        // The status set here is what the next scheduled run sends.
        reporter.setPlayerStatus(2);
        reporter.startScheduledReport();
        assertEquals("2", server.takeRequest(5, TimeUnit.SECONDS).getRequestUrl().queryParameter("playerStatus"));
        reporter.disable();
        assertFalse(reporter.isEnabled());
        // After disable, reportStatus sends nothing, and the 1.5 s wait, longer than the
        // one-second first delay, must see no request.
        reporter.reportStatus();
        assertNull(server.takeRequest(1500, TimeUnit.MILLISECONDS));
        // Three requests in all: the task run, the stop and one scheduled run.
        assertEquals(3, server.getRequestCount());
    }
}
