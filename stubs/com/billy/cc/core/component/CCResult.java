// Stand-in for the billy CC component bus (not served): the result of a component call.
package com.billy.cc.core.component;

import java.util.HashMap;
import java.util.Map;

public class CCResult {
    public static final int CODE_SUCCESS = 0, CODE_ERROR_COMPONENT_NAME_EMPTY = -2, CODE_ERROR_NULL_RESULT = -3, CODE_ERROR_EXCEPTION_RESULT = -4,
            CODE_ERROR_NO_COMPONENT_FOUND = -5, CODE_ERROR_TIMEOUT = -9, CODE_ERROR_CALLBACK_NOT_INVOKED = -10,
            CODE_ERROR_UNSUPPORTED_ACTION_NAME = -12;
    static final String KEY_NO_KEY = "<no key>";

    private final int code;
    private final String errorMessage;
    private final Map<String, Object> data = new HashMap<>();

    CCResult(int code, String errorMessage) {
        this.code = code;
        this.errorMessage = errorMessage;
    }

    public static CCResult success() {
        return new CCResult(CODE_SUCCESS, null);
    }

    public static CCResult success(String key, Object value) {
        CCResult r = success();
        r.data.put(key, value);
        return r;
    }

    public static CCResult successWithNoKey(Object value) {
        return success(KEY_NO_KEY, value);
    }

    /**
     * Package-private here and used only for the bus's own codes, while CC also offers callers
     * public error factories for business errors.
     */
    static CCResult error(int code, String message) {
        return new CCResult(code, message);
    }

    public static CCResult errorUnsupportedActionName() {
        return new CCResult(CODE_ERROR_UNSUPPORTED_ACTION_NAME, "unsupported action name");
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @SuppressWarnings("unchecked")
    public <T> T getDataItem(String key) {
        return (T) data.get(key);
    }

    public <T> T getDataItemWithNoKey() {
        return getDataItem(KEY_NO_KEY);
    }

    @Override
    public String toString() {
        return "CCResult{code=" + code + ", errorMessage=" + errorMessage + ", data=" + data + "}";
    }
}
