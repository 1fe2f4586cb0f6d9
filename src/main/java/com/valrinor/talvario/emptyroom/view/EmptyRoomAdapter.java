/*
 * Binds grid cells from SocialFeedItem wrappers. A type-1 item holds an EmptyRoomData whose cover
 * and name fill the cell, and other item types get no binding here. An optional fixed height
 * overrides the cover's layout height. Every bound room cell is wired to the listener given at
 * construction.
 */
package com.valrinor.talvario.emptyroom.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.evrinex.valrinor.R;
import com.valrinor.talvario.helpers.network.ImageLoader;
import com.valrinor.talvario.helpers.views.HSRecyclerItemViewHolder;
import com.valrinor.talvario.helpers.views.HSRecyclerViewAdapter;
import com.valrinor.talvario.social.model.SocialFeedItem;

import java.util.List;

/** The empty-room grid: type-1 cells show a room's cover and name and are clickable; type 3 is the end-of-list footer. */
public class EmptyRoomAdapter extends HSRecyclerViewAdapter<SocialFeedItem, HSRecyclerItemViewHolder> {
    private int itemHeight;

    public EmptyRoomAdapter(List<SocialFeedItem> items, View.OnClickListener listener) {
        super(items);
        addItemType(1, R.layout.hs_empty_room_item);
        addItemType(3, R.layout.hs_empty_room_footer);
        setOnClickListener(listener);
    }

    /** The cell height in pixels; 0 or less keeps the layout's own height. */
    public void setItemHeights(int height) {
        itemHeight = height;
    }

    @Override
    public void onBindViewHolder(@NonNull HSRecyclerItemViewHolder holder, int position) {
        SocialFeedItem item = getItem(position);
        // The footer and any other non-room item return here, so the cast below only ever sees
        // type-1 data.
        if (item.getType() != 1) return;
        EmptyRoomData room = (EmptyRoomData) item.getData();
        ImageView cover = holder.getView(R.id.empty_room_item_image);
        // Applied on every bind so that recycled cells pick up the current height; with 0 the
        // height the layout or an earlier bind left stays.
        if (itemHeight > 0) {
            ViewGroup.LayoutParams lp = cover.getLayoutParams();
            lp.height = itemHeight;
            cover.setLayoutParams(lp);
        }
        ImageLoader.load(cover, room.getCoverUrl());
        holder.setText(R.id.empty_room_item_title, room.getRoomName());
        setOnClickListener(holder.itemView, position);
    }
}
