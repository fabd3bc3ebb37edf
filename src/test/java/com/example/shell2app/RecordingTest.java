/*
 * Records entries through the app's screens and checks what lands in the database. Each test opens
 * a record screen from the centre button's popup, fills a fragment's fields and confirms. It then
 * reads RecordEntity rows and the per-day CountEntity totals back. confirm waits for the
 * fragment's dayCount before clicking and for the screen to finish after it, because loading and
 * saving complete off the main thread. A refused entry shows the 请输入数据 toast, keeps the screen
 * open and stores nothing.
 */
package com.example.shell2app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.PopupWindow;

import com.example.shell2app.main.MainActivity;
import com.example.shell2app.tab.record.RecordType1Activity;
import com.example.shell2app.tab.record.RecordType2Activity;
import com.sample.xbvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import database.AppDatabase;
import records.DatePickerFragment;
import records.DiaperRecordFragment;
import records.HumanFeedFragment;
import records.MilkFeedFragment;
import records.OtherFeedFragment;
import records.RecordFragment;
import records.TimePickerFragment;
import com.example.shell2app.entity.CountEntity;
import com.example.shell2app.entity.RecordEntity;

@RunWith(RobolectricTestRunner.class)
public class RecordingTest {

    /** Centre button -> popup -> feeding -> 亲喂: left/right minutes and a note are stored. */
    @Test
    public void breastfeedingIsStoredAndAddedToToday() {
        MainActivity main = AppFlow.startMain().get();
        RecordType1Activity screen = openFromPopup(main, R.id.pop_feed, RecordType1Activity.class);
        // fragments holds the pager pages in tab order; index 0 is the 亲喂 page.
        HumanFeedFragment page = (HumanFeedFragment) screen.fragments.get(0);
        page.leftEdit.setText("10");
        page.rightEdit.setText("15");
        page.noteView.setText("夜奶");
        confirm(page, screen);
        assertEquals("保存成功", AppFlow.toastText());
        RecordEntity record = records().get(0);
        // Type 1 is stored with the left and right minutes and the note exactly as entered.
        assertEquals(List.of(1, 10, 15, "夜奶"), List.of(record.type, record.left, record.right, record.hint));
        CountEntity today = counts().get(0);
        // The day's humanFeedCount is left plus right: 10 + 15 = 25.
        assertEquals(List.of(10, 15, 25), List.of(today.left, today.right, today.humanFeedCount));
        // A day row with a record in it is no longer marked empty.
        assertFalse(today.isEmpty);
    }

    /** The 奶瓶 tab stores mother's milk and formula ml and their sum for the day. */
    @Test
    public void bottleFeedIsStored() {
        RecordType1Activity screen = openFromPopup(AppFlow.startMain().get(), R.id.pop_feed, RecordType1Activity.class);
        NavigationTest.findText(screen.indicator, "奶瓶").performClick();
        // Clicking an indicator tab moves the pager asynchronously, so the test waits for item 1.
        AppFlow.idleUntil(() -> screen.viewPager.getCurrentItem() == 1);
        MilkFeedFragment page = (MilkFeedFragment) screen.fragments.get(1);
        page.motherMilkEdit.setText("60");
        page.milkEdit.setText("90");
        confirm(page, screen);
        RecordEntity record = records().get(0);
        // Type 2 stores both amounts separately.
        assertEquals(List.of(2, 60, 90), List.of(record.type, record.motherMilk, record.milk));
        CountEntity today = counts().get(0);
        // feederFeedCount sums both amounts: 60 + 90 = 150.
        assertEquals(List.of(60, 90, 150), List.of(today.motherMilkCount, today.milkcount, today.feederFeedCount));
    }

