/*
 * A plain JUnit test that builds a two-level folder tree with files in a temporary folder, deletes
 * its root with FileUtil.delete, then deletes it again.
 */
package com.zaltevan.utils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * delete removes a folder with everything in it and takes a missing file quietly.
 */
public class FileUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void deletesTreeAndToleratesMissing() throws Exception {
        File root = tmp.newFolder("course");
        File inner = new File(root, "chapter/lesson");
        assertTrue(inner.mkdirs());
        assertTrue(new File(inner, "video.mp4").createNewFile());
        assertTrue(new File(root, "cover.png").createNewFile());

        FileUtil.delete(root);
        assertFalse(root.exists());
        // The root is gone by now; the test passes only if this call returns without throwing.
        FileUtil.delete(root);
    }
}
