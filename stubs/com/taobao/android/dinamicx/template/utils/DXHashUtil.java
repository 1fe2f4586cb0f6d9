// Stand-in for the maker's template renderer (not served): 64-bit FNV-1a hash of a name, the key handlers and parsers are registered under.
package com.taobao.android.dinamicx.template.utils;

public class DXHashUtil {
    public static long hash(String s) {
        long h = 0xcbf29ce484222325L;
        for (int i = 0; i < s.length(); i++) {
            h = (h ^ s.charAt(i)) * 0x100000001b3L;
        }
        return h;
    }
}
