package database;

import y0.DaoSession;

/**
 * The one DaoSession, set by App.onCreate.
 */
public final class AppDatabase {
    public static DaoSession session;
}
