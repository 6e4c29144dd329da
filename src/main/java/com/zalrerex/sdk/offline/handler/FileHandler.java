/*
 * Serves a cached file for an offline request by looking up the file for the request URL through
 * OfflineFiles and streaming it back with status OK. The MIME type comes from the file name,
 * except names containing playback, questions, heartbeat or commands, which are served with the
 * API MIME type. Response headers come from the header record stored with the file, or from a
 * saved preference keyed by the file's absolute path, which is then copied to that record. A
 * missing file, a directory or any exception gives a null response.
 */
package com.zalrerex.sdk.offline.handler;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalrerex.media.player.stats.PlayerUtils;
import com.zalrerex.sdk.log.ZalreRexLogger;
import com.zalrerex.sdk.offline.OfflineConstants;
import com.zalrerex.sdk.offline.OfflineFiles;
import com.zalrerex.sdk.offline.mode.OfflineRequest;
import com.zalrerex.sdk.offline.mode.OfflineResponse;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * fileHandler
 */

public final class FileHandler extends ResponseHandler {
    private Context context;

    public FileHandler(Context context) {
        this.context = context;
    }

    @Override
    public OfflineResponse handle(OfflineRequest request) {
        return super.handle(request);
    }

    @Override
    OfflineResponse respond() {
        OfflineResponse response = null;
        if (request != null) {
            response = new OfflineResponse();

            try {
                String uri = request.getUrl();
                ZalreRexLogger.e("URL:" + uri);
                File file = OfflineFiles.getCachedFile(context, uri);
                // A directory or a path that does not exist yields null rather than an empty
                // response.
                if (file != null && !file.isDirectory() && file.exists()) {
                    FileInputStream fis = new FileInputStream(file);
                    String name = file.getName();
                    String mimeType = OfflineFiles.getMimeType(name);
                    // A name such as "playback.php" would otherwise get whatever type its
                    // extension maps to; the name check overrides that for cached API answers.
                    if (name.contains("playback") || name.contains("questions") || name.contains("heartbeat") || name.contains("commands")) {
                        mimeType = OfflineConstants.MIME_TYPE_API;
                    }
                    response.setStatus(NanoHTTPD.Response.Status.OK);
                    response.setMimeType(mimeType);
                    response.setData(fis);

                    String absHeader = OfflineFiles.readHeaders(file);
                    if (TextUtils.isEmpty(absHeader)) {
                        // Falls back to headers saved in preferences and writes them to the file's
                        // record, so later requests find them there directly.
                        absHeader = PlayerUtils.getPreference(context, "ResponseHeader", file.getAbsolutePath());
                        if (!TextUtils.isEmpty(absHeader)) {
                            OfflineFiles.writeHeaders(file, absHeader);
                        }
                    }

                    Map<String, String> headers = new HashMap<>();
                    if (!TextUtils.isEmpty(absHeader)) {
                        // The stored text is comma-separated "Name:value" entries. For example
                        // "Content-Type:text/html,Server:nginx" gives two headers, and an entry
                        // without a colon is dropped. Only the part between the first and second
                        // colon is kept as the value, so "Last-Modified:Mon 10:00" keeps "Mon 10".
                        String[] split = absHeader.split(",");
                        String[] pair;
                        for (int i = 0; i < split.length; i++) {
                            if (!TextUtils.isEmpty(split[i])) {
                                pair = split[i].split(":");
                                if (pair.length == 1) {
                                    continue;
                                }
                                // Names containing Transfer-Encoding or X-Android are dropped,
                                // since they describe the original network transfer rather than
                                // this local stream.
                                if (pair[0].contains("Transfer-Encoding") || pair[0].contains("X-Android")) {
                                    continue;
                                }

                                headers.put(pair[0], pair[1]);
                            }
                        }
                    }

                    response.setHeaders(headers);
                } else {
                    response = null;
                }
            } catch (Exception e) {
                Log.d("SimpleRequestCommands", "return local file exception : " + e.getMessage());
                ZalreRexLogger.e("", e);

                // The stream opened earlier is not handed out, and the caller gets null as for a
                // missing file.
                response = null;
            }
        }

        return response;
    }
}
