/*
 * Keeps every link a WebView follows inside that same WebView; returning true marks the load as
 * handled.
 */
package app.settings;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LocalUrlWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
