package app.json.adapters;

import java.io.IOException;

import stream.JsonReader;
import stream.JsonWriter;

public final class LongAdapter extends TypeAdapter {

    @Override
    public Object read(JsonReader in) {
        // token 9 is a JSON null
        if (in.peek() == 9) {
            in.nextNull();
            return null;
        }
        return in.nextLong();
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        Number value = (Number) object;
        if (value == null) {
            out.nullValue();
            return;
        }
        // The value is passed as its toString text, so 42 is written as "42".
        out.value(value.toString());
    }
}
