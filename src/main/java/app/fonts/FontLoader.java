/*
 * Fetches a font family through FontsContractCompat, builds a Typeface from it, and keeps up to 16
 * typefaces in an LRU cache keyed by the caller's id. Every outcome, good or bad, comes back as a
 * FontLoadResult, whose code FontCallbackDispatcher later turns into a callback. The lock guards
 * the pending map of consumers waiting on each key, and PendingCallbackNotifier empties that map
 * and replays one result to every consumer.
 */
package app.fonts;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;
import androidx.core.provider.FontsContractCompat.FontFamilyResult;
import androidx.core.provider.FontsContractCompat.FontInfo;
import androidx.core.util.Consumer;

public final class FontLoader {
    /**
     * Capacity counts entries, since there is no sizeOf override: a 17th put evicts the least
     * recently used typeface.
     */
    public static final LruCache<String, Typeface> cache = new LruCache(16);
    /**
     * With zero core threads, at most one worker and an unbounded queue, tasks run one at a time
     * in submission order, and the idle worker exits after 10 seconds.
     */
    public static final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 10000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), new FontThreadFactory());
    public static final Object lock = new Object();
    public static final SimpleArrayMap<String, ArrayList<Consumer<FontLoadResult>>> pending = new SimpleArrayMap();

    static {
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * Joins the request identifier and the style; for example, identifier "abc" with style 1 gives
     * "abc-1".
     */
    public static String buildCacheKey(FontRequest request, int style) {
        return request.getIdentifier() + "-" + style;
    }

    public static FontLoadResult loadFont(String id, Context context, FontRequest request, int style) {
        // The cache is looked up by id alone, so the id must already encode anything that changes
        // the typeface, such as the style.
        Typeface cached = cache.get(id);
        if (cached != null) {
            return new FontLoadResult(cached);
        }
        FontFamilyResult result;
        try {
            result = FontsContractCompat.fetchFonts(context, null, request);
        } catch (PackageManager.NameNotFoundException e) {
            return new FontLoadResult(-1);
        }
        // Fold the fetch status and the first non-zero font result into one code
        int resultCode;
        switch (result.getStatusCode()) {
            case 0:
                FontInfo[] fonts = result.getFonts();
                if (fonts == null || fonts.length == 0) {
                    resultCode = 1;
                    break;
                }
                int length = fonts.length;
                resultCode = 0;
                // resultCode serves as the loop index until a font reports a non-zero code.
                // Example: codes {0, 2} stop at index 1 and give 2, codes {0, -5} give -3, and all
                // zeros run off the end and reset to 0.
                while (true) {
                    if (resultCode >= length) {
                        resultCode = 0;
                        break;
                    }
                    int n = fonts[resultCode].getResultCode();
                    if (n != 0) {
                        if (n < 0) {
                            resultCode = -3;
                            break;
                        } else {
                            resultCode = n;
                            break;
                        }
                    }
                    resultCode++;
                }
                break;
            case 1:
                // Fetch status 1 maps to -2, and any other non-zero status maps to -3.
                resultCode = -2;
                break;
            default:
                resultCode = -3;
                break;
        }
        if (resultCode != 0) {
            return new FontLoadResult(resultCode);
        }
        // Reached only when every font reported 0; style is passed straight to TypefaceCompat.
        Typeface typeface = TypefaceCompat.createFromFontInfo(context, null, result.getFonts(), style);
        if (typeface != null) {
            // Only successful typefaces are cached, so a failed id is fetched again on the next
            // call.
            cache.put(id, typeface);
            return new FontLoadResult(typeface);
        }
        // A null from createFromFontInfo is also reported as -3.
        return new FontLoadResult(-3);
    }

            public static final class FontLoadResult {
                public final Typeface typeface;
                public final int resultCode;

                @SuppressLint({"WrongConstant"})
                public FontLoadResult(Typeface typeface) {
                    this.typeface = typeface;
                    this.resultCode = 0;
                }

                public FontLoadResult(int resultCode) {
                    this.typeface = null;
                    this.resultCode = resultCode;
                }
            }
}
