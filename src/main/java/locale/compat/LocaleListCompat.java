/*
 * Wraps a locale list behind one interface, choosing the platform-backed LocaleListApi24 on API 24
 * and above and LocaleListBase below. Factories build lists from locales or a comma-separated tag
 * string; the instance methods delegate to the chosen implementation, and nested helpers wrap
 * platform LocaleList calls and compare locales.
 */
package locale.compat;

import android.os.Build;
import android.os.LocaleList;

import androidx.core.text.ICUCompat;

import java.util.Locale;

public final class LocaleListCompat {
    /**
     * Built through of() with no locales when the class loads; forLanguageTags returns this shared
     * instance for null or empty input.
     */
    public static final LocaleListCompat EMPTY = LocaleListCompat.of();
    public final LocaleListInterface impl;

    public LocaleListCompat(LocaleListInterface platformImpl) {
        impl = platformImpl;
    }

    public static Locale getFallbackLocale() {
        // Splitting "en-Latn" on "-" gives two parts, so the two-argument branch runs with "en"
        // and "Latn".
        String[] codes = "en-Latn".split("-", -1);
        if (codes.length > 2) {
            return new Locale(codes[0], codes[1], codes[2]);
        } else if (codes.length > 1) {
            return new Locale(codes[0], codes[1]);
        } else if (codes.length == 1) {
            return new Locale(codes[0]);
        } else {
            throw new IllegalArgumentException("Can not parse language tag: [" + "en-Latn" + "]");
        }
    }

    public static LocaleListCompat of(Locale... localeList) {
        if (Build.VERSION.SDK_INT >= 24) {
            return new LocaleListCompat(new LocaleListApi24(Api24Impl.newLocaleList(localeList)));
        } else {
            return new LocaleListCompat(new LocaleListBase(localeList));
        }
    }

    public static LocaleListCompat forLanguageTags(String list) {
        if (list == null || list.isEmpty()) {
            return EMPTY;
        } else {
            // Limit -1 keeps empty entries, so "en-US,fr," yields three tags, the last one empty.
            String[] tags = list.split(",", -1);
            Locale[] localeList = new Locale[tags.length];
            for (int i = 0; i < localeList.length; i++) {
                localeList[i] = PseudoLocaleHelper.forLanguageTag(tags[i]);
            }
            return of(localeList);
        }
    }

    public final Locale get(int index) {
        return impl.get(index);
    }

    public final boolean isEmpty() {
        return impl.isEmpty();
    }

    @Override
    public final boolean equals(Object obj) {
        // Delegates to the implementations' equals, which for LocaleListBase compares elements in
        // order.
        return obj instanceof LocaleListCompat && impl.equals(((LocaleListCompat) obj).impl);
    }

    public final int size() {
        return impl.size();
    }

    public final String toLanguageTags() {
        return impl.toLanguageTags();
    }

    @Override
    public final int hashCode() {
        return impl.hashCode();
    }

    @Override
    public final String toString() {
        return impl.toString();
    }

    public static final class Api24Impl {
        public static LocaleList newLocaleList(Locale... list) {
            return new LocaleList(list);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    public static final class PseudoLocaleHelper {
        /**
         * Two locales, en-XA and ar-XB, count as pseudo-locales.
         */
        public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

        public static boolean isPseudoLocale(Locale locale) {
            for (Locale pseudoLocale : PSEUDO_LOCALES) {
                if (pseudoLocale.equals(locale)) {
                    return true;
                }
            }
            return false;
        }


        public static boolean isSameLocale(Locale locale1, Locale locale2) {
            if (locale1.equals(locale2)) {
                return true;
            }
            // Different languages never match, whatever their scripts or countries.
            if (!locale1.getLanguage().equals(locale2.getLanguage())) {
                return false;
            }
            // A pseudo-locale matches only a locale equal to it, which the first check already
            // handled.
            if (isPseudoLocale(locale1) || isPseudoLocale(locale2)) {
                return false;
            }
            String script1 = ICUCompat.maximizeAndGetScript(locale1);
            // When locale1 has no country it matches any locale2 of the same language; otherwise
            // the countries must be equal.
            if (script1.isEmpty()) {  // No script: compare countries
                String country1 = locale1.getCountry();
                return country1.isEmpty() || country1.equals(locale2.getCountry());
            }
            // Both locales are maximized before their scripts are compared, so a locale without an
            // explicit script can still match one that names it.
            return script1.equals(ICUCompat.maximizeAndGetScript(locale2));
        }

        public static Locale forLanguageTag(String tag) {
            return Locale.forLanguageTag(tag);
        }
    }
}
