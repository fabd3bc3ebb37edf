package locale.compat;

import java.util.Locale;

/**
 * The list behind LocaleListCompat: getLocaleList() is the platform LocaleList it wraps (null
 * when none), toLanguageTags() its language tags.
 */
public interface LocaleListInterface {
    Object getLocaleList();

    String toLanguageTags();

    Locale get(int index);

    boolean isEmpty();

    int size();
}
