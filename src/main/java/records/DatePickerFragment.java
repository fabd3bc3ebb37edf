package records;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerFragment extends androidx.fragment.app.k_2 implements DatePickerDialog.OnDateSetListener {
   @Override
   public final void onDateSet(DatePicker picker, int year, int month, int day) {
      Bundle bundle = new Bundle();
      bundle.putInt("type", 1);
      bundle.putInt("year", year);
      // month is zero-based, as the picker delivers it; RecordFragment adds 1.
      bundle.putInt("month", month);
      bundle.putInt("day", day);
      h4.c_2.b().f(bundle);
   }

   @Override
   public final Dialog y0() {
      // The dialog opens on today's date. Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
      Calendar calendar = Calendar.getInstance();
      int year = calendar.get(1);
      int month = calendar.get(2);
      int day = calendar.get(5);
      DatePickerDialog dialog = new DatePickerDialog(this.s(), this, year, month, day);
      return dialog;
   }
}
