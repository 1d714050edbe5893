/*
 * Stand-in for the outside library's round interface (implemented by uq and yu): one call runs the
 * round on the state that the round was made with.
 */
package com.google.android.gms.internal;

interface sz {
    void a(byte[] input, byte[] output);
}
