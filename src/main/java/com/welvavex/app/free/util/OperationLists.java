/*
 * Creates empty ArrayLists whose element type is inferred from the assignment.
 */
package com.welvavex.app.free.util;

import java.util.ArrayList;

public class OperationLists {

    public static <E> ArrayList<E> newArrayList() {
        return new ArrayList<>();
    }

}
