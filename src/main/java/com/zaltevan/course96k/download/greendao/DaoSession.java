/*
 * Builds the session's only DAO, for OwnDownloadInfo rows, from a copy of that DAO's config so the
 * session gets its own identity scope of the given type. The DAO is registered under the entity
 * class, and clear() empties that scope.
 */
package com.zaltevan.course96k.download.greendao;

import com.zaltevan.course.download.entity.OwnDownloadInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig ownDownloadInfoDaoConfig;

    private final OwnDownloadInfoDao ownDownloadInfoDao;


    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>
                              daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set up below private to this session. A map with no
        // entry for the DAO class makes get return null, and clone then throws.
        ownDownloadInfoDaoConfig = daoConfigMap.get(OwnDownloadInfoDao.class).clone();
        ownDownloadInfoDaoConfig.initIdentityScope(type);

        ownDownloadInfoDao = new OwnDownloadInfoDao(ownDownloadInfoDaoConfig, this);

        registerDao(OwnDownloadInfo.class, ownDownloadInfoDao);
    }
    
    public void clear() {
        ownDownloadInfoDaoConfig.clearIdentityScope();
    }

    public OwnDownloadInfoDao getOwnDownloadInfoDao() {
        return ownDownloadInfoDao;
    }

}
