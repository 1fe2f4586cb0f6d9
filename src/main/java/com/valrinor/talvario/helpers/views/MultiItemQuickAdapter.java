package com.valrinor.talvario.helpers.views;

import android.view.ViewGroup;
import android.widget.Space;

import java.util.List;

/** A multi-type adapter: each item's type picks its layout (addItemType); setNewData shows a new list. */
public abstract class MultiItemQuickAdapter<T extends HSRecyclerViewItem, VH extends HSRecyclerItemViewHolder> extends HSRecyclerViewAdapter<T, VH> {
    public MultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    /** A type without a layout (the list's end marker) is an empty row. */
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mLayouts.get(viewType) == 0) return (VH) new HSRecyclerItemViewHolder(new Space(parent.getContext()));
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        notifyDataSetChanged();
    }
}
