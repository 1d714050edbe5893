/*
 * Holds a boolean, an int, a string and a repeated field of all messages. Each field is left out
 * while it holds its default: false, 0, an empty or null string, or an empty or null array. a()
 * sums the encoded size, the akn overload parses tags into fields, and the ako overload writes
 * them in field order before the superclass writes its part. equals and hashCode cover the four
 * fields plus the inherited R.
 */
package com.google.android.gms.internal;

import java.io.IOException;

public final class alk extends akq<alk> {
    public boolean a = false;
    public int b = 0;
    public String c = "";
    /**
     * Starts as the shared empty array from all.b(), so a fresh instance holds no entries without
     * a new allocation.
     */
    private all[] d = all.b();

    public alk() {
        this.R = null;
        this.S = -1;
    }

    @Override
    protected final int a() {
        int serializedSize = super.a();
        if (this.a) {
            serializedSize += ako.b(1) + 1;
        }
        if (this.b != 0) {
            serializedSize += ako.b(2, this.b);
        }
        if (this.c != null && !this.c.equals("")) {
            serializedSize += ako.b(3, this.c);
        }
        if (this.d != null && this.d.length > 0) {
            for (int i = 0; i < this.d.length; i++) {
                all entry = this.d[i];
                if (entry != null) {
                    // Null slots are skipped here and in the writer alike, so the counted size
                    // matches the bytes written.
                    serializedSize += ako.b(4, entry);
                }
            }
        }
        return serializedSize;
    }

    @Override
    public final akw a(akn input) throws IOException {
        while (true) {
            int tag = input.a();
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.a = input.d();
                    break;
                case 16:
                    this.b = input.c();
                    break;
                case 26:
                    this.c = input.e();
                    break;
                case 34:
                    // akz.a(input, 34) gives how many new entries to add, and existing entries
                    // stay in front, so separate runs of field 4 accumulate. For example, 2 held
                    // and 3 new give a 5-slot array filled from index 2.
                    int repeatedCount = akz.a(input, 34);
                    int length = this.d == null ? 0 : this.d.length;
                    all[] newEntries = new all[(repeatedCount + length)];
                    if (length != 0) {
                        System.arraycopy(this.d, 0, newEntries, 0, length);
                    }
                    // Every entry but the last is followed by input.a(), which reads the tag
                    // before the next entry. The last entry reads no tag, leaving the outer loop
                    // to read whatever follows.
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
        if (this.a) {
            output.a(1, this.a);
        }
        if (this.b != 0) {
            output.a(2, this.b);
        }
        if (this.c != null && !this.c.equals("")) {
            output.a(3, this.c);
        }
        if (this.d != null && this.d.length > 0) {
            for (int i = 0; i < this.d.length; i++) {
                all entry = this.d[i];
                if (entry != null) {
                    output.a(4, entry);
                }
            }
        }
        super.a(output);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj != this) {
            if (!(obj instanceof alk)) {
                z = false;
            } else {
                alk other = (alk) obj;
                if (this.a != other.a) {
                    z = false;
                } else if (this.b != other.b) {
                    z = false;
                } else {
                    if (this.c == null) {
                        if (other.c != null) {
                            return false;
                        }
                    } else if (!this.c.equals(other.c)) {
                        return false;
                    }
                    if (!aku.a(this.d, other.d)) {
                        z = false;
                    } else if (this.R == null || this.R.b()) {
                        if (other.R != null && !other.R.b()) {
                            z = false;
                        }
                    } else {
                        z = this.R.equals(other.R);
                    }
                }
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // This is a 31-multiplier hash over the class name and then each field in order. 1231 and
        // 1237 are the values Boolean.hashCode gives for true and false.
        int hashCode = (((((((this.a ? 1231 : 1237) + ((getClass().getName().hashCode() + 527) * 31)) * 31) + this.b) * 31) + (this.c == null ? 0 : this.c.hashCode())) * 31) + aku.a(this.d);
        // R adds to the hash only under the same condition that makes equals compare it, so equal
        // objects keep equal hashes.
        if (this.R != null && !this.R.b()) {
            i = this.R.hashCode();
        }
        return (hashCode * 31) + i;
    }
}
