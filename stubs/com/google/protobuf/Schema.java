// Stand-in for protobuf's Schema: writeTo writes the message's fields through the writer.
package com.google.protobuf;

import java.io.IOException;

/**
 * Only writeTo is declared here, unlike protobuf's generic Schema, which also parses, sizes,
 * compares and builds messages.
 */
public interface Schema {
    void writeTo(Object message, Object writer) throws IOException;
}
