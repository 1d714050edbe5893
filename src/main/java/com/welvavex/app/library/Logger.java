/*
 * Both log overloads have empty bodies, so calls through them produce no output.
 */
package com.welvavex.app.library;

public class Logger {

    public static void log(String tag, String msg) {
    }

    public static void log(String tag, String msg, Throwable tr) {
    }

}
