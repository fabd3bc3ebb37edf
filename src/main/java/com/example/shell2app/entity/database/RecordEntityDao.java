/*
 * Maps RecordEntity objects to rows of the RECORD_ENTITY table for greenDAO. createTable and
 * dropTable build and remove the table. The bindValues overloads copy fields into statement slots
 * 1 to 15, and readKey and the readEntity methods rebuild entities from cursor columns 0 to 14.
 * The id stays null until updateKeyAfterInsert stores the row id after an insert. No unique index
 * is created, so any number of rows may hold the same date and time values.
 */
package com.example.shell2app.entity.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.DatabaseStatement;

import com.example.shell2app.entity.RecordEntity;

public final class RecordEntityDao extends AbstractDao<RecordEntity, Long> {

    /**
     * createTable and dropTable write this name literally, so renaming it means editing those
     * strings as well.
     */
    public static final String TABLENAME = "RECORD_ENTITY";

    /**
     * The ordinal is the cursor column, and the bind index is the ordinal plus one. For example,
     * Hint is read at column 7 and bound at index 8. Keep createTable, both bindValues methods and
     * readEntity in step.
     */
    public static class Properties {
        /**
         * Id is the only key property and maps to the autoincrement _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Year = new Property(1, int.class, "year", false, "YEAR");
        public final static Property Month = new Property(2, int.class, "month", false, "MONTH");
        public final static Property Day = new Property(3, int.class, "day", false, "DAY");
        public final static Property Hour = new Property(4, int.class, "hour", false, "HOUR");
        public final static Property Minute = new Property(5, int.class, "minute", false, "MINUTE");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        /**
         * Hint is the only nullable non-key column, as its TEXT column has no NOT NULL.
         */
        public final static Property Hint = new Property(7, String.class, "hint", false, "HINT");
        public final static Property Left = new Property(8, int.class, "left", false, "LEFT");
        public final static Property Right = new Property(9, int.class, "right", false, "RIGHT");
        public final static Property Milk = new Property(10, int.class, "milk", false, "MILK");
        public final static Property MotherMilk = new Property(11, int.class, "motherMilk", false, "MOTHER_MILK");
        public final static Property Gram = new Property(12, int.class, "gram", false, "GRAM");
        /**
         * Defecate and Pee are booleans kept in INTEGER columns.
         */
        public final static Property Defecate = new Property(13, boolean.class, "defecate", false, "DEFECATE");
        public final static Property Pee = new Property(14, boolean.class, "pee", false, "PEE");
    }

