package util;

import java.util.Locale;

import sample.widget.SideTextView;

/**
 * Shows a record's date as y-m-d and its time as HH:mm on a row's right text.
 */
public final class AppUtils {
    public static void showDate(SideTextView view, int year, int month, int day) {
        view.setRightText(year + "-" + month + "-" + day);
    }

    public static void showTime(SideTextView view, int hour, int minute) {
        view.setRightText(String.format(Locale.US, "%02d:%02d", hour, minute));
    }
}
