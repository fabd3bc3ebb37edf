/*
 * Drives the app under Robolectric the way a user would, then checks what each screen shows. Each
 * test starts MainActivity through AppFlow and stores feeds and diaper changes with record().
 * record() walks the record popup, a record activity and its fragment. The tests then read the
 * Today, History and Chart fragments or an opened DetailActivity. Two pieces of shared state drive
 * settle(): the counter PENDING, which the RxJava schedule hook installed before each test fills,
 * and the main looper. Assertions on loaded data therefore come only after a settle() call.
 * rows(), time() and points() turn lists, stored records and chart entries into plain strings for
 * comparison.
 */
package com.example.shell2app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.chart.ChartFragment;
import app.history.HistoryFragment;
import app.settings.TodayFragment;

import com.example.shell2app.main.MainActivity;
import com.example.shell2app.tab.detail.DetailActivity;
import com.example.shell2app.tab.record.RecordType1Activity;
import com.example.shell2app.tab.record.RecordType2Activity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.sample.xbvideo.R;

import database.AppDatabase;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import records.DatePickerFragment;
import records.DiaperRecordFragment;
import records.HumanFeedFragment;
import records.MilkFeedFragment;
import records.OtherFeedFragment;
import records.RecordFragment;
import sample.widget.SideTextView;
import com.example.shell2app.entity.RecordEntity;

@RunWith(RobolectricTestRunner.class)
public class ViewingTest {
    /**
     * Read once when the class loads, so every test uses the same today.
     */
    static final Calendar NOW = Calendar.getInstance();
    /**
     * The month is Calendar's zero-based value plus 1, and nothing is zero-padded, so 5 March 2024
     * gives 2024-3-5, the form the detail title and history rows use.
     */
    static final String TODAY = NOW.get(Calendar.YEAR) + "-" + (NOW.get(Calendar.MONTH) + 1) + "-" + NOW.get(Calendar.DAY_OF_MONTH);
    /**
     * Number of RxJava tasks handed to the schedule hook that have not yet finished running.
     */
    static final AtomicInteger PENDING = new AtomicInteger();

    /** Counts the app's scheduled RxJava work (io queries and their main-thread results), for settle(). */
    @Before
    public void countScheduledWork() {
        // The counter is static, so it is set back to zero for each test.
        PENDING.set(0);
        // The hook wraps each scheduled Runnable. Counting at scheduling time means queued work
        // that has not started still keeps settle() waiting. The finally block uncounts a task
        // even when it throws.
        RxJavaPlugins.setScheduleHandler(run -> {
            PENDING.incrementAndGet();
            return () -> {
                try {
                    run.run();
                } finally {
                    PENDING.decrementAndGet();
                }
            };
        });
    }

    @After
    public void resetPlugins() {
        // Removes the hook so that work outside these tests is not counted.
        RxJavaPlugins.reset();
    }

    /** Today shows the placeholder, then after each record and return to Main its new totals. */
    @Test
    public void todayTabShowsSavedTotals() {
        ActivityController<MainActivity> mc = AppFlow.startMain();
        TodayFragment today = (TodayFragment) mc.get().fragments.get(0);
        // Nothing is stored yet, so the placeholder shows once loading settles.
        settle();
        assertEquals(View.VISIBLE, today.emptyView.getVisibility());
        record(mc, 0, 0, "10", "15");
        record(mc, 1, 0, "30", "40");
        record(mc, 2, 0, "20");
        record(mc, 3, 0, "poop");
        settle();
        // Left 10 and right 15 minutes add up to the first count, 25. Milk fields 30 and 40 add up
        // to the second count, 70. The 20 from the third page is the third count. The one diaper
        // change, recorded with poop, gives 1 and 1次.
        assertEquals("10分钟 15分钟 30毫升 40毫升 25 70 20 1 1次", today.leftTimeText.rightText.getText() + " "
                + today.rightTimeText.rightText.getText() + " " + today.humanMilkText.rightText.getText() + " "
                + today.milkText.rightText.getText() + " " + today.titleView.firstCountText.getText() + " "
                + today.titleView.secondCountText.getText() + " " + today.titleView.thirdCountText.getText() + " "
                + today.changeCountText.getText() + " " + today.defecateText.rightText.getText());
        // Once any record exists, the placeholder is hidden.
        assertEquals(View.GONE, today.emptyView.getVisibility());
    }

