/*
 * Shows past queries as rows of the item_search_history_old layout; the row text and its delete
 * action report clicks, with the row position, to the listener given at construction.
 */
package com.valrinor.talvario.social.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.views.HSRecyclerViewAdapter;
import com.valrinor.talvario.social.model.HSSearchFriendItem;

import java.util.ArrayList;

/** Past search queries; a row opens its query again, its delete action removes it. */
public class HistoryAdapter extends HSRecyclerViewAdapter<HSSearchFriendItem, HSSearchHistoryItemViewHolder> {
    public HistoryAdapter(ArrayList<HSSearchFriendItem> items, View.OnClickListener listener) {
        super(items);
        setOnClickListener(listener);
    }

    @NonNull
    @Override
    public HSSearchHistoryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HSSearchHistoryItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history_old, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HSSearchHistoryItemViewHolder holder, int position) {
        holder.setText(R.id.historyLayer_item, getItem(position).getName());
        // The delete action starts hidden on every bind, so a recycled row does not keep an action
        // that a swipe revealed elsewhere; HistoryClickConfig is what shows it.
        holder.getView(R.id.action_del).setVisibility(View.GONE);
        setOnClickListener(holder.getView(R.id.historyLayer_item), position);
        setOnClickListener(holder.getView(R.id.action_del), position);
    }

    @Override
    public void setNewData(java.util.List<HSSearchFriendItem> data) {
        super.setNewData(data);
        // The whole list is redrawn after the data is replaced.
        notifyDataSetChanged();
    }
}
