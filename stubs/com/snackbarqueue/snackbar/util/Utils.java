/*
 * Stand-in for the snackbar-queue library's Utils (not served by any registry): the app calls
 * only init() before each SnackbarManager is made, and the queueing itself is the app's own
 * com.d.snackbar code, so init has nothing to set up here.
 */
package com.snackbarqueue.snackbar.util;

public final class Utils {

    private Utils() {
    }

    public static void init() {
    }
}
