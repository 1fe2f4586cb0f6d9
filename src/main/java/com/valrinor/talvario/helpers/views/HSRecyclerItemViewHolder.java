/*
 * Looks child views up by id once and keeps them in mViews, so repeated binds skip findViewById;
 * setText goes through getView and returns the holder for chaining.
 */
package com.valrinor.talvario.helpers.views;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A view holder that finds and keeps its child views by id. */
public class HSRecyclerItemViewHolder extends RecyclerView.ViewHolder {
    public final SparseArray<View> mViews = new SparseArray<>();

    public HSRecyclerItemViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        // A stored null reads the same as an absent id, so an id the layout lacks is searched
        // again on every call.
        View v = mViews.get(id);
        if (v == null) {
            v = itemView.findViewById(id);
            mViews.put(id, v);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (V) v;
    }

    public HSRecyclerItemViewHolder setText(int id, CharSequence text) {
        TextView v = getView(id);
        if (v != null) v.setText(text);
        return this;
    }

    public View getConvertView() {
        return itemView;
    }
}
