/*
 * Tests FileHandler and RangeFileHandler serving files cached in the "offline" folder under the
 * app's files directory, with Robolectric supplying a real Context. setUp writes a 1000-byte file
 * at offline/v/a.mp4, the path the test URL resolves to, so every body can be checked byte for
 * byte against content. Requests are built from a URL and a header map whose keys are lower case,
 * and range() wraps the "range" header. body() drains and closes each response's data stream, so a
 * stream that never ends would hang the test.
 */
package com.zalrerex.sdk.offline.handler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.zalrerex.sdk.offline.OfflineConstants;
import com.zalrerex.sdk.offline.OfflineFiles;
import com.zalrerex.sdk.offline.mode.OfflineRequest;
import com.zalrerex.sdk.offline.mode.OfflineResponse;

import fi.iki.elonen.NanoHTTPD.Response.Status;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OfflineHandlersTest {
    /**
     * The handler finds the file from the path "/v/a.mp4" alone; the host, port and query string
     * play no part in locating it.
     */
    private static final String URL = "http://127.0.0.1:8/v/a.mp4?t=1";
    private final Context context = RuntimeEnvironment.getApplication();
    private final byte[] content = new byte[1000];
    private File file;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < content.length; i++) {
            // The cast wraps past 127, so byte 200 holds -56; because each position holds its own
            // value, any offset mistake in a range shows up as a mismatch.
            content[i] = (byte) i;
        }
        file = write("v/a.mp4", content);
    }

    private File write(String path, byte[] bytes) throws Exception {
        // mkdirs is needed because the "v" folder does not exist yet in a fresh files directory,
        // and FileOutputStream would throw without it.
        File f = new File(new File(context.getFilesDir(), "offline"), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }

    private static byte[] body(OfflineResponse response) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[64];
        try (InputStream in = response.getData()) {
            // The loop stops on a read of 0 or -1, and the 64-byte buffer forces many reads of the
            // 1000-byte file, so a ranged stream must keep returning data across calls.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    private OfflineResponse range(String range) {
        Map<String, String> headers = new HashMap<>();
        headers.put("range", range);
        return new RangeFileHandler(context).handle(new OfflineRequest(URL, headers));
    }

    /** A cached file is served whole with its mime type and its stored headers, less the transport ones. */
    @Test
    public void fileHandlerServesTheCachedFile() throws Exception {
        // The stored header string is comma-separated name:value pairs. The expected map shows
        // Transfer-Encoding and X-Android- names dropped, "Bad" (no colon) skipped, and "B:2:3"
        // cut at the second colon to give B=2.
        OfflineFiles.writeHeaders(file, "A:1,Transfer-Encoding:x,X-Android-F:y,Bad,B:2:3");
        OfflineResponse response = new FileHandler(context).handle(new OfflineRequest(URL, new HashMap<>()));
        assertEquals(Status.OK, response.getStatus());
        assertEquals("video/mp4", response.getMimeType());
        assertArrayEquals(content, body(response));
        Map<String, String> expected = new HashMap<>();
        expected.put("A", "1");
        expected.put("B", "2");
        assertEquals(expected, response.getHeaders());
    }

    /** API answers get the API mime type; headers kept only in preferences are used and stored beside the file. */
    @Test
    public void fileHandlerApiNamesAndStoredPreference() throws Exception {
        File api = write("v/playback.js", "{}".getBytes());
        // The headers live only in the "ResponseHeader" preferences, keyed by the file's absolute
        // path; commit() writes synchronously, so the handler reads them on the next line.
        context.getSharedPreferences("ResponseHeader", Context.MODE_PRIVATE).edit().putString(api.getAbsolutePath(), "C:3").commit();
        // A path-only URL and a null header map are both accepted.
        OfflineResponse response = new FileHandler(context).handle(new OfflineRequest("/v/playback.js", null));
        assertEquals(OfflineConstants.MIME_TYPE_API, response.getMimeType());
        assertEquals("3", response.getHeaders().get("C"));
        // After handling, the preference value is also found stored beside the file.
        assertEquals("C:3", OfflineFiles.readHeaders(api));
    }

    @Test
    public void fileHandlerAnswersNullWithoutAFile() {
        FileHandler handler = new FileHandler(context);
        // A null request, a missing file, and "/v", which names a folder, all give null rather
        // than an error response.
        assertNull(handler.handle(null));
        assertNull(handler.handle(new OfflineRequest("/v/none.mp4", null)));
        assertNull(handler.handle(new OfflineRequest("/v", null)));
    }

    /** Ranges give 206 with the asked bytes, within the file. */
    @Test
    public void rangeHandlerServesPartialContent() throws Exception {
        OfflineResponse response = range("bytes=100-");
        assertEquals(Status.PARTIAL_CONTENT, response.getStatus());
        // An open end means the last byte, length - 1 = 999, so Content-Length is 999 - 100 + 1 =
        // 900.
        assertEquals("bytes 100-999/1000", response.getHeaders().get("Content-Range"));
        assertEquals("900", response.getHeaders().get("Content-Length"));
        assertArrayEquals(Arrays.copyOfRange(content, 100, 1000), body(response));

        response = range("bytes=10-19");
        assertEquals("bytes 10-19/1000", response.getHeaders().get("Content-Range"));
        assertArrayEquals(Arrays.copyOfRange(content, 10, 20), body(response));

        // The end 1999 is clamped to 999, so the whole 1000 bytes come back with a 206.
        response = range("bytes=0-1999");
        assertEquals("bytes 0-999/1000", response.getHeaders().get("Content-Range"));
        assertEquals("1000", response.getHeaders().get("Content-Length"));
        assertArrayEquals(content, body(response));

        // A suffix range or another unit is served whole; an end before the start gives nothing.
        assertEquals("bytes 0-999/1000", range("bytes=-500").getHeaders().get("Content-Range"));
        assertEquals(Status.PARTIAL_CONTENT, range("items=1-2").getStatus());
        // With start 50 and end 10 the length 10 - 50 + 1 is negative, so the body is empty.
        assertEquals(0, body(range("bytes=50-10")).length);
    }

    @Test
    public void rangeHandlerRefusesAStartPastTheEnd() throws Exception {
        OfflineResponse response = range("bytes=1000-");
        assertEquals(Status.RANGE_NOT_SATISFIABLE, response.getStatus());
        // A start equal to the file length cannot be served: 416, an empty body, and a
        // Content-Range of "bytes 0-0/1000".
        assertEquals("bytes 0-0/1000", response.getHeaders().get("Content-Range"));
        assertEquals(0, body(response).length);
    }

    /** Without a range the whole file comes with 200 and its tag; asking again with that tag gives 304. */
    @Test
    public void rangeHandlerServesWholeThenNotModified() throws Exception {
        // The handler replaces the stored Accept-Ranges and Content-Length with "bytes" and the
        // real length, drops Transfer-Encoding and passes other names through.
        OfflineFiles.writeHeaders(file, "Accept-Ranges:none,Content-Length:5,Transfer-Encoding:chunked,X-Y:z");
        RangeFileHandler handler = new RangeFileHandler(context);
        OfflineResponse response = handler.handle(new OfflineRequest(URL, new HashMap<>()));
        assertEquals(Status.OK, response.getStatus());
        assertEquals("bytes", response.getHeaders().get("Accept-Ranges"));
        assertEquals("1000", response.getHeaders().get("Content-Length"));
        assertEquals("z", response.getHeaders().get("X-Y"));
        assertNull(response.getHeaders().get("Transfer-Encoding"));
        assertArrayEquals(content, body(response));

        Map<String, String> headers = new HashMap<>();
        // The ETag from the first answer is sent back under the lower-case if-none-match key, and
        // the same handler answers 304 with no body.
        headers.put("if-none-match", response.getHeaders().get("ETag"));
        response = handler.handle(new OfflineRequest(URL, headers));
        assertEquals(Status.NOT_MODIFIED, response.getStatus());
        assertEquals(0, body(response).length);
    }
}
