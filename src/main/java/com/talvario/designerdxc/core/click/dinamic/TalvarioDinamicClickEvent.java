/*
 * Handles engine tap events. A tap within 500 ms of the previous accepted one is dropped.
 * Otherwise the model, data, sub-data, sub-data index and context are copied from the runtime
 * context into a TalvarioClickData, and the code calls the plugin manager's beforeClick, then the
 * click listener, then onModelClick and afterClick, in that order. Nothing more happens when args
 * are empty or the runtime context is null. Any exception in this chain is caught and printed, so
 * it does not reach the engine.
 */
package com.talvario.designerdxc.core.click.dinamic;

import com.talvario.designerdxc.core.TalvarioClickData;
import com.talvario.designerdxc.core.click.interfaces.ClickListener;
import com.talvario.designerdxc.core.plugins.TalvarioModelPluginManager;
import com.taobao.android.dinamicx.DXAbsEventHandler;
import com.taobao.android.dinamicx.DXRuntimeContext;
import com.taobao.android.dinamicx.expression.event.DXEvent;
import com.taobao.android.dinamicx.template.utils.DXHashUtil;
import com.taobao.android.dxcontainer.DXContainerUserContext;

/**
 * Engine event handler that turns template taps into TalvarioClickData and runs plugin hooks
 * around the click listener.
 */
public class TalvarioDinamicClickEvent extends DXAbsEventHandler {

    public ClickListener clickListener;
    public TalvarioModelPluginManager pluginManager;
    /**
     * Time of the last accepted tap in milliseconds; it starts at 0, so the first tap always
     * passes.
     */
    public long mLastTimeStamp;

    public static final long DX_EVENT_FTAP = DXHashUtil.hash("dTap");

    public TalvarioDinamicClickEvent(TalvarioModelPluginManager pluginManager, ClickListener clickListener) {
        this.clickListener = clickListener;
        this.pluginManager = pluginManager;
    }

    @Override
    public void handleEvent(DXEvent dxEvent, Object[] args, DXRuntimeContext dxRuntimeContext) {

        // ignore repeated clicks within 500 ms
        long now = System.currentTimeMillis();
        // Example: with the last accepted tap at 10,000 ms, a tap at 10,300 is dropped and one at
        // 10,500 passes; a dropped tap does not move the stamp, but an accepted one does even when
        // the args check below then fails.
        if (now - mLastTimeStamp < 500L) return;
        mLastTimeStamp = System.currentTimeMillis();

        try {
            if (args != null && args.length != 0) {
                TalvarioClickData clickData = new TalvarioClickData();
                if (dxRuntimeContext != null) {

                    if (dxRuntimeContext.getUserContext() != null && dxRuntimeContext.getUserContext() instanceof DXContainerUserContext) {
                        // The model is read through a weak reference, so it may already be null.
                        clickData.setWeakModel(((DXContainerUserContext) dxRuntimeContext.getUserContext()).dxcModelWeakReference.get());
                    }

                    if (dxRuntimeContext.getData() != null) {
                        clickData.setData(dxRuntimeContext.getData());
                    }
                    if (dxRuntimeContext.getSubData() != null) {
                        clickData.setSubData(dxRuntimeContext.getSubData());
                    }
                    clickData.setSubDataIndex(dxRuntimeContext.getSubdataIndex());
                    clickData.setContext(dxRuntimeContext.getContext());

                    if (pluginManager != null) {
                        pluginManager.beforeClick(dxRuntimeContext.getRootView(), args, clickData);
                    }

                    if (clickListener != null) {
                        clickListener.onClick(dxRuntimeContext.getNativeView(), args, clickData);
                    }

                    if (pluginManager != null) {
                        // The model is read from clickData only after the listener has run.
                        pluginManager.onModelClick(dxRuntimeContext.getRootView(), clickData.getModel());
                        pluginManager.afterClick(dxRuntimeContext.getRootView(), args, clickData);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
