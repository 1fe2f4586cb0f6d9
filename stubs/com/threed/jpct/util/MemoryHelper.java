// Stand-in for the jPCT renderer (not served): memory compaction.
package com.threed.jpct.util;

public class MemoryHelper {
    public static void compact() { System.gc(); }
}
