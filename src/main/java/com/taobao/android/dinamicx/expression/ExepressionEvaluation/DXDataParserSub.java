package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;
import com.taobao.android.dinamicx.expression.utils.DXNumArithmeticUtils;

/**
 * Hands every argument to the shared arithmetic helper with operation code 2; the helper decides
 * the result.
 */
public class DXDataParserSub extends DXAbsDinamicDataParser {

    @Override
    public Object evalWithArgs(Object[] params, DXRuntimeContext dxRuntimeContext) {
        return DXNumArithmeticUtils.evalWithArgs(params, 2);
    }
}
