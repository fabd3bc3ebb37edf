/*
 * A Callable whose kind picks one of three reads from the count table. Kind 0 returns every record
 * by ascending timestamp. Kind 1 returns them by descending timestamp after logging each record's
 * date. Any other kind returns the single record for today's calendar date, or a newly built one
 * if none is stored. It reads the static AppDatabase.session, which must be set up before call
 * runs.
 */
package app.chart;

import com.example.shell2app.entity.database.CountEntityDao;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import base.BasePresenter;
import database.AppDatabase;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import util.Logger;
import com.example.shell2app.entity.CountEntity;

public final class QueryTask implements Callable<Object> {

    public final int kind;
    public final BasePresenter owner;

    public QueryTask(BasePresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                QueryBuilder builder = AppDatabase.session.countDao.queryBuilder();
                builder.orderAsc(CountEntityDao.Properties.TimeStamp);
                return builder.build().list();
            }
            case 1: {
                QueryBuilder builder = AppDatabase.session.countDao.queryBuilder();
                builder.orderDesc(CountEntityDao.Properties.TimeStamp);
                List records = builder.build().list();
                for (int i = 0; i < records.size(); i++) {
                    CountEntity record = (CountEntity) records.get(i);
                    // A new SimpleDateFormat is built for each record, and dates print in the
                    // default time zone.
                    Logger.log(new SimpleDateFormat("yyyy-MM-dd").format(new Date(record.timeStamp)));
                }
                return records;
            }
            default: {
                // Today's record, or a new one when none is stored yet
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12. In March get returns 2
                // and month becomes 3, and both the query and any new record use that value.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                // This is the current instant, not midnight, and it becomes the new record's
                // timestamp.
                long time = calendar.getTime().getTime();
                QueryBuilder builder = AppDatabase.session.countDao.queryBuilder();
                WhereCondition.PropertyCondition yearCondition =
                        new WhereCondition.PropertyCondition(CountEntityDao.Properties.Year, "=?", year);
                WhereCondition[] moreConditions = new WhereCondition[2];
                moreConditions[0] = new WhereCondition.PropertyCondition(CountEntityDao.Properties.Month, "=?", month);
                moreConditions[1] = new WhereCondition.PropertyCondition(CountEntityDao.Properties.Day, "=?", day);
                // where joins the year, month and day conditions with AND.
                builder.where(yearCondition, moreConditions);
                // unique returns null when no row matches and throws when more than one does.
                CountEntity record = (CountEntity) builder.build().unique();
                if (record == null) {
                    record = new CountEntity(year, month, day, time);
                } else {
                    // A record read from the database gets isEmpty set to false. A newly built one
                    // keeps whatever its constructor set.
                    record.isEmpty = false;
                }
                return record;
            }
        }
    }
}
