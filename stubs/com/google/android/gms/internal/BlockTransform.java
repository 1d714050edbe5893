/*
 * Stand-in for the outside library's round interface (implemented by BitsliceRound2): one call runs
 * the round on the state that the round was made with.
 */
package com.google.android.gms.internal;

interface BlockTransform {
    void transform(byte[] input, byte[] output);
}
