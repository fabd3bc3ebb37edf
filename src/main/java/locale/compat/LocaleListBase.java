/*
 * Immutable locale list that LocaleListCompat uses below API 24. The constructor drops duplicates
 * while keeping first-seen order, copies each locale, and precomputes a comma-separated tag
 * string; the other methods only read these two fields.
 */
package locale.compat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

public final class LocaleListBase implements LocaleListInterface {
    /**
     * Shared zero-length array for every empty list.
     */
    public static final Locale[] EMPTY_LOCALES = new Locale[0];

    public final Locale[] locales;

    /**
     * Built as the language plus "-COUNTRY" when a country is set, without script or variant.
     */
    public final String languageTags;

    static {
        new Locale("en", "XA");
        new Locale("ar", "XB");
        LocaleListCompat.getFallbackLocale();
    }

    public LocaleListBase(Locale... list) {
        if (list.length == 0) {
            locales = EMPTY_LOCALES;
            languageTags = "";
        } else {
            final ArrayList<Locale> unmodifiableList = new ArrayList<>();
            final HashSet<Locale> inList = new HashSet<>();
            final StringBuilder sb = new StringBuilder();
            // How many locales are kept in the end, so that no comma follows the last one.
            final int keptCount = new HashSet<>(Arrays.asList(list)).size();
            for (int i = 0; i < list.length; i++) {
                final Locale locale = list[i];
                if (locale == null) {
                    // A null element throws NullPointerException naming its index, and no instance
                    // is produced.
                    throw new NullPointerException("list[" + i + "] is null");
                } else if (!inList.contains(locale)) {
                    // Stores a clone rather than the caller's object.
                    final Locale newLocale = (Locale) locale.clone();
                    unmodifiableList.add(newLocale);
                    sb.append(newLocale.getLanguage());
                    String country = newLocale.getCountry();
                    if (country != null && !country.isEmpty()) {
                        sb.append('-');
                        sb.append(newLocale.getCountry());
                    }
                    if (unmodifiableList.size() < keptCount) {
                        sb.append(',');
                    }
                    inList.add(newLocale);
                }
            }
            locales = unmodifiableList.toArray(new Locale[0]);
            languageTags = sb.toString();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof LocaleListBase)) {
            return false;
        }
        final Locale[] otherLocales = ((LocaleListBase) other).locales;
        // Order matters: [en, fr] and [fr, en] are not equal.
        if (locales.length != otherLocales.length) {
            return false;
        }
        for (int i = 0; i < locales.length; i++) {
            if (!locales[i].equals(otherLocales[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Same 31-based fold as Arrays.hashCode, so lists equal under equals get equal hashes.
        int result = 1;
        for (Locale locale : locales) {
            result = 31 * result + locale.hashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < locales.length; i++) {
            // Uses Locale.toString, so en-US prints as en_US, e.g. "[en_US,fr]".
            sb.append(locales[i]);
            if (i < locales.length - 1) {
                sb.append(',');
            }
        }
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final Locale get(int index) {
        // Out-of-range indexes return null instead of throwing.
        if (index < 0 || index >= locales.length) {
            return null;
        } else {
            return locales[index];
        }
    }

    @Override
    public final boolean isEmpty() {
        return locales.length == 0;
    }

    @Override
    public final int size() {
        return locales.length;
    }

    @Override
    public final Object getLocaleList() {
        // Always null, as no platform list backs this one.
        return null;
    }

    @Override
    public final String toLanguageTags() {
        return languageTags;
    }
}
