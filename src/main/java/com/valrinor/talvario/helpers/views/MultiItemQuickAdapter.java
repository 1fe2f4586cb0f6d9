package com.valrinor.talvario.helpers.views;

import java.util.List;

/** A multi-type adapter: each item's type picks its layout (addItemType); setNewData shows a new list. */
public abstract class MultiItemQuickAdapter<T extends HSRecyclerViewItem, VH extends HSRecyclerItemViewHolder> extends HSRecyclerViewAdapter<T, VH> {
    public MultiItemQuickAdapter(List<T> data) {
        super(data);
    }

    @Override
    public void setNewData(List<T> data) {
        super.setNewData(data);
        notifyDataSetChanged();
    }
}
