/*
 * Shows a time picker dialog. When the user sets a time, it posts a Bundle carrying type 2, the
 * hour and the minute on the default EventBus for whichever subscriber handles it.
 */
package records;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.Calendar;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
   @Override
   public final void onTimeSet(TimePicker picker, int hour, int minute) {
      Bundle bundle = new Bundle();
      bundle.putInt("type", 2);
      // The hour arrives as 0 to 23 and the minute as 0 to 59.
      bundle.putInt("hour", hour);
      bundle.putInt("minute", minute);
      EventBus.getDefault().post(bundle);
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      // The dialog opens on the current time, in 24-hour form.
      Calendar calendar = Calendar.getInstance();
      return new TimePickerDialog(requireContext(), this, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
   }
}
