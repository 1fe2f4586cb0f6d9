/*
 * Finds the RecyclerView items that count as exposed and notifies the registered listeners.
 * doExposure collects item views whose visible part is at least half their measured width and
 * height through captureExposureView, then doExpose reads each DXRootView's model tag. One-time
 * listeners run only while the model is not yet marked exposed, and interval listeners run on
 * every pass. Both listener lists are shared mutable state, and only doExposure is synchronized.
 */
package com.taobao.android.dxcontainer;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.android.dinamicx.DXRootView;
import com.taobao.android.dxcontainer.adapter.DXContainerBaseLayoutManager;
import com.taobao.android.dxcontainer.exposure.IDXContainerExposeInterface;
import com.taobao.android.dxcontainer.exposure.IDXContainerExposeIntervalInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DXContainerExposeManager {

    public WeakReference<DXContainerEngine> weakReference;
    public List<IDXContainerExposeInterface> exposeInterfaceList = new ArrayList<>();
    public List<IDXContainerExposeIntervalInterface> exposeIntervalInterfaceList = new ArrayList<>();

    public DXContainerExposeManager(WeakReference<DXContainerEngine> weakReference) {
        this.weakReference = weakReference;
    }

    //注册接口
    public void registerContainerExposeInterface(IDXContainerExposeInterface exposeInterface) {
        // Duplicates are rejected by equals, so a listener registered twice is still notified once
        // per exposure.
        if (!exposeInterfaceList.contains(exposeInterface)) {
            exposeInterfaceList.add(exposeInterface);
        }
    }

    public synchronized void doExposure(RecyclerView recyclerView) {
        // With no one-time listeners the scan is skipped, so interval listeners are not called
        // either.
        if (recyclerView == null || exposeInterfaceList.isEmpty()) {
            return;
        }

        List<View> exposeViews = captureExposureView(recyclerView);
        if (!exposeViews.isEmpty()) {
            doExpose(exposeViews);
        }
    }

    public final void doExpose(List<View> exposeViews) {
        for (View exposeView : exposeViews) {
            DXContainerModel model = null;
            if (exposeView instanceof DXRootView) {
                final Object obj = exposeView.getTag(R.id.dxc_expose_model);
                model = obj instanceof DXContainerModel ? (DXContainerModel) obj : null;
                if (model != null) {
                    // The state is saved after the loop, so every eligible listener sees the first
                    // exposure before later passes skip them. The state is saved even when no
                    // listener's needExposeLogic returns true.
                    if (!model.isExposed()) {
                        for (IDXContainerExposeInterface exposeInterface : exposeInterfaceList) {
                            if (exposeInterface.needExposeLogic()) {
                                exposeInterface.doExpose(exposeView, model);
                            }
                        }
                        model.saveExposeState();
                    }
                    // This runs for every modeled view on each pass, whatever its exposed state.
                    for (IDXContainerExposeIntervalInterface exposeInterface : exposeIntervalInterfaceList) {
                        exposeInterface.doExpose(exposeView, model);
                    }
                }
            }
        }
    }

    public final List<View> captureExposureView(RecyclerView recyclerView) {
        List<View> exposeViews = new ArrayList<>();
        if (recyclerView == null) {
            return exposeViews;
        }
        if (recyclerView.getLayoutManager() != null) {
            // The layout manager must be a DXContainerBaseLayoutManager, or this cast throws
            // ClassCastException.
            DXContainerBaseLayoutManager layoutManager = (DXContainerBaseLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            for (int i = firstVisibleItem; i <= lastVisibleItem; i++) {
                View itemView = layoutManager.findViewByPosition(i);
                boolean isPartVisible = filterPartVisibleView(itemView);
                if (!isPartVisible) {
                    if (itemView instanceof DXRootView) {
                        exposeViews.add((DXRootView) itemView);
                    } else if (itemView instanceof DXContainerRootView) {
                        DXContainerRootView rootView = (DXContainerRootView) itemView;
                        // A container item wraps its DX view as the first child. Any other child
                        // layout is not exposed.
                        View child = rootView.getChildCount() > 0 ? rootView.getChildAt(0) : null;
                        if (child instanceof DXRootView) {
                            exposeViews.add(child);
                        }
                    }
                }
            }
        }
        return exposeViews;
    }

    // 宽或高的可见部分不足一半时返回true,该view不参与曝光
    public static boolean filterPartVisibleView(View itemView) {
        // The default is true, so a null, hidden or fully clipped view is excluded.
        boolean visibleArea = true;

        if (itemView != null && itemView.isShown()) {
            Rect rect = new Rect();
            if (itemView.getGlobalVisibleRect(rect)) {
                // The check uses integer division: a view measured 301 wide needs at least 150
                // pixels visible, and the same rule applies to height.
                if (rect.width() >= itemView.getMeasuredWidth() / 2 && rect.height() >= itemView.getMeasuredHeight() / 2) {
                    visibleArea = false;
                }
            }
        }

        return visibleArea;
    }

}
