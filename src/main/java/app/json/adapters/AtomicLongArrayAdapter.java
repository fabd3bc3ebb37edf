/*
 * Reads and writes an AtomicLongArray as a JSON array of numbers, using the delegate adapter for
 * each element in both directions.
 */
package app.json.adapters;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLongArray;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public final class AtomicLongArrayAdapter extends TypeAdapter {
    public final TypeAdapter delegate;

    public AtomicLongArrayAdapter(TypeAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object read(JsonReader in) throws IOException {
        // The length is unknown until the array ends, so values are collected in a list first and
        // then copied into an AtomicLongArray of exactly that size. For example, [4, 7] gives a
        // 2-element array holding 4 and 7, and [] gives a 0-length array.
        ArrayList<Long> longs = new ArrayList<Long>();
        in.beginArray();
        while (in.hasNext()) {
            long value = ((Number) delegate.read(in)).longValue();
            longs.add(value);
        }
        in.endArray();
        int size = longs.size();
        AtomicLongArray array = new AtomicLongArray(size);
        for (int i = 0; i < size; ++i) {
            array.set(i, longs.get(i).longValue());
        }
        return array;
    }

    @Override
    public void write(JsonWriter out, Object object) throws IOException {
        AtomicLongArray value = (AtomicLongArray) object;
        out.beginArray();
        for (int i = 0, length = value.length(); i < length; ++i) {
            // Each element's current value is boxed as a Long before it goes to the delegate.
            delegate.write(out, value.get(i));
        }
        out.endArray();
    }
}
