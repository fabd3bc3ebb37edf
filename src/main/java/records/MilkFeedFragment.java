/*
 * Record screen for bottle feeding, with two millilitre fields, one for mother's milk and one for
 * other milk, plus the shared note field. saveRecord checks both fields. It stores each non-empty
 * amount on the entry, adds it to the day's running total, and then recomputes feederFeedCount
 * from the two totals. Type code 2 tags these records.
 */
package records;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.sample.xbvideo.R;

import com.example.shell2app.entity.CountEntity;
import sample.widget.SideTextView;

public class MilkFeedFragment extends RecordFragment {
   /**
    * These are the rows that hold the two amount fields.
    */
   public SideTextView motherMilkView;
   public SideTextView milkView;
   public EditText motherMilkEdit;
   public EditText milkEdit;

   @Override
   public final int getLayoutId() {
      return R.layout.fragment_feeder_feed;
   }

   @Override
   public final void initView() {
      super.initView();
      this.motherMilkView = (SideTextView)this.findView(R.id.ff_mother_milk);
      this.milkView = (SideTextView)this.findView(R.id.ff_milk);
      this.motherMilkEdit = SideTextView.createEditText(this.requireContext());
      this.motherMilkEdit.setHint("毫升");
      this.motherMilkView.addContentView(this.motherMilkEdit);
      this.milkEdit = SideTextView.createEditText(this.requireContext());
      this.milkEdit.setHint("毫升");
      this.milkView.addContentView(this.milkEdit);
      ((SideTextView)this.findView(R.id.ff_hint)).addContentView(this.noteView);
   }

   @Override
   public final View getConfirmView() {
      return this.findView(R.id.ff_confirm);
   }

   @Override
   public final SideTextView getDateView() {
      return (SideTextView)this.findView(R.id.ff_date);
   }

   @Override
   public final SideTextView getTimeView() {
      return (SideTextView)this.findView(R.id.ff_time);
   }

   @Override
   public final int getType() {
      return 2;
   }

   @Override
   public final boolean saveRecord() {
      String motherMilkText = this.motherMilkEdit.getText().toString();
      String milkText = this.milkEdit.getText().toString();
      // A field that isAmount refuses empties both, so the save stops with the toast below before
      // anything is added to dayCount.
      if (!isAmount(motherMilkText) || !isAmount(milkText)) {
         motherMilkText = milkText = "";
      }
      // A save needs at least one field with a value. With both empty, a toast is shown and false
      // is returned, so RecordClickListener stores nothing.
      if (!TextUtils.isEmpty(motherMilkText) || !TextUtils.isEmpty(milkText)) {
         int amount;
         // Only an empty field is skipped here, as isAmount has refused any other. isDigitsOnly
         // rejects "-" and ".", while a value above 2147483647 makes parseInt throw
         // NumberFormatException.
         if (!TextUtils.isEmpty(motherMilkText) && TextUtils.isDigitsOnly(motherMilkText)) {
            amount = Integer.parseInt(motherMilkText);
            // The entry keeps this feed's amount, while dayCount accumulates the day's total.
            this.entry.motherMilk = amount;
            this.dayCount.motherMilkCount += amount;
         }

         if (!TextUtils.isEmpty(milkText) && TextUtils.isDigitsOnly(milkText)) {
            // This follows the same path as the mother's-milk field. For example, typing 60 sets
            // milk to 60 and adds 60 to milkcount.
            amount = Integer.parseInt(milkText);
            this.entry.milk = amount;
            this.dayCount.milkcount += amount;
         }

         CountEntity total = this.dayCount;
         // The total is recomputed from both running totals on each save. For example, totals of
         // 120 and 60 give 180.
         total.feederFeedCount = total.motherMilkCount + total.milkcount;
         return true;
      } else {
         ToastUtils.showShort("请输入数据");
         return false;
      }
   }
}
