/*
 * Turns the day's flat record list into the rows of a sectioned list. For each type from 1 to 4 it
 * scans every record, adds that type's header once before its first match, then adds the matching
 * records in the order they arrived.
 */
package app.detail;

import com.example.shell2app.tab.detail.DetailSection;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import com.example.shell2app.entity.RecordEntity;

/**
 * Groups the day's records by type (1 to 4), each group under its header, records in time order.
 */
public final class DetailFunction implements Function<Object, List<DetailSection<RecordEntity>>> {
    public static final String[] HEADERS = {"亲喂", "奶瓶", "辅食", "换尿布"};
    public final DetailPresenter presenter;
    public final int year;
    public final int month;
    public final int day;

    public DetailFunction(DetailPresenter presenter, int year, int month, int day) {
        this.presenter = presenter;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final List<DetailSection<RecordEntity>> apply(Object result) {
        List<RecordEntity> records = (List<RecordEntity>) result;
        List<DetailSection<RecordEntity>> sections = new ArrayList<>();
        // type runs from 1 to 4, so HEADERS[type - 1] maps type 1 to the first header; a record
        // with any other type gets no row at all.
        for (int type = 1; type <= HEADERS.length; type++) {
            boolean headerAdded = false;
            for (RecordEntity record : records) {
                if (record.type != type) {
                    continue;
                }
                // A type with no records gets no header, so empty groups never appear.
                if (!headerAdded) {
                    sections.add(new DetailSection<>(true, HEADERS[type - 1]));
                    headerAdded = true;
                }
                sections.add(new DetailSection<>(record));
            }
        }
        return sections;
    }
}
