package locale.compat;

import java.util.Locale;

/**
 * The list behind LocaleListCompat: a() is the platform LocaleList it wraps (null when none),
 * b() its language tags.
 */
public interface g_2 {
    Object a();

    String b();

    Locale get(int index);

    boolean isEmpty();

    int size();
}
