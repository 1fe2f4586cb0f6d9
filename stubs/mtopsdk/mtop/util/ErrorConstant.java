// Stand-in for the maker's mtop SDK (not served): ret codes and their classes.
package mtopsdk.mtop.util;

public class ErrorConstant {
    public static final String ERRCODE_SUCCESS = "SUCCESS";
    public static final String ERRCODE_NO_NETWORK = "ANDROID_SYS_NO_NETWORK";
    public static final String ERRCODE_NETWORK_ERROR = "ANDROID_SYS_NETWORK_ERROR";
    public static final String ERRMSG_NETWORK_ERROR = "network error";
    public static final String ERRCODE_JSONDATA_PARSE_ERROR = "ANDROID_SYS_JSONDATA_PARSE_ERROR";
    public static final String ERRMSG_JSONDATA_PARSE_ERROR = "data JSON parse error";
    public static final String ERRCODE_SERVICE_INNER_FAULT = "FAIL_SYS_SERVICE_INNER_FAULT";

    public static boolean isSuccess(String code) {
        return ERRCODE_SUCCESS.equals(code);
    }

    public static boolean isNoNetwork(String code) {
        return ERRCODE_NO_NETWORK.equals(code);
    }

    public static boolean isNetworkError(String code) {
        return code != null && (code.equals(ERRCODE_NO_NETWORK) || code.equals(ERRCODE_NETWORK_ERROR)
                || code.startsWith("ANDROID_SYS_NETWORK") || code.equals("ANDROID_SYS_NETWORK_TIMEOUT"));
    }

    public static boolean isExpiredRequest(String code) {
        return "FAIL_SYS_REQUEST_EXPIRED".equals(code);
    }

    public static boolean isSessionInvalid(String code) {
        return "FAIL_SYS_SESSION_EXPIRED".equals(code) || "ERR_SID_INVALID".equals(code);
    }

    public static boolean isSystemError(String code) {
        return code != null && (code.startsWith("FAIL_SYS_") || code.startsWith("ANDROID_SYS_"));
    }
}
