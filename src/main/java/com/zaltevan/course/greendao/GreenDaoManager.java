/*
 * Opens the download database once, on first use, and hands out fresh DaoSessions from its single
 * DaoMaster.
 */
package com.zaltevan.course.greendao;

import com.zaltevan.base.DemoApplication;
import com.zaltevan.course96k.download.greendao.DaoMaster;
import com.zaltevan.course96k.download.greendao.DaoSession;

/**
 * The download database ("download.db"), opened once from the application on first use; safe to
 * call from any thread.
 */
public class GreenDaoManager {
    private static volatile GreenDaoManager instance;
    private final DaoMaster daoMaster;

    private GreenDaoManager() {
        // Needs DemoApplication.getInstance() to be set already, so this must not run before
        // Application.onCreate; getWritableDb creates the file and the table on first use.
        daoMaster = new DaoMaster(new DaoMaster.OpenHelper(DemoApplication.getInstance(), "download.db").getWritableDb());
    }

    public static GreenDaoManager getInstance() {
        // Double-checked locking: the volatile field lets later callers skip the lock, and the
        // second check keeps two threads that both saw null from opening the database twice.
        if (instance == null) {
            synchronized (GreenDaoManager.class) {
                if (instance == null) {
                    instance = new GreenDaoManager();
                }
            }
        }
        return instance;
    }

    /** A new session, so each caller sees the rows as stored now. */
    public DaoSession getNewSession() {
        return daoMaster.newSession();
    }
}
