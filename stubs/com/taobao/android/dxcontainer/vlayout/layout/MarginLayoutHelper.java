// Stand-in for the maker's feed container (not served): margins and padding of a list section.
package com.taobao.android.dxcontainer.vlayout.layout;

public class MarginLayoutHelper {
    public int marginTop, paddingTop;

    public int getMarginTop() { return marginTop; }
    public int getPaddingTop() { return paddingTop; }
}
