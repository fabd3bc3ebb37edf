/*
 * One click handler for the settings rows, branching on the index set when MineFragment wires it:
 * the feedback screen, a share sheet, or the policy screen.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.shell2app.tab.FeedbackActivity;
import com.example.shell2app.tab.PolicyActivity;

public final class SettingsClickListener implements View.OnClickListener {
    public final int index;
    public final MineFragment fragment;

    public SettingsClickListener(MineFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 opens feedback and 1 shares; every other value, including 2, falls to the policy
        // screen.
        switch (this.index) {
            case 0:
                // requireContext throws if the fragment is not attached, so clicks assume an
                // attached fragment.
                Context feedbackContext = fragment.requireContext();
                feedbackContext.startActivity(new Intent(feedbackContext, FeedbackActivity.class));
                break;
            case 1:
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.TEXT", "感谢使用");
                // Wrapping the intent in a chooser shows the app picker each time rather than a
                // remembered default.
                shareIntent = Intent.createChooser(shareIntent, "分享到");

                fragment.startActivity(shareIntent);
                break;
            default:
                Context policyContext = fragment.requireContext();
                policyContext.startActivity(new Intent(policyContext, PolicyActivity.class));
        }
    }
}