    /** The 辅食 tab stores grams; a second record that day adds to the same day row. */
    @Test
    public void solidFoodAddsToTheSameDayRow() {
        MainActivity main = AppFlow.startMain().get();
        // Two saves on the same day from one main screen, each through a freshly opened record
        // screen.
        for (String grams : new String[]{"30", "20"}) {
            RecordType1Activity screen = openFromPopup(main, R.id.pop_feed, RecordType1Activity.class);
            screen.viewPager.setCurrentItem(2);
            OtherFeedFragment page = (OtherFeedFragment) screen.fragments.get(2);
            // The page's views exist only once the pager has created it, so the test waits for
            // gramEdit.
            AppFlow.idleUntil(() -> page.gramEdit != null);
            page.gramEdit.setText(grams);
            confirm(page, screen);
        }
        assertEquals(2, records().size());
        assertEquals(3, records().get(1).type);
        // There is still one count row for the day, and its otherFeedCount is 30 + 20 = 50.
        assertEquals(1, counts().size());
        assertEquals(50, counts().get(0).otherFeedCount);
    }

    /** Diaper changes count every time, poops only when the poop box is checked. */
    @Test
    public void diaperChangeCountsPoopOnlyWhenChecked() {
        MainActivity main = AppFlow.startMain().get();
        for (boolean poop : new boolean[]{false, true}) {
            RecordType2Activity screen = openFromPopup(main, R.id.pop_diaper, RecordType2Activity.class);
            // The diaper screen holds its fragment under the tag changeDiaper rather than in a
            // pager.
            DiaperRecordFragment page = (DiaperRecordFragment) screen.getSupportFragmentManager().findFragmentByTag("changeDiaper");
            page.poopCheckBox.setChecked(poop);
            confirm(page, screen);
        }
        List<RecordEntity> records = records();
        // With the box unchecked the record is type 4, with pee true and defecate false.
        assertEquals(List.of(4, true, false), List.of(records.get(0).type, records.get(0).pee, records.get(0).defecate));
        assertTrue(records.get(1).defecate);
        // Two changes are counted, and only one of them has a poop.
        assertEquals(List.of(2, 1), List.of(counts().get(0).changeDiaperCount, counts().get(0).defecateCount));
    }

    /** Picked date and time show on their rows and go into the record; another day gets its own count. */
    @Test
    public void pickedDateAndTimeGoIntoTheRecordAndAnotherDayCountsApart() {
        RecordType2Activity screen = openFromPopup(AppFlow.startMain().get(), R.id.pop_diaper, RecordType2Activity.class);
        DiaperRecordFragment page = (DiaperRecordFragment) screen.getSupportFragmentManager().findFragmentByTag("changeDiaper");
        // dayCount is loaded asynchronously, and the identity checks below compare against it.
        AppFlow.idleUntil(() -> page.dayCount != null);
        CountEntity todays = page.dayCount;
        page.dateView.performClick();
        AppFlow.idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("datePicker") != null);
        DatePickerFragment datePicker = (DatePickerFragment) page.getChildFragmentManager().findFragmentByTag("datePicker");
        assertTrue(datePicker.getDialog().isShowing());
        Calendar now = Calendar.getInstance();
        // Picking today's date keeps the very same dayCount object.
        datePicker.onDateSet(null, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        assertSame(todays, page.dayCount);
        // Months passed to onDateSet are zero-based, so 0 is January, shown unpadded as 2025-1-5.
        datePicker.onDateSet(null, 2025, 0, 5);
        assertEquals("2025-1-5", page.dateView.rightText.getText().toString());
        // A different day brings another CountEntity.
        assertNotSame(todays, page.dayCount);
        page.timeView.performClick();
        AppFlow.idleUntil(() -> page.getChildFragmentManager().findFragmentByTag("timePicker") != null);
        ((TimePickerFragment) page.getChildFragmentManager().findFragmentByTag("timePicker")).onTimeSet(null, 7, 5);
        // Hour and minute are padded to two digits, so 7 and 5 show as 07:05.
        assertEquals("07:05", page.timeView.rightText.getText().toString());
        confirm(page, screen);
        RecordEntity record = records().get(0);
        // The record stores the month one-based, matching the shown date.
        assertEquals(List.of(2025, 1, 5, 7, 5), List.of(record.year, record.month, record.day, record.hour, record.minute));
        CountEntity day = counts().get(0);
        assertEquals(List.of("2025-1-5", 1), List.of(day.date, day.changeDiaperCount));
        // Only the picked day's row was stored, so today's count row was not written.
        assertEquals(1, counts().size());
    }

