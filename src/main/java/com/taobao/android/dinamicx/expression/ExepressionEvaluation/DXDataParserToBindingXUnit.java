/*
 * Takes exactly one argument and returns a pixel value from DXScreenTool using the engine's
 * application context; any other argument count, an unsupported argument type or a parsing failure
 * returns Integer 0 instead.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.DinamicXEngine;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;
import com.taobao.android.dinamicx.widget.utils.DXScreenTool;

/**
 * Converts a number or a string to pixels.
 * <p>
 * Plain numbers and values with the "ap" suffix go through ap2px,
 * values with the "np" suffix go through dip2px.
 */
public class DXDataParserToBindingXUnit extends DXAbsDinamicDataParser {


    @Override
    public Object evalWithArgs(Object[] params, DXRuntimeContext dxRuntimeContext) {
        try {
            if (params == null || params.length != 1) {
                return 0;
            }
            Object obj = params[0];
            if (obj instanceof Number) {
                return DXScreenTool.ap2px(DinamicXEngine.getApplicationContext(),((Number) obj).floatValue());
            } else if (obj instanceof String) {
                String str = (String) obj;
                if (str.endsWith("ap")) {
                    // Drops the two-character suffix before parsing, so "12.5ap" becomes 12.5. A
                    // bare "ap" leaves an empty string, which Float.parseFloat rejects, and the
                    // catch then turns that into 0.
                    String numberStr = str.substring(0, str.length() - 2);
                  return DXScreenTool.ap2px(DinamicXEngine.getApplicationContext(), Float.parseFloat(numberStr));
                } else if (str.endsWith("np")) {
                    String numberStr = str.substring(0, str.length() - 2);
                    return DXScreenTool.dip2px(DinamicXEngine.getApplicationContext(), Float.parseFloat(numberStr));
                } else {
                    // A string without either suffix is parsed whole, so "8" becomes 8.0 and is
                    // converted as ap, while text such as "8px" throws and returns 0.
                    Float number = Float.valueOf(str);
                    return DXScreenTool.ap2px(DinamicXEngine.getApplicationContext(), number);
                }
            } else {
                return 0;
            }
        }catch (Throwable e){
        }

        return 0;
    }
}
