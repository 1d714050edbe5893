/*
 * Stand-in for the outside library's base of messages that keep the fields they don't know: R
 * holds each unknown field's tag and raw value as read (null while there are none), and they are
 * counted and written back after the known fields.
 */
package com.google.android.gms.internal;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public abstract class akq<M extends akq<M>> extends akw {
    protected UnknownFields R;

    @Override
    protected int a() {
        return this.R == null ? 0 : this.R.records.size();
    }

    @Override
    public void a(ako output) throws IOException {
        if (this.R != null) {
            output.buffer.writeRawBytes(this.R.records.toByteArray());
        }
    }

    /**
     * Keeps the field whose tag was just read. Returns false, keeping nothing, for a tag that ends
     * a group.
     */
    protected final boolean a(akn input, int tag) throws IOException {
        CodedInputByteBufferNano buffer = input.buffer;
        int start = buffer.getPosition();
        if (!buffer.skipField(tag)) {
            return false;
        }
        if (this.R == null) {
            this.R = new UnknownFields();
        }
        byte[] tagBytes = new byte[CodedOutputByteBufferNano.computeRawVarint32Size(tag)];
        CodedOutputByteBufferNano.newInstance(tagBytes).writeRawVarint32(tag);
        this.R.records.write(tagBytes);
        this.R.records.write(buffer.getData(start, buffer.getPosition() - start));
        return true;
    }

    /** The unknown fields of a message, as their encoded records in the order read. */
    public static final class UnknownFields {
        private final ByteArrayOutputStream records = new ByteArrayOutputStream();

        /** Whether no field is held. */
        public boolean b() {
            return this.records.size() == 0;
        }

        @Override
        public boolean equals(Object obj) {
            return obj instanceof UnknownFields
                    && Arrays.equals(this.records.toByteArray(), ((UnknownFields) obj).records.toByteArray());
        }

        @Override
        public int hashCode() {
            return Arrays.hashCode(this.records.toByteArray());
        }
    }
}