    /** Today's detail link opens the day titled y-m-d, records in a section per type; back closes it. */
    @Test
    public void todayDetailListsRecordsBySection() {
        ActivityController<MainActivity> mc = AppFlow.startMain();
        record(mc, 0, 0, "10", "15");
        // A diaper with no value, so its poop box stays unchecked.
        record(mc, 3, 0);
        // The empty left field is stored as 0 minutes, as the expected row shows.
        record(mc, 0, 0, "", "5");
        TodayFragment today = (TodayFragment) mc.get().fragments.get(0);
        today.rootView.findViewById(R.id.tv_today_detail).performClick();
        DetailActivity detail = AppFlow.follow(mc.get(), DetailActivity.class).get();
        // Read before settle(), so the title does not wait for the scheduled work; the rows are
        // read only after it.
        assertEquals(TODAY, detail.titleView.getCenterTitle().getText().toString());
        settle();
        // Rows group by type, not by time. Both feeds, stored records 0 and 2, sit under the first
        // header before the diaper, record 1, which was saved between them. time(i) relies on
        // loadAll order matching save order.
        assertEquals(List.of("亲喂", time(0) + " 左边10分钟 右边15分钟", time(2) + " 左边0分钟 右边5分钟", "换尿布",
                time(1) + " 有小便"), rows(detail.recyclerView));
        detail.titleView.backView.performClick();
        // Tapping back finishes the detail screen.
        assertTrue(detail.isFinishing());
    }

    /** History lists the stored days newest first; a day recorded since shows; a row opens its detail. */
    @Test
    public void historyListsDaysNewestFirstAndOpensDetail() {
        ActivityController<MainActivity> mc = AppFlow.startMain();
        // Stores a record on 5 March 2024 before the History tab is opened.
        record(mc, 2, 20240305, "20");
        tab(mc.get(), 1);
        HistoryFragment history = (HistoryFragment) mc.get().fragments.get(1);
        settle();
        assertEquals(List.of("2024-3-5"), rows(history.recyclerView));
        // Recorded while History is the current tab; after record() resumes Main and the work
        // settles, the list already holds the new day.
        record(mc, 0, 0, "10");
        settle();
        // Newest day first.
        assertEquals(List.of(TODAY, "2024-3-5"), rows(history.recyclerView));
        // Child 1 is the second row laid out by rows(), the older day.
        history.recyclerView.getChildAt(1).performClick();
        DetailActivity detail = AppFlow.follow(mc.get(), DetailActivity.class).get();
        assertEquals("2024-3-5", detail.titleView.getCenterTitle().getText().toString());
        settle();
        // Record 0 is the March 2024 record, the first one stored in this test.
        assertEquals(List.of("辅食", time(0) + " 米糊20克"), rows(detail.recyclerView));
    }

