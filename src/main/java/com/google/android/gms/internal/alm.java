/*
 * Holds two strings, a repeated field of all messages and one optional nested alk, each left out
 * while empty or null. Parsing merges into existing state: new all entries append, and a second
 * field-4 record feeds into the same alk instance instead of replacing it. b() lazily creates one
 * shared empty array that all uses as the default for its f field. equals and hashCode cover every
 * field plus the inherited R.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class alm extends akq<alm> {
    /**
     * This shared zero-length array is published by double-checked locking on aku.b, the same lock
     * all.b() uses.
     */
    private static volatile alm[] a;
    private String b = "";
    private String c = "";
    private all[] d = all.b();
    /**
     * Null means absent: a() and the writer skip it, and the parser creates it on first use.
     */
    private alk e = null;

    public alm() {
        this.R = null;
        this.S = -1;
    }

    public static alm[] b() {
        if (a == null) {
            synchronized (aku.b) {
                if (a == null) {
                    a = new alm[0];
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
        if (this.c != null && !this.c.equals("")) {
            serializedSize += ako.b(2, this.c);
        }
        if (this.d != null && this.d.length > 0) {
            for (int i = 0; i < this.d.length; i++) {
                all entry = this.d[i];
                if (entry != null) {
                    serializedSize += ako.b(3, entry);
                }
            }
        }
        // The nested alk is counted under the field-4 tag even when all its own fields are
        // defaults, since only null omits it.
        return this.e != null ? serializedSize + ako.b(4, this.e) : serializedSize;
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
                case 18:
                    this.c = input.e();
                    break;
                case 26:
                    // akz.a(input, 26) gives how many entries to add after those already held, and
                    // each entry but the last is followed by input.a() to read the next tag. For
                    // example, 1 held and 2 new give 3 slots filled from index 1.
                    int repeatedCount = akz.a(input, 26);
                    int length = this.d == null ? 0 : this.d.length;
                    all[] newEntries = new all[(repeatedCount + length)];
                    if (length != 0) {
                        System.arraycopy(this.d, 0, newEntries, 0, length);
                    }
                    while (length < newEntries.length - 1) {
                        newEntries[length] = new all();
                        input.a(newEntries[length]);
                        input.a();
                        length++;
                    }
                    newEntries[length] = new all();
                    input.a(newEntries[length]);
                    this.d = newEntries;
                    break;
                case 34:
                    // Reusing the existing alk means a repeated field-4 record merges into it
                    // through alk's own parser.
                    if (this.e == null) {
                        this.e = new alk();
                    }
                    input.a(this.e);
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
        if (this.b != null && !this.b.equals("")) {
            output.a(1, this.b);
        }
        if (this.c != null && !this.c.equals("")) {
            output.a(2, this.c);
        }
        if (this.d != null && this.d.length > 0) {
            for (int i = 0; i < this.d.length; i++) {
                all entry = this.d[i];
                if (entry != null) {
                    output.a(3, entry);
                }
            }
        }
        // Written after the repeated entries, keeping field-number order, and before the
        // superclass appends its part.
        if (this.e != null) {
            output.a(4, this.e);
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            if (obj instanceof alm) {
                alm other = (alm) obj;
                if (this.b == null) {
                    if (other.b != null) {
                        return false;
                    }
                } else if (!this.b.equals(other.b)) {
                    return false;
                }
                if (this.c == null) {
                    if (other.c != null) {
                        return false;
                    }
                } else if (!this.c.equals(other.c)) {
                    return false;
                }
                // If d differs, the result is false without looking at e. Otherwise e is compared
                // through alk.equals, which also checks that alk's own R.
                if (!aku.a(this.d, other.d)) {
                    z = false;
                } else {
                    if (this.e == null) {
                        if (other.e != null) {
                            return false;
                        }
                    } else if (!this.e.equals(other.e)) {
                        return false;
                    }
                    if (this.R == null || this.R.b()) {
                        if (other.R != null && !other.R.b()) {
                            z = false;
                        }
                    } else {
                        z = this.R.equals(other.R);
                    }
                }
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int hashCode = ((((getClass().getName().hashCode() + 527) * 31) + (this.b == null ? 0 : this.b.hashCode())) * 31) + (this.c == null ? 0 : this.c.hashCode());
        hashCode = (hashCode * 31) + aku.a(this.d);
        // e contributes 0 when null and its alk.hashCode otherwise, matching how equals treats it.
        hashCode = ((this.e == null ? 0 : this.e.hashCode()) + (hashCode * 31)) * 31;
        return hashCode + (this.R == null || this.R.b() ? 0 : this.R.hashCode());
    }
}
