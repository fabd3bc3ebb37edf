package records;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.sample.xbvideo.R;

import com.example.shell2app.entity.CountEntity;
import sample.widget.SideTextView;

public class HumanFeedFragment extends RecordFragment {
   public EditText leftEdit;
   public EditText rightEdit;

   @Override
   public final int getLayoutId() {
      return R.layout.fragment_human_feed;
   }

   @Override
   public final void initView() {
      super.initView();
      SideTextView view = (SideTextView)this.findView(R.id.hf_left);
      this.leftEdit = SideTextView.createEditText(this.requireContext());
      this.leftEdit.setHint("分钟");
      view.addContentView(this.leftEdit);
      view = (SideTextView)this.findView(R.id.hf_right);
      this.rightEdit = SideTextView.createEditText(this.requireContext());
      this.rightEdit.setHint("分钟");
      view.addContentView(this.rightEdit);
      view = (SideTextView)this.findView(R.id.hf_hint);
      view.addContentView(this.noteView);
   }

   @Override
   public final View getConfirmView() {
      return this.findView(R.id.hf_confirm);
   }

   @Override
   public final SideTextView getDateView() {
      return (SideTextView)this.findView(R.id.hf_date);
   }

   @Override
   public final SideTextView getTimeView() {
      return (SideTextView)this.findView(R.id.hf_time);
   }

   @Override
   public final int getType() {
      return 1;
   }

   @Override
   public final boolean saveRecord() {
      String leftText = this.leftEdit.getText().toString();
      String rightText = this.rightEdit.getText().toString();
      // A side that isAmount refuses empties both, so the save stops with the toast below before
      // anything is added to dayCount.
      if (!isAmount(leftText) || !isAmount(rightText)) {
         leftText = rightText = "";
      }
      // At least one side must be filled; otherwise a toast is shown and returning false stops the
      // save.
      if (!TextUtils.isEmpty(leftText) || !TextUtils.isEmpty(rightText)) {
         int minutes;
         // Only an empty side is skipped here, as isAmount has refused any other. A value above
         // 2147483647 makes parseInt throw NumberFormatException.
         if (!TextUtils.isEmpty(leftText) && TextUtils.isDigitsOnly(leftText)) {
            minutes = Integer.parseInt(leftText);
            // The entry keeps this session's minutes, while dayCount accumulates the day's total.
            this.entry.left = minutes;
            this.dayCount.left += minutes;
         }

         if (!TextUtils.isEmpty(rightText) && TextUtils.isDigitsOnly(rightText)) {
            minutes = Integer.parseInt(rightText);
            this.entry.right = minutes;
            this.dayCount.right += minutes;
         }

         CountEntity total = this.dayCount;
         // Recomputed from both running totals: for example, 10 left plus 15 right gives 25.
         total.humanFeedCount = total.left + total.right;
         return true;
      } else {
         ToastUtils.showShort("请输入数据");
         return false;
      }
   }
}
