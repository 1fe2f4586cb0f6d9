package com.valrinor.talvario.social.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.valrinor.R;

/**
 * Swipe settings of the search-history rows: swiping a row (towards the start) reveals its delete
 * action instead of removing it. The optional listeners also get clicks on the row's content view
 * and on the revealed action.
 */
public class HistoryClickConfig extends ItemTouchHelper.SimpleCallback {
    private final View.OnClickListener contentClick, actionClick;
    private final int contentViewId;

    public HistoryClickConfig(int dragDirs, int swipeDirs, View.OnClickListener contentClick, int contentViewId, View.OnClickListener actionClick) {
        super(dragDirs, swipeDirs);
        this.contentClick = contentClick;
        this.contentViewId = contentViewId;
        this.actionClick = actionClick;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView rv, @NonNull RecyclerView.ViewHolder vh, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder vh, int direction) {
        vh.itemView.setTranslationX(0);
        View action = vh.itemView.findViewById(R.id.action_del);
        if (action != null) {
            action.setVisibility(View.VISIBLE);
            if (actionClick != null) action.setOnClickListener(actionClick);
        }
        View content = vh.itemView.findViewById(contentViewId);
        if (content != null && contentClick != null) content.setOnClickListener(contentClick);
    }
}
