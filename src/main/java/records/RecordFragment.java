package records;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.helper.RecordHelper;
import base.BaseFragment;
import base.BasePresenter;
import com.example.shell2app.entity.CountEntity;
import com.example.shell2app.entity.RecordEntity;
import sample.widget.SideTextView;
import util.AppUtils;

/**
 * Shared base for the record screens. Subclasses supply the views, the type code and saveRecord,
 * which adds the entered values to dayCount and to the entry.
 */
public abstract class RecordFragment extends BaseFragment implements TodayPresenter.CountCallback, TodayPresenter.SaveCallback {
    public CountEntity originalDayCount;
    public CountEntity dayCount;
    public EditText noteView;
    public SideTextView dateView;
    public SideTextView timeView;
    public RecordEntity entry;

    public abstract View getConfirmView();

    public abstract SideTextView getDateView();

    public abstract SideTextView getTimeView();

    public abstract int getType();

    public abstract boolean saveRecord();

    /**
     * Whether a field's text can be stored: empty, or digits only within int's range. Text such as
     * "1.5", "-3" or "99999999999" is refused; parseInt would throw on it or give a negative amount.
     */
    public static boolean isAmount(String text) {
        try {
            return TextUtils.isEmpty(text) || TextUtils.isDigitsOnly(text) && Integer.parseInt(text) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Subclasses call this first, because afterwards they place noteView into their own layout.
     */
    @Override
    public void initView() {
        FragmentActivity activity = requireActivity();
        new RecordHelper(activity);
        this.dateView = getDateView();
        this.timeView = getTimeView();
        EditText noteEdit = SideTextView.createEditText(requireContext());
        noteEdit.setHint("请输入备注");
        this.noteView = noteEdit;
        // Type 2 selects the save path in RecordClickListener.
        getConfirmView().setOnClickListener(new RecordClickListener(this, 2));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatePick(Bundle bundle) {
        // Type 1 carries a picked date and type 2 a picked time; any other type is ignored.
        if (bundle.getInt("type") == 1) {
            int year = bundle.getInt("year");
            // The picker's month is zero-based, so January arrives as 0 and is stored as 1.
            int month = bundle.getInt("month") + 1;
            int day = bundle.getInt("day");
            AppUtils.showDate(this.dateView, year, month, day);
            if (entry != null) {
                entry.year = year;
                entry.month = month;
                entry.day = day;
            }
            // dayCount is not replaced until a count has been loaded.
            if (this.dayCount != null) {
                Calendar instance = Calendar.getInstance();
                // The calendar gives today's date for the comparison below; its MONTH is
                // zero-based, hence the +1.
                int currentYear = instance.get(Calendar.YEAR);
                int currentMonth = instance.get(Calendar.MONTH) + 1;
                int currentDay = instance.get(Calendar.DAY_OF_MONTH);
                boolean sameDay = currentYear == year && currentMonth == month && currentDay == day;
                // Today keeps the loaded counts; any other day starts a new count
                if (sameDay) {
                    // onCountLoaded stores one object in both fields. Switching back to today
                    // therefore restores the loaded counts together with anything already added to
                    // them.
                    this.dayCount = this.originalDayCount;
                } else {
                    // Unpadded numbers such as "5" still parse against MM and dd. The result is
                    // midnight of that day in the default time zone; if parsing fails, the current
                    // time is used.
                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date date;
                    try {
                        date = format.parse(year + "-" + month + "-" + day);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        date = new Date();
                    }
                    long time = date.getTime();
                    this.dayCount = new CountEntity(year, month, day, time);
                }
            }
        } else if (bundle.getInt("type") == 2) {
            int hour = bundle.getInt("hour");
            int minute = bundle.getInt("minute");
            AppUtils.showTime(this.timeView, hour, minute);
            if (entry != null) {
                entry.hour = hour;
                entry.minute = minute;
            }
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return new TodayPresenter();
    }

    @Override
    public final void attachPresenter() {
        ((TodayPresenter) this.presenter).attachView(this);
    }

    @Override
    public final void onCountLoaded(CountEntity count) {
        // Both fields share one instance, so changes made through dayCount are also visible through
        // originalDayCount.
        this.dayCount = count;
        this.originalDayCount = count;
    }

    @Override
    public final void initData() {
        // Register this fragment's @Subscribe methods with the event bus
        EventBus.getDefault().register(this);
        // Today's date and time come from the calendar, and the entry starts at the current
        // date and time until a picker changes it.
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH) + 1;
        int day = instance.get(Calendar.DAY_OF_MONTH);
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int minute = instance.get(Calendar.MINUTE);
        // dateView and timeView come from initView, which must already have run.
        AppUtils.showDate(this.dateView, year, month, day);
        AppUtils.showTime(this.timeView, hour, minute);
        int type = getType();
        this.entry = new RecordEntity(type, year, month, day, hour, minute);
        // Listeners are attached only after entry exists, so a picked value always has an
        // entry to update.
        this.dateView.setOnClickListener(new RecordClickListener(this, 0));
        this.timeView.setOnClickListener(new RecordClickListener(this, 1));
    }

    @Override
    public final void onDestroy() {
        // Unregister this fragment from the event bus
        EventBus.getDefault().unregister(this);
        // The fragment is unregistered before the superclass teardown runs.
        super.onDestroy();
    }
}
