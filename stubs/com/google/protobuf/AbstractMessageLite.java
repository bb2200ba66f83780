// Stand-in for protobuf's AbstractMessageLite; its schema writes it.
package com.google.protobuf;

public abstract class AbstractMessageLite {
}
