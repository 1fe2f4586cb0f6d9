/*
 * Exposes a DinamicX expression function that reads its first argument as a long in string form
 * and returns what HSFormatUtils.formatDisplayTime makes of it, or null when there is no argument
 * or parsing fails.
 */
package com.allemex.businessimpl.globalization;

import com.allemex.businessimpl.common.utils.HSFormatUtils;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.parser.DXAbsDinamicDataParser;

public class DXDataParserHsFormatSmartTime extends DXAbsDinamicDataParser {

    @Override
    public Object evalWithArgs(Object[] args, DXRuntimeContext context) {
        if (args != null && args.length != 0) {
            String str = (String)args[0];
            try{
                // parseLong throws on text such as "1.7e12" or "", and the catch below turns that
                // into a null result.
                long input = Long.parseLong(str);
                return HSFormatUtils.formatDisplayTime(input);
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
