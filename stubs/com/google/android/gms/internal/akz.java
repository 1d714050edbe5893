/*
 * Stand-in for the outside library's wire-format helpers: the shared empty defaults, and the count
 * of consecutive records of one tag, handed on to protobuf-javanano's WireFormatNano.
 */
package com.google.android.gms.internal;

import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class akz {
    public static final long[] b = WireFormatNano.EMPTY_LONG_ARRAY;
    public static final boolean[] d = WireFormatNano.EMPTY_BOOLEAN_ARRAY;
    public static final String[] e = WireFormatNano.EMPTY_STRING_ARRAY;
    public static final byte[] g = WireFormatNano.EMPTY_BYTES;

    private akz() {
    }

    /** How many records in a row, from the current one, carry this tag; the position is kept. */
    public static int a(akn input, int tag) throws IOException {
        return WireFormatNano.getRepeatedFieldArrayLength(input.buffer, tag);
    }
}
