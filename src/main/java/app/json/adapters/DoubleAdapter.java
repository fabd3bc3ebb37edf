/*
 * Reads a JSON number, or null, as a Double and writes any Number after checking that its double
 * value is finite.
 */
package app.json.adapters;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class DoubleAdapter extends TypeAdapter {

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // nextDouble also accepts a quoted numeric string such as "2.5".
        return in.nextDouble();
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        Number value = (Number) object;
        if (value == null) {
            out.nullValue();
            return;
        }
        double doubleValue = value.doubleValue();
        // The check runs on the double value, but the original Number is written, so an Integer 5
        // goes out as 5.
        NumberChecks.checkFinite(doubleValue);
        out.value(value);
    }
}
