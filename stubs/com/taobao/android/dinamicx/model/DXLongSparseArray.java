// Stand-in for the maker's template renderer (not served): a long-keyed sparse array.
package com.taobao.android.dinamicx.model;

import android.util.LongSparseArray;

public class DXLongSparseArray<E> extends LongSparseArray<E> {
}
