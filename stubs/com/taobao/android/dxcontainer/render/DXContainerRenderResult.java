// Stand-in for the maker's feed container (not served): result of rendering one cell.
package com.taobao.android.dxcontainer.render;

public class DXContainerRenderResult {
}
