/*
 * Issues one GET through OkHttpUtils to a loopback MockWebServer on a free port, with an anonymous
 * PublicEntityCallback recording the parsed answer and its calling thread. One-element arrays let
 * the inner class write results while the locals stay final. The test pumps the main looper until
 * the answer arrives. It then checks the request's path and query, that delivery happened on the
 * main looper's thread, and the parsed fields.
 */
package com.zaltevan.entity;

import android.os.Looper;

import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * A server answer fetched through OkHttpUtils is parsed into a PublicEntity and handed over on
 * the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class PublicEntityCallbackTest {

    @Test
    public void parsesAnswerOnMainThread() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody(
                "{\"success\":true,\"message\":\"ok\",\"entity\":{\"name\":\"Java\",\"msgNum\":2}}"));
        // Port 0 takes any free port; server.url() then builds the absolute URL from the port
        // actually bound.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        final PublicEntity[] got = new PublicEntity[1];
        final Thread[] thread = new Thread[1];
        try {
            // addParams on a GET appends its value to the query, which is what the path check
            // below expects.
            OkHttpUtils.get().url(server.url("/app/live/list").toString()).addParams("page", "1").build()
                    .execute(new PublicEntityCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            fail(e.toString());
                        }

                        @Override
                        public void onResponse(PublicEntity response, int id) {
                            got[0] = response;
                            thread[0] = Thread.currentThread();
                        }
                    });
            long end = System.currentTimeMillis() + 5000;
            // Polls for up to five seconds. The parsed answer is posted to the main looper, which
            // runs only when idled here.
            while (got[0] == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // The recorded path includes the query, for example "/app/live/list?page=1".
            assertEquals("/app/live/list?page=1", server.takeRequest().getPath());
        } finally {
            // The server is shut down even when the request or the wait throws; the assertions on
            // the result come after.
            server.shutdown();
        }
        // thread[0] stays null if no answer arrived in time, and this check then fails.
        assertSame(Looper.getMainLooper().getThread(), thread[0]);
        assertTrue(got[0].isSuccess());
        assertEquals("ok", got[0].getMessage());
        assertEquals("Java", got[0].getEntity().getName());
        assertEquals(2, got[0].getEntity().getMsgNum());
    }
}
