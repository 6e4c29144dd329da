/*
 * Stores OwnDownloadInfo rows through GreenDaoManager's session and reads them back by downloadId
 * and by courseId. setUp resets the manager singleton so each test opens the current application's
 * database. row builds the sample row that DownloadingAdapterTest also inserts. The first test
 * checks that a fresh session sees inserted rows with an assigned id, that unset columns come back
 * null, and that a course's rows can be deleted together. The second shows unique failing when two
 * rows share a downloadId.
 */
package com.zaltevan.course96k.download.greendao;

import com.zaltevan.course.download.entity.OwnDownloadInfo;
import com.zaltevan.course.greendao.GreenDaoManager;

import org.greenrobot.greendao.DaoException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * The download table through GreenDaoManager, queried as the download screens query it.
 */
@RunWith(RobolectricTestRunner.class)
public class OwnDownloadInfoDaoTest {
    private OwnDownloadInfoDao dao;

    @Before
    public void setUp() throws Exception {
        // each test has a new application: open its database, not the last test's
        Field instance = GreenDaoManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        dao = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
    }

    /**
     * The kpoint name holds both a quote and an apostrophe, so stored text must survive quoting;
     * the image URL is left unset.
     */
    public static OwnDownloadInfo row(int courseId, String url, String type, String downloadId) {
        OwnDownloadInfo info = new OwnDownloadInfo();
        info.setCourseId(courseId);
        info.setCourseName("Java");
        info.setKpointName("1.1 it's \"JDK\"");
        info.setUrl(url);
        info.setType(type);
        info.setSort(1);
        info.setDownloadId(downloadId);
        return info;
    }

    private OwnDownloadInfo byDownloadId(String downloadId) {
        // unique returns null when nothing matches and throws DaoException when more than one row
        // does.
        return dao.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq(downloadId)).build().unique();
    }

    @Test
    public void storesDownloadsAndFindsThemByDownloadAndByCourse() {
        dao.insert(row(101, "v1", "VIDEO", "v1.2.10"));
        dao.insert(row(101, "v1", "AUDIO", "v1.3.10"));
        dao.insert(row(102, "v2", "VIDEO", "v2.2.10"));

        // A new session reads rows from the database rather than from entities the first session
        // already holds.
        OwnDownloadInfoDao fresh = GreenDaoManager.getInstance().getNewSession().getOwnDownloadInfoDao();
        OwnDownloadInfo audio = fresh.queryBuilder().where(OwnDownloadInfoDao.Properties.DownloadId.eq("v1.3.10")).build().unique();
        assertNotNull(audio.getId());
        assertEquals("AUDIO", audio.getType());
        assertEquals("1.1 it's \"JDK\"", audio.getKpointName());
        assertNull(audio.getImageUrl());
        // No row has this downloadId, so the result is null rather than an exception.
        assertNull(byDownloadId("v1.1.10"));

        List<OwnDownloadInfo> course = dao.queryBuilder().where(OwnDownloadInfoDao.Properties.CourseId.eq(101)).list();
        assertEquals(2, course.size());
        // Course 101 has the video and the audio row; deleting both leaves only v2's row.
        dao.deleteInTx(course);
        assertEquals(1, dao.loadAll().size());
        assertEquals("v2.2.10", dao.loadAll().get(0).getDownloadId());
    }

    @Test(expected = DaoException.class)
    public void aDownloadStoredTwiceMakesUniqueThrow() {
        dao.insert(row(101, "v1", "VIDEO", "v1.2.10"));
        // Both inserts succeed with one downloadId, so the query below matches two rows.
        dao.insert(row(101, "v1", "VIDEO", "v1.2.10"));
        byDownloadId("v1.2.10");
    }
}
