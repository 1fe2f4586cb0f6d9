/*
 * Exposes a DinamicX expression function that reads its first argument as a whole number in string
 * form and returns what HSFormatUtils.formatAmount makes of it, or null when there is no argument
 * or parsing fails.
 */
package com.allemex.businessimpl.globalization;

import com.allemex.businessimpl.common.utils.HSFormatUtils;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

public class DXDataParserHsFormatNumber extends DXAbsDinamicDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if (args != null && args.length != 0) {
            String str = (String)args[0];
            try{
                // parseLong throws on text such as "12.5" or "", and the catch below turns that
                // into a null result.
                long input = Long.parseLong(str);
                return HSFormatUtils.formatAmount(input);
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
