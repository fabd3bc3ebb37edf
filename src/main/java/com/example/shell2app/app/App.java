package com.example.shell2app.app;

import android.database.sqlite.SQLiteDatabase;

import androidx.appcompat.app.u_2;

import com.example.shell2app.entity.database.CountEntityDao;
import com.example.shell2app.entity.database.RecordEntityDao;

import java.util.HashMap;
import java.util.Map;

import k4.AbstractDao;

import m4.DaoConfig;

import q3.AppDatabase;

import v0.ColorResolver;

import y0.DaoSession;
import y0.DatabaseHelper;

public class App extends ColorResolver {
    @Override
    public final void onCreate() {
        super.onCreate();
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        u_2 daoSession = new u_2(db, 7);
        // Each DAO class gets its own config, but both share the one writable database handle
        // opened above.
        Map<Class<? extends AbstractDao<?, ?>>, m4.DaoConfig> daoConfigMap = new HashMap<>();
        daoConfigMap.put(CountEntityDao.class, new m4.DaoConfig(daoSession, CountEntityDao.class));
        daoConfigMap.put(RecordEntityDao.class, new m4.DaoConfig(daoSession, RecordEntityDao.class));
        // This static field is assigned only after both configs exist. Any read before onCreate
        // finishes sees the field's previous value.
        AppDatabase.daoSession = new DaoSession(daoSession, 1, daoConfigMap);
    }
}
