// Stands in for the koo96 SDK's com.koo96.sdk.MediaServer (no registry serves that SDK).
package com.koo96.sdk;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import fi.iki.elonen.NanoHTTPD;

/**
 * Stream addresses of a section (asked of the app's server, GET {eduapp.server}/media/{source}),
 * and a loopback HTTP server for downloaded files.
 */
public class MediaServer {
    private static boolean debug;
    private static FileServer server;

    public interface OnPreparedListener {
        void onPrepared(String url);

        void onPrepared(JSONObject urls);

        void onError();
    }

    /** On: each served file request is logged. */
    public static void setDebugMode(boolean on) {
        debug = on;
    }

    /**
     * Resolves a source (or a task id source.type.quality) to video_low_url, video_high_url and
     * mp3_audio_url; calls back on the main thread.
     */
    public static void prepareNetworkStreamAsync(final String src, boolean unused, final OnPreparedListener l) {
        new Thread(() -> {
            try {
                JSONObject urls = resolve(src);
                DownloadManager.onMain(() -> l.onPrepared(urls));
            } catch (Exception e) {
                DownloadManager.onMain(l::onError);
            }
        }).start();
    }

    static JSONObject resolve(String src) throws IOException, JSONException {
        String host = System.getProperty("eduapp.server", "http://127.0.0.1:8080");
        URL url = new URL(host + "/media/" + src.replaceFirst("\\.\\d+\\.\\d+$", ""));
        try (InputStream in = url.openConnection().getInputStream()) {
            return new JSONObject(DownloadManager.read(in));
        }
    }

    /**
     * Serves the downloaded file path.type.quality and calls back before returning: with its URL,
     * "http://127.0.0.1:PPPPP/" (23 characters) and the file name, or onError if there is none.
     */
    public static void prepareLocalFileAsync(String path, int type, int quality, OnPreparedListener l) {
        File file = new File(path + "." + type + "." + quality);
        String url = file.isFile() ? serve(file) : null;
        if (url == null) {
            l.onError();
        } else {
            l.onPrepared(url);
        }
    }

    private static synchronized String serve(File file) {
        try {
            if (server == null) {
                FileServer s = new FileServer();
                s.start(NanoHTTPD.SOCKET_READ_TIMEOUT, true);
                server = s;
            }
            server.files.put(file.getName(), file);
            return "http://127.0.0.1:" + server.getListeningPort() + "/" + file.getName();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Loopback server of the prepared files, on a port the system picks from its ephemeral range
     * (five digits), answering "Range: bytes=N-" from byte N so players can seek.
     */
    private static class FileServer extends NanoHTTPD {
        final Map<String, File> files = new ConcurrentHashMap<>();

        FileServer() {
            super("127.0.0.1", 0);
        }

        @Override
        public Response serve(IHTTPSession session) {
            File f = files.get(session.getUri().substring(1));
            String range = session.getHeaders().get("range");
            if (debug) {
                Log.d("MediaServer", session.getUri() + " " + range);
            }
            if (f == null) {
                return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "");
            }
            try {
                long from = range == null || !range.startsWith("bytes=") ? 0
                        : Long.parseLong(range.substring(6, range.indexOf('-')));
                InputStream in = new FileInputStream(f);
                in.skip(from);
                Response r = newFixedLengthResponse(from > 0 ? Response.Status.PARTIAL_CONTENT : Response.Status.OK,
                        f.getName().matches(".*\\.3\\.\\d+") ? "audio/mpeg" : "video/mp4", in, f.length() - from);
                r.addHeader("Accept-Ranges", "bytes");
                if (from > 0) {
                    r.addHeader("Content-Range", "bytes " + from + "-" + (f.length() - 1) + "/" + f.length());
                }
                return r;
            } catch (IOException e) {
                return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e));
            }
        }
    }
}
