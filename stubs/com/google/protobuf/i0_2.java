// Stand-in for protobuf's Internal (R8 name): a = UTF_8.
package com.google.protobuf;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class i0_2 {
    public static final Charset a = StandardCharsets.UTF_8;
}
