/*
 * Creates empty HashMaps whose key and value types are inferred from the assignment.
 */
package com.welvavex.app.free.util;

import java.util.HashMap;

public class MapFactory {

    public static <K, V> HashMap<K, V> newHashMap() {
        return new HashMap<>();
    }

}
