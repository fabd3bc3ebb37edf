/*
 * Opens a date picker dialog set to today. When the user confirms a date, it posts the year, month
 * and day in a Bundle tagged with type 1 on the default EventBus, and RecordFragment.onDatePick
 * reads that Bundle.
 */
package records;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int day) {
      Bundle bundle = new Bundle();
      bundle.putInt("type", 1);
      bundle.putInt("year", year);
      // The month is zero-based, as DatePicker gives it, and the receiver adds 1.
      bundle.putInt("month", month);
      bundle.putInt("day", day);
      EventBus.getDefault().post(bundle);
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // The dialog opens on today's date.
      Calendar calendar = Calendar.getInstance();
      int year = calendar.get(Calendar.YEAR);
      int month = calendar.get(Calendar.MONTH);
      int day = calendar.get(Calendar.DAY_OF_MONTH);
      DatePickerDialog dialog = new DatePickerDialog(this.requireContext(), this, year, month, day);
      return dialog;
   }
}
