// Stand-in for the maker's feed container (not served): the card model and engine a rendered card belongs to.
package com.taobao.android.dxcontainer;

import java.lang.ref.WeakReference;

public class DXContainerUserContext {
    public WeakReference<DXContainerModel> dxcModelWeakReference;
    public WeakReference<DXContainerEngine> engineWeakReference;

    public DXContainerUserContext(DXContainerModel model, DXContainerEngine engine) {
        dxcModelWeakReference = new WeakReference<>(model);
        engineWeakReference = new WeakReference<>(engine);
    }
}
