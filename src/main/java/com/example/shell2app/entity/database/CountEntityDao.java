/*
 * Maps CountEntity objects to rows of the COUNT_ENTITY table for greenDAO. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity's fields into an
 * insert or update statement, and readKey and the readEntity methods rebuild entities from cursor
 * rows. The column order fixed by Properties must match the SQL, the bind indexes and the cursor
 * indexes. The id is a nullable autoincrement key that updateKeyAfterInsert copies onto the entity
 * after an insert, and a unique index keeps DATE values distinct.
 */
package com.example.shell2app.entity.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.shell2app.entity.CountEntity;

public final class CountEntityDao extends AbstractDao<CountEntity, Long> {
    /**
     * The SQL strings below spell this name out instead of using the constant, so a rename must
     * change every one of them.
     */
    public static final String TABLENAME = "COUNT_ENTITY";

    /**
     * Each property's ordinal is its cursor column, and its statement bind index is one higher.
     * For example, Date is read from column 1 and bound at index 2. Adding or reordering a
     * property means updating createTable, both bindValues methods and readEntity together.
     */
    public static class Properties {
        /**
         * Id is the only property marked as primary key by the true argument, and it maps to the
         * _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Date is the only nullable non-key column, and it carries the unique index.
         */
        public final static Property Date = new Property(1, String.class, "date", false, "DATE");
        public final static Property OrderDate = new Property(2, int.class, "orderDate", false, "ORDER_DATE");
        public final static Property Year = new Property(3, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(4, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(5, int.class, "day", false, "DAY");
        public final static Property TimeStamp = new Property(6, long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property ChangeDiaperCount = new Property(7, int.class, "changeDiaperCount", false, "CHANGE_DIAPER_COUNT");
        public final static Property DefecateCount = new Property(8, int.class, "defecateCount", false, "DEFECATE_COUNT");
        public final static Property HumanFeedCount = new Property(9, int.class, "humanFeedCount", false, "HUMAN_FEED_COUNT");
        public final static Property Left = new Property(10, int.class, "left", false, "LEFT");
        public final static Property Right = new Property(11, int.class, "right", false, "RIGHT");
        public final static Property MotherMilkCount = new Property(12, int.class, "motherMilkCount", false, "MOTHER_MILK_COUNT");
        public final static Property Milkcount = new Property(13, int.class, "milkcount", false, "MILKCOUNT");
        public final static Property FeederFeedCount = new Property(14, int.class, "feederFeedCount", false, "FEEDER_FEED_COUNT");
        public final static Property OtherFeedCount = new Property(15, int.class, "otherFeedCount", false, "OTHER_FEED_COUNT");
        /**
         * IsEmpty is a Java boolean kept in an INTEGER column.
         */
        public final static Property IsEmpty = new Property(16, boolean.class, "isEmpty", false, "IS_EMPTY");
    }

    public CountEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config);
    }

    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statements do nothing when they
        // already exist; with false, an existing table makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COUNT_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DATE\" TEXT," + // 1: date
                "\"ORDER_DATE\" INTEGER NOT NULL ," + // 2: orderDate
                "\"YEAR\" INTEGER NOT NULL ," + // 3: year
                "\"MONTH\" INTEGER NOT NULL ," + // 4: month
                "\"DAY\" INTEGER NOT NULL ," + // 5: day
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 6: timeStamp
                "\"CHANGE_DIAPER_COUNT\" INTEGER NOT NULL ," + // 7: changeDiaperCount
                "\"DEFECATE_COUNT\" INTEGER NOT NULL ," + // 8: defecateCount
                "\"HUMAN_FEED_COUNT\" INTEGER NOT NULL ," + // 9: humanFeedCount
                "\"LEFT\" INTEGER NOT NULL ," + // 10: left
                "\"RIGHT\" INTEGER NOT NULL ," + // 11: right
                "\"MOTHER_MILK_COUNT\" INTEGER NOT NULL ," + // 12: motherMilkCount
                "\"MILKCOUNT\" INTEGER NOT NULL ," + // 13: milkcount
                "\"FEEDER_FEED_COUNT\" INTEGER NOT NULL ," + // 14: feederFeedCount
                "\"OTHER_FEED_COUNT\" INTEGER NOT NULL ," + // 15: otherFeedCount
                "\"IS_EMPTY\" INTEGER NOT NULL );"); // 16: isEmpty
        // The unique index makes inserting a second row with an equal date string fail, while
        // SQLite treats NULLs as distinct, so several rows may have a null date.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_COUNT_ENTITY_DATE ON \"COUNT_ENTITY\"" +
                " (\"DATE\" ASC);");
    }

    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its DATE index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COUNT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, CountEntity entity) {
        // Statements are reused, so clearing first makes a null id or date bind as NULL instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.id;
        // A null id leaves slot 1 NULL, so on insert SQLite assigns the next autoincrement key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String date = entity.date;
        if (date != null) {
            stmt.bindString(2, date);
        }
        // The int fields widen to long for bindLong, and slot n holds the property with ordinal n
        // minus 1.
        stmt.bindLong(3, entity.orderDate);
        stmt.bindLong(4, entity.year);
        stmt.bindLong(5, entity.month);
        stmt.bindLong(6, entity.day);
        stmt.bindLong(7, entity.timeStamp);
        stmt.bindLong(8, entity.changeDiaperCount);
        stmt.bindLong(9, entity.defecateCount);
        stmt.bindLong(10, entity.humanFeedCount);
        stmt.bindLong(11, entity.left);
        stmt.bindLong(12, entity.right);
        stmt.bindLong(13, entity.motherMilkCount);
        stmt.bindLong(14, entity.milkcount);
        stmt.bindLong(15, entity.feederFeedCount);
        stmt.bindLong(16, entity.otherFeedCount);
        // Booleans are stored as 1 or 0, and readEntity reads any nonzero value back as true.
        stmt.bindLong(17, entity.isEmpty ? 1L : 0L);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, CountEntity entity) {
        // Binds exactly as the SQLiteStatement overload does, through greenDAO's database wrapper,
        // and the two must stay identical.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String date = entity.date;
        if (date != null) {
            stmt.bindString(2, date);
        }
        stmt.bindLong(3, entity.orderDate);
        stmt.bindLong(4, entity.year);
        stmt.bindLong(5, entity.month);
        stmt.bindLong(6, entity.day);
        stmt.bindLong(7, entity.timeStamp);
        stmt.bindLong(8, entity.changeDiaperCount);
        stmt.bindLong(9, entity.defecateCount);
        stmt.bindLong(10, entity.humanFeedCount);
        stmt.bindLong(11, entity.left);
        stmt.bindLong(12, entity.right);
        stmt.bindLong(13, entity.motherMilkCount);
        stmt.bindLong(14, entity.milkcount);
        stmt.bindLong(15, entity.feederFeedCount);
        stmt.bindLong(16, entity.otherFeedCount);
        stmt.bindLong(17, entity.isEmpty ? 1L : 0L);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Reads column 0 rather than column offset, so it expects the id to be the row's first
        // column.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final CountEntity readEntity(Cursor cursor, int offset) {
        // Like readKey, this overload reads fixed columns 0 to 16 and requires the cursor to start
        // with this table's columns.
        CountEntity entity = new CountEntity( //
                cursor.isNull(0) ? null : cursor.getLong(0), // id
                cursor.isNull(1) ? null : cursor.getString(1), // date
                cursor.getInt(2), // orderDate
                cursor.getInt(3), // year
                cursor.getInt(4), // month
                cursor.getInt(5), // day
                cursor.getLong(6), // timeStamp
                cursor.getInt(7), // changeDiaperCount
                cursor.getInt(8), // defecateCount
                cursor.getInt(9), // humanFeedCount
                cursor.getInt(10), // left
                cursor.getInt(11), // right
                cursor.getInt(12), // motherMilkCount
                cursor.getInt(13), // milkcount
                cursor.getInt(14), // feederFeedCount
                cursor.getInt(15), // otherFeedCount
                cursor.getShort(16) != 0 // isEmpty
        );
        return entity;
    }

    @Override
    public final Long updateKeyAfterInsert(CountEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY column the SQLite rowid equals _id, so the returned rowId
        // becomes the entity's key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public final void readEntity(Cursor cursor, CountEntity entity, int offset) {
        // Fills an existing entity from columns counted from offset; with offset 3, for example,
        // date comes from column 4 and isEmpty from column 19.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.date = cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
        entity.orderDate = cursor.getInt(offset + 2);
        entity.year = cursor.getInt(offset + 3);
        entity.month = cursor.getInt(offset + 4);
        entity.day = cursor.getInt(offset + 5);
        entity.timeStamp = cursor.getLong(offset + 6);
        entity.changeDiaperCount = cursor.getInt(offset + 7);
        entity.defecateCount = cursor.getInt(offset + 8);
        entity.humanFeedCount = cursor.getInt(offset + 9);
        entity.left = cursor.getInt(offset + 10);
        entity.right = cursor.getInt(offset + 11);
        entity.motherMilkCount = cursor.getInt(offset + 12);
        entity.milkcount = cursor.getInt(offset + 13);
        entity.feederFeedCount = cursor.getInt(offset + 14);
        entity.otherFeedCount = cursor.getInt(offset + 15);
        entity.isEmpty = cursor.getShort(offset + 16) != 0;
    }

    @Override
    public final Long getKey(CountEntity entity) {
        // A null entity yields a null key here, whereas hasKey dereferences its argument and needs
        // a non-null entity.
        return entity != null ? entity.id : null;
    }

    @Override
    public final boolean hasKey(CountEntity entity) {
        // A new entity with a null id gives false; after an insert, updateKeyAfterInsert has set
        // the id, so it gives true.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to run update statements for this entity type.
        return true;
    }
}
