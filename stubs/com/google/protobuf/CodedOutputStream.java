// Stand-in for protobuf's CodedOutputStream (own, protobuf-java cannot be on the class path): wire format onto an OutputStream.
package com.google.protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CodedOutputStream {
    // The field writer wrapping this stream; schemas write nested messages through it.
    public Object wrapper;
    private OutputStream out;

    private CodedOutputStream(OutputStream out) {
        this.out = out;
    }

    /**
     * Every write goes straight to out in this stub, unlike protobuf's stream from newInstance,
     * which holds bytes in its own buffer until flush() or a full buffer.
     */
    public static CodedOutputStream newInstance(OutputStream out) {
        return new CodedOutputStream(out);
    }

    public void flush() throws IOException {
        out.flush();
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        varint((fieldNumber << 3) | wireType);
    }

    // Negative int32 values are sign-extended to ten bytes, as the format requires.
    public void writeInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        varint(value);
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 0);
        varint(value & 0xFFFFFFFFL);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 0);
        varint(value);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        writeTag(fieldNumber, 5);
        fixed(value, 4);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        writeTag(fieldNumber, 1);
        fixed(value, 8);
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        writeTag(fieldNumber, 0);
        out.write(value ? 1 : 0);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        writeTag(fieldNumber, 2);
        varint(value.size());
        out.write(value.toByteArray());
    }

    // The body's length comes first, so the message is written into a buffer through the wrapper, then copied.
    public void writeMessage(int fieldNumber, AbstractMessageLite message, Schema schema) throws IOException {
        OutputStream target = out;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        out = body;
        try {
            schema.writeTo(message, wrapper);
        } finally {
            out = target;
        }
        writeTag(fieldNumber, 2);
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
