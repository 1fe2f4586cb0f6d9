package com.evrinex.valrinor.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Paging state of the design stream: items loaded so far, scroll position and loaded page sizes. */
public class StreamState {
    private static final StreamState INSTANCE = new StreamState();
    public int loadedCount;
    public int position;
    public int itemsCounter;
    public int totalNumberOfItems;
    public final List<Integer> entries = new ArrayList<>();

    public static StreamState getInstance() {
        return INSTANCE;
    }

    /** Records a loaded page and remembers the running count for the stream type. */
    public void onItemsLoaded(Context context, int count, int itemsType) {
        entries.add(count);
        itemsCounter = loadedCount;
        if (loadedCount > totalNumberOfItems) totalNumberOfItems = loadedCount;
        SPUtils.put("stream_count_" + itemsType, loadedCount);
    }
}
