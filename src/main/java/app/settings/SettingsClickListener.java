package app.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.shell2app.tab.FeedbackActivity;
import com.example.shell2app.tab.PolicyActivity;

import java.util.Objects;

public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final MineFragment fragment;

    public SettingsClickListener(MineFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // These indices follow MineFragment.initView: 0 is feedback, 1 is share, and any other
        // value opens the policy page.
        switch (this.index) {
            case 0:
                MineFragment feedbackOwner = this.fragment;
                int ignored = MineFragment.TAB_MINE;
                Context feedbackContext = feedbackOwner.requireContext();
                int ZERO = com.example.shell2app.tab.FeedbackActivity.ZERO;
                feedbackContext.startActivity(new Intent(feedbackContext, com.example.shell2app.tab.FeedbackActivity.class));
                break;
            case 1:
                MineFragment shareOwner = this.fragment;
                    int ignored2 = MineFragment.TAB_MINE;
                    Objects.requireNonNull(shareOwner);
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.TEXT", "感谢使用");
                    // The chooser asks the user which app to share to every time, instead of using
                    // a default app.
                    shareIntent = Intent.createChooser(shareIntent, "分享到");
                    // Sharing requires an attached fragment. When it is detached, this throws
                    // instead of starting the chooser.

                    // Starts the chooser with the host's context and passes null options.
                    shareOwner.startActivity(shareIntent);
                    break;
            default:
                MineFragment policyOwner = this.fragment;
                int ignored1 = MineFragment.TAB_MINE;
                Context policyContext = policyOwner.requireContext();
                int ZERO_ = com.example.shell2app.tab.PolicyActivity.ZERO;
                policyContext.startActivity(new Intent(policyContext, com.example.shell2app.tab.PolicyActivity.class));
        }
    }
}
