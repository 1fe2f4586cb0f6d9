/*
 * Generic RecyclerView adapter whose rows are HSRecyclerViewItems. Each item's type picks a layout
 * registered with addItemType, and onCreateViewHolder inflates it into a plain
 * HSRecyclerItemViewHolder. Binding is left to subclasses, which can route clicks through one
 * shared listener that reads the row position from the tag set by setOnClickListener(View, int).
 * setLoadMoreHandler watches scrolling and passes the current item count to the handler when the
 * list rests at its bottom.
 */
package com.valrinor.talvario.helpers.views;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.valrinor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over HSRecyclerViewItems: each item type maps to a layout (addItemType); clickable views
 * carry their position under R.id.view_tag_index; the load-more handler is asked for the next page
 * when the list is scrolled to its end.
 */
public class HSRecyclerViewAdapter<T extends HSRecyclerViewItem, VH extends HSRecyclerItemViewHolder> extends RecyclerView.Adapter<VH> {
    public List<T> mData;
    public final SparseIntArray mLayouts = new SparseIntArray();
    public View.OnClickListener mOnClickListener;
    public ILoadMoreHandler mLoadMoreHandler;

    public HSRecyclerViewAdapter() {
        this(new ArrayList<>());
    }

    public HSRecyclerViewAdapter(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    public void addItemType(int type, int layoutId) {
        mLayouts.put(type, layoutId);
    }

    public void setNewData(List<T> data) {
        // Swaps the list without notifying the RecyclerView; notifyDataSetChanged must follow, as
        // MultiItemQuickAdapter's override does.
        mData = data == null ? new ArrayList<>() : data;
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setOnClickListener(View.OnClickListener l) {
        mOnClickListener = l;
    }

    public void setOnClickListener(View v, int position) {
        if (v == null) return;
        v.setTag(R.id.view_tag_index, position);
        // Uses whatever listener is set at this moment, so setOnClickListener(listener) must come
        // before binding.
        v.setOnClickListener(mOnClickListener);
    }

    public void setLoadMoreHandler(RecyclerView rv, ILoadMoreHandler handler) {
        mLoadMoreHandler = handler;
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView r, int state) {
                // Fires each time scrolling stops with no room to scroll further down, so the same
                // count can reach the handler more than once.
                if (state == RecyclerView.SCROLL_STATE_IDLE && !r.canScrollVertically(1) && mLoadMoreHandler != null) {
                    mLoadMoreHandler.loadMoreData(getItemCount());
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getType();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A type never registered maps to layout 0. MultiItemQuickAdapter turns such types into
        // empty Space rows before this point.
        View v = LayoutInflater.from(parent.getContext()).inflate(mLayouts.get(viewType), parent, false);
        // Always builds the base holder, so VH has to be HSRecyclerItemViewHolder itself unless a
        // subclass overrides this method.
        return (VH) new HSRecyclerItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
