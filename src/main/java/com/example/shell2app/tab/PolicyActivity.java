/*
 * Shows the policy page from the app's assets in a WebView, laid out as a single column fitted to
 * the screen.
 */
package com.example.shell2app.tab;

import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.StatusBarBaseActivity;

import com.sample.xbvideo.R;

public class PolicyActivity extends StatusBarBaseActivity {
    public static final int ZERO = 0;

    public WebView webView;

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void initViews() {
        // This must run before initData, which uses webView without a null check.
        webView = (WebView) findViewById(R.id.st_policy_web);
    }

    @Override
    public final void initData() {
        //自适应屏幕
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);

        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setBuiltInZoomControls(true);//设置显示缩放按钮
        webView.getSettings().setJavaScriptEnabled(true);
        // The page is loaded from the packaged assets folder, so no network access is needed.
        webView.loadUrl("file:///android_asset/policy.html");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.setting_policy_activity;
    }
}
