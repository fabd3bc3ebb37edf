package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

import util.Logger;

public final class DateValueFormatter extends ValueFormatter {

    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public final String getFormattedValue(float value) {
        // The float carries the rounding introduced in buildEntries, so a label can be off by up
        // to a couple of minutes. Dates use the default time zone.
        long time = (long) value;
        Logger.log("value:" + value + ",time:" + time);
        return dateFormat.format(new Date(time));
    }
}
