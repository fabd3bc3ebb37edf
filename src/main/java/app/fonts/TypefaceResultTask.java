/*
 * Success counterpart of ErrorResultTask: when a Handler runs it, it hands the stored typeface to
 * onTypefaceRetrieved; FontCallbackDispatcher creates it only for code 0.
 */
package app.fonts;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public final class TypefaceResultTask implements Runnable {
    public final FontRequestCallback callback;
    public final Typeface typeface;

    public TypefaceResultTask(FontRequestCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        callback.onTypefaceRetrieved(typeface);

    }
}
