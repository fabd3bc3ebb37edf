/*
 * Record screen for other food, with one gram field plus the shared note field. saveRecord refuses
 * empty or invalid text with a toast. Otherwise it stores the grams on the entry and adds them to
 * the day's otherFeedCount. Type code 3 tags these records.
 */
package records;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.sample.xbvideo.R;

import sample.widget.SideTextView;

public class OtherFeedFragment extends RecordFragment {
   public EditText gramEdit;

   @Override
   public final int getLayoutId() {
      return R.layout.fragment_other_feed;
   }

   @Override
   public final void initView() {
      super.initView();
      SideTextView view = (SideTextView)this.findView(R.id.fo_count);
      this.gramEdit = SideTextView.createEditText(this.requireContext());
      this.gramEdit.setHint("克");
      view.addContentView(this.gramEdit);
      view = (SideTextView)this.findView(R.id.fo_hint);
      view.addContentView(this.noteView);
   }

   @Override
   public final View getConfirmView() {
      return this.findView(R.id.fo_confirm);
   }

   @Override
   public final SideTextView getDateView() {
      return (SideTextView)this.findView(R.id.fo_date);
   }

   @Override
   public final SideTextView getTimeView() {
      return (SideTextView)this.findView(R.id.fo_time);
   }

   @Override
   public final int getType() {
      return 3;
   }

   @Override
   public final boolean saveRecord() {
      String gramText = this.gramEdit.getText().toString();
      // Text that isAmount refuses counts as empty; "1.5" would make Integer.parseInt throw
      // NumberFormatException.
      if (!isAmount(gramText)) {
         gramText = "";
      }
      // A blank field and text refused by isAmount both end up here, and returning false stops the
      // save.
      if (TextUtils.isEmpty(gramText)) {
         ToastUtils.showShort("请输入数据");
         return false;
      } else {
         // parseInt cannot throw here, because isAmount has already parsed the same text. For
         // example, "250" gives 250.
         int grams = Integer.parseInt(gramText);
         // The entry gets this amount, and dayCount adds it to the day's otherFeedCount.
         this.entry.gram = grams;
         this.dayCount.otherFeedCount += grams;
         return true;
      }
   }
}
