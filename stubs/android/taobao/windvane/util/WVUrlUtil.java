// Stand-in for the maker's WindVane hybrid SDK (not served): url helpers.
package android.taobao.windvane.util;

import java.util.regex.Pattern;

public class WVUrlUtil {
    private static final Pattern COMMON = Pattern.compile("^(https?:)?//[^\\s/?#]+\\.[^\\s]*$|^[\\w-]+(\\.[\\w-]+)+(/\\S*)?$", Pattern.CASE_INSENSITIVE);

    public static boolean isCommonUrl(String s) { return s != null && COMMON.matcher(s.trim()).matches(); }
}
