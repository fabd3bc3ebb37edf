/*
 * Sets up the app-wide greenDAO session at startup. It opens a writable SQLite database through
 * DatabaseHelper and wraps it as a StandardDatabase. It then registers a DaoConfig for each of the
 * two DAOs and stores the resulting DaoSession in the static AppDatabase.session, where other code
 * reads it.
 */
package com.example.shell2app.app;

import android.database.sqlite.SQLiteDatabase;

import com.example.shell2app.entity.database.CountEntityDao;
import com.example.shell2app.entity.database.RecordEntityDao;

import java.util.HashMap;
import java.util.Map;

import base.ColorResolver;

import database.AppDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.example.shell2app.entity.database.DaoSession;
import com.example.shell2app.entity.database.DatabaseHelper;

public class App extends ColorResolver {
    @Override
    public final void onCreate() {
        super.onCreate();
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        // Opening the writable database here means the schema is ready before any screen touches
        // the session.
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        StandardDatabase database = new StandardDatabase(db);
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new HashMap<>();
        // Each DaoConfig reads its DAO's table and property metadata, so both configs share the
        // one database.
        daoConfigMap.put(CountEntityDao.class, new DaoConfig(database, CountEntityDao.class));
        daoConfigMap.put(RecordEntityDao.class, new DaoConfig(database, RecordEntityDao.class));
        // With the Session identity scope, loading the same key twice in this session returns the
        // same cached entity object.
        AppDatabase.session = new DaoSession(database, IdentityScopeType.Session, daoConfigMap);
    }
}
