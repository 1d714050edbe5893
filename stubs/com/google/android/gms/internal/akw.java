/*
 * Stand-in for the protocol-buffer message base of the outside library: a message that sizes,
 * writes and reads itself. It is a protobuf-javanano MessageNano, so nested messages and whole
 * byte arrays go through the served wire format; S is the size last computed (-1 until then).
 */
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public abstract class akw extends MessageNano {
    protected volatile int S = -1;

    /** The size of the message's fields on the wire. */
    protected int a() {
        return 0;
    }

    /** Writes the message's fields. */
    public void a(ako output) throws IOException {
    }

    /** Reads fields into this message until the input ends, and returns it. */
    public abstract akw a(akn input) throws IOException;

    @Override
    public int getCachedSize() {
        if (this.S < 0) {
            getSerializedSize();
        }
        return this.S;
    }

    @Override
    public int getSerializedSize() {
        this.S = a();
        return this.S;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        a(new ako(output));
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        return a(new akn(input));
    }
}
