// Stand-in for the maker's mtop SDK (not served): SDK log switch.
package mtopsdk.common.util;

public class TBSdkLog {
    private static volatile Object logAdapter;

    public static void setLogAdapter(Object adapter) {
        logAdapter = adapter;
    }
}
