/*
 * A plain data holder for one record row. The full constructor sets every column, and the short
 * one starts a record of a given type at a date and time, with a null id and hint and every amount
 * zero or false.
 */
package com.example.shell2app.entity;

/**
 * One record (type 1 breastfeeding, 2 bottle, 3 solid food, 4 diaper), one RECORD_ENTITY row.
 * Field order is the DAO's column order.
 */
public class RecordEntity {
    public Long id;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;
    /**
     * Values 1 to 4 are the types DetailFunction groups under headers; any other value appears in
     * no detail section.
     */
    public int type;
    public String hint;
    public int left;
    public int right;
    public int milk;
    public int motherMilk;
    public int gram;
    public boolean defecate;
    public boolean pee;

    public RecordEntity(Long id, int year, int month, int day, int hour, int minute, int type, String hint,
                        int left, int right, int milk, int motherMilk, int gram, boolean defecate,
                        boolean pee) {
        this.id = id;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.type = type;
        this.hint = hint;
        this.left = left;
        this.right = right;
        this.milk = milk;
        this.motherMilk = motherMilk;
        this.gram = gram;
        this.defecate = defecate;
        this.pee = pee;
    }

    /**
     * type comes first here but after minute in the full constructor, so the argument order
     * differs between the two constructors.
     */
    public RecordEntity(int type, int year, int month, int day, int hour, int minute) {
        this(null, year, month, day, hour, minute, type, null, 0, 0, 0, 0, 0, false, false);
    }
}
