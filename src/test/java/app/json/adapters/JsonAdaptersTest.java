/*
 * Tests Gson type adapters. Longs are written as JSON strings and read from strings or bare
 * numbers, and atomic wrappers reuse the long adapter. Doubles and floats refuse non-finite
 * values. A date adapter writes US-style text but reads the default locale's format or ISO 8601,
 * producing the class it was built for.
 */
package app.json.adapters;

import static org.junit.Assert.*;

import com.google.gson.TypeAdapter;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonAdaptersTest {

    @Test
    public void numbersAndAtomicsRoundTrip() throws Exception {
        LongAdapter longs = new LongAdapter();
        // Longs go out quoted and are read back from quoted text.
        assertEquals("\"42\"", longs.toJson(42L));
        assertEquals(42L, longs.fromJson("\"42\""));
        AtomicLongArrayAdapter array = new AtomicLongArrayAdapter(longs);
        assertEquals("[\"1\",\"2\"]", array.toJson(new AtomicLongArray(new long[]{1, 2})));
        // Reading also accepts unquoted numbers. AtomicLongArray.toString prints the elements
        // comma-separated.
        assertEquals("[1, 2]", array.fromJson("[1,2]").toString());
        assertEquals(7L, ((AtomicLong) new AtomicLongAdapter(longs).fromJson("7")).get());
        assertEquals(2.5, new DoubleAdapter().fromJson("2.5"));
        assertEquals(0.1f, new FloatAdapter().fromJson("0.1"));
    }

    @Test
    public void nullsPassAndNonFiniteNumbersAreRefused() throws Exception {
        // Each adapter maps JSON null to Java null and back.
        for (TypeAdapter adapter : new TypeAdapter[]{new LongAdapter(),
                new DoubleAdapter(), new FloatAdapter(), new DefaultDateAdapter(Date.class, 2, 2)}) {
            assertNull(adapter.fromJson("null"));
            assertEquals("null", adapter.toJson(null));
        }
        assertThrows(IllegalArgumentException.class, () -> new DoubleAdapter().toJson(Double.NaN));
        // Finite as a double, infinite as a float.
        assertThrows(IllegalArgumentException.class, () -> new FloatAdapter().toJson(1e39));
        // 1e38 lies within float range, whose maximum is about 3.4e38, so it is written. 1e39 is
        // not.
        assertEquals("1.0E38", new FloatAdapter().toJson(1e38));
    }

    @Test
    public void datesWriteInUsFormatAndReadAnyFormatThenIso() throws Exception {
        // The default locale is set to CHINA to show that writing ignores it. The finally block
        // restores it so later tests keep theirs.
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.CHINA);
        try {
            DefaultDateAdapter dates = new DefaultDateAdapter(Date.class, DateFormat.MEDIUM, DateFormat.MEDIUM);
            // 1577934245000 ms is 2020-01-02T03:04:05Z, the same instant as the ISO string below:
            // 1577836800 s for 2020-01-01, plus 86400, plus 10800, plus 245.
            Date date = new Date(1577934245000L);
            String json = dates.toJson(date);
            assertTrue(json, json.startsWith("\"Jan "));
            assertEquals(date, dates.fromJson(json));
            String chinese = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM).format(date);
            // Text in the default locale's medium date-time format is accepted as well.
            assertEquals(date, dates.fromJson("\"" + chinese + "\""));
            assertEquals(date, dates.fromJson("\"2020-01-02T03:04:05Z\""));
            // The class given to the constructor decides the result type, here Timestamp and then
            // java.sql.Date.
            Object stamp = new DefaultDateAdapter(Timestamp.class, 2, 2).fromJson("\"2020-01-02T03:04:05Z\"");
            assertEquals(new Timestamp(1577934245000L), stamp);
            assertEquals(java.sql.Date.class, new DefaultDateAdapter(java.sql.Date.class, 2, 2).fromJson("\"2020-01-02\"").getClass());
            // Unreadable text raises DateFormatException, and its message contains that text.
            DateFormatException e = assertThrows(DateFormatException.class, () -> dates.fromJson("\"soon\""));
            assertTrue(e.getMessage().contains("soon"));
        } finally {
            Locale.setDefault(saved);
        }
        // java.sql.Time is refused as early as construction.
        assertThrows(IllegalArgumentException.class, () -> new DefaultDateAdapter(java.sql.Time.class, 2, 2));
    }
}
