/*
 * Routes a view click to one of several actions chosen by actionType, casting the stored target to
 * the type that action expects: a MainActivity, FeedbackActivity, Activity, Dialog or
 * TodayFragment, or a Context for any other value. The pair is fixed at construction, so one class
 * serves many buttons.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.TintContextWrapper;

import app.popup.PopupHelper;
import app.settings.FeedbackSubmitCallback;
import app.settings.TodayFragment;

import com.blankj.utilcode.util.NetworkUtils;
import com.example.shell2app.main.MainActivity;
import com.example.shell2app.tab.FeedbackActivity;
import com.example.shell2app.tab.detail.DetailActivity;
import com.sample.xbvideo.R;

import java.util.Calendar;

public final class ActionClickListener implements View.OnClickListener {

    public final int actionType;// 点击处理的类型
    /**
     * Must be an instance of the type the chosen case casts to; a mismatch throws
     * ClassCastException on click.
     */
    public final Object target;

    public ActionClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // 根据不同流程处理
        switch (this.actionType) {
            case 0: // 在主页面底部弹出窗口
                MainActivity mainActivity = (MainActivity) this.target;
                // The helper is created on first use and kept on the activity, so later clicks
                // reuse the same popup.
                if (mainActivity.popupHelper == null) mainActivity.popupHelper = new PopupHelper(mainActivity);
                PopupHelper popupHelper = mainActivity.popupHelper;
                View view = mainActivity.findViewById(R.id.main_root);
                // No popup is shown while the helper has no window.
                if (popupHelper.popupWindow != null) popupHelper.popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case 1:
                FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
                // The network check runs asynchronously and reports to the callback, so the click
                // itself returns at once.
                NetworkUtils.isAvailableAsync(new FeedbackSubmitCallback(feedbackActivity));
                break;
            case 2:
                Activity activity = (Activity) this.target;
                activity.finish();
                break;
            case 3:
                Dialog dialog = (Dialog) this.target;
                dialog.dismiss();
                break;
            case 4:
                TodayFragment todayFragment = (TodayFragment) this.target;
                // 打开今天的详情
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Calendar.MONTH counts from 0, so March (2) becomes 3 for the detail screen.
                int month = calendar.get(Calendar.MONTH) + 1;
                int day = calendar.get(Calendar.DATE);
                DetailActivity.start(todayFragment.requireContext(), year, month, day);
                break;
            default:
                // Only an Activity or a TintContextWrapper is finished; any other Context leaves
                // the click without effect.
                Context context = (Context) this.target;
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                    break;
                } else if (context instanceof TintContextWrapper) {
                    ((Activity) ((ContextWrapper) context).getBaseContext()).finish();
                }
                break;
        }
    }
}
