/*
 * Tells whether two lists hold the same elements, duplicates counted, in any order.
 */
package com.evrinex.valrinor.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Compares lists by their elements, in any order. */
public class CompareUtils {
    public static <T extends Comparable<? super T>> boolean compare(List<T> a, List<T> b) {
        // Two nulls match; one null never does.
        if (a == null || b == null) {
            return a == b;
        }
        List<T> x = new ArrayList<>(a), y = new ArrayList<>(b);
        Collections.sort(x);
        Collections.sort(y);
        return x.equals(y);
    }
}
