// Stand-in for firebase-encoders-json's JsonValueObjectEncoderContext (R8 name) over android.util.JsonWriter b:
// f = add a value, h = close (flush).
package hb;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

public class e_2 {
    public final JsonWriter b;
    private final Map<Class<?>, d_2.ObjectEncoder> objectEncoders;
    private final Map<Class<?>, d_2.ValueEncoder> valueEncoders;
    private final d_2.ObjectEncoder fallback;
    private final boolean ignoreNulls;

    public e_2(Writer writer, Map<Class<?>, d_2.ObjectEncoder> objectEncoders, Map<Class<?>, d_2.ValueEncoder> valueEncoders,
               d_2.ObjectEncoder fallback, boolean ignoreNulls) {
        b = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
        this.ignoreNulls = ignoreNulls;
    }

    /**
     * A Map or an array falls to the object encoders or the fallback in this stub, unlike the
     * Firebase JSON encoder context, which writes a Map as a JSON object and an array as a JSON
     * array.
     */
    public e_2 f(Object value) throws IOException {
        if (value == null) {
            b.nullValue();
        } else if (value instanceof Number) {
            b.value((Number) value);
        } else if (value instanceof Boolean) {
            b.value((Boolean) value);
        } else if (value instanceof CharSequence) {
            b.value(value.toString());
        } else if (value instanceof Collection) {
            b.beginArray();
            for (Object item : (Collection<?>) value) {
                f(item);
            }
            b.endArray();
        } else if (valueEncoders.containsKey(value.getClass())) {
            b.value(valueEncoders.get(value.getClass()).encode(value));
        } else {
            d_2.ObjectEncoder encoder = objectEncoders.getOrDefault(value.getClass(), fallback);
            if (encoder == null) {
                throw new IOException("Couldn't find encoder for type " + value.getClass().getName());
            }
            b.beginObject();
            encoder.encode(value, this);
            b.endObject();
        }
        return this;
    }

    public e_2 add(String name, Object value) throws IOException {
        if (value == null && ignoreNulls) {
            return this;
        }
        b.name(name);
        return f(value);
    }

    public void h() throws IOException {
        b.flush();
    }
}