    /** The four charts hold one point per stored day in date order, labelled with its date. */
    @Test
    public void chartsPlotOnePointPerDayInDateOrder() {
        ActivityController<MainActivity> mc = AppFlow.startMain();
        record(mc, 1, 0, "30", "40");
        record(mc, 2, 0, "20");
        record(mc, 3, 0);
        // The only human feed, 10 plus 5, goes on 5 March 2024; everything else is recorded today.
        record(mc, 0, 20240305, "10", "5");
        tab(mc.get(), 3);
        ChartFragment charts = (ChartFragment) mc.get().fragments.get(3);
        // %tF pads month and day, giving for example 2024-03-05. This is the form the chart's x
        // labels use, unlike TODAY.
        String today = String.format(Locale.US, "%tF", NOW);
        settle();
        // Each chart has a point for both days, oldest first, with 0 where a day has none of that
        // kind. The human chart sums 10 and 5 into 15; the feeder chart sums 30 and 40 into 70.
        assertEquals(List.of("2024-03-05=15", today + "=0"), points(charts.humanChart));
        assertEquals(List.of("2024-03-05=0", today + "=70"), points(charts.feederChart));
        assertEquals(List.of("2024-03-05=0", today + "=20"), points(charts.otherChart));
        assertEquals(List.of("2024-03-05=0", today + "=1"), points(charts.changeChart));
    }

    /** Rules: today's count and detail match year, month and day together; a day with nothing shows the placeholder. */
    @Test
    public void todayMatchesWholeDate() {
        ActivityController<MainActivity> mc = AppFlow.startMain();
        // Year and day with the month left out, as yyyy00dd, so that a month can be added below.
        int date = NOW.get(Calendar.YEAR) * 10000 + NOW.get(Calendar.DAY_OF_MONTH);
        // Same month and day one year ago: for 5 March 2024, 20240005 - 10000 + 300 gives
        // 20230305.
        record(mc, 0, date - 10000 + (NOW.get(Calendar.MONTH) + 1) * 100, "10");
        // Same year and day in the next month, with December wrapping to January of the same year:
        // for March, 3 % 12 + 1 = 4, giving 20240405.
        record(mc, 3, date + ((NOW.get(Calendar.MONTH) + 1) % 12 + 1) * 100);
        TodayFragment today = (TodayFragment) mc.get().fragments.get(0);
        settle();
        // Neither record matches today on year, month and day together, so Today shows the
        // placeholder and hides its data.
        assertEquals(View.VISIBLE, today.emptyView.getVisibility());
        assertEquals(View.GONE, today.dataContainer.getVisibility());
        today.rootView.findViewById(R.id.tv_today_detail).performClick();
        DetailActivity detail = AppFlow.follow(mc.get(), DetailActivity.class).get();
        settle();
        // The detail for today is empty as well.
        assertEquals(List.of(), rows(detail.recyclerView));
    }

