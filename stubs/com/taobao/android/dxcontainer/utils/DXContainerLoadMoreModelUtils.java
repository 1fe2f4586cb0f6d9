// Stand-in for the maker's feed container (not served): reads a footer cell's text and state.
package com.taobao.android.dxcontainer.utils;

import com.taobao.android.dxcontainer.DXContainerModel;

public class DXContainerLoadMoreModelUtils {
    public static String getText(DXContainerModel model) {
        return model.getFields().getString("text");
    }

    public static int getState(DXContainerModel model) {
        return model.getFields().getIntValue("state");
    }
}
