/*
 * Turns the first argument into a string, optionally with a number of decimal places given by a
 * second argument. Strings come back unchanged. A lone argument, or an Integer or Long first
 * argument, uses toString. Other Number types with a non-negative digit count go through
 * String.format. No arguments, more than two arguments, or a non-number first argument give an
 * empty string.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.exception.DXExceptionUtil;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

public class DXDataParserToStr extends DXAbsDinamicDataParser {
    @Override
    public Object evalWithArgs(Object[] params, DXRuntimeContext dxRuntimeContext) {
        try {
            if (params == null || params.length == 0 || params.length > 2) {
                return "";
            }
            if (params[0] instanceof String) {
                return params[0];
            }
            if (params.length == 1 || params[0] instanceof Integer || params[0] instanceof Long) {
                return params[0].toString();
            } else {
                if (params[0] instanceof Number) {
                    double doubleParam = ((Number) params[0]).doubleValue();
                    long intParam = 0;
                    if (params[1] instanceof Number) {
                        intParam = ((Number) params[1]).longValue();
                    } else {
                        try {
                            // A non-Number second argument is parsed as a double and then
                            // truncated, so "2.9" gives 2 decimals. A null or unparseable value
                            // drops into the catch and gives 0 decimals.
                            intParam = Double.valueOf(params[1].toString()).longValue();
                        } catch (Throwable e) {
                            DXExceptionUtil.printStack(e);
                            intParam = 0;
                        }
                    }
                    if (intParam >= 0) {
                        // With 3.14159 and 2 the pattern is "%.2f", giving "3.14"; with 0 decimals
                        // it is "%.0f", giving "3".
                        return String.format("%." + intParam + "f", doubleParam);
                    } else {
                        // A negative digit count skips formatting and returns the number's plain
                        // toString.
                        return params[0].toString();
                    }
                } else {
                    return "";
                }
            }
        } catch (Throwable e) {
        }
        return "";
    }
}
