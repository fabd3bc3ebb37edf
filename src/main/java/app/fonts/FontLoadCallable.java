/*
 * Wraps one FontLoader.loadFont call as a Callable so it can run away from the caller's thread,
 * for example inside a CallableResultTask.
 */
package app.fonts;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;

public final class FontLoadCallable implements Callable {
    public final String name;
    public final Context context;
    public final FontRequest request;
    public final int style;

    public FontLoadCallable(String name, Context context, FontRequest request, int style) {
        this.name = name;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public final Object call() {
        // Exceptions thrown by loadFont propagate to whoever calls call().
        return FontLoader.loadFont(this.name, this.context, this.request, this.style);
    }
}
