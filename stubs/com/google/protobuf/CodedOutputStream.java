// Stand-in for protobuf's CodedOutputStream (own, protobuf-java cannot be on the class path): wire format onto an OutputStream.
// Names as R8 left them: g0 int32, p0 uint64, n0 uint32, c0 fixed32, e0 fixed64, Y bool, a0 bytes, m0 tag, i0 message.
package com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CodedOutputStream {
    // The field writer wrapping this stream; schemas write nested messages through it.
    public Object t;
    private OutputStream out;

    private CodedOutputStream(OutputStream out) {
        this.out = out;
    }

    public static CodedOutputStream newInstance(OutputStream out) {
        return new CodedOutputStream(out);
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void m0(int fieldNumber, int wireType) throws IOException {
        varint((fieldNumber << 3) | wireType);
    }

    // Negative int32 values are sign-extended to ten bytes, as the format requires.
    public void g0(int fieldNumber, int value) throws IOException {
        m0(fieldNumber, 0);
        varint(value);
    }

    public void n0(int fieldNumber, int value) throws IOException {
        m0(fieldNumber, 0);
        varint(value & 0xFFFFFFFFL);
    }

    public void p0(int fieldNumber, long value) throws IOException {
        m0(fieldNumber, 0);
        varint(value);
    }

    public void c0(int fieldNumber, int value) throws IOException {
        m0(fieldNumber, 5);
        fixed(value, 4);
    }

    public void e0(int fieldNumber, long value) throws IOException {
        m0(fieldNumber, 1);
        fixed(value, 8);
    }

    public void Y(int fieldNumber, boolean value) throws IOException {
        m0(fieldNumber, 0);
        out.write(value ? 1 : 0);
    }

    public void a0(int fieldNumber, i_2 value) throws IOException {
        m0(fieldNumber, 2);
        varint(value.size());
        out.write(value.toByteArray());
    }

    // The body's length comes first, so the message is written into a buffer through the writer t, then copied.
    public void i0(int fieldNumber, b_2 message, l1_2 schema) throws IOException {
        OutputStream target = out;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        out = body;
        try {
            schema.c(message, t);
        } finally {
            out = target;
        }
        m0(fieldNumber, 2);
        varint(body.size());
        body.writeTo(out);
    }

    private void varint(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            out.write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    private void fixed(long value, int bytes) throws IOException {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }
}
