/*
 * Decides whether two expression arguments differ and returns a Boolean, or null when there are
 * not exactly two arguments or an exception is thrown. Two nulls count as equal and a single null
 * as unequal. Values of the same class use equals. Mixed Number types are compared through
 * DXNumberUtil.compareNumber, so an Integer 1 and a Double 1.0 are not judged unequal by class
 * alone. Other mixes fall back to equals.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.DXNumberUtil;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

public class DXDataParserNotEqual extends DXAbsDinamicDataParser {
    public static final Object DEFAULT_VALUE = null;

    @Override
    public Object evalWithArgs(Object[] params, DXRuntimeContext dxRuntimeContext) {
        try {
            if (params == null || params.length != 2) {
                return DEFAULT_VALUE;
            }
            Object param1 = params[0];
            Object param2 = params[1];
            //都为空，则相等，返回false
            if (param1 == null && param2 == null) {
                return false;
            }
            //都不为空，则计较
            if (param1 != null && param2 != null) {
                if (param1.getClass().equals(param2.getClass())) {
                    return !param1.equals(param2);
                }
                // 被比较的对象都是数值类型[int,float,long ...] 就进行数值类型的比较,避免[int 1] 和 [ double 1.0] 直接
                // equals比较不相等的情况
                if (param1 instanceof Number && param2 instanceof Number) {
                    return !DXNumberUtil.compareNumber((Number) param1, (Number) param2);
                }
                return !param1.equals(param2);
            } else {
                return true;
            }
        } catch (Throwable e) {

        }
        return DEFAULT_VALUE;
    }
}
