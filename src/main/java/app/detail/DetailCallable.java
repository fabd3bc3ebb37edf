/*
 * Runs as a blocking query: call() reads the RECORD_ENTITY rows whose year, month and day all
 * match the given date, and returns them as a list sorted by time.
 */
package app.detail;

import com.example.shell2app.entity.database.RecordEntityDao;

import java.util.concurrent.Callable;

import database.AppDatabase;

/**
 * The day's records, earliest first.
 */
public final class DetailCallable implements Callable<Object> {
    public final int year;
    public final int month;
    public final int day;

    public DetailCallable(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final Object call() {
        // All three equalities must hold at once, and Minute only breaks ties between records with
        // the same Hour.
        return AppDatabase.session.recordDao.queryBuilder()
                .where(RecordEntityDao.Properties.Year.eq(year), RecordEntityDao.Properties.Month.eq(month),
                        RecordEntityDao.Properties.Day.eq(day))
                .orderAsc(RecordEntityDao.Properties.Hour, RecordEntityDao.Properties.Minute)
                .list();
    }
}
