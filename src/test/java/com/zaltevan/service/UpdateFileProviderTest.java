/*
 * Asks the support FileProvider, through Robolectric's application context, for a content URI to a
 * file in external storage and checks the exact string.
 */
package com.zaltevan.service;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;

/**
 * The declared provider hands out a content URI for a downloaded file under external storage.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateFileProviderTest {

    @Test
    public void servesDownloadedFile() {
        Context app = RuntimeEnvironment.getApplication();
        File apk = new File(Environment.getExternalStorageDirectory(), "update.apk");
        Uri uri = FileProvider.getUriForFile(app, "com.zaltevan.eduapp.fileprovider", apk);
        // The expected string fixes both the authority and the path name download that the
        // provider's paths give the external-storage root.
        assertEquals("content://com.zaltevan.eduapp.fileprovider/download/update.apk", uri.toString());
    }
}
