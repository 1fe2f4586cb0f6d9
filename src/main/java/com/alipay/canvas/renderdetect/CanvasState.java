/*
 * Parses a GCanvas 2D context's state string into a key-to-value map, which toJsonString
 * serializes with fastjson. Entries are separated by ';' and split at ':' into key and value.
 * Transform and lineDash values become float arrays, and all other values stay strings. Any
 * exception is logged and yields an empty state.
 */
package com.alipay.canvas.renderdetect;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.mobile.canvas.log.CLog;
import com.taobao.gcanvas.view.GCanvas2DContext;

import java.util.HashMap;
import java.util.Map;

public class CanvasState {
    public Map<String, Object> kvs;

    public CanvasState() {
        kvs = new HashMap<>();
    }

    public static CanvasState getCurrentState(GCanvas2DContext gCanvasContext) {
        try {
            CanvasState canvasState = new CanvasState();
            String canvasStateString = gCanvasContext.getCanvasStateString();
            if (TextUtils.isEmpty(canvasStateString)) {
                return canvasState;
            }
            String[] kvs = canvasStateString.split(";");
            for (int i = 0; i < kvs.length; i++) {
                String kvStr = kvs[i];
                // An entry with no ':' or nothing after it yields fewer than two parts and is
                // skipped; "fillStyle:#f00" gives key "fillStyle" and value "#f00".
                String[] pair = kvStr.split(":");
                if (pair.length < 2) {
                    continue;
                }

                String key = pair[0];
                if (TextUtils.equals(key, "transform")) {
                    float[] transform = toFloatArray(pair[1]);
                    canvasState.kvs.put(key, transform);
                    continue;
                }

                if (TextUtils.equals(key, "lineDash")) {
                    float[] lineDash = toFloatArray(pair[1]);
                    canvasState.kvs.put(key, lineDash);
                    continue;
                }

                // A repeated key overwrites the earlier value.
                canvasState.kvs.put(key, pair[1]);
            }

            return canvasState;
        } catch (Exception e) {
            CLog.w("GCanvas", e);
            return new CanvasState();
        }
    }

    public static float[] toFloatArray(String str) {
        String[] arrStr = str.split(",");
        float[] floatStr = new float[arrStr.length];
        for (int j = 0; j < floatStr.length; j++) {
            // A part that is not a number makes Float.valueOf throw, so getCurrentState drops the
            // whole state; "1,0,0,1,5,5" gives six floats.
            floatStr[j] = Float.valueOf(arrStr[j]);
        }
        return floatStr;
    }

    public String toJsonString() {
        return JSON.toJSONString(kvs);
    }
}
