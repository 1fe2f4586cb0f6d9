/*
 * Base factory for RecyclerViews: subclasses build the list in generateView, and newRecyclerView
 * turns off item animations on the result. It then registers the list with the container's
 * RecyclerViewManager. Registration happens only if setLayoutContainer was called first and the
 * container has not been garbage-collected.
 */
package com.talvario.designerdxc.core.recycleview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.talvario.designerdxc.TalvarioLayoutContainer;
import com.taobao.android.dxcontainer.DXContainerRecyclerViewOption;
import com.taobao.android.dxcontainer.IDXContainerRecyclerViewInterface;

import java.lang.ref.WeakReference;

public abstract class IDxcRecycleInterfaceImp implements IDXContainerRecyclerViewInterface {
    /**
     * Held weakly so the factory does not keep the container alive.
     */
    public WeakReference<TalvarioLayoutContainer> layoutContainer;

    public void setLayoutContainer(TalvarioLayoutContainer container) {
        this.layoutContainer = new WeakReference<>(container);
    }

    @Override
    public RecyclerView newRecyclerView(Context context, DXContainerRecyclerViewOption option) {
        RecyclerView recyclerView = generateView(context, option);
        if (recyclerView != null) {
            // Clearing the item animator disables add, remove and change animations on this list.
            recyclerView.setItemAnimator(null);
            // If no container was set or it has been collected, the list is returned without being
            // registered.
            if (layoutContainer != null && layoutContainer.get() != null) {
                layoutContainer.get().getRecyclerViewManager().addRecyclerView(recyclerView);
            }
        }
        return recyclerView;
    }

    public abstract RecyclerView generateView(Context context, DXContainerRecyclerViewOption option);
}
