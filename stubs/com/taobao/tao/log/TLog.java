// Stand-in for the maker's TLog SDK (not served): writes to the Android log.
package com.taobao.tao.log;

import android.util.Log;

public class TLog {
    public static void logd(String module, String... msgs) { Log.d(module, msgs == null ? "" : String.join(" ", msgs)); }
}
