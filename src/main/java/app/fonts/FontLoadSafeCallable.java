/*
 * Does the same load as FontLoadCallable, but call() never throws: any Throwable from loadFont,
 * errors included, becomes a FontLoadResult with code -3, the code loadFont also uses for font
 * load failures.
 */
package app.fonts;

import android.content.Context;

import androidx.core.provider.FontRequest;

import java.util.concurrent.Callable;

public final class FontLoadSafeCallable implements Callable {
    public final String name;
    public final Context context;
    public final FontRequest request;
    public final int style;

    public FontLoadSafeCallable(String name, Context context, FontRequest request, int style) {
        this.name = name;
        this.context = context;
        this.request = request;
        this.style = style;
    }

    @Override
    public final Object call() {
        FontLoader.FontLoadResult r;
        try {
            r = FontLoader.loadFont(this.name, this.context, this.request, this.style);
        } catch (Throwable e) {
            // Catching Throwable here means a caller always gets a result object to dispatch.
            r = new FontLoader.FontLoadResult(-3);
        }

        return r;
    }
}
