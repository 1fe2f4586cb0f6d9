/*
 * Lets a callback choose which JSON ParseDataProcessor parses, taken from the full response body,
 * in place of data.
 */
package com.talvario.network.interf;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

public interface IParseContentDelegate {

    @Nullable
    Object getParseContent(JSONObject response);
}
