// Stand-in for protobuf's AbstractMessageLite (R8 name); its schema writes it.
package com.google.protobuf;

public abstract class b_2 {
}
