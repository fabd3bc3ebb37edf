package app.fonts;

import android.graphics.Typeface;

import androidx.core.provider.FontsContractCompat.FontRequestCallback;

public final class TypefaceResultTask implements Runnable {
    public final FontRequestCallback result;
    public final Typeface typeface;

    public TypefaceResultTask(FontRequestCallback result, Typeface typeface) {
        this.result = result;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        FontRequestCallback callback = this.result;
        Typeface font = this.typeface;
        callback.onTypefaceRetrieved(font);

    }
}
