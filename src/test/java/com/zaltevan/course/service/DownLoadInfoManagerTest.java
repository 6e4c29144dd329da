/*
 * Tests the download service's shared list of running downloads. getIns always returns the same
 * instance, remove drops only the first equal entry, and update replaces by index but throws for
 * an index past the end without changing the list. getList hands out a copy, and clearAll empties
 * the list. Two real SDK entries from a temporary folder serve as elements, and setUp clears the
 * list because the instance outlives each test.
 */
package com.zaltevan.course.service;

import com.koo96.sdk.DownloadInfo;
import com.koo96.sdk.DownloadManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

/**
 * The service's list of running downloads: one shared instance, first-match removal, guarded
 * updates and copies out.
 */
@RunWith(RobolectricTestRunner.class)
public class DownLoadInfoManagerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private final DownLoadInfoManager manager = DownLoadInfoManager.getIns();
    private DownloadInfo a;
    private DownloadInfo b;

    @Before
    public void setUp() {
        DownloadManager.init(tmp.getRoot().getPath(), new DownloadManager.OnDownloaderInitCompleteListener() {
            public void onComplete() {
            }

            public void onError(Exception e) {
            }
        });
        DownloadManager.add("a", 2, 10);
        DownloadManager.add("b", 3, 10);
        // The two entries are taken in the order the SDK lists them after the two add calls.
        a = DownloadManager.listDownloadInfo().get(0);
        b = DownloadManager.listDownloadInfo().get(1);
        manager.clearAll();
    }

    @Test
    public void keepsTheRunningDownloadsInOneSharedList() {
        assertSame(manager, DownLoadInfoManager.getIns());
        manager.add(a);
        manager.add(b);
        manager.add(a);
        // After a, b, a, removing a drops only the first a, which leaves [b, a].
        manager.remove(a);
        assertEquals(Arrays.asList(b, a), manager.getList());

        List<DownloadInfo> copy = manager.getList();
        // Clearing the returned list leaves the manager's list at two entries.
        copy.clear();
        assertEquals(2, manager.getList().size());

        manager.update(1, b);
        assertEquals(Arrays.asList(b, b), manager.getList());
        try {
            // Index 2 equals the size, so it is out of range and the list keeps its contents.
            manager.update(2, a);
            fail();
        } catch (IndexOutOfBoundsException expected) {
            assertEquals(Arrays.asList(b, b), manager.getList());
        }
        manager.clearAll();
        assertEquals(0, manager.getList().size());
    }
}
