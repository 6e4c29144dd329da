/*
 * Serves a cached file with HTTP byte-range, ETag and 304 support. prepare stores the request
 * headers and resolves the cached file for the URL; respond then builds the response only when
 * that file exists. buildResponse chooses between 416, 206, 304 and 200 from the Range and
 * If-None-Match headers, then merges headers stored with the file, keeping the range values it
 * computed. Any exception while choosing the response gives null.
 */
package com.zalrerex.sdk.offline.handler;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.media.player.stats.PlayerUtils;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.offline.OfflineFiles;
import com.zalrerex.sdk.offline.mode.OfflineRequest;
import com.zalrerex.sdk.offline.mode.OfflineResponse;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 断点资源
 */

public final class RangeFileHandler extends ResponseHandler {
    /**
     * Both fields are filled by prepare and read by respond and buildResponse, so one handler
     * instance carries per-request state between those calls.
     */
    private Map<String, String> requestHeaders = null;
    private File file = null;
    private Context context;

    public RangeFileHandler(Context context) {
        this.context = context;
    }

    @Override
    public OfflineResponse handle(OfflineRequest request) {
        return super.handle(request);
    }

    @Override
    void prepare() {
        if (request != null) {
            requestHeaders = request.getHeaders();
            String uri = request.getUrl();
            file = OfflineFiles.getCachedFile(context, uri);
        }
    }

    @Override
    OfflineResponse respond() {
        // Returns null when no cached file exists for the URL or the answer cannot be built.
        if (file != null && file.exists()) {
            return buildResponse();
        }
        return null;
    }

    private OfflineResponse buildResponse() {
        OfflineResponse response = null;
        if (file == null) {
            return response;
        } else {
            response = new OfflineResponse();
        }

        Map<String, String> headers = new HashMap<>();
        String mimeType = OfflineFiles.getMimeType(file.getName());
        response.setMimeType(mimeType);
        try {
            // The ETag is the hex hash of path, modification time and length, so rewriting or
            // resizing the file gives a new tag and a stale If-None-Match no longer matches.
            String etag = Integer.toHexString((file.getAbsolutePath() + file.lastModified() + file.length()).hashCode());
            long startFrom = 0;
            long endAt = -1;

            String range = null;
            if (requestHeaders != null) {
                // NanoHTTPD stores request header names in lower case, so the lower-case key is
                // used here.
                range = requestHeaders.get("range");
            }
            if (range != null) {
                if (range.startsWith("bytes=")) {
                    range = range.substring("bytes=".length());
                    int minus = range.indexOf('-');
                    try {
                        // Only "start-end" with a non-empty start is parsed. For "bytes=-500",
                        // minus is 0, so nothing is parsed and the whole file is sent as 0 to
                        // length-1. For "bytes=100-", start is set to 100 before the empty end
                        // throws, leaving endAt at -1.
                        if (minus > 0) {
                            startFrom = Long.parseLong(range.substring(0, minus));
                            endAt = Long.parseLong(range.substring(minus + 1));
                        }
                    } catch (Exception e) {
                        ZalreRexLogger.e(e.getMessage());
                    }
                }
            }

            long fileLen = file.length();
            if (range != null && startFrom >= 0) {
                // A start at or beyond the length, including any range on an empty file, answers
                // 416 with an empty text body.
                if (startFrom >= fileLen) {
                    headers.put("Accept-Ranges", "bytes");
                    headers.put("Content-Range", "bytes 0-0/" + fileLen);
                    response.setStatus(NanoHTTPD.Response.Status.RANGE_NOT_SATISFIABLE);
                    response.setMimeType("text/plain");
                    response.setData(new ByteArrayInputStream("".getBytes("UTF-8")));
                } else {
                    // An open end, or an end past the file, means the last byte. For example, length
                    // 1000 and "bytes=100-" give 100-999 and length 900.
                    if (endAt < 0 || endAt >= fileLen) {
                        endAt = fileLen - 1;
                    }
                    long newLen = endAt - startFrom + 1;
                    // An end before the start, as in "bytes=50-10", would give -39 and is clamped
                    // to 0, while the Content-Range still shows 50-10.
                    if (newLen < 0) {
                        newLen = 0;
                    }

                    FileInputStream fis = new RangeInputStream(this, file, newLen);
                    // Skipping moves the stream to the first requested byte before it is handed to
                    // the response.
                    fis.skip(startFrom);

                    headers.put("Accept-Ranges", "bytes");
                    headers.put("Content-Length", "" + newLen);
                    headers.put("Content-Range", "bytes " + startFrom + "-" +
                            endAt + "/" + fileLen);

                    response.setStatus(NanoHTTPD.Response.Status.PARTIAL_CONTENT);
                    response.setData(fis);
                }
            } else {
                // With no Range header, a matching If-None-Match answers 304 with an empty body;
                // otherwise the whole file is sent with its ETag.
                if (etag.equals(requestHeaders.get("if-none-match"))) {
                    headers.put("Accept-Ranges", "bytes");
                    response.setStatus(NanoHTTPD.Response.Status.NOT_MODIFIED);
                    response.setData(new ByteArrayInputStream("".getBytes("UTF-8")));
                } else {
                    response.setStatus(NanoHTTPD.Response.Status.OK);
                    response.setData(new FileInputStream(file));
                    headers.put("Accept-Ranges", "bytes");
                    headers.put("Content-Length", "" + fileLen);
                    headers.put("ETag", etag);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ZalreRexLogger.e("", e);
            // Any failure here, such as the file vanishing while it is opened, gives null just as
            // a missing file does.
            return null;
        }
        String absHeader = OfflineFiles.readHeaders(file);
        if (TextUtils.isEmpty(absHeader)) {
            // Saved preference headers are only copied to the file's record here; later requests
            // read them from the file and merge them.
            String absSharepref = PlayerUtils.getPreference(context, "ResponseHeader", file.getAbsolutePath());
            if (!TextUtils.isEmpty(absSharepref)) {
                OfflineFiles.writeHeaders(file, absSharepref);
            }
        } else {
            // Same "Name:value" comma-separated format as FileHandler uses, and a value is cut at
            // its second colon in the same way.
            String[] split = absHeader.split(",");
            String[] pair;
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    pair = split[i].split(":");
                    if (pair.length == 1) {
                        continue;
                    }
                    // The stored values are skipped so the ones computed above for this response
                    // are kept, and a stored chunked encoding does not contradict them.
                    if (pair[0].equals("Accept-Ranges") || pair[0].equals("Content-Length") || pair[0].equals("Transfer-Encoding")) {
                        continue;
                    }
                    headers.put(pair[0], pair[1]);
                }
            }
        }
        response.setHeaders(headers);

        return response;
    }
}
