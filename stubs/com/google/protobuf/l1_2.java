// Stand-in for protobuf's Schema (R8 name): c writes the message's fields through the writer.
package com.google.protobuf;

import java.io.IOException;

public interface l1_2 {
    void c(Object message, Object writer) throws IOException;
}
