/*
 * Generic RecyclerView adapter where subclasses supply only a binding factory and a bind step.
 * onCreateViewHolder wraps the binding's root in a holder. onBindViewHolder looks up the item and
 * hands onBind the binding, the item and a position reader.
 */
package com.allemex.businessimpl.widget;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

/**
 * A list adapter over view bindings. It keeps the caller's list (no copy); positions past its end
 * (when getItemCount is widened) bind null data.
 */
public abstract class BindingAdapter<B extends ViewBinding, D> extends RecyclerView.Adapter<BindingAdapter.BindingViewHolder<B>> {
    /**
     * Public and mutable: assigning it directly skips the change notification that updateData
     * sends.
     */
    public List<D> list;

    public BindingAdapter(List<D> list) {
        this.list = list;
    }

    public abstract B onCreateBinding(ViewGroup parent);

    public abstract void onBind(B binding, D data, GetPosition position);

    public void updateData(List<D> list) {
        this.list = list;
        // Rebinds every row with no item diffing, whatever changed.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(onCreateBinding(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        D data = list != null && position < list.size() ? list.get(position) : null;
        // A reader is passed rather than the int, so handlers set up in onBind see the holder's
        // current position after items move. It returns RecyclerView.NO_POSITION (-1) while the
        // holder is not bound.
        onBind(holder.binding, data, holder::getBindingAdapterPosition);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    /** The item's current position, read when called. */
    public interface GetPosition {
        int get();
    }

    public static class BindingViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        public BindingViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
