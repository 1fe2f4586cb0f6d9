/*
 * Lets the expression parser format strings by passing all of its arguments unchanged to
 * GlobalTextUtils.get and returning that result.
 */
package com.talvario.designerdxc.ext.text;

import com.talvario.designerdxc.utils.GlobalTextUtils;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

/**
 * 格式化字符串<br/>
 * 依赖于 {@link GlobalTextUtils}
 */
public class DXDataParserStringformat extends DXAbsDinamicDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        return GlobalTextUtils.get(args);
    }
}
