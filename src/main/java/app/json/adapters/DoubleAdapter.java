package app.json.adapters;

import java.io.IOException;

import stream.JsonParseException;
import stream.JsonReader;
import stream.JsonWriter;

public final class DoubleAdapter extends TypeAdapter {

    @Override
    public Object read(JsonReader in) throws JsonParseException {
        // token 9 is a JSON null
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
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
        // NaN and infinities are rejected before anything is written, since JSON has no literal
        // for them.
        NumberChecks.checkFinite(doubleValue);
        out.value(value);
    }
}
