/*
 * Turns a FontLoadResult into a callback on the given Handler's thread: code 0 posts the typeface,
 * and any other code posts a failure.
 */
package app.fonts;

import android.os.Handler;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public final class FontCallbackDispatcher {
    public final FontRequestCallback callback;
    public final Handler handler;

    public FontCallbackDispatcher(FontRequestCallback callback, Handler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    public final void postResult(FontLoader.FontLoadResult r) {
        // Example: a result built with code 1 takes the else branch and reaches
        // onTypefaceRequestFailed(1).
        if (r.resultCode == 0) {
            this.handler.post(new TypefaceResultTask(callback, r.typeface));
        } else {
            this.handler.post(new ErrorResultTask(callback, r.resultCode));
        }

    }
}