    /**
     * Records as the user does: the popup's feeding page (0-2) with values for its fields, or diaper
     * (3, poop when a value is given); on the picked date yyyymmdd unless 0; then back to Main.
     */
    static void record(ActivityController<MainActivity> mc, int page, int date, String... values) {
        // The popup and both record activities are started from this one MainActivity instance.
        MainActivity main = mc.get();
        main.findViewById(R.id.main_record_btn).performClick();
        // Pages 0 to 2 go through the feed entry, page 3 through the diaper entry.
        main.popupHelper.popupWindow.getContentView().findViewById(page < 3 ? R.id.pop_feed : R.id.pop_diaper).performClick();
        // Main is paused as when the record screen covers it; mc.resume() at the end brings it
        // back after the record activity is gone.
        mc.pause();
        ActivityController<? extends FragmentActivity> rc;
        RecordFragment fragment;
        if (page < 3) {
            ActivityController<RecordType1Activity> c = AppFlow.follow(main, RecordType1Activity.class);
            // The fragments list uses the same index as the pager, so page selects both.
            c.get().viewPager.setCurrentItem(page);
            fragment = (RecordFragment) c.get().fragments.get(page);
            rc = c;
        } else {
            rc = AppFlow.follow(main, RecordType2Activity.class);
            // The diaper screen's fragment is found by its tag.
            fragment = (RecordFragment) rc.get().getSupportFragmentManager().findFragmentByTag("changeDiaper");
        }
        // Lets the record screen finish loading before its fields are filled.
        settle();
        if (date > 0) {
            // Opening the date view adds a DatePickerFragment tagged datePicker to the fragment's
            // child manager. The test then calls onDateSet itself with a null picker. It splits
            // yyyymmdd as 20240305 / 10000 = 2024, then / 100 % 100 - 1 = 2 (DatePicker months
            // start at 0), then % 100 = 5.
            fragment.dateView.performClick();
            settle();
            ((DatePickerFragment) fragment.getChildFragmentManager().findFragmentByTag("datePicker"))
                    .onDateSet(null, date / 10000, date / 100 % 100 - 1, date % 100);
            settle();
        }
        // The fields that values fill, in the order values are given; the diaper fragment has
        // none.
        List<EditText> edits = fragment instanceof HumanFeedFragment
                ? List.of(((HumanFeedFragment) fragment).leftEdit, ((HumanFeedFragment) fragment).rightEdit)
                : fragment instanceof MilkFeedFragment
                ? List.of(((MilkFeedFragment) fragment).motherMilkEdit, ((MilkFeedFragment) fragment).milkEdit)
                : fragment instanceof OtherFeedFragment ? List.of(((OtherFeedFragment) fragment).gramEdit) : List.of();
        // Values beyond the fragment's fields are not typed anywhere.
        for (int i = 0; i < values.length && i < edits.size(); i++) {
            edits.get(i).setText(values[i]);
        }
        // For a diaper, any value at all checks the poop box; its text is ignored.
        if (fragment instanceof DiaperRecordFragment && values.length > 0) {
            ((DiaperRecordFragment) fragment).poopCheckBox.performClick();
        }
        // Confirm saves the entry. The record activity must be finishing afterwards, which shows
        // the entry was accepted.
        fragment.getConfirmView().performClick();
        settle();
        assertTrue(rc.get().isFinishing());
        // Takes the finished record activity down through pause, stop and destroy before Main
        // resumes, the order a real return follows.
        rc.pause().stop().destroy();
        mc.resume();
    }

    /** Runs the main looper until it and the app's scheduled RxJava work are done. */
    static void settle() {
        // Both conditions are needed, because scheduled work can post results to the main thread,
        // and main-thread work can schedule more.
        AppFlow.idleUntil(() -> PENDING.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Clicks bottom tab i. */
    static void tab(MainActivity main, int i) {
        ((ViewGroup) ((ViewGroup) main.indicator.getChildAt(0)).getChildAt(0)).getChildAt(i).performClick();
    }

    /** The list's rows as shown: a header's text, or a row's left and right text. */
    static List<Object> rows(RecyclerView list) {
        // RecyclerView creates row views only during layout, so the list is first measured and
        // laid out at a fixed 480 by 4000 pixels; only rows that fit that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // A SideTextView row gives its left and right text joined by a space and trimmed; any
            // other row is read as a TextView.
            rows.add(row instanceof SideTextView ? (((SideTextView) row).leftText.getText() + " "
                    + ((SideTextView) row).rightText.getText()).trim() : ((TextView) row).getText().toString());
        }
        return rows;
    }

    /** The stored record i's time, HH:mm. */
    static String time(int i) {
        // Index i follows loadAll order; hour and minute are zero-padded, so 9:05 gives 09:05.
        RecordEntity record = AppDatabase.session.recordDao.loadAll().get(i);
        return String.format(Locale.US, "%02d:%02d", record.hour, record.minute);
    }

    /** A chart's points as "x label=y". */
    static List<Object> points(LineChart chart) {
        List<Object> points = new ArrayList<>();
        // A chart without data gives an empty list. Only the first data set is read, each x label
        // comes from the x axis formatter, and y is cut to an int.
        if (chart.getData() != null) {
            ILineDataSet set = chart.getData().getDataSetByIndex(0);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                points.add(chart.getXAxis().getValueFormatter().getFormattedValue(e.getX()) + "=" + (int) e.getY());
            }
        }
        return points;
    }
}
