/*
 * Record screen for a diaper change. It builds two check boxes into the pee row's container, pee
 * checked by default and poop unchecked, and puts the shared note field into the edit row.
 * saveRecord copies the two boxes onto the entry and updates the day's counters. Type code 4 tags
 * these records.
 */
package records;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.sample.xbvideo.R;

import sample.widget.SideTextView;

public class DiaperRecordFragment extends RecordFragment {
   public CheckBox peeCheckBox;
   public CheckBox poopCheckBox;

   @Override
   public final int getLayoutId() {
      return R.layout.fragment_change_diaper;
   }

   @Override
   public final void initView() {
      super.initView();
      SideTextView sideView = (SideTextView)this.findView(R.id.ar_pee);
      // The box is inflated without a parent, so it takes its layout params from the container it
      // is added to.
      this.peeCheckBox = (CheckBox)LayoutInflater.from(this.requireContext()).inflate(R.layout.widget_side_check, null);
      this.peeCheckBox.setChecked(true);
      this.peeCheckBox.setText("有小便");
      ViewGroup container = sideView.container;
      // A box is added only when the row exposes a container. Otherwise the box exists but is not
      // shown, and saveRecord still reads its default checked state.
      if (container != null) {
         container.addView(this.peeCheckBox);
      }
      this.poopCheckBox = (CheckBox)LayoutInflater.from(this.requireContext()).inflate(R.layout.widget_side_check, null);
      this.poopCheckBox.setText("有大便");
      container = sideView.container;
      if (container != null) {
         container.addView(this.poopCheckBox);
      }
      ((SideTextView)this.findView(R.id.ar_edit)).addContentView(this.noteView);
   }

   @Override
   public final View getConfirmView() {
      return this.findView(R.id.ar_confirm);
   }

   @Override
   public final SideTextView getDateView() {
      return (SideTextView)this.findView(R.id.ar_date);
   }

   @Override
   public final SideTextView getTimeView() {
      return (SideTextView)this.findView(R.id.ar_time);
   }

   @Override
   public final int getType() {
      // This code is passed to RecordEntity in initData and identifies diaper records.
      return 4;
   }

   /**
    * Always returns true, so every confirm saves. changeDiaperCount rises by 1 each time, and defecateCount
    * only when poop is checked; pee is recorded only on the entry. dayCount must already be loaded
    * because it is dereferenced here.
    */
   @Override
   public final boolean saveRecord() {
      this.entry.defecate = this.poopCheckBox.isChecked();
      if (this.poopCheckBox.isChecked()) {
         this.dayCount.defecateCount++;
      }
      this.entry.pee = this.peeCheckBox.isChecked();
      this.dayCount.changeDiaperCount++;
      return true;
   }
}
