/*
 * Tracks the RecyclerViews created for a container and forwards their scroll events to the plugin
 * manager. addRecyclerView attaches a scroll listener that relays state changes and deltas. It
 * then, on a later main-thread pass, records the list in recyclerViewMap under its view-pager
 * index tag. setPluginManager must be called before any registered list scrolls, because the
 * listener calls manager without a null check.
 */
package com.talvario.designerdxc.core.recycleview;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.designerdxc.R;
import com.talvario.designerdxc.core.plugins.TalvarioModelPluginManager;

import java.util.HashMap;
import java.util.Map;

public class RecyclerViewManager {
    public Map<Integer, RecyclerView> recyclerViewMap = new HashMap<>();
    public TalvarioModelPluginManager manager;

    public void setPluginManager(TalvarioModelPluginManager mgr) {
        this.manager = mgr;
    }

    public void addRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                manager.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                manager.onScroll(recyclerView, dx, dy);
            }
        });
        // Posting delays reading the index tag until after the current pass, so a tag set after
        // this call but before the runnable runs is still seen.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                Object tag = recyclerView.getTag(R.id.dxc_viewpager_index);
                int index = -1;
                if (tag == null) {
                    // Untagged lists share key -1, so each later untagged list replaces the
                    // previous one.
                    recyclerViewMap.put(index, recyclerView);
                } else {
                    if (tag instanceof Integer) {
                        index = (int) tag;
                        // For a tagged index, the first list registered wins and later duplicates
                        // are ignored. A tag that is not an Integer stores nothing.
                        if (!recyclerViewMap.containsKey(index)) {
                            recyclerViewMap.put(index, recyclerView);
                        }
                    }
                }
            }
        });
    }
}
