/*
 * Collects per-module error text keyed by error code; repeated reports under one code are joined
 * into a single string.
 */
package com.taobao.android.dinamic.view;

import java.util.HashMap;

public class DinamicError {
    public HashMap<String, String> errorMap;
    public String module;

    public DinamicError(String module) {
        this.errorMap = new HashMap();
        this.module = module;
    }

    public boolean isEmpty() {
        return this.errorMap.isEmpty();
    }

    public void addErrorCodeWithInfo(String code, String info) {
        // The first entry gets the module prefix and later ones are appended, so module m with
        // infos a then b gives "m:a;b;".
        if (!this.errorMap.containsKey(code)) {
            this.errorMap.put(code, this.module + ":" + info + ";");
        } else {
            this.errorMap.put(code, this.errorMap.get(code) + info + ";");
        }
    }

    public String getAllErrorDescription() {
        return this.errorMap.toString();
    }

    public HashMap<String, String> getErrorMap() {
        return this.errorMap;
    }
}