    public RecordEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config);
    }

    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is missing makes execSQL throw.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RECORD_ENTITY\"";
        db.execSQL(sql);
    }

    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets this run against a database that already has the table without
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"RECORD_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"YEAR\" INTEGER NOT NULL ," + // 1: year
                "\"MONTH\" INTEGER NOT NULL ," + // 2: month
                "\"DAY\" INTEGER NOT NULL ," + // 3: day
                "\"HOUR\" INTEGER NOT NULL ," + // 4: hour
                "\"MINUTE\" INTEGER NOT NULL ," + // 5: minute
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"HINT\" TEXT," + // 7: hint
                "\"LEFT\" INTEGER NOT NULL ," + // 8: left
                "\"RIGHT\" INTEGER NOT NULL ," + // 9: right
                "\"MILK\" INTEGER NOT NULL ," + // 10: milk
                "\"MOTHER_MILK\" INTEGER NOT NULL ," + // 11: motherMilk
                "\"GRAM\" INTEGER NOT NULL ," + // 12: gram
                "\"DEFECATE\" INTEGER NOT NULL ," + // 13: defecate
                "\"PEE\" INTEGER NOT NULL );"); // 14: pee
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, RecordEntity entity) {
        // Clearing first stops a null id or hint from inheriting the previous entity's binding on
        // a reused statement.
        stmt.clearBindings();
        Long id = entity.id;
        // A null id leaves slot 1 NULL, so SQLite picks the next autoincrement key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.year);
        stmt.bindLong(3, entity.month);
        stmt.bindLong(4, entity.day);
        stmt.bindLong(5, entity.hour);
        stmt.bindLong(6, entity.minute);
        stmt.bindLong(7, entity.type);
        String hint = entity.hint;
        // A null hint leaves slot 8 NULL, which only this column accepts; every other non-key slot
        // is always bound.
        if (hint != null) {
            stmt.bindString(8, hint);
        }
        stmt.bindLong(9, entity.left);
        stmt.bindLong(10, entity.right);
        stmt.bindLong(11, entity.milk);
        stmt.bindLong(12, entity.motherMilk);
        stmt.bindLong(13, entity.gram);
        // defecate and pee are stored as 1 or 0, and readEntity maps any nonzero value back to true.
        stmt.bindLong(14, entity.defecate ? 1L : 0L);
        stmt.bindLong(15, entity.pee ? 1L : 0L);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, RecordEntity entity) {
        // Must bind the same slots as the SQLiteStatement overload, since greenDAO may use either.
        stmt.clearBindings();
        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.year);
        stmt.bindLong(3, entity.month);
        stmt.bindLong(4, entity.day);
        stmt.bindLong(5, entity.hour);
        stmt.bindLong(6, entity.minute);
        stmt.bindLong(7, entity.type);
        String hint = entity.hint;
        if (hint != null) {
            stmt.bindString(8, hint);
        }
        stmt.bindLong(9, entity.left);
        stmt.bindLong(10, entity.right);
        stmt.bindLong(11, entity.milk);
        stmt.bindLong(12, entity.motherMilk);
        stmt.bindLong(13, entity.gram);
        stmt.bindLong(14, entity.defecate ? 1L : 0L);
        stmt.bindLong(15, entity.pee ? 1L : 0L);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // Uses column 0 whatever the offset, so the id must be the row's first column.
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    @Override
    public final RecordEntity readEntity(Cursor cursor, int offset) {
        // Reads fixed columns 0 to 14, so the cursor must begin with this table's columns in
        // Properties order.
        RecordEntity entity = new RecordEntity( //
                cursor.isNull(0) ? null : cursor.getLong(0), // id
                cursor.getInt(1), // year
                cursor.getInt(2), // month
                cursor.getInt(3), // day
                cursor.getInt(4), // hour
                cursor.getInt(5), // minute
                cursor.getInt(6), // type
                cursor.isNull(7) ? null : cursor.getString(7), // hint
                cursor.getInt(8), // left
                cursor.getInt(9), // right
                cursor.getInt(10), // milk
                cursor.getInt(11), // motherMilk
                cursor.getInt(12), // gram
                cursor.getShort(13) != 0, // defecate
                cursor.getShort(14) != 0 // pee
        );
        return entity;
    }

    @Override
    public final Long updateKeyAfterInsert(RecordEntity entity, long rowId) {
        // The rowid SQLite returns equals _id for this INTEGER PRIMARY KEY table, so it is stored
        // as the entity's key.
        entity.id = rowId;
        return rowId;
    }

    @Override
    public final void readEntity(Cursor cursor, RecordEntity entity, int offset) {
        // Reads columns relative to offset; with offset 2, for example, hint comes from column 9
        // and pee from column 16.
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.year = cursor.getInt(offset + 1);
        entity.month = cursor.getInt(offset + 2);
        entity.day = cursor.getInt(offset + 3);
        entity.hour = cursor.getInt(offset + 4);
        entity.minute = cursor.getInt(offset + 5);
        entity.type = cursor.getInt(offset + 6);
        entity.hint = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
        entity.left = cursor.getInt(offset + 8);
        entity.right = cursor.getInt(offset + 9);
        entity.milk = cursor.getInt(offset + 10);
        entity.motherMilk = cursor.getInt(offset + 11);
        entity.gram = cursor.getInt(offset + 12);
        entity.defecate = cursor.getShort(offset + 13) != 0;
        entity.pee = cursor.getShort(offset + 14) != 0;
    }

    @Override
    public final Long getKey(RecordEntity entity) {
        // A null entity gives a null key, while hasKey would throw on one.
        return entity != null ? entity.id : null;
    }

    @Override
    public final boolean hasKey(RecordEntity entity) {
        // True only once an id is set, as it is after updateKeyAfterInsert or after loading a row.
        return entity.id != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to issue updates for RecordEntity rows.
        return true;
    }

}
