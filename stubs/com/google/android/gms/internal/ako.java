/*
 * Stand-in for the outside library's protocol-buffer output buffer: the sizes of encoded fields,
 * and writes into a byte array, handed on to protobuf-javanano's CodedOutputByteBufferNano.
 */
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.IOException;

public final class ako {
    final CodedOutputByteBufferNano buffer;

    ako(CodedOutputByteBufferNano buffer) {
        this.buffer = buffer;
    }

    public static int a(long value) {
        return CodedOutputByteBufferNano.computeInt64SizeNoTag(value);
    }

    public static int a(String value) {
        return CodedOutputByteBufferNano.computeStringSizeNoTag(value);
    }

    public static int b(int fieldNumber) {
        return CodedOutputByteBufferNano.computeTagSize(fieldNumber);
    }

    public static int b(int fieldNumber, int value) {
        return CodedOutputByteBufferNano.computeInt32Size(fieldNumber, value);
    }

    public static int b(int fieldNumber, String value) {
        return CodedOutputByteBufferNano.computeStringSize(fieldNumber, value);
    }

    public static int b(int fieldNumber, byte[] value) {
        return CodedOutputByteBufferNano.computeBytesSize(fieldNumber, value);
    }

    public static int b(int fieldNumber, akw value) {
        return CodedOutputByteBufferNano.computeMessageSize(fieldNumber, value);
    }

    public static int d(int fieldNumber, long value) {
        return CodedOutputByteBufferNano.computeInt64Size(fieldNumber, value);
    }

    public void a(int fieldNumber, int value) throws IOException {
        this.buffer.writeInt32(fieldNumber, value);
    }

    public void a(int fieldNumber, boolean value) throws IOException {
        this.buffer.writeBool(fieldNumber, value);
    }

    public void a(int fieldNumber, String value) throws IOException {
        this.buffer.writeString(fieldNumber, value);
    }

    public void a(int fieldNumber, byte[] value) throws IOException {
        this.buffer.writeBytes(fieldNumber, value);
    }

    public void a(int fieldNumber, akw value) throws IOException {
        this.buffer.writeMessage(fieldNumber, value);
    }

    public void b(int fieldNumber, long value) throws IOException {
        this.buffer.writeInt64(fieldNumber, value);
    }
}
