/*
 * Builds one query-string URL from the report fields and sends it with HttpClient.get and no
 * callback, so nothing reads the answer.
 */
package com.zalrerex.sdk.http;

import com.zalrerex.media.player.http.HttpClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Reports load failures to the log host, named by the "zalrerex.log.url" system property.
 */
public class ErrorReporter {

    /**
     * Sends one GET in the background; the caller never waits and the answer is ignored.
     */
    public static void reportLoadError(String url, String msg, String cid, String type, String pid,
                                       String rid, String xid, List<List<String>> hostGroup) {
        // Names and values alternate, so index i is a name and i + 1 is its value; a null
        // hostGroup becomes a null value, which is later sent empty.
        String[] params = {"url", url, "msg", msg, "cid", cid, "type", type, "pid", pid, "rid", rid,
                "xid", xid, "hostGroup", hostGroup == null ? null : hostGroup.toString()};
        // The zalrerex.log.url system property replaces the default host, and the path is appended
        // to whichever host is used.
        StringBuilder sb = new StringBuilder(System.getProperty("zalrerex.log.url", "https://log.vendor.example"))
                .append("/stats/error.html");
        try {
            for (int i = 0; i < params.length; i += 2) {
                // The first pair opens the query with '?' and the rest follow '&'; for example url
                // "a" and msg "b c" give ?url=a&msg=b+c, and a null value gives an empty one.
                sb.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                        .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "utf-8"));
            }
        } catch (UnsupportedEncodingException e) {
            // utf-8 is always supported
        }
        HttpClient.get(sb.toString(), null);
    }
}
