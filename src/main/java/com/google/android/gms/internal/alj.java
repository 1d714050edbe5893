/*
 * Holds three optional fields, a string, a long and a boolean, each null until set. The size
 * count, the parser and the writer all skip a field while it is null, so unset fields never reach
 * the output.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class alj extends akq<alj> {
    public String a = null;
    public Long b = null;
    public Boolean c = null;

    public alj() {
        this.R = null;
        this.S = -1;
    }

    @Override
    protected final int a() {
        int serializedSize = super.a();
        if (this.a != null) {
            serializedSize += ako.b(1, this.a);
        }
        if (this.b != null) {
            serializedSize += ako.d(2, this.b.longValue());
        }
        // A boolean always takes one payload byte after its field-3 tag, so only the tag size is
        // looked up.
        return this.c != null ? (serializedSize + (ako.b(3) + 1)) : serializedSize;
    }

    @Override
    public final akw a(akn input) throws IOException {
        while (true) {
            // Tags are wire-format keys, field number times 8 plus wire type: 10 is field 1
            // length-delimited (1*8+2), 16 and 24 are fields 2 and 3 as varints, and 0 ends the
            // loop.
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.a = input.e();
                    break;
                case 16:
                    this.b = Long.valueOf(input.b());
                    break;
                case 24:
                    this.c = Boolean.valueOf(input.d());
                    break;
                default:
                    // Unknown tags go to the superclass, and if it declines, parsing stops and
                    // returns what was read so far.
                    if (!super.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void a(ako output) throws IOException {
        if (this.a != null) {
            output.a(1, this.a);
        }
        if (this.b != null) {
            output.b(2, this.b.longValue());
        }
        if (this.c != null) {
            output.a(3, this.c.booleanValue());
        }
        super.a(output);
    }
}
