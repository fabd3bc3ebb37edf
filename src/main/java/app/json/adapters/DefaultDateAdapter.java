/*
 * Converts between JSON strings and java.util.Date, java.sql.Date or Timestamp. The constructor
 * fixes the target type and builds an ordered list of one to three formats from the given styles.
 * read parses with those formats and converts the Date it gets to the target type. Every use of
 * the shared formats list is synchronized on that list, because a DateFormat keeps mutable state
 * while parsing or formatting.
 */
package app.json.adapters;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.PreJava9DateFormatProvider;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Parsing tries each format in list order, then ISO8601Utils. Writing always uses the first format,
 * the US one.
 */
public final class DefaultDateAdapter extends TypeAdapter {

    public final Class<? extends Date> dateType;
    public final ArrayList formats = new ArrayList<>();

    public DefaultDateAdapter(final Class<? extends Date> dateType, int style, int timeStyle) {
        // An unsupported type fails here, before any format is built.
        checkDateType(dateType);
        this.dateType = dateType;
        formats.add(DateFormat.getDateTimeInstance(style, timeStyle, Locale.US));
        // The default-locale format is added only when the default locale is not US, so a US
        // device gets no duplicate entry. A German default on Java 8 gives two formats.
        if (!Locale.getDefault().equals(Locale.US)) {
            formats.add(DateFormat.getDateTimeInstance(style, timeStyle));
        }
        // On Java 9 and later, a US format from PreJava9DateFormatProvider is added last. A German
        // default on Java 9 therefore gives three formats.
        if (JavaVersion.getMajorJavaVersion() >= 9) {
            formats.add(PreJava9DateFormatProvider.getUSDateTimeFormat(style, timeStyle));
        }
    }

    /**
     * Accepts only these three exact classes, so a subclass of Date is rejected. It returns its
     * argument so it can be used inline.
     */
    public static Class<? extends Date> checkDateType(Class<? extends Date> dateType) {
        if (dateType != Date.class &&
                dateType != java.sql.Date.class &&
                dateType != Timestamp.class) {
            throw new IllegalArgumentException("Date type must be one of " + Date.class + ", " + Timestamp.class + ", or " + java.sql.Date.class + " but was " + dateType);
        }
        return dateType;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // A JSON null is consumed and returned as null whatever the target type.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        final String s = in.nextString();
        Date date = null;
        synchronized (formats) {
            for (final DateFormat dateFormat : (ArrayList<DateFormat>) formats) {
                try {
                    // The first format that parses wins, and a ParseException moves on to the next
                    // one.
                    date = dateFormat.parse(s);
                    break;
                } catch (final ParseException ignored) {
                }
            }
            if (date == null) {
                try {
                    // ISO8601Utils is tried only after every format has failed. Its failure is
                    // rethrown with the input string attached.
                    date = ISO8601Utils.parse(s, new ParsePosition(0));
                } catch (final ParseException e) {
                    throw new DateFormatException(s, e);
                }
            }
        }
        // Conversion goes through epoch milliseconds. For example, a parsed Date of 0 ms becomes
        // new Timestamp(0) when dateType is Timestamp.
        if (dateType == Date.class) {
            return date;
        } else if (dateType == Timestamp.class) {
            return new Timestamp(date.getTime());
        } else if (dateType == java.sql.Date.class) {
            return new java.sql.Date(date.getTime());
        }
        // Reached only if dateType were none of the three, which the constructor's check excludes.
        throw new AssertionError();
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        Date date = (Date) value;
        // A null Date is written as a JSON null. Formatting takes the same lock as read because
        // both use the same DateFormat objects.
        if (date == null) {
            out.nullValue();
        } else {
            synchronized (formats) {
                final String temp = ((DateFormat) formats.get(0)).format(date);
                out.value(temp);
            }
        }
    }

    @Override
    public String toString() {
        // Describes the adapter by the first format's pattern when that format is a
        // SimpleDateFormat, and otherwise by its class name.
        final DateFormat value = (DateFormat) formats.get(0);
        if (value instanceof SimpleDateFormat) {
            final SimpleDateFormat simpleDateFormat = (SimpleDateFormat) value;
            return "DefaultDateTypeAdapter(" + simpleDateFormat.toPattern() + ')';
        } else {
            return "DefaultDateTypeAdapter(" + value.getClass().getSimpleName() + ')';
        }
    }
}
