/*
 * Stand-in for the outside library's protocol-buffer input buffer: reads tags, values, nested
 * messages and limits from a byte array, handed on to protobuf-javanano's CodedInputByteBufferNano.
 */
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;

import java.io.IOException;

public final class akn {
    final CodedInputByteBufferNano buffer;

    akn(CodedInputByteBufferNano buffer) {
        this.buffer = buffer;
    }

    /** The next tag, or 0 at the end of the input. */
    public int a() throws IOException {
        return this.buffer.readTag();
    }

    public void a(akw message) throws IOException {
        this.buffer.readMessage(message);
    }

    public long b() throws IOException {
        return this.buffer.readInt64();
    }

    public int c() throws IOException {
        return this.buffer.readInt32();
    }

    /** Limits reading to the next byteLimit bytes; returns the limit to restore with d(int). */
    public int c(int byteLimit) throws IOException {
        return this.buffer.pushLimit(byteLimit);
    }

    public boolean d() throws IOException {
        return this.buffer.readBool();
    }

    public void d(int oldLimit) {
        this.buffer.popLimit(oldLimit);
    }

    public String e() throws IOException {
        return this.buffer.readString();
    }

    public void e(int position) {
        this.buffer.rewindToPosition(position);
    }

    public byte[] f() throws IOException {
        return this.buffer.readBytes();
    }

    /** A length or other raw varint. */
    public int h() throws IOException {
        return this.buffer.readRawVarint32();
    }

    public int l() {
        return this.buffer.getBytesUntilLimit();
    }

    public int m() {
        return this.buffer.getPosition();
    }
}
