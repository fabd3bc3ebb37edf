package app.fonts;

import android.graphics.Typeface;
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
        // Code 0 means success and carries a typeface. Every other code, negatives included, goes
        // to the error task. Both are posted to the handler's thread and never run inline.
        if (r.resultCode == 0) {
            Typeface typeface = r.typeface;
            FontRequestCallback callback = this.callback;
            this.handler.post(new TypefaceResultTask(callback, typeface));
        } else {
            FontRequestCallback callback = this.callback;
            int code = r.resultCode;
            this.handler.post(new ErrorResultTask(callback, code));
        }

    }
}
