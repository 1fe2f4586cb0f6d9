// Stand-in for the maker's Phenix image SDK (not served): packs a width and height into one int.
package com.taobao.phenix.common;

public class SizeUtil {
    public static int mergeWH(int w, int h) { return (w << 16) | (h & 0xFFFF); }
}
