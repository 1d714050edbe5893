/*
 * Stand-in for the outside library's message helpers: array equality and hashes that treat a null
 * array or element as empty, and the lock for lazily made defaults, handed on to protobuf-javanano's
 * InternalNano.
 */
package com.google.android.gms.internal;

import com.google.protobuf.nano.InternalNano;

public final class aku {
    public static final Object b = InternalNano.LAZY_INIT_LOCK;

    private aku() {
    }

    public static boolean a(boolean[] first, boolean[] second) {
        return InternalNano.equals(first, second);
    }

    public static boolean a(long[] first, long[] second) {
        return InternalNano.equals(first, second);
    }

    public static boolean a(Object[] first, Object[] second) {
        return InternalNano.equals(first, second);
    }

    public static int a(boolean[] values) {
        return InternalNano.hashCode(values);
    }

    public static int a(long[] values) {
        return InternalNano.hashCode(values);
    }

    public static int a(Object[] values) {
        return InternalNano.hashCode(values);
    }
}
