/*
 * Holds a public sub flag and sub index, the index defaulting to -1 until set.
 */
package com.taobao.android.dxcontainer;

public class DXContainerRecyclerViewOption {
    public boolean isSub;
    public int subIndex = -1;

    public void setSub(boolean sub) {
        isSub = sub;
    }

    public void setSubIndex(int subIndex) {
        this.subIndex = subIndex;
    }
}
