package app.fonts;

import android.graphics.Typeface;

import provider.AppDatabase;
import resources.FontResources;
import typeface.TypefaceFactory;

public final class TypefaceResultTask implements Runnable {
    public final AppDatabase result;
    public final Typeface typeface;

    public TypefaceResultTask(AppDatabase result, Typeface typeface) {
        this.result = result;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        AppDatabase callback = this.result;
        Typeface font = this.typeface;
        // The stored callback must be a TypefaceFactory.CallbackAdapter, or this cast throws
        // ClassCastException. A null fontCallback drops the typeface silently.
        FontResources.FontCallback fontCallback = ((TypefaceFactory.CallbackAdapter) callback).fontCallback;
        if (fontCallback != null) {
            fontCallback.onFontLoaded(font);
        }

    }
}
