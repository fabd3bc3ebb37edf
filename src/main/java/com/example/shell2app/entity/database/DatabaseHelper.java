package com.example.shell2app.entity.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.greenrobot.greendao.database.StandardDatabase;

/**
 * Opens the app's database and creates both tables on first use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "baby_record.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StandardDatabase database = new StandardDatabase(db);
        CountEntityDao.createTable(database, false);
        RecordEntityDao.createTable(database, false);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far.
    }
}
