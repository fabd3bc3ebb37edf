/*
 * Receives the outcome of a feedback submission for FeedbackActivity and shows a short toast for
 * success or for failure.
 */
package app.settings;

import android.os.Handler;
import android.os.Looper;

import app.ui.ActivityRunnable;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.example.shell2app.tab.FeedbackActivity;

import java.util.Objects;

public final class FeedbackSubmitCallback implements Utils.Consumer<Boolean> {
    public final FeedbackActivity activity;

    public FeedbackSubmitCallback(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Boolean success) {
        Objects.requireNonNull(activity);
        if (success) {
            ToastUtils.showShort("提交成功");
            (new Handler(Looper.getMainLooper())).postDelayed(new ActivityRunnable(activity, 6), 300L);
        } else {
            ToastUtils.showShort("提交失败，请检查网络");
        }
    }
}
