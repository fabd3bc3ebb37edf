/*
 * Checks LocaleListCompat parsing and equality, how LocaleListBase handles repeats, scripts and
 * nulls, and which locales isSameLocale treats as the same.
 */
package locale.compat;

import static locale.compat.LocaleListCompat.PseudoLocaleHelper.isSameLocale;
import static org.junit.Assert.*;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleListCompatTest {

    @Test
    public void parsesTagsInOrderAndCompares() {
        LocaleListCompat list = LocaleListCompat.forLanguageTags("en-US,fr");
        assertEquals(2, list.size());
        assertEquals(Locale.US, list.get(0));
        assertEquals("en-US,fr", list.toLanguageTags());
        assertEquals(LocaleListCompat.of(Locale.US, Locale.FRENCH), list);
        assertEquals(LocaleListCompat.of(Locale.US, Locale.FRENCH).hashCode(), list.hashCode());
        // Equality depends on order.
        assertNotEquals(LocaleListCompat.of(Locale.FRENCH, Locale.US), list);
        // An empty tag string gives the shared EMPTY instance, and null gives an empty list.
        assertSame(LocaleListCompat.EMPTY, LocaleListCompat.forLanguageTags(""));
        assertTrue(LocaleListCompat.forLanguageTags(null).isEmpty());
    }

    @Test
    public void baseListDropsRepeatsAndKeepsLanguageCountryTags() {
        LocaleListBase list = new LocaleListBase(Locale.forLanguageTag("zh-Hans-CN"), Locale.forLanguageTag("zh-Hans-CN"), Locale.FRENCH);
        assertEquals(2, list.size());
        // The repeat is dropped, and tags keep only language and country, so zh-Hans-CN is written
        // as zh-CN.
        assertEquals("zh-CN,fr", list.toLanguageTags());
        // An index past the end gives null rather than throwing.
        assertNull(list.get(2));
        assertEquals(new LocaleListBase(Locale.forLanguageTag("zh-Hans-CN"), Locale.FRENCH), list);
        NullPointerException e = assertThrows(NullPointerException.class, () -> new LocaleListBase(Locale.US, null));
        // The message names the index of the null element.
        assertEquals("list[1] is null", e.getMessage());
    }

    @Test
    public void sameLocaleNeedsLanguageAndScript() {
        // Country is ignored, but language and script must match, so Simplified and Traditional
        // Chinese differ.
        assertTrue(isSameLocale(Locale.US, Locale.UK));
        assertTrue(isSameLocale(Locale.SIMPLIFIED_CHINESE, new Locale("zh", "SG")));
        assertFalse(isSameLocale(Locale.SIMPLIFIED_CHINESE, Locale.TRADITIONAL_CHINESE));
        assertFalse(isSameLocale(Locale.US, Locale.FRANCE));
        // The en-XA pseudo-locale does not count as English.
        assertFalse(isSameLocale(new Locale("en", "XA"), Locale.US));
    }
}
