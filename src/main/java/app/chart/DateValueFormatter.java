package app.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;

import util.Logger;

public final class DateValueFormatter extends ValueFormatter {

    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public final String getFormattedValue(float value) {
        // value is in hours, as buildEntries gives it. Dates use the default time zone.
        long time = (long) (value * 3600000d);
        Logger.log("value:" + value + ",time:" + time);
        return dateFormat.format(new Date(time));
    }
}
