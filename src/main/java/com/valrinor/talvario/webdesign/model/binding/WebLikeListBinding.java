/*
 * Looks up the likers list's views once from an inflated root and keeps them in final fields: the
 * pull-to-refresh list, the state container, and the loading and empty views.
 */
package com.valrinor.talvario.webdesign.model.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinex.valrinor.R;
import com.valrinor.sdk.views.refresh.PullLoadMoreRecyclerView;

/**
 * Views of activity_refresh_list_view as the likers list uses them.
 */
public class WebLikeListBinding {
    public final PullLoadMoreRecyclerView listView;
    public final View stateLayout;
    public final View loadingView;
    public final View emptyLayout;
    public final ImageView emptyImage;
    public final TextView emptyText;

    /**
     * The root must come from a layout that has these ids; findViewById returns null for any id
     * that is absent, so that field stays null.
     */
    public WebLikeListBinding(View root) {
        listView = root.findViewById(R.id.refreshList);
        stateLayout = root.findViewById(R.id.viewContent);
        loadingView = root.findViewById(R.id.viewProgress);
        emptyLayout = root.findViewById(R.id.viewEmpty);
        emptyImage = root.findViewById(R.id.ivEmpty);
        emptyText = root.findViewById(R.id.tvEmpty);
    }
}
