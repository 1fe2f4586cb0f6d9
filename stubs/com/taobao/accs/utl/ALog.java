// Stand-in for the maker's ACCS push SDK (not served): writes to the Android log.
package com.taobao.accs.utl;

import android.util.Log;

public class ALog {
    public static void e(String tag, String msg, Object... kv) { Log.e(tag, kv.length == 0 ? msg : msg + " " + java.util.Arrays.toString(kv)); }
    public static void d(String tag, String msg, Object... kv) { Log.d(tag, kv.length == 0 ? msg : msg + " " + java.util.Arrays.toString(kv)); }
}
