package locale.compat;

import android.os.LocaleList;

import java.util.Locale;

/**
 * Implementation of {@link LocaleListInterface} that can simply delegate to the platform LocaleList
 */
public final class LocaleListApi24 implements LocaleListInterface {
    public final LocaleList localeList;

    /**
     * The argument must be an android.os.LocaleList, or the cast fails here.
     */
    public LocaleListApi24(Object locales) {
        localeList = (LocaleList) locales;
    }

    @Override
    public final Object getLocaleList() {
        return localeList;
    }

    @Override
    public final String toLanguageTags() {
        return localeList.toLanguageTags();
    }

    @Override
    public final boolean equals(Object other) {
        // Compares against the other impl's getLocaleList(). LocaleListBase returns null there, so the two
        // kinds never compare equal.
        return localeList.equals(((LocaleListInterface) other).getLocaleList());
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