    /** Nothing entered, non-digit text, an amount past int's range or a decimal is refused, and nothing is added. */
    @Test
    public void emptyOrInvalidAmountsAreRefused() {
        RecordType1Activity screen = openFromPopup(AppFlow.startMain().get(), R.id.pop_feed, RecordType1Activity.class);
        HumanFeedFragment human = (HumanFeedFragment) screen.fragments.get(0);
        AppFlow.idleUntil(() -> human.dayCount != null);
        // With both fields empty the entry is refused.
        refuse(human);
        human.leftEdit.setText("abc");
        human.rightEdit.setText("5");
        // One non-digit field refuses the whole entry, even with a valid 5 in the other.
        refuse(human);
        // Refused entries leave the loaded day totals at zero.
        assertEquals(List.of(0, 0), List.of(human.dayCount.right, human.dayCount.humanFeedCount));
        screen.viewPager.setCurrentItem(1);
        MilkFeedFragment milk = (MilkFeedFragment) screen.fragments.get(1);
        AppFlow.idleUntil(() -> milk.dayCount != null);
        milk.motherMilkEdit.setText("60");
        // 99999999999 is above int's maximum of 2147483647, so it is refused.
        milk.milkEdit.setText("99999999999");
        refuse(milk);
        screen.viewPager.setCurrentItem(2);
        OtherFeedFragment other = (OtherFeedFragment) screen.fragments.get(2);
        AppFlow.idleUntil(() -> other.dayCount != null);
        // A decimal is refused; only whole numbers are accepted.
        other.gramEdit.setText("1.5");
        refuse(other);
        assertFalse(screen.isFinishing());
        // An empty field beside a valid one counts as zero, giving milk 0 and a total of 60 + 0 =
        // 60.
        milk.milkEdit.setText("");
        confirm(milk, screen);
        assertEquals(1, records().size());
        assertEquals(List.of(60, 0, 60), List.of(counts().get(0).motherMilkCount, counts().get(0).milkcount, counts().get(0).feederFeedCount));
    }

    static void refuse(RecordFragment page) {
        // The reset keeps a toast from an earlier step from satisfying the check.
        ShadowToast.reset();
        page.getConfirmView().performClick();
        assertEquals("请输入数据", AppFlow.toastText());
    }

    static <T extends Activity> T openFromPopup(MainActivity main, int choice, Class<T> type) {
        main.findViewById(R.id.main_record_btn).performClick();
        PopupWindow popup = main.popupHelper.popupWindow;
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(choice).performClick();
        // A choice closes the popup before the chosen screen is opened.
        assertFalse(popup.isShowing());
        return AppFlow.follow(main, type).get();
    }

    static void confirm(RecordFragment page, Activity screen) {
        // Confirming needs the day's totals loaded first.
        AppFlow.idleUntil(() -> page.dayCount != null);
        page.getConfirmView().performClick();
        // The screen finishes only after the save, so this waits until the save is done.
        AppFlow.idleUntil(screen::isFinishing);
    }

    /** What is stored, read back from the database rather than from the session's cached entities. */
    static List<RecordEntity> records() {
        AppDatabase.session.recordDao.detachAll();
        return AppDatabase.session.recordDao.loadAll();
    }

    /**
     * Reads the per-day totals the same way records() reads records.
     */
    static List<CountEntity> counts() {
        AppDatabase.session.countDao.detachAll();
        return AppDatabase.session.countDao.loadAll();
    }
}
