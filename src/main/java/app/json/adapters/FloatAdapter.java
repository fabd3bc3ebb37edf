package app.json.adapters;

import java.io.IOException;

import stream.JsonParseException;
import stream.JsonReader;
import stream.JsonWriter;

public final class FloatAdapter extends TypeAdapter {

    @Override
    public Object read(JsonReader in) throws JsonParseException {
        // token 9 is a JSON null
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        // The value narrows to float. Doubles beyond float range become infinity, and 0.1 comes
        // back as 0.1f.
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
        // The float value is checked, so a double such as 1e39 that overflows float is rejected
        // even though it is finite as a double.
        NumberChecks.checkFinite(floatValue);
        out.value(value);
    }
}
