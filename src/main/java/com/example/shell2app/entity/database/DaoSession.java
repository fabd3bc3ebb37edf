/*
 * Builds the greenDAO session. For each entity it clones the prepared config from the map, sets
 * the clone's identity scope, builds the DAO on it and registers it under the entity class;
 * queries and inserts then go through countDao and recordDao.
 */
package com.example.shell2app.entity.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

import com.example.shell2app.entity.CountEntity;
import com.example.shell2app.entity.RecordEntity;

/**
 * Holds the two DAOs over one database. Each DAO gets its own copy of the given config.
 */
public class DaoSession extends AbstractDaoSession {
    public final CountEntityDao countDao;
    public final RecordEntityDao recordDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning leaves the map's configs untouched. If the map has no entry for a DAO, get
        // returns null and the clone call throws.
        DaoConfig countConfig = daoConfigMap.get(CountEntityDao.class).clone();
        countConfig.initIdentityScope(type);
        DaoConfig recordConfig = daoConfigMap.get(RecordEntityDao.class).clone();
        recordConfig.initIdentityScope(type);
        countDao = new CountEntityDao(countConfig, this);
        recordDao = new RecordEntityDao(recordConfig, this);
        registerDao(CountEntity.class, countDao);
        registerDao(RecordEntity.class, recordDao);
    }
}
