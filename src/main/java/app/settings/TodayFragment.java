/*
 * Today tab that asks TodayPresenter for the day's counts and fills labelled rows with them.
 * initData and reloadData both call loadToday(this), passing this fragment as the
 * TodayPresenter.Display that receives onCountLoaded and showPolicyDialog. onCountLoaded relies on
 * the views looked up in initView. showPolicyDialog builds a modal dialog around a WebView that
 * shows the bundled policy page.
 */
package app.settings;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ui.ActionClickListener;

import com.example.shell2app.widget.TodayCountTitle;
import com.sample.xbvideo.R;

import records.TodayPresenter;

import sample.widget.SideTextView;

import base.BasePresenter;

import com.example.shell2app.entity.CountEntity;

/**
 * Shows today's totals from TodayPresenter. Either the empty placeholder or the data container is
 * visible, never both.
 */
public class TodayFragment extends base.BaseFragment implements TodayPresenter.Display {
    public static final int TAB_TODAY = 0;
    /**
     * Placeholder for a day with no data; its visibility is always set opposite to dataContainer.
     */
    public View emptyView;
    public View dataContainer;
    public SideTextView leftTimeText;
    public SideTextView rightTimeText;
    public SideTextView humanMilkText;
    public SideTextView milkText;
    public SideTextView defecateText;
    public TextView changeCountText;
    /**
     * Header holding three counters: the human, feeder and other feed counts.
     */
    public TodayCountTitle titleView;

    public TodayFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_today;
    }

    @Override
    public final void initData() {
        ((TodayPresenter)this.presenter).loadToday(this);
    }

    @Override
    public final BasePresenter createPresenter() {
        return new TodayPresenter();
    }

    @Override
    public final void reloadData() {
        ((TodayPresenter)this.presenter).loadToday(this);
    }

    @Override
    public final void initView() {
        this.emptyView = this.findView(R.id.td_empty);
        this.dataContainer = this.findView(R.id.td_data_container);
        this.leftTimeText = (SideTextView)this.findView(R.id.st_today_left);
        this.rightTimeText = (SideTextView)this.findView(R.id.st_today_right);
        this.humanMilkText = (SideTextView)this.findView(R.id.st_today_human_milk);
        this.milkText = (SideTextView)this.findView(R.id.st_today_milk);
        this.titleView = (TodayCountTitle)this.findView(R.id.st_today_title1);
        this.changeCountText = (TextView)this.findView(R.id.st_today_change_count);
        this.defecateText = (SideTextView)this.findView(R.id.st_defecate);
        // The detail link uses ActionClickListener with this fragment and code 4.
        this.findView(R.id.tv_today_detail).setOnClickListener(new ActionClickListener(this, 4));
    }

    @Override
    public final void onCountLoaded(CountEntity count) {
        // A null count and a count flagged isEmpty are treated alike: only the placeholder is
        // shown.
        if (count != null && !count.isEmpty) {
            this.emptyView.setVisibility(View.GONE);
            this.dataContainer.setVisibility(View.VISIBLE);
            // Values get unit suffixes for minutes, millilitres and times. For example,
            // left 15 shows "15分钟".
            this.leftTimeText.setRightText(count.left + "分钟");
            this.rightTimeText.setRightText(count.right + "分钟");
            this.humanMilkText.setRightText(count.motherMilkCount + "毫升");
            this.milkText.setRightText(count.milkcount + "毫升");
            this.defecateText.setRightText(count.defecateCount + "次");
            // The header counters are shown as bare numbers with no unit; for example, 3 feeds
            // shows "3".
            this.titleView.firstCountText.setText(String.valueOf(count.humanFeedCount));
            this.titleView.secondCountText.setText(String.valueOf(count.feederFeedCount));
            this.titleView.thirdCountText.setText(String.valueOf(count.otherFeedCount));
            this.changeCountText.setText(String.valueOf(count.changeDiaperCount));
        } else {
            this.emptyView.setVisibility(View.VISIBLE);
            this.dataContainer.setVisibility(View.GONE);
        }

    }

    @Override
    public final void showPolicyDialog() {
        FragmentActivity activity = this.requireActivity();
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(LayoutInflater.from(activity).inflate(R.layout.setting_policy_dialog, null));
        // Back presses and taps outside are both ignored, which leaves the two buttons as the
        // dialog's only controls.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The dialog spans the full width, takes the height of its content and is centred on
        // screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Cancel gets an ActionClickListener with the activity and code 2; OK gets one with the
        // dialog and code 3.
        dialog.findViewById(R.id.st_policy_cancel).setOnClickListener(new ActionClickListener(activity, 2));
        dialog.findViewById(R.id.st_policy_ok).setOnClickListener(new ActionClickListener(dialog, 3));
        WebView webView = (WebView)dialog.findViewById(R.id.st_policy_dia_web);
        // The page comes from the app's assets folder, so it loads without network access.
        webView.loadUrl("file:///android_asset/policy.html");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setBuiltInZoomControls(true);
        // JavaScript is on for the policy page, and LocalUrlWebViewClient keeps any link it opens
        // inside this WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new LocalUrlWebViewClient());
        dialog.show();
    }
}
