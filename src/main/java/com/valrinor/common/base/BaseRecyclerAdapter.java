package com.valrinor.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over beans of type T: subclasses give the row layout, build the holder and bind
 * one bean. fillData replaces the rows on a refresh and appends them otherwise.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder, T> extends RecyclerView.Adapter<VH> {
    private final List<T> data = new ArrayList<>();

    protected abstract int getItemLayout();

    protected abstract VH createViewHolder(View v);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayout(), parent, false));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public T getBean(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public void fillData(boolean isRefresh, List<T> list) {
        List<T> rows = list == null ? new ArrayList<>() : new ArrayList<>(list);
        if (isRefresh) data.clear();
        data.addAll(rows);
        notifyDataSetChanged();
    }
}
