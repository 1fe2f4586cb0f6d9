// Stand-in for the maker's template renderer (not served): base of template expression functions.
package com.taobao.android.dinamicx.expression.parser;

public abstract class DXAbsDinamicDataParser implements IDXDataParser {
}
