/*
 * A plain data holder for one day's totals. The full constructor fills every column, and the short
 * one makes a fresh day with a null id, all nine counts zero and isEmpty true.
 */
package com.example.shell2app.entity;

/**
 * One day's running totals, one COUNT_ENTITY row per date. Field order is the DAO's column order.
 */
public class CountEntity {
    public Long id;
    public String date;
    /**
     * orderDate is year * 10000 + month * 100 + day, so month and day each take two decimal digits
     * and numeric order matches calendar order.
     */
    public int orderDate;
    public int year;
    public int month;
    public int day;
    public long timeStamp;
    public int changeDiaperCount;
    public int defecateCount;
    public int humanFeedCount;
    public int left;
    public int right;
    public int motherMilkCount;
    public int milkcount;
    public int feederFeedCount;
    public int otherFeedCount;
    /**
     * isEmpty starts true for a new day; SaveRecordCallable sets it false when it saves a record
     * for that day.
     */
    public boolean isEmpty;

    public CountEntity(Long id, String date, int orderDate, int year, int month, int day, long timeStamp,
                       int changeDiaperCount, int defecateCount, int humanFeedCount, int left, int right,
                       int motherMilkCount, int milkcount, int feederFeedCount, int otherFeedCount,
                       boolean isEmpty) {
        this.id = id;
        this.date = date;
        this.orderDate = orderDate;
        this.year = year;
        this.month = month;
        this.day = day;
        this.timeStamp = timeStamp;
        this.changeDiaperCount = changeDiaperCount;
        this.defecateCount = defecateCount;
        this.humanFeedCount = humanFeedCount;
        this.left = left;
        this.right = right;
        this.motherMilkCount = motherMilkCount;
        this.milkcount = milkcount;
        this.feederFeedCount = feederFeedCount;
        this.otherFeedCount = otherFeedCount;
        this.isEmpty = isEmpty;
    }

    /**
     * A new, empty day: the date text is "y-m-d", as the detail title shows it, and orderDate is
     * yyyyMMdd.
     */
    public CountEntity(int year, int month, int day, long timeStamp) {
        // The date text joins the numbers without zero padding, unlike orderDate, where month and
        // day always fill two digits.
        this(null, year + "-" + month + "-" + day, year * 10000 + month * 100 + day, year, month, day,
                timeStamp, 0, 0, 0, 0, 0, 0, 0, 0, 0, true);
    }
}
