package app.fonts;

import provider.AppDatabase;
import resources.FontResources;
import typeface.TypefaceFactory;

public final class ErrorResultTask implements Runnable {
    public final AppDatabase result;
    public final int code;

    public ErrorResultTask(AppDatabase result, int code) {
        this.result = result;
        this.code = code;
    }

    @Override
    public final void run() {
        AppDatabase callback = this.result;
        int errorCode = this.code;
        // The callback must be a TypefaceFactory.CallbackAdapter, or this cast throws. A null
        // fontCallback drops the error code silently.
        FontResources.FontCallback fontCallback = ((TypefaceFactory.CallbackAdapter) callback).fontCallback;
        if (fontCallback != null) {
            fontCallback.onFontFailed(errorCode);
        }

    }
}
