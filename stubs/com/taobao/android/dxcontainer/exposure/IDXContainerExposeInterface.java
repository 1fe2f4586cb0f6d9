// Stand-in for the maker's feed container (not served): told once when a card is first seen.
package com.taobao.android.dxcontainer.exposure;

import android.view.View;

import com.taobao.android.dxcontainer.DXContainerModel;

public interface IDXContainerExposeInterface {
    void doExpose(View view, DXContainerModel model);

    boolean needExposeLogic();
}
