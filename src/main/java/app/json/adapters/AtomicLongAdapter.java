/*
 * Wraps a numeric TypeAdapter so an AtomicLong goes to and from JSON as a plain number. read takes
 * the delegate's Number and wraps its long value, and write unwraps the current value and passes
 * it to the delegate.
 */
package app.json.adapters;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class AtomicLongAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public AtomicLongAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        Number value = (Number) delegate.read(in);
        // If the delegate returns null for a JSON null, this call throws NullPointerException.
        return new AtomicLong(value.longValue());
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        AtomicLong value = (AtomicLong) object;
        delegate.write(out, Long.valueOf(value.get()));
    }
}
