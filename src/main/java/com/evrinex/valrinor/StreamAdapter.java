/*
 * List adapter whose rows read straight from the shared AppConfig2 item list, so its count and
 * rows follow that list and notifyDataSetChanged is needed after it changes. getView reuses a
 * recycled row when one is given, fills in the texts and counts, and loads the image only while
 * imagesEnabled is set.
 */
package com.evrinex.valrinor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.util.AppConfig2;
import com.evrinex.valrinor.util.AppUtils;
import com.evrinex.valrinor.util.parsedObjects.Item;
import com.valrinor.talvario.helpers.network.ImageLoader;

/**
 * Rows of the design stream: the items loaded so far (AppConfig2.items) with image, title,
 * author and like and comment counts. Images load only while imagesEnabled (off during a fling).
 */
public class StreamAdapter extends BaseAdapter {
    public boolean imagesEnabled = true;
    private final Context context;
    private final String itemsType;

    public StreamAdapter(Context context, String itemsType) {
        this.context = context;
        this.itemsType = itemsType;
    }

    @Override
    public int getCount() {
        // Reads the shared list on each call; nothing is cached in this adapter.
        return AppConfig2.getInstance().items.size();
    }

    @Override
    public Item getItem(int position) {
        return AppConfig2.getInstance().items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row keeps its old contents, so each field must be set on every call.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.design_stream_item, parent, false);
        Item item = getItem(position);
        ((TextView) row.findViewById(R.id.stream_item_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.stream_item_author)).setText(item.getAuthor());
        // empty rooms have no likes or comments
        TextView counts = (TextView) row.findViewById(R.id.stream_item_counts);
        // The counts text is still set below when hidden, so the row stays complete if it is
        // reused.
        counts.setVisibility("4".equals(itemsType) ? View.GONE : View.VISIBLE);
        // Builds the like count followed by a heart sign and the comment count followed by a
        // pencil sign, separated by three spaces.
        counts.setText(AppUtils.formatCount(item.getLikes()) + " \u2665   " + AppUtils.formatCount(item.getComments()) + " \u270e");
        ImageView image = (ImageView) row.findViewById(R.id.stream_item_image);
        // With images off, a reused row keeps the picture of whatever item it showed before.
        if (imagesEnabled) ImageLoader.load(image, item.getUrl());
        return row;
    }
}
