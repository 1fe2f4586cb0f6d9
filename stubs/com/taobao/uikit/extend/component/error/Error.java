// Stand-in for the maker's uikit SDK (not served): an error shown by TBErrorView.
package com.taobao.uikit.extend.component.error;

public class Error {
    public String errorCode, errorMsg, url;

    public static class Factory {
        public static Error newError(String code, String msg) {
            Error e = new Error();
            e.errorCode = code;
            e.errorMsg = msg;
            return e;
        }
    }
}
