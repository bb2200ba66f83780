// Stand-in for gson's JsonIOException under its R8 name (the real one is final); the served gson jar does the rest.
package com.google.gson;

public class r_2 extends JsonParseException {
    public r_2(String message) {
        super(message);
    }
}
