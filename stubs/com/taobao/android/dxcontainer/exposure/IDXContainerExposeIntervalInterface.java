// Stand-in for the maker's feed container (not served): told every time a card is seen.
package com.taobao.android.dxcontainer.exposure;

import android.view.View;

import com.taobao.android.dxcontainer.DXContainerModel;

public interface IDXContainerExposeIntervalInterface {
    void doExpose(View view, DXContainerModel model);
}
