package com.valrinor.search.view

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

interface ContentItemBuild<VH : RecyclerView.ViewHolder, Data> {
    fun onCreate(parent: ViewGroup): VH
    fun onBind(vh: VH, position: Int, data: Data?, getItems: () -> List<Data?>)
    fun bind(vh: RecyclerView.ViewHolder, position: Int, data: Any?, getItems: () -> List<*>) {
        // Unchecked casts: the adapter picks this builder by view type, so the types line up
        try {
            // A failed cast or a binding error is only printed, leaving the holder showing
            // whatever it was last bound with.
            onBind(vh as VH, position, data as Data?, getItems as () -> List<Data?>)
        } catch (t: Throwable) {
            t.printStackTrace()
        }

    }
}
