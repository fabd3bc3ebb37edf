package database;

import com.example.shell2app.entity.database.DaoSession;

/**
 * The one DaoSession, set by App.onCreate.
 */
public final class AppDatabase {
    public static DaoSession session;
}
