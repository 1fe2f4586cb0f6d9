/*
 * Read-only response view: return code, data JSON, full body JSON and API success flag.
 */
package com.talvario.network.interf;

import com.alibaba.fastjson.JSONObject;

public interface IMtopResponse {

    String getRetCode();

    JSONObject getData();

    JSONObject getResponse();

    boolean isApiSuccess();
}
