package locale.compat;

import android.os.LocaleList;

import java.util.Locale;

import locale.compat.g_2;

/**
 * Implementation of {@link g_2} that can simply delegate to the platform LocaleList
 */
public final class LocaleListApi24 implements g_2 {
    public final LocaleList localeList;

    /**
     * The argument must be an android.os.LocaleList, or the cast fails here.
     */
    public LocaleListApi24(Object locales) {
        localeList = (LocaleList) locales;
    }

    @Override
    public final Object a() {
        return localeList;
    }

    @Override
    public final String b() {
        return localeList.toLanguageTags();
    }

    @Override
    public final boolean equals(Object other) {
        // Compares against the other impl's a(). LocaleListBase returns null there, so the two
        // kinds never compare equal.
        return localeList.equals(((g_2) other).a());
    }

    @Override
    public final Locale get(int index) {
        return localeList.get(index);
    }

    @Override
    public final int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return localeList.isEmpty();
    }

    @Override
    public final int size() {
        return localeList.size();
    }

    @Override
    public final String toString() {
        return localeList.toString();
    }
}
