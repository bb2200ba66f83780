// Stand-in for firebase-encoders-json's JSON data encoder (R8 name): a = object encoders, b = value encoders,
// c = fallback object encoder, d = skip null fields.
package hb;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class d_2 {
    // Writes an object's fields through ctx.add(name, value).
    public interface ObjectEncoder {
        void encode(Object value, e_2 ctx) throws IOException;
    }

    // Turns a value into one JSON string.
    public interface ValueEncoder {
        String encode(Object value);
    }

    public Map<Class<?>, ObjectEncoder> a = new HashMap<>();
    public Map<Class<?>, ValueEncoder> b = new HashMap<>();
    public ObjectEncoder c;
    public boolean d;
}
