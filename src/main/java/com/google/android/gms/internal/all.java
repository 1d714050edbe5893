/*
 * Holds a string, repeated booleans, repeated longs, repeated strings, repeated alm messages and a
 * byte array, each omitted from output while empty or default. The parser accepts booleans and
 * longs both one value per tag and packed into one length-delimited record, in each case appending
 * to whatever the arrays already hold. The writer emits them one per tag. b() hands out one shared
 * zero-length array that alk and alm use as the default for their all-typed fields, and equals and
 * hashCode cover every field plus the inherited R.
 */
package com.google.android.gms.internal;

import java.io.IOException;
import java.util.Arrays;

public final class all extends akq<all> {
    /**
     * The field is volatile and is rechecked inside the lock in b(), so concurrent first calls
     * publish a single empty array.
     */
    private static volatile all[] a;
    private String b = "";
    private boolean[] c = akz.d;
    private long[] d = akz.b;
    private String[] e = akz.e;
    private alm[] f = alm.b();
    private byte[] g = akz.g;

    public all() {
        this.R = null;
        this.S = -1;
    }

    public static all[] b() {
        if (a == null) {
            synchronized (aku.b) {
                if (a == null) {
                    a = new all[0];
                }
            }
        }
        return a;
    }

    @Override
    protected final int a() {
        int serializedSize = super.a();
        if (this.b != null && !this.b.equals("")) {
            serializedSize += ako.b(1, this.b);
        }
        if (this.c != null && this.c.length > 0) {
            // Each flag costs one payload byte plus one byte for the field-2 tag (16 fits in one
            // varint byte), so n flags add 2n.
            serializedSize += (this.c.length * 1) + (this.c.length * 1);
        }
        if (this.d != null && this.d.length > 0) {
            int dataSize = 0;
            for (long value : this.d) {
                dataSize += ako.a(value);
            }
            // Each long adds ako.a's size for its value plus one byte per value for the one-byte
            // field-3 tag.
            serializedSize = (dataSize + serializedSize) + (this.d.length * 1);
        }
        if (this.e != null && this.e.length > 0) {
            int dataSize = 0;
            int nonNullCount = 0;
            for (String str : this.e) {
                if (str != null) {
                    nonNullCount++;
                    dataSize += ako.a(str);
                }
            }
            // Null strings are left out of both the size and the tag count, matching the writer,
            // which also skips them.
            serializedSize = (dataSize + serializedSize) + (nonNullCount * 1);
        }
        if (this.f != null && this.f.length > 0) {
            for (alm group : this.f) {
                if (group != null) {
                    serializedSize += ako.b(5, group);
                }
            }
        }
        // g is counted and written only when its contents differ from akz.g, compared by value
        // with Arrays.equals, not by reference.
        return !Arrays.equals(this.g, akz.g) ? serializedSize + ako.b(6, this.g) : serializedSize;
    }

