package records;

import java.util.concurrent.Callable;

import database.AppDatabase;
import com.example.shell2app.entity.CountEntity;
import com.example.shell2app.entity.RecordEntity;

/**
 * Inserts the record and stores its day's count, which is then no longer empty.
 */
public final class SaveRecordCallable implements Callable<Object> {
    public final RecordEntity record;
    public final CountEntity count;

    public SaveRecordCallable(RecordEntity record, CountEntity count) {
        this.record = record;
        this.count = count;
    }

    @Override
    public final Object call() {
        AppDatabase.session.recordDao.insert(record);
        count.isEmpty = false;
        return AppDatabase.session.countDao.insertOrReplace(count);
    }
}
