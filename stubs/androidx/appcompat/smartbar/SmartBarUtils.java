// Stand-in for the maker's appcompat SmartBar helper (not served): tells whether the device has a Meizu SmartBar.
package androidx.appcompat.smartbar;

import android.os.Build;

public class SmartBarUtils {
    /** True only on devices whose Build offers hasSmartBar() and answers true. */
    public static boolean isSupportSmartBar() {
        try {
            return (Boolean) Build.class.getMethod("hasSmartBar").invoke(null);
        } catch (Exception e) {
            return false;
        }
    }
}
