/*
 * Reads a JSON number, or null, as a Float and writes any Number after checking that its float
 * value is finite.
 */
package app.json.adapters;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class FloatAdapter extends TypeAdapter {

    @Override
    public Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Narrowing to float can lose precision: a value beyond float range, such as 1e40, becomes
        // infinity.
        return (float) in.nextDouble();
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        Number value = (Number) object;
        if (value == null) {
            out.nullValue();
            return;
        }
        float floatValue = value.floatValue();
        // The check uses the float value, so a Double of 1e40 fails here even though it is finite
        // as a double. The original Number is what gets written.
        NumberChecks.checkFinite(floatValue);
        out.value(value);
    }
}
