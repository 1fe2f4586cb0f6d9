/*
 * Expression function that passes its parameters, with operator code 5, to
 * DXNumArithmeticUtils.evalWithArgs; the runtime context is ignored, so only the parameters decide
 * the result.
 */
package com.taobao.android.dinamicx.expression.ExepressionEvaluation;

import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;
import com.taobao.android.dinamicx.expression.utils.DXNumArithmeticUtils;

public class DXDataParserMod extends DXAbsDinamicDataParser {
    @Override
    public Object evalWithArgs(Object[] params, DXRuntimeContext dxRuntimeContext) {
        return DXNumArithmeticUtils.evalWithArgs(params, 5);
    }
}
