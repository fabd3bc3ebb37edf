/*
 * Reads a JSON number, or null, as a Long and writes any Number as a JSON string.
 */
package app.json.adapters;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class LongAdapter extends TypeAdapter {

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // nextLong throws on a fractional value such as 1.5.
        return in.nextLong();
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        Number value = (Number) object;
        if (value == null) {
            out.nullValue();
            return;
        }
        // Writing toString() produces a quoted string, so 42 is written as "42" rather than as a
        // number.
        out.value(value.toString());
    }
}
