package com.welvavex.app.free.testing;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Each test starts the app anew, but Robolectric keeps its classes, and so a library's
 * process-wide state, from one test to the next. After each test this drops the design library's
 * snackbar queue, where a snackbar still showing would hold back every later one.
 */
public class NewProcess implements ShadowProvider {

    @Override
    public void reset(ClassTracker classTracker) {
        try {
            Field queue = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("snackbarManager");
            queue.setAccessible(true);
            queue.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
