// Stand-in for the maker's WindVane hybrid SDK (not served): dp to px.
package android.taobao.windvane.util;

import android.content.res.Resources;

public class DPUtil {
    public static int dip2px(float dp) { return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f); }
    public static float px2dip(float px) { return px / Resources.getSystem().getDisplayMetrics().density; }
}