    @Override
    public final akw a(akn input) throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    this.b = input.e();
                    break;
                case 16:
                    // Unpacked booleans: akz.a gives how many to append after the existing ones.
                    // Each value but the last is followed by input.a() to read the next tag, and
                    // the final value leaves tag reading to the outer loop.
                    int repeatedCount = akz.a(input, 16);
                    int length = this.c == null ? 0 : this.c.length;
                    boolean[] newFlags = new boolean[(repeatedCount + length)];
                    if (length != 0) {
                        System.arraycopy(this.c, 0, newFlags, 0, length);
                    }
                    while (length < newFlags.length - 1) {
                        newFlags[length] = input.d();
                        input.a();
                        length++;
                    }
                    newFlags[length] = input.d();
                    this.c = newFlags;
                    break;
                case 18:
                    // packed booleans: count the values first, then rewind and read them
                    int oldLimit = input.c(input.h());
                    int startPosition = input.m();
                    // The tag variable is reused as the count of packed values. Reassigning it is
                    // harmless because the switch branch is already chosen.
                    tag = 0;
                    while (input.l() > 0) {
                        input.d();
                        tag++;
                    }
                    input.e(startPosition);
                    length = this.c == null ? 0 : this.c.length;
                    // For example, 2 flags already held and 3 counted give a 5-slot array, and the
                    // second loop fills indexes 2 to 4.
                    boolean[] packedFlags = new boolean[(tag + length)];
                    if (length != 0) {
                        System.arraycopy(this.c, 0, packedFlags, 0, length);
                    }
                    while (length < packedFlags.length) {
                        packedFlags[length] = input.d();
                        length++;
                    }
                    this.c = packedFlags;
                    // This runs last, so the value saved from input.c at the start is handed back
                    // only after every packed value has been read.
                    input.d(oldLimit);
                    break;
                case 24:
                    int repeatedCount2 = akz.a(input, 24);
                    int length2 = this.d == null ? 0 : this.d.length;
                    long[] newValues = new long[(repeatedCount2 + length2)];
                    if (length2 != 0) {
                        System.arraycopy(this.d, 0, newValues, 0, length2);
                    }
                    while (length2 < newValues.length - 1) {
                        newValues[length2] = input.b();
                        input.a();
                        length2++;
                    }
                    newValues[length2] = input.b();
                    this.d = newValues;
                    break;
                case 26:
                    // packed longs: count the values first, then rewind and read them
                    int oldLimit2 = input.c(input.h());
                    int startPosition2 = input.m();
                    tag = 0;
                    while (input.l() > 0) {
                        input.b();
                        tag++;
                    }
                    input.e(startPosition2);
                    length2 = this.d == null ? 0 : this.d.length;
                    long[] packedValues = new long[(tag + length2)];
                    if (length2 != 0) {
                        System.arraycopy(this.d, 0, packedValues, 0, length2);
                    }
                    while (length2 < packedValues.length) {
                        packedValues[length2] = input.b();
                        length2++;
                    }
                    this.d = packedValues;
                    input.d(oldLimit2);
                    break;
                case 34:
                    // Strings append after any already held, and the last one is read without a
                    // following tag read.
                    int repeatedCount3 = akz.a(input, 34);
                    length = this.e == null ? 0 : this.e.length;
                    String[] newStrings = new String[(repeatedCount3 + length)];
                    if (length != 0) {
                        System.arraycopy(this.e, 0, newStrings, 0, length);
                    }
                    while (length < newStrings.length - 1) {
                        newStrings[length] = input.e();
                        input.a();
                        length++;
                    }
                    newStrings[length] = input.e();
                    this.e = newStrings;
                    break;
                case 42:
                    // A new alm is created for every slot before input.a fills it, so groups read
                    // here never share an instance.
                    int repeatedCount4 = akz.a(input, 42);
                    length = this.f == null ? 0 : this.f.length;
                    alm[] newGroups = new alm[(repeatedCount4 + length)];
                    if (length != 0) {
                        System.arraycopy(this.f, 0, newGroups, 0, length);
                    }
                    while (length < newGroups.length - 1) {
                        newGroups[length] = new alm();
                        input.a(newGroups[length]);
                        input.a();
                        length++;
                    }
                    newGroups[length] = new alm();
                    input.a(newGroups[length]);
                    this.f = newGroups;
                    break;
                case 50:
                    // A later field-6 record replaces the byte array rather than appending to it.
                    this.g = input.f();
                    break;
                default:
                    if (!super.a(input, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void a(ako output) throws IOException {
        int i = 0;
        if (this.b != null && !this.b.equals("")) {
            output.a(1, this.b);
        }
        // Booleans and longs are written one per tag even if they arrived packed, which is why a()
        // counts one tag byte per value.
        if (this.c != null && this.c.length > 0) {
            for (boolean flag : this.c) {
                output.a(2, flag);
            }
        }
        if (this.d != null && this.d.length > 0) {
            for (long value : this.d) {
                output.b(3, value);
            }
        }
        if (this.e != null && this.e.length > 0) {
            for (String str : this.e) {
                if (str != null) {
                    output.a(4, str);
                }
            }
        }
        if (this.f != null && this.f.length > 0) {
            while (i < this.f.length) {
                alm group = this.f[i];
                if (group != null) {
                    output.a(5, group);
                }
                i++;
            }
        }
        if (!Arrays.equals(this.g, akz.g)) {
            output.a(6, this.g);
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj) {
        all other;
        boolean z = true;
        if (obj != this) {
            if (obj instanceof all) {
                other = (all) obj;
                if (this.b == null) {
                    if (other.b != null) {
                        return false;
                    }
                } else if (!this.b.equals(other.b)) {
                    return false;
                }
                // Arrays are compared through aku.a, and g by content, so two instances holding
                // equal but distinct arrays are equal.
                if (!aku.a(this.c, other.c)) {
                    z = false;
                } else if (!aku.a(this.d, other.d)) {
                    z = false;
                } else if (!aku.a(this.e, other.e)) {
                    z = false;
                } else if (!aku.a(this.f, other.f)) {
                    z = false;
                } else if (!Arrays.equals(this.g, other.g)) {
                    z = false;
                } else if (this.R == null || this.R.b()) {
                    if (other.R != null && !other.R.b()) {
                        z = false;
                    }
                } else {
                    z = this.R.equals(other.R);
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Fields hash in the same order equals compares them, and R adds its hash only when equals
        // would compare it.
        return ((this.R == null || this.R.b()) ? 0 : this.R.hashCode()) + ((((((((((((((getClass().getName().hashCode() + 527) * 31) + (this.b == null ? 0 : this.b.hashCode())) * 31) + aku.a(this.c)) * 31) + aku.a(this.d)) * 31) + aku.a(this.e)) * 31) + aku.a(this.f)) * 31) + Arrays.hashCode(this.g)) * 31);
    }
}
