/*
 * Finds the cache file from the URL's path alone, so the host and any query string play no part in
 * the lookup. The header text is written and read whole, as UTF-8, in a file next to the cached
 * one. Mime types come from NanoHTTPD's table of file extensions.
 */
package com.zalrerex.sdk.offline;

import android.content.Context;
import android.net.Uri;

import fi.iki.elonen.NanoHTTPD;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The offline cache: a URL's path is a file under files/offline, and the response headers saved
 * with it sit beside it in "&lt;name&gt;.header" as "Name:value,..." text.
 */
public final class OfflineFiles {

    /**
     * The cached file for the url's path, or null when there is none.
     */
    public static File getCachedFile(Context context, String url) {
        // For example, a URL whose path is /a/b.json looks up files/offline/a/b.json; a path with
        // no cached file gives null, not an exception.
        File file = new File(new File(context.getFilesDir(), "offline"), Uri.parse(url).getPath());
        return file.exists() ? file : null;
    }

    public static String getMimeType(String name) {
        return NanoHTTPD.getMimeTypeForFile(name);
    }

    /**
     * The stored header text, or "" when none is stored.
     */
    public static String readHeaders(File file) {
        File headers = new File(file.getPath() + ".header");
        // The buffer is sized from the header file's length, which is 0 when the file is missing;
        // opening the file then fails and "" comes back.
        byte[] bytes = new byte[(int) headers.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(headers))) {
            in.readFully(bytes);
            return new String(bytes, "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }

    public static void writeHeaders(File file, String headers) {
        try (FileOutputStream out = new FileOutputStream(file.getPath() + ".header")) {
            out.write(headers.getBytes("UTF-8"));
        } catch (IOException e) {
            // A failed write is only printed, so callers get no sign that the header file is
            // missing or partly written.
            e.printStackTrace();
        }
    }
}
